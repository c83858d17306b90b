/*
 * Holds a fixed set of country codes, each paired with its name in the current default locale, and
 * maps codes to flag drawables and dial prefixes. The list is built once when the object loads and
 * is shared by all callers. On first use, getCountries appends a WL entry to that shared list and
 * then returns a sorted copy. After the default locale changes, call reloadCountries so the names
 * and the WL label are rebuilt; the next getCountries adds WL again.
 */
package app.core

import com.cyvavan.app.App
import com.cyvavan.app.R
import java.util.Locale

object CountryList {

	/**
	 * Mutable because getCountries appends the WL entry to it; reloadCountries replaces it with a
	 * fresh list that has no WL.
	 */
	private var countries: MutableList<Pair<String, String>> = buildCountryList()

	/**
	 * Names come from Locale.displayCountry, so they use the default locale active at build time,
	 * e.g. DE gives Germany under English and Deutschland under German.
	 */
	private fun buildCountryList() : MutableList<Pair<String, String>> {

		return mutableListOf(
			Pair("AL", Locale("", "AL").displayCountry),
			Pair("AD", Locale("", "AD").displayCountry),
			Pair("AM", Locale("", "AM").displayCountry),
			Pair("AT", Locale("", "AT").displayCountry),
			Pair("AZ", Locale("", "AZ").displayCountry),
			Pair("BY", Locale("", "BY").displayCountry),
			Pair("BE", Locale("", "BE").displayCountry),
			Pair("BA", Locale("", "BA").displayCountry),
			Pair("BG", Locale("", "BG").displayCountry),
			Pair("HR", Locale("", "HR").displayCountry),
			Pair("CY", Locale("", "CY").displayCountry),
			Pair("CZ", Locale("", "CZ").displayCountry),
			Pair("DK", Locale("", "DK").displayCountry),
			Pair("EE", Locale("", "EE").displayCountry),
			Pair("FO", Locale("", "FO").displayCountry),
			Pair("FI", Locale("", "FI").displayCountry),
			Pair("FR", Locale("", "FR").displayCountry),
			Pair("GE", Locale("", "GE").displayCountry),
			Pair("DE", Locale("", "DE").displayCountry),
			Pair("GR", Locale("", "GR").displayCountry),
			Pair("HU", Locale("", "HU").displayCountry),
			Pair("IS", Locale("", "IS").displayCountry),
			Pair("IE", Locale("", "IE").displayCountry),
			Pair("IT", Locale("", "IT").displayCountry),
			Pair("KZ", Locale("", "KZ").displayCountry),
			Pair("LV", Locale("", "LV").displayCountry),
			Pair("LI", Locale("", "LI").displayCountry),
			Pair("LT", Locale("", "LT").displayCountry),
			Pair("LU", Locale("", "LU").displayCountry),
			Pair("MT", Locale("", "MT").displayCountry),
			Pair("MC", Locale("", "MC").displayCountry),
			Pair("ME", Locale("", "ME").displayCountry),
			Pair("NL", Locale("", "NL").displayCountry),
			Pair("NO", Locale("", "NO").displayCountry),
			Pair("PL", Locale("", "PL").displayCountry),
			Pair("PT", Locale("", "PT").displayCountry),
			Pair("MK", Locale("", "MK").displayCountry),
			Pair("MD", Locale("", "MD").displayCountry),
			Pair("RO", Locale("", "RO").displayCountry),
			Pair("RU", Locale("", "RU").displayCountry),
			Pair("SM", Locale("", "SM").displayCountry),
			Pair("RS", Locale("", "RS").displayCountry),
			Pair("SK", Locale("", "SK").displayCountry),
			Pair("SI", Locale("", "SI").displayCountry),
			Pair("ES", Locale("", "ES").displayCountry),
			Pair("SE", Locale("", "SE").displayCountry),
			Pair("CH", Locale("", "CH").displayCountry),
			Pair("TR", Locale("", "TR").displayCountry),
			Pair("TM", Locale("", "TM").displayCountry),
			Pair("UA", Locale("", "UA").displayCountry),
			Pair("GB", Locale("", "GB").displayCountry),
			Pair("UZ", Locale("", "UZ").displayCountry),
			Pair("VA", Locale("", "VA").displayCountry)
		)
	}

