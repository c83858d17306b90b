/*
 * Holds one business menu entry with an id, title, subtitle and date text; Parcelize generates its
 * Parcelable code.
 */
package com.cyvavan.app.models.dashboard.business

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class GenericBusinessMenu(
    val id: Long,
    val title: String,
    val subtitle: String,
    val date: String
):Parcelable
