// Stand-in for the app's backend (REST api/v1/..., its GraphQL endpoint) and for the error-report
// cloud function: in-memory, on loopback, for tests and the start command.
// It replaces the REST host the Retrofit services call, the GraphQL host of the payment screens and
// the Firebase callable "postErrorToSlack". Every answer is computed from what the run itself created
// or seeded (StubData.kt); the handlers are here and in StubDriverData.kt, StubSettings.kt, StubGraphql.kt.
package stub

import app.config.ApiConfig
import com.cyvavan.app.models.download.DriverFile
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong

/** How `api/v1/user/status` refuses an account, as UserStatusRouter.handleError reads it (errorCode only for 403). */
enum class Access(val httpCode: Int, val errorCode: Int) {
    OK(200, 0), BLOCKED(403, 1), TRIAL_EXPIRED(403, 6), PRIVATE_NO_DATA(406, 0)
}

/**
 * The fields of `api/v1/user/status` (UserStatusResponse) except email and userId, which come from
 * the account, plus [access], which is not sent but decides whether status answers at all.
 */
data class AccountStatus(
    val status: String = "active",
    val username: String = "Test User",
    val companyType: String = "private",
    val expiresAt: Long = 0,
    val pricePerDriver: String = "0",
    val priceType: String = "",
    val driverCount: String = "0",
    val companyName: String = "",
    val companyId: Long = 0,
    val distributorName: String = "",
    val distributorId: Long = 0,
    val countryAlphaCode: String = "LT",
    val countryCode: Int = 370,
    val driverId: Long = 0,
    val filesCount: Int = 0,
    val language: String? = "en",
    val roles: List<String>? = listOf("driver"),
    val driverCardNumber: String? = null,
    val hasData: Boolean = false,
    val notificationCount: Int = 0,
    val notificationTimestamp: Long = 0,
    val vehicleCount: Int = 0,
    val subscriptionPlanId: String = "",
    val timezone: String = "UTC",
    val emailConfirmed: Boolean = true,
    val subscription_type: String = "",
    val isTrialStarted: Boolean = false,
    val hasPersonalData: Boolean = false,
    val debug: Int? = null,
    @Transient val access: Access = Access.OK,
)

class StubServer : AutoCloseable {
    internal val gson = GsonBuilder().serializeNulls().create()
    private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    private val accounts = LinkedHashMap<String, Account>() // by apiKey; guarded by itself
    private val nextUserId = AtomicLong(1)
    internal val nextId = AtomicLong(1)
    private val reports = CopyOnWriteArrayList<Map<String, Any?>>()
    private val devices = CopyOnWriteArrayList<Map<String, String>>()
    internal val tokens = ConcurrentHashMap<String, String>()
    internal val confirmations = ConcurrentHashMap<String, String>() // confirmation hash -> apiKey
    private var server: HttpServer? = null

    /** The data maps posted to the `postErrorToSlack` function, oldest first. */
    val errorReports: List<Map<String, Any?>> get() = reports.toList()

    /** The device info posted to `api/v1/service/stats/otg` (deviceName, osVersion, otgAvailable, appName), oldest first. */
    val deviceInfos: List<Map<String, String>> get() = devices.toList()

    /** The push tokens kept by `api/v1/user/push-token` (token -> device id), less those removed. */
    val pushTokens: Map<String, String> get() = tokens.toMap()

    // Seeded by tests, for all accounts (empty by default).
    /** The plan catalogue. */
    val subscriptionPlans: MutableList<SubscriptionPlan> = CopyOnWriteArrayList()
    /** What each Braintree nonce stands for; `addPaymentMethod` takes (and uses up) one of these. */
    val paymentNonces: MutableMap<String, PaymentNonce> = ConcurrentHashMap()
    /** Social sign-in tokens by "platform:token" (platform in lower case); see [addSocialIdentity]. */
    val socialIdentities: MutableMap<String, SocialIdentity> = ConcurrentHashMap()
    /** Terms of use HTML by "language/section". */
    val termsOfUse: MutableMap<String, String> = ConcurrentHashMap()
    /** Distributor contacts by application id. */
    val contacts: MutableMap<String, DistributorContacts> = ConcurrentHashMap()

    val baseUrl: String
        get() = "http://127.0.0.1:${checkNotNull(server) { "StubServer not started" }.address.port}/"