	/**
	 * The lookup is case-sensitive: only upper-case codes match, so "de" or "WL" fall through to
	 * the unknown flag.
	 */
	fun countryFlagResId(code: String): Int {
		val scode = code
		when (scode) {
			"AD" -> return R.drawable.ic_flag_ad
			"AL" -> return R.drawable.ic_flag_al
			"AM" -> return R.drawable.ic_flag_am
			"AT" -> return R.drawable.ic_flag_at
			"AZ" -> return R.drawable.ic_flag_az
			"BE" -> return R.drawable.ic_flag_be
			"BA" -> return R.drawable.ic_flag_ba
			"BG" -> return R.drawable.ic_flag_bg
			"BY" -> return R.drawable.ic_flag_by
			"CH" -> return R.drawable.ic_flag_ch
			"CY" -> return R.drawable.ic_flag_cy
			"CZ" -> return R.drawable.ic_flag_cz
			"DE" -> return R.drawable.ic_flag_de
			"DK" -> return R.drawable.ic_flag_dk
			"EE" -> return R.drawable.ic_flag_ee
			"ES" -> return R.drawable.ic_flag_es
			"FI" -> return R.drawable.ic_flag_fi
			"FO" -> return R.drawable.ic_flag_fo
			"FR" -> return R.drawable.ic_flag_fr
			"GB" -> return R.drawable.ic_flag_gb
			"GE" -> return R.drawable.ic_flag_ge
			"GR" -> return R.drawable.ic_flag_gr
			"HR" -> return R.drawable.ic_flag_hr
			"HU" -> return R.drawable.ic_flag_hu
			"IE" -> return R.drawable.ic_flag_ie
			"IS" -> return R.drawable.ic_flag_is
			"IT" -> return R.drawable.ic_flag_it
			"KZ" -> return R.drawable.ic_flag_kz
			"LI" -> return R.drawable.ic_flag_li
			"LT" -> return R.drawable.ic_flag_lt
			"LU" -> return R.drawable.ic_flag_lu
			"LV" -> return R.drawable.ic_flag_lv
			"MC" -> return R.drawable.ic_flag_mc
			"MD" -> return R.drawable.ic_flag_md
			"ME" -> return R.drawable.ic_flag_me
			"MK" -> return R.drawable.ic_flag_mk
			"MT" -> return R.drawable.ic_flag_mt
			"NL" -> return R.drawable.ic_flag_nl
			"NO" -> return R.drawable.ic_flag_no
			"PL" -> return R.drawable.ic_flag_pl
			"PT" -> return R.drawable.ic_flag_pt
			"RO" -> return R.drawable.ic_flag_ro
			"RS" -> return R.drawable.ic_flag_rs
			"RU" -> return R.drawable.ic_flag_ru
			"SE" -> return R.drawable.ic_flag_se
			"SI" -> return R.drawable.ic_flag_si
			"SK" -> return R.drawable.ic_flag_sk
			"SM" -> return R.drawable.ic_flag_sm
			"TM" -> return R.drawable.ic_flag_tm
			"TR" -> return R.drawable.ic_flag_tr
			"UA" -> return R.drawable.ic_flag_ua
			"UZ" -> return R.drawable.ic_flag_uz
			"VA" -> return R.drawable.ic_flag_va

			else -> return R.drawable.ic_flag_unknown
		}
	}

	/**
	 * Prefixes are not unique: RU and KZ both give +7, and IT and VA both give +39, so a prefix
	 * cannot be mapped back to one country. Unknown codes, including WL, give a bare plus sign.
	 */
	fun countryDialCode(code: String): String {
		val scode = code
		when (scode) {
			"AD" -> return "+376"
			"AL" -> return "+355"
			"AM" -> return "+374"
			"AT" -> return "+43"
			"AZ" -> return "+994"
			"BY" -> return "+375"
			"BE" -> return "+32"
			"BA" -> return "+387"
			"BG" -> return "+359"
			"HR" -> return "+385"
			"CY" -> return "+357"
			"CZ" -> return "+420"
			"DK" -> return "+45"
			"EE" -> return "+372"
			"FO" -> return "+298"
			"FI" -> return "+358"
			"FR" -> return "+33"
			"GE" -> return "+995"
			"DE" -> return "+49"
			"GR" -> return "+30"
			"HU" -> return "+36"
			"IS" -> return "+354"
			"IE" -> return "+353"
			"IT" -> return "+39"
			"KZ" -> return "+7"
			"LV" -> return "+371"
			"LI" -> return "+423"
			"LT" -> return "+370"
			"LU" -> return "+352"
			"MT" -> return "+356"
			"MC" -> return "+377"
			"ME" -> return "+382"
			"NL" -> return "+31"
			"NO" -> return "+47"
			"PL" -> return "+48"
			"PT" -> return "+351"
			"MK" -> return "+389"
			"MD" -> return "+373"
			"RO" -> return "+40"
			"RU" -> return "+7"
			"SM" -> return "+378"
			"RS" -> return "+381"
			"SK" -> return "+421"
			"SI" -> return "+386"
			"ES" -> return "+34"
			"SE" -> return "+46"
			"CH" -> return "+41"
			"TR" -> return "+90"
			"TM" -> return "+993"
			"UA" -> return "+380"
			"GB" -> return "+44"
			"UZ" -> return "+998"
			"VA" -> return "+39"

			else -> return "+"
		}
	}

	fun getCountries() : List<Pair<String, String>> {

		// The built list is never empty, so last() cannot throw. WL is only ever appended at the
		// tail and sorting works on a copy, so checking the last element is enough to add WL just
		// once per build.
		val lastItem = countries.last().first
		if (lastItem != "WL") {
			// The label is read from resources at this point, so it follows the resource locale at
			// the first call after a build.
			countries.add(Pair("WL", App.instance.resources.getString(R.string.other_wl_list)))
		}

		// WL always sorts after every other entry. The other entries compare by display name using
		// String ordering, which goes by character code, not locale collation: Albania sorts
		// before Austria because l < u, and a name starting with an accented letter such as
		// Österreich sorts after all plain A–Z names.
		val countryComparator = { one: Pair<String, String>, two: Pair<String, String> ->

			val name1 = one.second
			val name2 = two.second

			when {
				(one.first == "WL") -> 1	//World list countries go down anchored to tail of the list
				(two.first == "WL") -> -1	//World list countries go down anchored to tail of the list
				(name1 > name2) -> 1
				(name1 < name2) -> -1
				else -> 0
			}
		}

		// Returns a new sorted list, so callers cannot reorder or change the stored one through
		// it.
		return countries.sortedWith(Comparator(countryComparator)).toList()
	}

	/**
	 * Rebuilds the names for the current default locale and drops WL, which getCountries then adds
	 * again.
	 */
	fun reloadCountries() {
		countries = buildCountryList()
	}
}
