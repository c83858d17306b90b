/*
 * Wraps a list of business menu entries in one Parcelable object generated by Parcelize.
 */
package com.cyvavan.app.models.dashboard.business

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class GenericBusinessMenuResponse(
    val data: List<GenericBusinessMenu>
):Parcelable
