package com.cyvavan.app

import androidx.appcompat.app.AppCompatDelegate
import applicationpreferences.ApplicationPreferencesComponent
import applicationpreferences.ApplicationPreferencesModule
import applicationpreferences.DaggerApplicationPreferencesComponent
import com.lokalise.sdk.Lokalise
import app.core.CountryList
import app.core.ReleaseLogTree
import devicepreferences.DaggerDevicePreferencesComponent
import devicepreferences.DevicePreferencesComponent
import devicepreferences.DevicePreferencesModule
import filepreferences.DaggerFilePreferencesComponent
import filepreferences.FilePreferencesComponent
import filepreferences.FilePreferencesModule
import modules.AppModule
import modules.AuthRequest
import net.DaggerNetComponent
import net.NetComponent
import network.DaggerNetworkComponent
import app.di.NetworkComponent
import network.NetworkModule
import rx_activity_result2.RxActivityResult
import update.UpdateController
import userpreferences.DaggerUserPreferencesComponent
import userpreferences.UserPreferencesComponent
import userpreferences.UserPreferencesModule

class App : g0.b_2() {

    companion object {
        private lateinit var instance: App

        /**
         * Throws UninitializedPropertyAccessException if called before onCreate has assigned the
         * instance.
         */
        fun getInstance(): App {
            return instance
        }
    }

    lateinit var netComponent: NetComponent
    lateinit var applicationPreferencesComponent: ApplicationPreferencesComponent
    lateinit var devicePreferencesComponent: DevicePreferencesComponent
    lateinit var filePreferencesComponent: FilePreferencesComponent
    lateinit var networkModule: NetworkModule
    lateinit var networkComponent: NetworkComponent
    lateinit var userPreferencesComponent: UserPreferencesComponent

    lateinit var updateController: UpdateController

    private fun setupLokalise() {
        val counties = userPreferencesComponent.userPreferences().getLanguage()
        Lokalise.setLocale(counties)
        // Countries are reloaded after the locale is set so their names follow the chosen
        // language.
        CountryList.reloadCountries()
    }

    private fun initApplicationPreferences(appModule: AppModule) {
        val  appPrefsModule = ApplicationPreferencesModule()
        applicationPreferencesComponent = DaggerApplicationPreferencesComponent
            .builder()
            .appModule(appModule)
            .applicationPreferencesModule(appPrefsModule)
            .build()
    }

    private fun initDependencies() {
        val appModule = AppModule(this)

        // The network module must be created before initNetworkComponent reads the lateinit
        // networkModule, or that read throws.
        initNetworkModule()
        initNetworkComponent()
        initNetComponent(appModule)
        initApplicationPreferences(appModule)
        initDevicePreferences(appModule)
        initUserPreferences(appModule)
        initFilePreferences(appModule)
    }

    private fun initDevicePreferences(appModule: AppModule) {
        val prefModule = DevicePreferencesModule()
        devicePreferencesComponent = DaggerDevicePreferencesComponent
            .builder()
            .appModule(appModule)
            .devicePreferencesModule(prefModule)
            .build()
    }

    private fun initFilePreferences(appModule: AppModule) {
        val prefModule = FilePreferencesModule()
        filePreferencesComponent = DaggerFilePreferencesComponent
            .builder()
            .appModule(appModule)
            .filePreferencesModule(prefModule)
            .build()
    }

    private fun initNetComponent(appModule: AppModule) {
        val authRequest = AuthRequest("https://service.example/")
        netComponent = DaggerNetComponent
            .builder()
            .appModule(appModule)
            .authRequest(authRequest)
            .build()
    }

    private fun initNetworkComponent() {
        networkComponent =
            DaggerNetworkComponent
            .builder()
            .networkModule(networkModule)
            .build()
    }

    private fun initNetworkModule() {
        networkModule = NetworkModule("https://service.example/")
    }

    private fun initUserPreferences(appModule: AppModule) {
        val prefModule = UserPreferencesModule()
        userPreferencesComponent = DaggerUserPreferencesComponent
            .builder()
            .appModule(appModule)
            .userPreferencesModule(prefModule)
            .build()
    }

    private fun initFirebase() {
        z4.f_2.q(this)
        C4.e_2.a().f(G4.b_2.b())
        Z4.a_2.a(s5.a_2.a).setCrashlyticsCollectionEnabled(true)
        val crashlytics = Z4.a_2.a(s5.a_2.a)
        val userId = userPreferencesComponent.userPreferences().getUserId()
        // Crashlytics needs a non-null value, so a missing user ID is sent as a placeholder
        // string.
        crashlytics.setCustomKey("user_id", userId ?: "No user ID")
    }

    private fun initLokalise() {
        val projectId = getString(R.string.lokalise_project_id)
        val token = getString(R.string.lokalise_token)
        Lokalise.init(this, projectId, token)
        Lokalise.setPreRelease(false)
        Lokalise.updateTranslations()
        setupLokalise()
    }

    override fun onCreate() {
        super.onCreate()
        // The instance is assigned first, because getInstance can be reached from anything
        // initialised below.
        instance = this

        // The components must exist before initFirebase and initLokalise, since both read
        // userPreferencesComponent.
        initDependencies()
        initFirebase()
        RxActivityResult.register(this)

        // Runs after initDependencies because setupLokalise reads the stored language from user
        // preferences.
        initLokalise()
        ta.a_2.a.k(ReleaseLogTree())
        updateController = UpdateController(this)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        K5.h_2.r(this)
        I2.f_2.t(this)
    }
}
