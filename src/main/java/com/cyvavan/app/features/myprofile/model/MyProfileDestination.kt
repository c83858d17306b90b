/*
 * Lists the four targets a profile list row can carry and hand to its action callback.
 */
package com.cyvavan.app.features.myprofile.model

enum class MyProfileDestination {

    COMPANY_DETAILS,
    PROFILE_DETAILS,
    CHANGE_PASSWORD,
    DELETE_ACCOUNT;
}
