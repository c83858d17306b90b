// Stand-in for the app's backend (see StubServer.kt): the accounts it keeps and what a run seeds into
// them. The server changes an account only on the app's own requests; what it cannot compute (the
// analysis of uploaded card files into activities, violations, dashboards and reports) a test puts in
// the seeded fields below, using the app's own model classes, and the endpoints read it back.
package stub

import com.cyvavan.app.models.activitygraph.activity.ActivitiesModel
import com.cyvavan.app.models.dashboard.business.DashboardBusiness
import com.cyvavan.app.models.dashboard.business.GenericBusinessMenu
import com.cyvavan.app.models.dashboard.driver.DashboardPrivate
import com.cyvavan.app.models.download.DriverFile
import com.cyvavan.app.models.profile.DriverProfileResponse
import com.cyvavan.app.models.profile.VehicleProfileResponse
import com.cyvavan.app.models.report.GenericReportModel
import com.cyvavan.app.models.violation.ViolationReport
import com.cyvavan.app.models.wtd.WTDWeek
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CopyOnWriteArrayList

/** One account; tests may change [status] (e.g. to block it) while the server runs. */
class Account(email: String, password: String, val apiKey: String, val userId: String, status: AccountStatus) {
    @Volatile var email: String = email
    /** Empty while a registration waits for `api/v1/set-password`; such an account cannot log in. */
    @Volatile var password: String = password
    @Volatile var status: AccountStatus = status
    /** False after `api/v1/user/logout` until the next login; the apiKey is refused meanwhile. */
    @Volatile var loggedIn: Boolean = true
    @Volatile var canVote: Boolean = true
    /** How often `api/v1/user/reset-password` was asked for this account's email (no mail is sent). */
    @Volatile var passwordResetRequests: Int = 0
    /** The did_vote values posted to `api/v1/rating`, oldest first. */
    val votes: MutableList<Boolean> = CopyOnWriteArrayList()
    /** The card error reports posted to `api/v1/service/error/report` (type, code, body, debug_data), oldest first. */
    val cardErrors: MutableList<Map<String, String>> = CopyOnWriteArrayList()
    /** The bodies posted to `api/v1/analytics` and `api/v1/stats/mobile-upload`, oldest first. */
    val analytics: MutableList<Map<String, String?>> = CopyOnWriteArrayList()
    /** What `api/v1/person-data` last saved; null until then. */
    @Volatile var personData: PersonData? = null
    @Volatile var graphConfiguration: GraphConfiguration = GraphConfiguration()
    /** What `api/v1/company/update` last saved; null until then (the account's own fields are shown). */
    @Volatile var company: Company? = null
    /** The one-time tokens handed out by `api/v1/authenticate-url`, oldest first. */
    val webTokens: MutableList<String> = CopyOnWriteArrayList()
    val billing = Billing()
    /** Uploads by id, as `api/v1/upload` kept them. */
    val uploads: MutableMap<Long, Upload> = ConcurrentHashMap()

    // Seeded by tests (empty by default).
    val notifications: MutableList<StoredNotification> = CopyOnWriteArrayList()
    /** The analysis results that the next uploads get, in order; an upload with none stays "processing". */
    val uploadResults: ConcurrentLinkedQueue<UploadResult> = ConcurrentLinkedQueue()
    /** Card files by driver id (uploads add to the account's own driverId); contents in [fileContents]. */
    val driverFiles: MutableMap<Long, MutableList<DriverFile>> = ConcurrentHashMap()
    /** File contents (base64, as uploaded) by file hash. */
    val fileContents: MutableMap<String, String> = ConcurrentHashMap()
    /** Activities by driver id; `data` entries are filtered by their group's start. */
    val activities: MutableMap<Long, ActivitiesModel> = ConcurrentHashMap()
    /** WTD weeks by driver id; `wtd-update` changes a day's type in place. */
    val wtdWeeks: MutableMap<Long, MutableList<WTDWeek>> = ConcurrentHashMap()
    @Volatile var wtdLookbehind: Int = 0
    val privateDashboards: MutableMap<Long, DashboardPrivate> = ConcurrentHashMap()
    @Volatile var businessDashboard: DashboardBusiness? = null
    /** The company's lists by type ("drivers", "vehicles", ...), as `api/v1/business/{type}` sends them. */
    val businessLists: MutableMap<String, MutableList<GenericBusinessMenu>> = ConcurrentHashMap()
    val driverProfiles: MutableMap<Long, DriverProfileResponse> = ConcurrentHashMap()
    val vehicleProfiles: MutableMap<Long, VehicleProfileResponse> = ConcurrentHashMap()
    val reports: MutableMap<String, MutableList<GenericReportModel>> = ConcurrentHashMap()
    /** The company's violations, for `api/v1/reports/driver-violations` (filtered by timestamp and driver). */
    val violationReports: MutableList<ViolationReport> = CopyOnWriteArrayList()
}

