/*
 * Holds one report entry; here subtitle and date are never null.
 */
package com.cyvavan.app.models.report

data class GenericReportModel(
        val title: String,
        val subtitle: String,
        val date: String,
        val group: String,
        val type: String,
        val id: Long)
