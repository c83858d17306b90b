package app.core

import com.cyvavan.app.App
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateUtils {

    private val shortDateFormat = SimpleDateFormat("yyyy-MM-dd")
    private val dateTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

    /**
     * Format types for locale-specific date formatting.
     */
    private enum class DateStyle { DATE, DATE_TIME }

    /**
     * Returns a date format for the given style, based on the app's language setting.
     */
    private fun localizedDateFormat(style: DateStyle): java.text.DateFormat {
        // The language is read on every call, so a change in the setting applies to the next
        // format without a restart.
        val language = App.instance.userPreferencesComponent.userPreferences().getLanguage().code
        val pattern = when (language) {
            "hr", "et", "fi", "de", "no", "pl", "ro", "ru", "sr", "tr" -> "dd.MM.yyyy"
            "en", "es", "fr", "it", "pt" -> "dd/MM/yyyy"
            "hu" -> "yyyy.MM.dd."
            "nl" -> "dd-MM-yyyy"
            "lv" -> "dd.MM.yyyy."
            "lt" -> "yyyy-MM-dd"
            "sl" -> "dd. MM. yyyy"
            "sv" -> "yyyy-MM-dd"
            else -> ""
        }
        // An empty pattern means the language is not listed above, including an empty language
        // setting; those get the platform format for Locale(language).
        if (pattern.isEmpty()) {
            // Fallback to the short format of the app language's locale for the requested style
            return when (style) {
                DateStyle.DATE -> DateFormat.getDateInstance(DateFormat.SHORT, Locale(language))
                DateStyle.DATE_TIME -> DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, Locale(language))
            }
        }
        // The fallback follows the requested style as well, so DATE callers show no time for
        // unlisted languages.
        return when (style) {
            DateStyle.DATE -> SimpleDateFormat(pattern)
            // Appends a 24-hour time to the date pattern, e.g. "dd.MM.yyyy" becomes "dd.MM.yyyy
            // HH:mm" and shows "05.03.2024 14:07".
            DateStyle.DATE_TIME -> SimpleDateFormat("$pattern HH:mm")
        }
    }

    /**
     * Returns a Locale matching the app's language setting.
     */
    private fun currentLocale(): Locale {
        val lang = App.instance.userPreferencesComponent.userPreferences().getLanguage().code
        // "en" maps to the UK locale rather than Locale("en"), so time formats follow UK
        // conventions.
        return when (lang) {
            "en" -> Locale.UK
            else -> Locale(lang)
        }
    }

    /**
     * Truncate a UTC timestamp (ms) to the start of its calendar day in the given timezone.
     */
    fun truncateToDate(ms: Long?, timeZone: String): Long? {
        // A null timestamp stays null instead of throwing.
        if (ms == null) return null
        val date = Date(ms)
        // Use localized date format (respecting language pattern) then reparse at midnight in given zone
        val sdf = localizedDateFormat(DateStyle.DATE).apply {
            // The zone is applied before both format and parse, so the day boundary and the
            // midnight that parse returns are in that zone.
            TimeZone.getTimeZone(timeZone)?.let { tz ->
                this.timeZone = tz
            }
        }
        // Formatting through a date-only pattern drops the time, and parsing it back gives
        // midnight of that day in the zone. The fallback format for DATE is date-only as well.
        val formatted = sdf.format(date)
        return sdf.parse(formatted)?.time
    }

    /**
     * Formats a date range from two timestamps in UTC.
     */
    fun formatDateRange(from: Long, to: Long): String {
        // Both ends are formatted in UTC, not the device zone, so the range shows the UTC calendar
        // dates.
        val fromStr = formatDateInTimeZone(from, "UTC")
        val toStr = formatDateInTimeZone(to, "UTC")
        return "$fromStr - $toStr"
    }

    /**
     * Formats a UTC timestamp to locale-specific date: dd/MM/yyyy, dd.MM.yyyy, dd-MM-yyyy, yyyy-MM-dd, etc.
     */
    fun formatDate(ms: Long): String {
        val date = Date(ms)
        // No zone is set here, so this uses the JVM default zone, unlike formatDateInTimeZone.
        return localizedDateFormat(DateStyle.DATE).format(date)
    }

    /**
     * Formats a UTC timestamp to locale-specific date + time: dd/MM/yyyy HH:mm, dd.MM.yyyy HH:mm, etc.
     */
    fun formatDateTime(ms: Long, timeZone: String): String {
        val date = Date(ms)
        val sdf = localizedDateFormat(DateStyle.DATE_TIME).apply {
            // An unknown zone id does not give null here; it falls back to GMT, so the let always
            // runs.
            TimeZone.getTimeZone(timeZone)?.let { tz ->
                this.timeZone = tz
            }
        }
        return sdf.format(date)
    }

    /**
     * Formats a UTC timestamp to locale-specific date in the given timezone.
     */
    fun formatDateInTimeZone(ms: Long, timeZone: String): String {
        val date = Date(ms)
        val sdf = localizedDateFormat(DateStyle.DATE).apply {
            TimeZone.getTimeZone(timeZone)?.let { tz ->
                this.timeZone = tz
            }
        }
        return sdf.format(date)
    }

    /**
     * Formats a date as yyyy-MM-dd HH:mm:ss.
     */
    @Synchronized
    fun formatDateTimeStamp(date: Date): String = dateTimeFormat.format(date)

    /**
     * Formats a UTC timestamp to a short, locale-aware time string in the given timezone.
     */
    // ========== Time formatting ==========
    fun formatTime(ms: Long, timeZone: String): String {
        val date = Date(ms)
        val sdf = DateFormat.getTimeInstance(DateFormat.SHORT, currentLocale()).apply {
            TimeZone.getTimeZone(timeZone)?.let { tz ->
                this.timeZone = tz
            }
        }

        return sdf.format(date)
    }

    /**
     * Parses a date-time string in format yyyy-MM-dd HH:mm:ss.
     */
    @Synchronized
    fun parseDateTime(date: String): Date = dateTimeFormat.parse(date)

    /**
     * Parses a date-only string in format yyyy-MM-dd.
     */
    @Synchronized
    fun parseDate(date: String): Date = shortDateFormat.parse(date)

    /**
     * Types of time differences to calculate.
     */
    enum class DurationUnit {
        DAYS, HOURS, MINUTES, SECONDS
    }

    /**
     * Calculates time difference between two timestamps in the given unit.
     */
    // ========== Time calculations ==========
    fun durationBetween(start: Long, end: Long, type: DurationUnit): Int {
        return try {
            // Integer division truncates toward zero at each step, e.g. 89,999,999 ms gives 89,999
            // s, 1,499 min, 24 h, 1 day. A negative diff gives negative results.
            val diff = end - start
            val totalSeconds = diff / 1000
            val totalMinutes = totalSeconds / 60
            val totalHours = totalMinutes / 60
            val totalDays = totalHours / 24

            when (type) {
                // Seconds over Int.MAX_VALUE wrap silently in toInt, which throws nothing, so the
                // catch below does not catch it.
                DurationUnit.SECONDS -> totalSeconds.toInt()
                DurationUnit.MINUTES -> totalMinutes.toInt()
                DurationUnit.HOURS -> totalHours.toInt()
                DurationUnit.DAYS -> totalDays.toInt()
            }
        } catch (e: Exception) {
            0
        }
    }
}
