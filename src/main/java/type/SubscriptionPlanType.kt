package type

/**
 * The SubscriptionPlanType enum of the billing schema. The lower-cased names are the plan types the
 * app keeps (`trial`, `subscription_plan_1`, ...); a value this build does not know is [UNKNOWN__].
 */
enum class SubscriptionPlanType(val rawValue: String) {
    TRIAL("TRIAL"),
    TRIAL_BLOCKED("TRIAL_BLOCKED"),
    SUBSCRIPTION_PLAN_1("SUBSCRIPTION_PLAN_1"),
    SUBSCRIPTION_PLAN_2("SUBSCRIPTION_PLAN_2"),
    SUBSCRIPTION_PLAN_3("SUBSCRIPTION_PLAN_3"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Matches the raw value case-insensitively, since the server may send the enum in either case.
         */
        fun safeValueOf(rawValue: String): SubscriptionPlanType =
            values().find { it.rawValue.equals(rawValue, ignoreCase = true) } ?: UNKNOWN__
    }
}
