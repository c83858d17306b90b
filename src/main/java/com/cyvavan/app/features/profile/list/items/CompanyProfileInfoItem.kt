/*
 * Wraps company profile data as a list item with a fixed ID, for display in the profile list.
 */
package com.cyvavan.app.features.profile.list.items

import com.cyvavan.app.core.list.DisplayableItem
import com.cyvavan.app.features.profile.model.ProfileData

class CompanyProfileInfoItem(
    val companyData: ProfileData.Company
) : DisplayableItem {

    override val itemId: Long = COMPANY_PROFILE_INFO_ID
    override val itemHash: Int = hashCode()

    companion object {
        const val COMPANY_PROFILE_INFO_ID = 502L
    }
}
