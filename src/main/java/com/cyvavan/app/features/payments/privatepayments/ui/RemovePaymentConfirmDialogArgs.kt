/*
 * Carries the single required `paymentMethod` string into `RemovePaymentConfirmDialog` under the
 * key "paymentMethod". Instances convert to a `Bundle` or `SavedStateHandle`, and the companion
 * functions parse one back. Both parsers throw `IllegalArgumentException` when the key is absent
 * or its value is null, so every constructed instance holds a non-null method.
 */
package com.cyvavan.app.features.payments.privatepayments.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class RemovePaymentConfirmDialogArgs(
    val paymentMethod: String,
) : NavArgs {
    /**
     * Writes under the same key that `fromBundle` reads, so a round trip yields an equal
     * data-class instance.
     */
    fun toBundle() =
        Bundle().apply {
            putString("paymentMethod", this@RemovePaymentConfirmDialogArgs.paymentMethod)
        }

    fun toSavedStateHandle() =
        SavedStateHandle().apply {
            set("paymentMethod", this@RemovePaymentConfirmDialogArgs.paymentMethod)
        }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RemovePaymentConfirmDialogArgs {
            // Sets the bundle's class loader to this class's loader before any value is read from
            // the bundle.
            bundle.classLoader = RemovePaymentConfirmDialogArgs::class.java.classLoader
            // Absence is checked separately from null. A bundle without the key fails with the
            // "missing" message, while a key mapped to null passes this step and fails on the null
            // check below.
            val __paymentMethod: String? =
                if (bundle.containsKey("paymentMethod")) {
                    bundle.getString("paymentMethod")
                } else {
                    throw IllegalArgumentException("Required argument \"paymentMethod\" is missing and does not have an android:defaultValue")
                }
            if (__paymentMethod == null) {
                throw IllegalArgumentException("Argument \"paymentMethod\" is marked as non-null but was passed a null value.")
            }
            return RemovePaymentConfirmDialogArgs(__paymentMethod)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RemovePaymentConfirmDialogArgs {
            // Follows the same two-stage check as `fromBundle`: first key presence, then a
            // non-null value. No class loader is needed because a `SavedStateHandle` holds plain
            // objects.
            val __paymentMethod: String? =
                if (savedStateHandle.contains("paymentMethod")) {
                    savedStateHandle["paymentMethod"]
                } else {
                    throw IllegalArgumentException("Required argument \"paymentMethod\" is missing and does not have an android:defaultValue")
                }
            if (__paymentMethod == null) {
                throw IllegalArgumentException("Argument \"paymentMethod\" is marked as non-null but was passed a null value")
            }
            return RemovePaymentConfirmDialogArgs(__paymentMethod)
        }
    }
}
