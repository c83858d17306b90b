/*
 * Carries the single required ActivityData argument for the activity graph details screen and
 * moves it in and out of a Bundle or a SavedStateHandle under the key "activity_data". The writers
 * choose Parcelable or Serializable storage by checking ActivityData's class at runtime, and the
 * readers rebuild an instance from that same key. Reading fails fast with an exception when the
 * key is absent, the value is null or the type supports neither form.
 */
package com.cyvavan.app.features.dashboard.demo.driver.ui.activitygraph.graphdetail

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.cyvavan.app.models.activitygraph.activity.ActivityData
import java.io.Serializable

data class DemoActivityGraphDetailsFragmentArgs(
  val activityData: ActivityData
) : NavArgs {

  // Copies our nav arguments to a bundle
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a type implementing both interfaces is always stored as
    // Parcelable; the cast cannot fail here because the branch proves the type.
    if (Parcelable::class.java.isAssignableFrom(ActivityData::class.java)) {
      result.putParcelable("activity_data", this.activityData as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ActivityData::class.java)) {
      result.putSerializable("activity_data", this.activityData as Serializable)
    } else {
      // Reached only if ActivityData implements neither interface, so every call fails rather than
      // returning an empty bundle.
      throw UnsupportedOperationException(ActivityData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  // Copies our nav arguments to a saved state handle
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // Same branch order and key as toBundle, so either container can be read back by its matching
    // factory.
    if (Parcelable::class.java.isAssignableFrom(ActivityData::class.java)) {
      result.set("activity_data", this.activityData as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ActivityData::class.java)) {
      result.set("activity_data", this.activityData as Serializable)
    } else {
      throw UnsupportedOperationException(ActivityData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DemoActivityGraphDetailsFragmentArgs {
      // The bundle needs the app's class loader to recreate app classes when it unparcels the
      // stored value.
      bundle.setClassLoader(DemoActivityGraphDetailsFragmentArgs::class.java.classLoader)
      // A missing key and a key holding null are told apart: this check rejects absence, while the
      // later check rejects null.
      if (!bundle.containsKey("activity_data")) {
        throw IllegalArgumentException("Required argument \"activity_data\" is missing and does not have an android:defaultValue")
      }
      val activityData : ActivityData?
      if (Parcelable::class.java.isAssignableFrom(ActivityData::class.java) ||
          Serializable::class.java.isAssignableFrom(ActivityData::class.java)) {
        // The stored object is cast directly; a value of another type under this key throws
        // ClassCastException instead of yielding null.
        activityData = bundle.get("activity_data") as ActivityData?
      } else {
        throw UnsupportedOperationException(ActivityData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (activityData == null) {
        throw IllegalArgumentException("Argument \"activity_data\" is marked as non-null but was passed a null value.")
      }
      return DemoActivityGraphDetailsFragmentArgs(activityData)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        DemoActivityGraphDetailsFragmentArgs {
      if (!savedStateHandle.contains("activity_data")) {
        throw IllegalArgumentException("Required argument \"activity_data\" is missing and does not have an android:defaultValue")
      }
      val activityData : ActivityData?
      if (Parcelable::class.java.isAssignableFrom(ActivityData::class.java) ||
          Serializable::class.java.isAssignableFrom(ActivityData::class.java)) {
        // The typed get casts to ActivityData?, so a null stored value reaches the null check
        // below.
        activityData = savedStateHandle.get("activity_data")
      } else {
        throw UnsupportedOperationException(ActivityData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (activityData == null) {
        throw IllegalArgumentException("Argument \"activity_data\" is marked as non-null but was passed a null value")
      }
      return DemoActivityGraphDetailsFragmentArgs(activityData)
    }
  }
}