    /** Starts the server and points the app's base-URL setting at it; [close] takes the setting back. */
    fun startForApp(): StubServer = start().also { System.setProperty(ApiConfig.BASE_URL_PROPERTY, baseUrl) }

    fun start(): StubServer {
        check(server == null) { "StubServer already started" }
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { ex -> try { handle(ex) } finally { ex.close() } }
            start()
        }
        return this
    }

    override fun close() {
        if (server != null && System.getProperty(ApiConfig.BASE_URL_PROPERTY) == baseUrl) System.clearProperty(ApiConfig.BASE_URL_PROPERTY)
        server?.stop(0)
        server = null
    }

    /** Adds an account and returns its new apiKey. */
    fun createAccount(email: String, password: String, status: AccountStatus = AccountStatus()): String {
        val account = Account(email, password, UUID.randomUUID().toString(), nextUserId.getAndIncrement().toString(), status)
        synchronized(accounts) { accounts[account.apiKey] = account }
        return account.apiKey
    }

    fun account(apiKey: String): Account? = synchronized(accounts) { accounts[apiKey] }

    /** Seeds an account's data (see [Account]'s seeded fields), e.g. `seed(key) { violationReports += ... }`. */
    fun seed(apiKey: String, block: Account.() -> Unit) = checkNotNull(account(apiKey)) { "no account $apiKey" }.block()

    /** Adds a notification for the account and returns its id. */
    fun addNotification(apiKey: String, message: String, query: String = "", time: Long = System.currentTimeMillis() / 1000): Long {
        val n = StoredNotification(nextId.getAndIncrement(), message, query, time)
        checkNotNull(account(apiKey)) { "no account $apiKey" }.notifications.add(n)
        return n.id
    }

    /** Adds a card file (content as base64) to a driver's file list, as an upload would, and returns it. */
    fun addDriverFile(apiKey: String, driverId: Long, fileName: String, base64: String, uploadedAt: Long = System.currentTimeMillis() / 1000): DriverFile {
        val account = checkNotNull(account(apiKey)) { "no account $apiKey" }
        return storeFile(account, driverId, fileName, base64, uploadedAt)
    }

    /** Lets [platform] sign-in [token] stand for [identity] (GraphQL SocialSignIn). */
    fun addSocialIdentity(platform: String, token: String, identity: SocialIdentity) {
        socialIdentities["${platform.lowercase()}:$token"] = identity
    }

    /** The confirmation hash that registration "mailed" to [email]; null when none is pending. */
    fun confirmationHash(email: String): String? =
        confirmations.entries.firstOrNull { account(it.value)?.email.equals(email, ignoreCase = true) }?.key

    internal fun accountByEmail(email: String?): Account? =
        synchronized(accounts) { accounts.values.firstOrNull { it.email.equals(email, ignoreCase = true) } }

    internal fun addAccount(account: Account) = synchronized(accounts) { accounts[account.apiKey] = account }

    internal fun removeAccount(account: Account) = synchronized(accounts) { accounts.remove(account.apiKey) }

    internal fun newAccount(email: String, status: AccountStatus) =
        Account(email, "", UUID.randomUUID().toString(), nextUserId.getAndIncrement().toString(), status).also { addAccount(it) }

    internal fun storeFile(account: Account, driverId: Long, fileName: String, base64: String, uploadedAt: Long): DriverFile {
        val bytes = runCatching { Base64.getDecoder().decode(base64) }.getOrElse { base64.toByteArray() }
        val hash = MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) }
        val file = DriverFile(bytes.size.toString(), bytes.size.toString(), fileName, uploadedAt, null, hash)
        account.fileContents[hash] = base64
        account.driverFiles.getOrPut(driverId) { CopyOnWriteArrayList() }.add(file)
        return file
    }

    internal class Reply(val code: Int, val body: Any?)

    /** One request: [params] are the path segments that matched `*` in the last [at] that matched. */
    internal class Call(val method: String, val path: String, val all: Map<String, List<String>>, val body: String,
                        val headers: Headers, val remote: String) {
        val q: Map<String, String> = all.mapValues { it.value.last() }
        var params: List<String> = emptyList()
        val json: JsonObject by lazy { if (body.isBlank()) JsonObject() else JsonParser.parseString(body).asJsonObject }

        fun at(m: String, pattern: String): Boolean {
            val want = pattern.split('/')
            val got = path.split('/')
            if (m != method || want.size != got.size || want.indices.any { want[it] != "*" && want[it] != got[it] }) return false
            params = want.indices.filter { want[it] == "*" }.map { got[it] }
            return true
        }
    }

    private fun handle(ex: HttpExchange) {
        val reply = try {
            val call = Call(ex.requestMethod, ex.requestURI.path.trimStart('/'), query(ex.requestURI.rawQuery),
                ex.requestBody.readBytes().decodeToString(), ex.requestHeaders, ex.remoteAddress.address.hostAddress)
            route(call)
        } catch (e: Exception) {
            Reply(400, apiError("request", e.message ?: e.toString()))
        }
        val bytes = gson.toJson(reply.body).toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(reply.code, bytes.size.toLong())
        ex.responseBody.write(bytes)
    }

    private fun route(c: Call): Reply = when {
        // user, session and account
        c.at("GET", "api/v1/user/status") -> withAccount(c) { status(it) }
        c.at("POST", "api/v1/user/authorize") -> authorize(c.json)
        c.at("GET", "api/v1/user/logout") -> withAccount(c) { it.loggedIn = false; ok() }
        c.at("POST", "api/v1/user/reset-password") -> resetPassword(c.q)
        c.at("GET", "api/v1/user/terms-of-use/*/*") -> terms(c.params[0], c.params[1])
        c.at("POST", "api/v1/user/push-token") -> pushToken(c.json)
        c.at("POST", "api/v1/user/remove-token") -> removeToken(c.json)
        c.at("POST", "api/v1/user/language") -> withAccount(c) { language(it, c.json) }
        c.at("POST", "api/v1/user/update") -> withAccount(c) { updateUser(it, c.json) }
        c.at("POST", "api/v1/change-password") -> withAccount(c) { changePassword(it, c.json) }
        c.at("POST", "api/v1/company/delete") -> withAccount(c) { deleteAccount(it, c.json) }
        c.at("POST", "api/v1/user/register/*") -> register(c.params[0], c.q, c.json)
        c.at("GET", "api/v1/user/information/*") -> confirmData(c.params[0])
        c.at("POST", "api/v1/set-password") -> setPassword(c.json)
        c.at("GET", "api/v1/rating") -> withAccount(c) { Reply(200, mapOf("can_vote" to it.canVote)) }
        c.at("POST", "api/v1/rating") -> withAccount(c) { vote(it, c.json) }
        // devices, reader statistics and error reports
        c.at("POST", "api/v1/service/stats/otg") -> deviceInfo(c.q)
        c.at("POST", "api/v1/service/error/report") -> withAccount(c) { cardError(it, c.q) }
        c.at("POST", "api/v1/analytics") || c.at("POST", "api/v1/stats/mobile-upload") -> withAccount(c) { analytics(it, c.json) }
        c.at("POST", "functions/postErrorToSlack") -> errorReport(c.body)
        // settings
        c.at("GET", "api/v1/person-data") -> withAccount(c) { personData(it) }
        c.at("POST", "api/v1/person-data") -> withAccount(c) { savePersonData(it, c.json) }
        c.at("GET", "api/v1/analyzer-configuration") -> withAccount(c) { graphConfiguration(it) }
        c.at("POST", "api/v1/analyzer-configuration") -> withAccount(c) { saveGraphConfiguration(it, c.json) }
        c.at("GET", "api/v1/company") -> withAccount(c) { company(it) }
        c.at("POST", "api/v1/company/update") -> withAccount(c) { updateCompany(it, c.json) }
        c.at("GET", "api/v1/subscription/list") -> withAccount(c) { subscriptionList() }
        c.at("GET", "api/v1/distributor/contacts") -> contactsFor(c.q)
        c.at("POST", "api/v1/authenticate-url") -> withAccount(c) { authenticateUrl(it, c.q) }
        // uploads and card files
        c.at("POST", "api/v1/upload") -> withAccount(c) { upload(it, c.json) }
        c.at("POST", "api/v1/upload/status") -> withAccount(c) { uploadStatus(it, c.json) }
        c.at("GET", "api/v1/drivers/*/files/list") -> withAccount(c) { driverFiles(it, c) }
        c.at("GET", "api/v1/drivers/*/files/*/download") -> withAccount(c) { downloadFile(it, c) }
        // what the analysis of the files gave (seeded)
        c.at("POST", "api/v2/driver/*/activities") -> withAccount(c) { activities(it, c) }
        c.at("POST", "api/v1/driver/violation-comment") -> withAccount(c) { violationComment(it, c.q) }
        c.at("GET", "api/v1/drivers/*/wtd") -> withAccount(c) { wtd(it, c) }
        c.at("POST", "api/v1/drivers/*/wtd-update") -> withAccount(c) { wtdUpdate(it, c) }
        c.at("GET", "api/v1/private/dashboard") -> withAccount(c) { privateDashboard(it, c.q) }
        c.at("GET", "api/v1/business/dashboard") -> withAccount(c) { businessDashboard(it) }
        c.at("GET", "api/v1/business/vehicles/*/profile") -> withAccount(c) { found(it.vehicleProfiles[c.params[0].toLong()]) }
        c.at("GET", "api/v1/business/drivers/*/profile") || c.at("GET", "api/v1/drivers/*/profile") ->
            withAccount(c) { found(it.driverProfiles[c.params[0].toLong()]) }
        c.at("GET", "api/v1/business/report/*") -> withAccount(c) { Reply(200, mapOf("data" to tree(it.reports[c.params[0]].orEmpty()))) }
        c.at("GET", "api/v1/business/*") -> withAccount(c) { Reply(200, mapOf("data" to tree(it.businessLists[c.params[0]].orEmpty()))) }
        c.at("GET", "api/v1/reports/driver-violations") -> withAccount(c) { violationReport(it, c) }
        c.at("GET", "api/v1/user/notifications") -> withAccount(c) { notifications(it) }
        c.at("POST", "api/v1/user/notifications") -> withAccount(c) { deleteNotification(it, c.q) }
        // the payment screens' GraphQL endpoint (apiKey header)
        c.at("POST", "graphql") -> graphql(c)
        else -> Reply(404, apiError("path", "Not found: ${c.method} /${c.path}"))
    }

    private fun withAccount(c: Call, block: (Account) -> Reply): Reply {
        val account = c.q["apiKey"]?.let { account(it) }?.takeIf { it.loggedIn }
            ?: return Reply(401, apiError("apiKey", "Authorization is required"))
        return block(account)
    }

    private fun status(account: Account): Reply {
        val s = account.status
        if (s.access != Access.OK) {
            // Shaped like UserStatusError: {data: {errorCode, role, user: {name, email}, roles}}.
            val role = listOf("driver", "admin", "user", "kiosk").firstOrNull { s.roles?.contains(it) == true } ?: "unknown"
            val data = mapOf("errorCode" to s.access.errorCode, "role" to role,
                "user" to mapOf("name" to s.username, "email" to account.email), "roles" to s.roles)
            return Reply(s.access.httpCode, mapOf("data" to data))
        }
        val json = gson.toJsonTree(s).asJsonObject
        json.addProperty("email", account.email)
        json.addProperty("userId", account.userId)
        if (account.notifications.isNotEmpty()) json.addProperty("notificationCount", account.notifications.count { !it.read })
        return Reply(200, mapOf("data" to json))
    }

    private fun authorize(body: JsonObject): Reply {
        val email = body.get("email")?.asString
        val password = body.get("password")?.asString
        val account = accountByEmail(email)
        if (account == null || account.password.isEmpty() || account.password != password) return Reply(401, apiError("email", "Wrong email or password"))
        account.loggedIn = true
        // Shaped like UserAuthorizeResponse.
        return Reply(200, mapOf("status" to "success", "key" to account.apiKey, "user" to mapOf("id" to account.userId)))
    }

    /** ResetPasswordResponse {status, error, message}; the mail itself is not sent, the request is counted. */
    private fun resetPassword(q: Map<String, String>): Reply {
        val account = accountByEmail(q["email"])
            ?: return Reply(200, mapOf("status" to "error", "error" to "email", "message" to "No account with this email"))
        account.passwordResetRequests++
        return Reply(200, mapOf("status" to "success", "error" to "", "message" to "A link to reset the password was sent"))
    }

    /** TermsOfServiceResponse {html, error}. */
    private fun terms(language: String, section: String): Reply {
        val html = termsOfUse["$language/$section"] ?: return Reply(404, mapOf("html" to "", "error" to "No such document"))
        return Reply(200, mapOf("html" to html, "error" to ""))
    }

    /** Sent without an apiKey: the body {token, id} ties the push token to the device. */
    private fun pushToken(body: JsonObject): Reply {
        val token = body.get("token")?.asString?.takeIf { it.isNotBlank() } ?: return Reply(400, apiError("token", "token is required"))
        tokens[token] = body.get("id")?.asString.orEmpty()
        return ok()
    }

    private fun removeToken(body: JsonObject): Reply {
        val token = body.get("token")?.asString ?: return Reply(400, apiError("token", "token is required"))
        tokens.remove(token)
        return ok()
    }

    /** SetLanguageResponse {status}; the language is read back in user/status. */
    private fun language(account: Account, body: JsonObject): Reply {
        val language = body.get("language")?.asString?.takeIf { it.isNotBlank() } ?: return Reply(400, apiError("language", "language is required"))
        account.status = account.status.copy(language = language)
        return ok()
    }

    private fun vote(account: Account, body: JsonObject): Reply {
        val didVote = body.get("did_vote")?.asBoolean ?: return Reply(400, apiError("did_vote", "did_vote is required"))
        account.votes.add(didVote)
        account.canVote = false
        return Reply(200, mapOf("can_vote" to account.canVote))
    }

    /** Sent before login, so without an apiKey; every field is a query parameter. */
    private fun deviceInfo(q: Map<String, String>): Reply {
        val fields = listOf("deviceName", "osVersion", "otgAvailable", "appName")
        val missing = fields.firstOrNull { q[it] == null }
        if (missing != null) return Reply(400, apiError(missing, "$missing is required"))
        devices.add(fields.associateWith { q.getValue(it) })
        return ok()
    }

    private fun cardError(account: Account, q: Map<String, String>): Reply {
        val fields = listOf("type", "code", "body", "debug_data")
        val missing = fields.firstOrNull { q[it] == null }
        if (missing != null) return Reply(400, apiError(missing, "$missing is required"))
        account.cardErrors.add(fields.associateWith { q.getValue(it) })
        return ok()
    }

    private fun analytics(account: Account, body: JsonObject): Reply {
        account.analytics.add(body.entrySet().associate { it.key to it.value.takeUnless { v -> v.isJsonNull }?.asString })
        return ok()
    }

    private fun errorReport(body: String): Reply {
        val data = jsonObject(body).get("data")
        if (data == null || !data.isJsonObject) return Reply(400, mapOf("error" to mapOf("status" to "INVALID_ARGUMENT", "message" to "data must be an object")))
        @Suppress("UNCHECKED_CAST")
        reports.add(gson.fromJson(data, Map::class.java) as Map<String, Any?>)
        return Reply(200, mapOf("result" to "ok"))
    }

    internal fun ok() = Reply(200, mapOf("status" to "success"))

    /** A seeded model object as it stands, or 404. */
    internal fun found(value: Any?) = if (value == null) Reply(404, apiError("id", "Not found")) else Reply(200, tree(value))

    /** An error body as the app's other error lists read it: a list of CyvavanApiError {key, value}. */
    internal fun apiError(key: String, value: String) = mapOf("status" to "error", "error" to listOf(mapOf("key" to key, "value" to value)))

    /** An app model object (or list of them) as the app's Moshi reads it back (`@Json` names included). */
    internal fun tree(value: Any?): JsonElement = when (value) {
        null -> JsonNull.INSTANCE
        is Collection<*> -> JsonArray().apply { value.forEach { add(tree(it)) } }
        else -> {
            @Suppress("UNCHECKED_CAST")
            val adapter = moshi.adapter(value.javaClass) as JsonAdapter<Any>
            JsonParser.parseString(adapter.serializeNulls().toJson(value))
        }
    }

    private fun jsonObject(body: String): JsonObject =
        if (body.isBlank()) JsonObject() else JsonParser.parseString(body).asJsonObject

    private fun query(raw: String?): Map<String, List<String>> =
        raw.orEmpty().split('&').filter { it.isNotEmpty() }.map {
            val (k, v) = (it.split('=', limit = 2) + "").take(2)
            URLDecoder.decode(k, Charsets.UTF_8) to URLDecoder.decode(v, Charsets.UTF_8)
        }.groupBy({ it.first }, { it.second })
}
