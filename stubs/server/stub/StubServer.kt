// Stand-in for the app's backend (REST api/v1/...) and for the error-report cloud function:
// in-memory, on loopback, for tests and the start command.
// It replaces the REST host the Retrofit services call and the Firebase callable "postErrorToSlack".
// Every answer is computed from the accounts, votes and reports that the run itself created.
package stub

import app.config.ApiConfig
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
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

/** One account; tests may change [status] (e.g. to block it) while the server runs. */
class Account(val email: String, val password: String, val apiKey: String, val userId: String, status: AccountStatus) {
    @Volatile var status: AccountStatus = status
    @Volatile var canVote: Boolean = true
    /** The did_vote values posted to `api/v1/rating`, oldest first. */
    val votes: MutableList<Boolean> = CopyOnWriteArrayList()
    /** The card error reports posted to `api/v1/service/error/report` (type, code, body, debug_data), oldest first. */
    val cardErrors: MutableList<Map<String, String>> = CopyOnWriteArrayList()
}

class StubServer : AutoCloseable {
    private val gson = GsonBuilder().serializeNulls().create()
    private val accounts = LinkedHashMap<String, Account>() // by apiKey; guarded by itself
    private val nextUserId = AtomicLong(1)
    private val reports = CopyOnWriteArrayList<Map<String, Any?>>()
    private val devices = CopyOnWriteArrayList<Map<String, String>>()
    private var server: HttpServer? = null

    /** The data maps posted to the `postErrorToSlack` function, oldest first. */
    val errorReports: List<Map<String, Any?>> get() = reports.toList()

    /** The device info posted to `api/v1/service/stats/otg` (deviceName, osVersion, otgAvailable, appName), oldest first. */
    val deviceInfos: List<Map<String, String>> get() = devices.toList()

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

    private class Reply(val code: Int, val body: Any?)

    private fun handle(ex: HttpExchange) {
        val reply = try {
            route(ex.requestMethod, ex.requestURI.path.trimStart('/'), query(ex.requestURI.rawQuery), ex.requestBody.readBytes().decodeToString())
        } catch (e: Exception) {
            Reply(400, apiError("request", e.message ?: e.toString()))
        }
        val bytes = gson.toJson(reply.body).toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(reply.code, bytes.size.toLong())
        ex.responseBody.write(bytes)
    }

    private fun route(method: String, path: String, q: Map<String, String>, body: String): Reply = when ("$method $path") {
        "GET api/v1/user/status" -> withAccount(q) { status(it) }
        "POST api/v1/user/authorize" -> authorize(jsonObject(body))
        "GET api/v1/rating" -> withAccount(q) { Reply(200, mapOf("can_vote" to it.canVote)) }
        "POST api/v1/rating" -> withAccount(q) { vote(it, jsonObject(body)) }
        "POST api/v1/service/stats/otg" -> deviceInfo(q)
        "POST api/v1/service/error/report" -> withAccount(q) { cardError(it, q) }
        "POST functions/postErrorToSlack" -> errorReport(body)
        else -> Reply(404, apiError("path", "Not found: $method /$path"))
    }

    private fun withAccount(q: Map<String, String>, block: (Account) -> Reply): Reply {
        val account = q["apiKey"]?.let { account(it) } ?: return Reply(401, apiError("apiKey", "Authorization is required"))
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
        return Reply(200, mapOf("data" to json))
    }

    private fun authorize(body: JsonObject): Reply {
        val email = body.get("email")?.asString
        val password = body.get("password")?.asString
        val account = synchronized(accounts) { accounts.values.firstOrNull { it.email.equals(email, ignoreCase = true) } }
        if (account == null || account.password != password) return Reply(401, apiError("email", "Wrong email or password"))
        // Shaped like UserAuthorizeResponse.
        return Reply(200, mapOf("status" to "success", "key" to account.apiKey, "user" to mapOf("id" to account.userId)))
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
        return Reply(200, mapOf("status" to "success"))
    }

    private fun cardError(account: Account, q: Map<String, String>): Reply {
        val fields = listOf("type", "code", "body", "debug_data")
        val missing = fields.firstOrNull { q[it] == null }
        if (missing != null) return Reply(400, apiError(missing, "$missing is required"))
        account.cardErrors.add(fields.associateWith { q.getValue(it) })
        return Reply(200, mapOf("status" to "success"))
    }

    private fun errorReport(body: String): Reply {
        val data = jsonObject(body).get("data")
        if (data == null || !data.isJsonObject) return Reply(400, mapOf("error" to mapOf("status" to "INVALID_ARGUMENT", "message" to "data must be an object")))
        @Suppress("UNCHECKED_CAST")
        reports.add(gson.fromJson(data, Map::class.java) as Map<String, Any?>)
        return Reply(200, mapOf("result" to "ok"))
    }

    /** An error body as the app's other error lists read it: a list of CyvavanApiError {key, value}. */
    private fun apiError(key: String, value: String) = mapOf("status" to "error", "error" to listOf(mapOf("key" to key, "value" to value)))

    private fun jsonObject(body: String): JsonObject =
        if (body.isBlank()) JsonObject() else JsonParser.parseString(body).asJsonObject

    private fun query(raw: String?): Map<String, String> =
        raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            val (k, v) = (it.split('=', limit = 2) + "").take(2)
            URLDecoder.decode(k, Charsets.UTF_8) to URLDecoder.decode(v, Charsets.UTF_8)
        }
}
