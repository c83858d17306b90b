package app.rounding

open class RoundingImpl: RoundingBase() {
    companion object {

        /**
         * Rounds a Double to a Long by using [java.lang.Math.round]
         *
         * @throws IllegalArgumentException if the value is NaN
         */
        @JvmStatic
        fun roundToLongChecked(it: Double): Long {
            if (it.isNaN()) {
                throw IllegalArgumentException("Cannot round NaN value.")
            }
            return Math.round(it)
        }
    }
}