/** A notification as `api/v1/user/notifications` lists it, until the app's POST deletes it. */
class StoredNotification(val id: Long, val message: String, val query: String, val time: Long) {
    @Volatile var read: Boolean = false
}

/** The analysis of one uploaded card file: what `api/v1/upload/status` answers once it is known. */
data class UploadResult(
    val status: String = "finished",
    val error: Int = 0,
    val driverName: String? = null,
    val driverSurname: String? = null,
    /** The name the file gets in the driver's file list. */
    val fileName: String? = null,
)

class Upload(val id: Long, val fileData: String, val debugData: String?, val hash: String) {
    /** Null while the analysis is not known ("processing"). */
    @Volatile var result: UploadResult? = null
}

/** Person data as `api/v1/person-data` sends it (PersonData: phone under phone_nr). */
data class PersonData(val name: String?, val address: String?, val email: String?, val country: String?, val phone_nr: String?)

/** The analyzer configuration as GraphConfigurationService.Result reads and sends it ("HH:mm" times). */
data class GraphConfiguration(
    val nightStart: String = "00:00",
    val nightEnd: String = "04:00",
    val violationMargin: Int = 0,
    val countryShiftCheck: Boolean = true,
    val cardShiftCheck: Boolean = true,
    val nightTimeCheck: Boolean = true,
    val crewModeCheck: Boolean = true,
)

/** The company as CompanyDetails reads and sends it. */
data class Company(
    val name: String,
    val email: String,
    val phone_nr: String?,
    val country_iso: String,
    val language: String,
    val invoice_emails: String?,
    val reg_number: String?,
    val vat_number: String?,
    val bank: String?,
    val account: String?,
    val address: String?,
)

/** The account's billing: nothing here is paid or activated by the server itself. */
class Billing {
    /** The plan type the account pays for ("subscription_plan_1", ...); only a test sets it. */
    @Volatile var subscriptionPlan: String? = null
    /** The plan type asked for by changePlan; it waits for a payment that the server never takes. */
    @Volatile var pendingSubscriptionPlan: String? = null
    val paymentMethods: MutableList<PaymentMethodRecord> = CopyOnWriteArrayList()
}

class PaymentMethodRecord(val id: String, val type: String, val details: String, val expiresAt: Int?) {
    /** The default method; set and cleared by the app's changeDefault / disable calls. */
    @Volatile var active: Boolean = false
}

/** A plan of the catalogue (REST `api/v1/subscription/list` and GraphQL subscriptionPlans). */
data class SubscriptionPlan(val type: String, val base: Double, val total: Double, val currency: String, val months: Int, val expires: Int? = null)

/** What a Braintree payment-method nonce stands for; the server cannot see the card behind it. */
data class PaymentNonce(val type: String, val details: String, val expiresAt: Int? = null)

/** The person behind a social sign-in token; an account with this email signs in, else it is handed to registration. */
data class SocialIdentity(val email: String, val name: String?, val phone: String? = null)

/** The distributor contacts for one application id. */
data class DistributorContacts(val showContacts: Int, val contactPhone: String?, val contactEmail: String?)
