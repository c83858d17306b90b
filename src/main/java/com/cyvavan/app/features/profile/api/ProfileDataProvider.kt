/*
 * Contract for one call yielding a profile summary, or null.
 */
package com.cyvavan.app.features.profile.api

import com.cyvavan.app.features.profile.model.ProfileData

interface ProfileDataProvider {
    fun getProfileData(): ProfileData?
}
