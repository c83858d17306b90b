/*
 * Builds app dependencies on demand: each public provider constructs a new factory or repository
 * and wires it to a freshly created API or DAO from the helpers above. Nothing is cached, so every
 * call returns new instances and no two screens share a store. Three providers take a time-zone
 * string and pass it unchanged into their factory, and one takes the Application. The login
 * provider also reads user preferences from App.instance, so it can only run once App is
 * initialized.
 */
package app.core

import android.app.Application
import app.vehicles.VehicleRepository
import app.card.viewmodel.CardRepository
import app.directive.ui.DirectiveViewModelFactory
import app.network.BusinessMenuApi
import app.network.BusinessMenuApi2
import app.network.DriverFilesDao
import app.network.PrivateDashboardApi
import app.network.DddUploadApi
import app.network.DirectiveDao
import app.network.NotificationApi
import service.ServiceDao
import app.driverfiles.DriverFilesViewModelFactory
import app.network.UserApi
import viewmodels.NotifyViewModelFactory
import app.report.ReportViewModelFactory
import filter.UsersDao
import app.schedule.WeeklyScheduleViewModelFactory
import viewmodel.DailyScheduleViewModelFactory
import app.search.SearchViewModelFactory
import viewmodel.ViolationRepository
import com.cyvavan.app.App
import com.cyvavan.app.ui.conditions.TermsViewModelFactory
import com.cyvavan.app.ui.login.LoginViewModelFactory
import com.cyvavan.app.ui.reset.ResetPasswordViewModelFactory
import com.cyvavan.app.features.dashboard.real.company.ui.CompanyDashboardViewModelFactory
import com.cyvavan.app.features.dashboard.real.driver.ui.DriverDashboardViewModelFactory
import report.ReportViewModelFactory as ReportActivityViewModelFactory

/**
 * Holds no fields, so providers can be called in any order without setup, apart from the
 * App.instance read in provideDashboardRepository.
 */
object AppModule {

    // ==========================================
    // HELPERS (Internal wiring)
    // ==========================================

    fun provideApiClient(): UserApi {
        // This is the only helper that is public, so outside callers also get a new UserApi on
        // every call.
        return UserApi()
    }

    private fun provideCompanyDetailsStore(): BusinessMenuApi {
        return BusinessMenuApi()
    }

    private fun provideDutyStore(): DddUploadApi {
        return DddUploadApi()
    }

    private fun provideDriverStore(): PrivateDashboardApi {
        return PrivateDashboardApi()
    }

    private fun provideTimeStore(): DriverFilesDao {
        return DriverFilesDao()
    }

    /**
     * The report list and the report screen factories each get their own BusinessMenuApi2.
     */
    private fun provideReportStore(): BusinessMenuApi2 {
        // Called once per factory, so the two report factories never share state through this
        // store.
        return BusinessMenuApi2()
    }

    private fun provideTimeEntryStore(): NotificationApi {
        return NotificationApi()
    }

    private fun provideSettingsStore(): ServiceDao {
        return ServiceDao()
    }

    /**
     * The weekly schedule and directive (day-type editor) factories each get their own DirectiveDao.
     */
    private fun provideTimeDataSource(): DirectiveDao {
        // Each call returns a separate DirectiveDao, so edits cached in one factory's store are
        // not seen by the other.
        return DirectiveDao()
    }

    // ==========================================
    // PUBLIC PROVIDERS (The actual Dependencies)
    // ==========================================

    fun provideAuthRepository(): VehicleRepository {
        // Wraps a new BusinessMenuApi, the same store type the company dashboard factory receives,
        // but as a separate instance.
        return VehicleRepository(provideCompanyDetailsStore())
    }

    fun provideNetworkRepository(): TermsViewModelFactory {
        // The terms and reset-password factories both take a UserApi, each one newly built.
        return TermsViewModelFactory(provideApiClient())
    }

    fun provideSyncRepository(): ReportViewModelFactory {
        return ReportViewModelFactory(provideReportStore())
    }

    fun provideDownloadRepository(): ResetPasswordViewModelFactory {
        return ResetPasswordViewModelFactory(provideApiClient())
    }

    /**
     * Built with no store, unlike most providers here.
     */
    fun provideReportRepository(): UsersDao {
        return UsersDao()
    }

    /**
     * The alias is needed because app.report.ReportViewModelFactory is imported under the same
     * simple name.
     */
    fun provideReportViewModelFactory(): ReportActivityViewModelFactory {
        return ReportActivityViewModelFactory(provideReportStore())
    }

    fun provideSettingsRepository(): DailyScheduleViewModelFactory {
        return DailyScheduleViewModelFactory()
    }

    fun provideViolationRepository(): ViolationRepository {
        return ViolationRepository()
    }

    fun provideDashboardRepository(): LoginViewModelFactory {
        // The preferences object is fetched from App.instance at call time, so the factory sees
        // whatever that component returns then.
        return LoginViewModelFactory(
            provideApiClient(),
            provideSettingsStore(),
            App.instance.userPreferencesComponent.userPreferences()
        )
    }

    fun provideCardRepository(): CardRepository {
        // This and provideCalendarRepository both return a new CardRepository, so callers of the
        // two never share one instance.
        return CardRepository()
    }

    fun provideCalendarRepository(): CardRepository {
        return CardRepository()
    }

    fun provideRecordRepository(timeZone: String): NotifyViewModelFactory {
        // The time-zone string is passed through without checking; its interpretation is left to
        // the factory.
        return NotifyViewModelFactory(provideTimeEntryStore(), timeZone)
    }
    fun provideTimeZoneRepository(timeZone: String): WeeklyScheduleViewModelFactory{
        return WeeklyScheduleViewModelFactory(provideTimeDataSource(), timeZone)
    }

    fun provideDriverRepository(timeZone: String): DriverFilesViewModelFactory {
        return DriverFilesViewModelFactory(
            provideTimeStore(), timeZone)
    }

    fun provideTimerService(): ViolationRepository {
        // Same result as provideViolationRepository: a new ViolationRepository per call.
        return ViolationRepository()
    }

    fun provideLocalStorage(application: Application): SearchViewModelFactory {
        // Only provider that needs the Application, which the caller must supply.
        return SearchViewModelFactory(application)
    }

    fun provideCompanyDataRepository(): DirectiveViewModelFactory {
        return DirectiveViewModelFactory(
           provideTimeDataSource()
        )
    }

    fun provideCompanyDashboardFactory(): CompanyDashboardViewModelFactory {
        return CompanyDashboardViewModelFactory(provideCompanyDetailsStore())
    }

    fun provideDriverDashboardFactory(): DriverDashboardViewModelFactory {
        return DriverDashboardViewModelFactory(provideDriverStore())
    }
}
