/*
 * Lists the language codes the app offers and maps each code to its display name from string
 * resources. The array and the when branch below cover the same 21 codes, so every supported code
 * has its own name. An unknown code gets the English name instead of failing. Callers use
 * getSupportedLanguages for the choices and the extension function to label each one on the
 * company details screen.
 */
package app.core

import com.cyvavan.app.R
import com.cyvavan.app.features.companydetails.CompanyDetailsActivity

/**
 * Language codes supported by the app
 */
private val SUPPORTED_LANGUAGES = arrayOf(
    "en", "es", "fi", "fr", "hr", "hu", "it", "lt", "lv", "pl", "ro", "ru", "tr",
    "sl", "pt", "et", "nl", "no", "de", "sr", "sv"
)

/**
 * Returns the same array instance on every call rather than a copy, and its order is the order
 * callers get.
 */
fun getSupportedLanguages(): Array<String> = SUPPORTED_LANGUAGES

/**
 * Returns localized display name for the language code using app resources.
 */
fun String.getLocalizedLanguageName(activity: CompanyDetailsActivity): String = when (this) {
    "en" -> activity.getString(R.string.lang_english)
    "es" -> activity.getString(R.string.lang_spanish)
    "fi" -> activity.getString(R.string.lang_finnish)
    "fr" -> activity.getString(R.string.lang_french)
    "hr" -> activity.getString(R.string.lang_croatian)
    "hu" -> activity.getString(R.string.lang_hungarian)
    "it" -> activity.getString(R.string.lang_italian)
    "lt" -> activity.getString(R.string.lang_lithuanian)
    "lv" -> activity.getString(R.string.lang_latvian)
    "nl" -> activity.getString(R.string.lang_dutch)
    "no" -> activity.getString(R.string.lang_norwegian)
    "pl" -> activity.getString(R.string.lang_polish)
    "pt" -> activity.getString(R.string.lang_portuguese)
    "ro" -> activity.getString(R.string.lang_romanian)
    "ru" -> activity.getString(R.string.lang_russian)
    "sl" -> activity.getString(R.string.lang_slovenian)
    "sr" -> activity.getString(R.string.lang_serbian)
    "sv" -> activity.getString(R.string.lang_swedish)
    "tr" -> activity.getString(R.string.lang_turkish)
    "de" -> activity.getString(R.string.lang_german)
    "et" -> activity.getString(R.string.lang_estonian)
    else -> activity.getString(R.string.lang_english)
}
