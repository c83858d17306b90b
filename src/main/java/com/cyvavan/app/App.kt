/*
 * Application class that builds the app's dependency graphs once at process start and then starts
 * the SDKs that rely on them. onCreate first publishes the instance to the companion object.
 * initDependencies then creates one AppModule and passes it to each preferences and network
 * component, and other classes reach those components through App.instance. Firebase and Lokalise
 * setup run after that step because both read the user preferences component. RxActivityResult
 * registration, logging, the update controller, vector resources and the Facebook SDK follow in a
 * fixed order inside onCreate.
 */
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
import modules.NetModule
import net.DaggerNetComponent
import net.NetComponent
import app.di.NetworkComponent
import app.di.NetworkComponent2
import app.di.AppModule as NetworkModule
import androidx.multidex.MultiDexApplication
import app.styles.UpdateChecker as UpdateController
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.Firebase
import com.google.firebase.FirebaseApp
import com.google.firebase.appcheck.FirebaseAppCheck
import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory
import com.google.firebase.crashlytics.crashlytics
import timber.log.Timber
import rx_activity_result2.RxActivityResult
import userpreferences.DaggerUserPreferencesComponent
import userpreferences.UserPreferencesComponent
import userpreferences.UserPreferencesModule

class App : MultiDexApplication() {

    companion object {
        /**
         * Without this rename, the property's generated getter would be getInstance(), which
         * clashes on the JVM with the explicit getInstance() below; Java callers see
         * instanceValue() instead.
         */
        @get:JvmName("instanceValue")
        lateinit var instance: App
            /**
             * Only App assigns it, in onCreate. Reading it before then throws
             * UninitializedPropertyAccessException.
             */
            private set

        fun getInstance(): App {
            return instance
        }
    }

    /**
     * Each component is assigned once in initDependencies and read later through App.instance.
     * Touching one before onCreate has run throws.
     */
    lateinit var netComponent: NetComponent
    lateinit var applicationPreferencesComponent: ApplicationPreferencesComponent
    lateinit var devicePreferencesComponent: DevicePreferencesComponent
    lateinit var filePreferencesComponent: FilePreferencesComponent
    lateinit var networkModule: NetworkModule
    lateinit var networkComponent: NetworkComponent2
    lateinit var userPreferencesComponent: UserPreferencesComponent

    lateinit var updateController: UpdateController

    /**
     * Needs userPreferencesComponent, so it is only reached from initLokalise after
     * initDependencies. The stored language's code becomes the Lokalise locale, and CountryList is
     * reloaded after the locale changes.
     */
    private fun setupLokalise() {
        val counties = userPreferencesComponent.userPreferences().getLanguage()
        Lokalise.setLocale(counties.code)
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

    /**
     * One AppModule wrapping this application is shared by every preferences and net component
     * built here. initNetworkModule must come before initNetworkComponent because the latter reads
     * the lateinit networkModule.
     */
    private fun initDependencies() {
        val appModule = AppModule(this)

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
        val netModule = NetModule("https://service.example/")
        netComponent = DaggerNetComponent
            .builder()
            .appModule(appModule)
            .netModule(netModule)
            .build()
    }

    /**
     * Builds from networkModule, so it throws if initNetworkModule has not run first.
     */
    private fun initNetworkComponent() {
        networkComponent =
            NetworkComponent
            .builder()
            .module(networkModule)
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

    /**
     * Reads the user ID from userPreferencesComponent, so initDependencies must run first. A null
     * ID is stored under the Crashlytics key user_id as the text "No user ID".
     */
    private fun initFirebase() {
        FirebaseApp.initializeApp(this)
        FirebaseAppCheck.getInstance().installAppCheckProviderFactory(PlayIntegrityAppCheckProviderFactory.getInstance())
        Firebase.crashlytics.setCrashlyticsCollectionEnabled(true)
        val crashlytics = Firebase.crashlytics
        val userId = userPreferencesComponent.userPreferences().getUserId()
        crashlytics.setCustomKey("user_id", userId ?: "No user ID")
    }

    /**
     * Lokalise is initialised with the project ID and token from string resources, and
     * translations are requested, before setupLokalise sets the locale.
     */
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
        // Set before any init step so anything that reaches App.instance during the steps below
        // finds it.
        instance = this

        initDependencies()
        // Must follow initDependencies because it reads user preferences. It must also precede any
        // use of SlackErrorReporter, whose FirebaseFunctions instance needs the default
        // FirebaseApp.
        initFirebase()
        RxActivityResult.register(this)

        initLokalise()
        Timber.plant(ReleaseLogTree())
        updateController = UpdateController(this)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        FacebookSdk.sdkInitialize(this)
        AppEventsLogger.activateApp(this)
    }
}
