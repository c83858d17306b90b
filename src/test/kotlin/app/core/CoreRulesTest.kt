/*
 * Exercises DateUtils and CountryList under Robolectric so the app's stored preferences and
 * resources are available. Date formatting follows the language saved in user preferences.
 * Durations are checked for truncation and sign, and the country list for order and lookups.
 */
package app.core

import com.cyvavan.app.App
import com.cyvavan.app.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class CoreRulesTest {

    private val prefs get() = App.instance.userPreferencesComponent.userPreferences()

    @Test
    fun datesFollowTheStoredLanguageAndTruncateInTheGivenZone() {
        prefs.setLanguage("de")
        val noonUtc = DateUtils.parseDate("2024-03-05").time + 12 * 3600_000L
        assertEquals("05.03.2024", DateUtils.formatDateInTimeZone(noonUtc, "UTC"))
        prefs.setLanguage("hu")
        assertEquals("2024.03.05.", DateUtils.formatDateInTimeZone(noonUtc, "UTC"))

        val midnightVilnius = DateUtils.truncateToDate(noonUtc, "Europe/Vilnius")!!
        // Adding the zone's offset at that instant gives local wall time; a remainder of zero
        // modulo one day's milliseconds means local midnight in Vilnius.
        assertEquals(0, (midnightVilnius + TimeZone.getTimeZone("Europe/Vilnius").getOffset(midnightVilnius)) % 86_400_000L)
    }

    @Test
    fun durationTruncatesEachUnitAndKeepsTheSign() {
        // 89,999,999 ms is just under 25 hours, so it gives 1 whole day and 24 whole hours;
        // reversed, it gives 1,499 whole minutes with a minus sign.
        assertEquals(1, DateUtils.durationBetween(0, 89_999_999, DateUtils.DurationUnit.DAYS))
        assertEquals(24, DateUtils.durationBetween(0, 89_999_999, DateUtils.DurationUnit.HOURS))
        assertEquals(-1499, DateUtils.durationBetween(89_999_999, 0, DateUtils.DurationUnit.MINUTES))
    }

    @Test
    fun countriesAreSortedWithTheOtherEntryLastAndLookedUpByCode() {
        val countries = CountryList.getCountries()
        // The WL entry sorts last and appears only once, and all other names are in sorted order.
        assertEquals("WL", countries.last().first)
        assertEquals(1, CountryList.getCountries().count { it.first == "WL" })
        val names = countries.dropLast(1).map { it.second }
        assertEquals(names.sorted(), names)
        assertEquals("+7", CountryList.countryDialCode("KZ"))
        assertEquals("+", CountryList.countryDialCode("WL"))
        assertEquals(R.drawable.ic_flag_unknown, CountryList.countryFlagResId("WL"))
        assertEquals(R.drawable.ic_flag_lt, CountryList.countryFlagResId("LT"))
    }
}
