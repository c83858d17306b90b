// Stand-in for the Lokalise Android SDK (not served by any registry here): it keeps the chosen
// locale and applies it to the app's resources; over-the-air translations are not fetched, so the
// bundled string resources are what the app shows.
package com.lokalise.sdk

import android.content.Context
import java.util.Locale

object Lokalise {
    private var appContext: Context? = null
    var preRelease = false
        private set
    var locale: Locale = Locale.getDefault()
        private set

    fun init(context: Context, projectId: String, token: String) {
        appContext = context.applicationContext
    }

    fun setPreRelease(preRelease: Boolean) {
        this.preRelease = preRelease
    }

    /** Nothing to fetch: the translations are the bundled resources. */
    fun updateTranslations() = Unit

    /** Switches the app's locale to the language [code] ("en", "de", ...). */
    fun setLocale(code: String) {
        locale = Locale(code)
        Locale.setDefault(locale)
        appContext?.resources?.let { res ->
            val config = android.content.res.Configuration(res.configuration)
            config.setLocale(locale)
            @Suppress("DEPRECATION")
            res.updateConfiguration(config, res.displayMetrics)
        }
    }
}

/** Gives an activity a context whose resources follow the Lokalise locale. */
object LokaliseContextWrapper {
    fun wrap(base: Context): Context {
        val config = android.content.res.Configuration(base.resources.configuration)
        config.setLocale(Lokalise.locale)
        return base.createConfigurationContext(config)
    }
}
