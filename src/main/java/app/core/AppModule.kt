package app.core

import android.app.Application
import app.auth.AuthRepository
import app.card.viewmodel.CardRepository
import app.dashboard.DashboardRepository
import app.directive.ui.DirectiveViewModelFactory
import app.data.ApiClient
import app.network.BusinessMenuApi
import app.network.BusinessMenuApi2
import app.network.DriverFilesDao
import app.network.PrivateDashboardApi
import app.data.DutyStore
import app.network.DirectiveDao
import app.data.TimeEntryStore
import app.data.UserRemote
import service.ServiceDao
import app.download.DownloadRepository
import app.driverfiles.DriverFilesViewModelFactory
import app.files.FileRepository
import app.network.NetworkRepository
import app.records.RecordRepository
import app.report.ReportViewModelFactory
import filter.UsersDao
import app.schedule.WeeklyScheduleViewModelFactory
import viewmodel.DailyScheduleViewModelFactory
import app.search.SearchViewModelFactory
import viewmodel.ViolationRepository
import com.cyvavan.app.App
import com.cyvavan.app.features.dashboard.real.company.ui.CompanyDashboardViewModelFactory
import com.cyvavan.app.features.dashboard.real.driver.ui.DriverDashboardViewModelFactory
import report.ReportViewModelFactory as ReportActivityViewModelFactory

/**
 * Each provider builds new instances on every call; no dependency is cached or shared between
 * callers.
 */
object AppModule {

    // ==========================================
    // HELPERS (Internal wiring)
    // ==========================================

    fun provideApiClient(): ApiClient {
        // Public, unlike the other helpers, and called once for each repository that takes an
        // ApiClient, so each gets its own client.
        return ApiClient()
    }

    private fun provideCompanyDetailsStore(): BusinessMenuApi {
        return BusinessMenuApi()
    }

    private fun provideDutyStore(): DutyStore {
        return DutyStore()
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
        return BusinessMenuApi2()
    }

    private fun provideTimeEntryStore(): TimeEntryStore {
        return TimeEntryStore()
    }

    /**
     * The file repository receives its own UserRemote.
     */
    private fun provideUserRemote(): UserRemote {
        return UserRemote()
    }

    private fun provideSettingsStore(): ServiceDao {
        return ServiceDao()
    }

    /**
     * The weekly schedule and directive (day-type editor) factories each get their own DirectiveDao.
     */
    private fun provideTimeDataSource(): DirectiveDao {
        return DirectiveDao()
    }

    // ==========================================
    // PUBLIC PROVIDERS (The actual Dependencies)
    // ==========================================

    fun provideAuthRepository(): AuthRepository {
        return AuthRepository(provideCompanyDetailsStore())
    }

    fun provideNetworkRepository(): NetworkRepository {
        return NetworkRepository(provideApiClient())
    }

    fun provideFileRepository(): FileRepository {
        return FileRepository(provideUserRemote())
    }

    fun provideSyncRepository(): ReportViewModelFactory {
        return ReportViewModelFactory(provideReportStore())
    }

    fun provideDownloadRepository(): DownloadRepository {
        return DownloadRepository(provideApiClient())
    }

    fun provideReportRepository(): UsersDao {
        return UsersDao()
    }

    fun provideReportViewModelFactory(): ReportActivityViewModelFactory {
        return ReportActivityViewModelFactory(provideReportStore())
    }

    fun provideSettingsRepository(): DailyScheduleViewModelFactory {
        return DailyScheduleViewModelFactory()
    }

    fun provideViolationRepository(): ViolationRepository {
        return ViolationRepository()
    }

    fun provideDashboardRepository(): DashboardRepository {
        return DashboardRepository(
            provideApiClient(),
            provideSettingsStore(),
            App.instance.userPreferencesComponent.userPreferences()
        )
    }

    fun provideCardRepository(): CardRepository {
        return CardRepository(
            provideDutyStore(),
            provideApiClient()
        )
    }

    /**
     * The time zone is fixed when the repository is built; a change needs a new repository.
     */
    fun provideRecordRepository(timeZone: String): RecordRepository {
        return RecordRepository(provideTimeEntryStore(), timeZone)
    }
    fun provideTimeZoneRepository(timeZone: String): WeeklyScheduleViewModelFactory{
        return WeeklyScheduleViewModelFactory(provideTimeDataSource(), timeZone)
    }

    fun provideDriverRepository(timeZone: String): DriverFilesViewModelFactory {
        return DriverFilesViewModelFactory(
            provideTimeStore(), timeZone)
    }

    fun provideTimerService(): ViolationRepository {
        return ViolationRepository()
    }

    fun provideLocalStorage(application: Application): SearchViewModelFactory {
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
