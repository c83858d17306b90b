/*
 * Describes one dashboard entry that dataType and key label, with a numeric amount that may be
 * null and an of value that is always present. The companion object names the key strings an
 * entry's key can be matched against.
 */
package com.cyvavan.app.models.dashboard.driver

data class RemainingTimesObject(
    val dataType: String,
    val key: String,
    val amount: Long?,
    val of: Long
) {
    companion object {
        const val KEY_REMAINING_DRIVING_TIME_THIS_WEEK : String =
            "remainingDrivingTimeThisWeek"
        const val KEY_REMAINING_DRIVING_TIME_NEXT_WEEK : String =
            "remainingDrivingTimeNextWeek"
        const val KEY_REMAINING_DAILY_REST_PERIOD_REDUCTIONS : String =
            "remainingDailyRestPeriodReductions"
        const val KEY_REMAINING_DRIVING_TIME_WITHOUT_BREAK : String =
            "remainingDrivingTimeWithoutBreak"
        /**
         * The stored key text ends in To10h, which the constant name leaves out.
         */
        const val KEY_REMAINING_EXTENSIONS_OF_DRIVING_TIME : String =
            "remainingExtensionsOfDrivingTimeTo10h"
        const val KEY_REMAINING_DAILY_DRIVING_TIME : String =
            "remainingDailyDrivingTime"
        /**
         * These last keys name download, card validity and rest start entries rather than
         * remaining amounts.
         */
        const val KEY_LAST_DOWNLOAD : String =
            "lastDownload"
        const val KEY_NEXT_DOWNLOAD : String =
            "nextDownload"
        const val KEY_DRIVER_CARD_VALID_UNTIL : String =
            "driverCardValidUntil"
        const val KEY_DAILY_REST_START_TIME : String =
            "dailyRestStartTime"
        const val KEY_WEEKLY_REST_START_TIME : String =
            "weeklyRestStartTime"
    }
}
