/*
 * Holds the single required paymentMethod navigation argument and converts it to and from a Bundle
 * or a SavedStateHandle under the key "paymentMethod". Both factory methods apply the same rule:
 * the key must be present and map to a non-null String. Otherwise they throw
 * IllegalArgumentException with a message naming the argument.
 */
package com.cyvavan.app.features.payments.privatepayments.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SubscriptionSelectFragmentArgs(
    val paymentMethod: String,
) : NavArgs {
    /**
     * Inverse of fromBundle; fromBundle(args.toBundle()) returns an equal object, since data-class
     * equality compares paymentMethod.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("paymentMethod", this.paymentMethod)
        return result
    }

    /**
     * Inverse of fromSavedStateHandle, using the same key as the Bundle form.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("paymentMethod", this.paymentMethod)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SubscriptionSelectFragmentArgs {
            // The class loader is set before any read, so values in the bundle can be unparcelled
            // with this app's classes.
            bundle.classLoader = SubscriptionSelectFragmentArgs::class.java.classLoader
            val __paymentMethod : String?
            if (bundle.containsKey("paymentMethod")) {
                __paymentMethod = bundle.getString("paymentMethod")
                if (__paymentMethod == null) {
                    throw IllegalArgumentException("Argument \"paymentMethod\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"paymentMethod\" is missing and does not have an android:defaultValue")
            }
            // Here __paymentMethod is smart-cast to String, because both null paths have already
            // thrown.
            return SubscriptionSelectFragmentArgs(__paymentMethod)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                SubscriptionSelectFragmentArgs {
            val __paymentMethod : String?
            if (savedStateHandle.contains("paymentMethod")) {
                // The String? declaration fixes the type that the indexed get returns here.
                __paymentMethod = savedStateHandle["paymentMethod"]
                if (__paymentMethod == null) {
                    throw IllegalArgumentException("Argument \"paymentMethod\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"paymentMethod\" is missing and does not have an android:defaultValue")
            }
            return SubscriptionSelectFragmentArgs(__paymentMethod)
        }
    }
}
