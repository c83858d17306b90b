// Stand-in for the app's backend (see StubServer.kt): the account and settings endpoints: profile,
// password, deletion, registration and its confirmation, person data, analyzer configuration, company
// details, the plan list, distributor contacts and the company payment page's sign-in URL.
// Field errors come back with HTTP 200 in the lists the screens read (the app drops error bodies).
package stub

import com.google.gson.JsonObject
import stub.StubServer.Reply
import java.net.URI
import java.util.UUID

/**
 * The saving handlers read string fields from a Gson body through str and check them. They then
 * either answer with the field errors they found, or write the new values into the Account they
 * were given and answer with the shape named in their own KDoc. errors drops the checks that
 * passed and turns the rest into key/value maps, so two messages can share one key, as email can
 * in updateUser. Registration links a random 32-character hex hash to the new account's apiKey in
 * confirmations. confirmData only reads that link, setPassword uses it once and then removes it,
 * and deleteAccount removes any link still left for the deleted account.
 */
private fun JsonObject.str(key: String): String? = get(key)?.takeUnless { it.isJsonNull }?.asString

private fun validEmail(email: String?) = email != null && Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email)

private fun errors(vararg pairs: Pair<String, String>?) = pairs.filterNotNull().map { mapOf("key" to it.first, "value" to it.second) }

/** `api/v1/user/update` {name, email} -> ChangeUserDetailsResponse {error}: null on success. */
internal fun StubServer.updateUser(account: Account, body: JsonObject): Reply {
    val name = body.str("name")
    val email = body.str("email")
    val other = accountByEmail(email)
    val error = errors(
        ("name" to "Enter a name").takeIf { name.isNullOrBlank() },
        ("email" to "Enter a valid email").takeIf { !validEmail(email) },
        ("email" to "This email is already used").takeIf { other != null && other !== account },
    )
    if (error.isNotEmpty()) return Reply(200, mapOf("error" to error))
    account.email = email!!
    account.status = account.status.copy(username = name!!)
    return Reply(200, mapOf("error" to null))
}

/** `api/v1/change-password` -> ChangePasswordResponse {error}; keys password, new_password, new_password_confirmed. */
internal fun StubServer.changePassword(account: Account, body: JsonObject): Reply {
    val newPassword = body.str("new_password")
    val error = errors(
        ("password" to "The current password is wrong").takeIf { body.str("password") != account.password },
        ("new_password" to "Enter a new password").takeIf { newPassword.isNullOrBlank() },
        ("new_password_confirmed" to "The passwords do not match").takeIf { body.str("new_password_confirmation") != newPassword },
    )
    if (error.isNotEmpty()) return Reply(200, mapOf("error" to listOf(error.first())))
    account.password = newPassword!!
    return Reply(200, mapOf("error" to null))
}

/** `api/v1/company/delete` {password} -> DeleteAccountResponse {status "OK" | "failed", message}. */
internal fun StubServer.deleteAccount(account: Account, body: JsonObject): Reply {
    if (body.str("password") != account.password) return Reply(200, mapOf("status" to "failed", "message" to "The password is wrong"))
    removeAccount(account)
    confirmations.values.remove(account.apiKey)
    return Reply(200, mapOf("status" to "OK", "message" to null))
}

/**
 * `api/v1/user/register/{private|business}` -> RegisterResponse {status, apiKey, userId, errors}.
 * The account waits for its password ([StubServer.confirmationHash] stands for the mail), so no apiKey is sent.
 */
internal fun StubServer.register(type: String, q: Map<String, String>, body: JsonObject): Reply {
    if (type != "private" && type != "business") return Reply(404, apiError("type", "Unknown account type $type"))
    val failure: Map<String, Any?> = mapOf("status" to "failure", "apiKey" to null, "userId" to null, "errors" to null)
    if (q["rules"] != "true") return Reply(200, failure)
    val email = body.str("email")
    val errors = listOfNotNull(
        ("company_name" to "Enter the company name").takeIf { type == "business" && body.str("company_name").isNullOrBlank() },
        ("name" to "Enter your name").takeIf { body.str("name").isNullOrBlank() },
        ("email" to "Enter a valid email").takeIf { !validEmail(email) },
        ("email" to "This email is already used").takeIf { accountByEmail(email) != null },
        ("country" to "Choose a country").takeIf { body.str("country").isNullOrBlank() },
        ("language" to "Choose a language").takeIf { body.str("language").isNullOrBlank() },
    ).groupBy({ it.first }, { it.second })
    if (errors.isNotEmpty()) return Reply(200, failure + ("errors" to errors))
    val account = newAccount(email!!, AccountStatus(
        username = body.str("name")!!, companyType = type, companyName = body.str("company_name").orEmpty(),
        countryAlphaCode = body.str("country")!!, language = body.str("language"), emailConfirmed = false,
        roles = listOf(if (type == "business") "admin" else "driver"),
    ))
    account.loggedIn = false
    confirmations[UUID.randomUUID().toString().replace("-", "")] = account.apiKey
    return Reply(200, mapOf("status" to "success", "apiKey" to null, "userId" to null, "errors" to null))
}

/** `api/v1/user/information/{hash}` -> ConfirmResponse {status, data {name, email}, message}. */
internal fun StubServer.confirmData(hash: String): Reply {
    val account = confirmations[hash]?.let { account(it) }
        ?: return Reply(200, mapOf("status" to "failed", "data" to null, "message" to "This link is no longer valid"))
    return Reply(200, mapOf("status" to "success", "data" to mapOf("name" to account.status.username, "email" to account.email), "message" to null))
}

/** `api/v1/set-password` {password, password_confirmation, hash} -> SetPasswordResponse {status, user_type, message}. */
internal fun StubServer.setPassword(body: JsonObject): Reply {
    val hash = body.str("hash").orEmpty()
    val password = body.str("password")
    fun failed(message: String) = Reply(200, mapOf("status" to "failed", "user_type" to null, "message" to message))
    val account = confirmations[hash]?.let { account(it) } ?: return failed("This link is no longer valid")
    if (password.isNullOrBlank()) return failed("Enter a password")
    if (password != body.str("password_confirmation")) return failed("The passwords do not match")
    account.password = password
    account.status = account.status.copy(emailConfirmed = true)
    account.loggedIn = true
    confirmations.remove(hash)
    return Reply(200, mapOf("status" to "success", "user_type" to account.status.companyType, "message" to null))
}

private fun Account.currentPersonData() =
    personData ?: PersonData(status.username, null, email, status.countryAlphaCode, null)

/** `api/v1/person-data` -> PersonDataResponse {code, result, error}. */
internal fun StubServer.personData(account: Account) =
    Reply(200, mapOf("code" to 200, "result" to account.currentPersonData(), "error" to null))

/** POST `api/v1/person-data` {name, address, phone, email, country}; errors under name, address, country, phone. */
internal fun StubServer.savePersonData(account: Account, body: JsonObject): Reply {
    val phone = body.str("phone").orEmpty()
    val error = errors(
        ("name" to "Enter a name").takeIf { body.str("name").isNullOrBlank() },
        ("address" to "Enter an address").takeIf { body.str("address").isNullOrBlank() },
        ("country" to "Choose a country").takeIf { body.str("country").isNullOrBlank() },
        ("phone" to "Enter a valid phone number").takeIf { phone.isNotEmpty() && !Regex("\\+?[0-9]{5,15}").matches(phone) },
    )
    if (error.isNotEmpty()) return Reply(200, mapOf("code" to 422, "result" to null, "error" to error))
    val data = PersonData(body.str("name"), body.str("address"), body.str("email"), body.str("country"), phone.ifEmpty { null })
    account.personData = data
    account.status = account.status.copy(hasPersonalData = true, username = data.name!!)
    return Reply(200, mapOf("code" to 200, "result" to data, "error" to null))
}

/** `api/v1/analyzer-configuration` -> GraphConfigurationResponse {code, data}. */
internal fun StubServer.graphConfiguration(account: Account) = Reply(200, mapOf("code" to 200, "data" to account.graphConfiguration))

/** POST `api/v1/analyzer-configuration` with the whole Result; "HH:mm" times and a margin of 0..60 minutes. */
internal fun StubServer.saveGraphConfiguration(account: Account, body: JsonObject): Reply {
    val time = Regex("([01][0-9]|2[0-3]):[0-5][0-9]")
    val start = body.str("nightStart")
    val end = body.str("nightEnd")
    val margin = body.str("violationMargin")?.toIntOrNull()
    val checks = listOf("countryShiftCheck", "cardShiftCheck", "nightTimeCheck", "crewModeCheck").associateWith { body.str(it)?.toBooleanStrictOrNull() }
    val bad = when {
        start == null || !time.matches(start) -> "nightStart"
        end == null || !time.matches(end) -> "nightEnd"
        margin == null || margin !in 0..60 -> "violationMargin"
        else -> checks.entries.firstOrNull { it.value == null }?.key
    }
    if (bad != null) return Reply(400, apiError(bad, "$bad is missing or invalid"))
    account.graphConfiguration = GraphConfiguration(start!!, end!!, margin!!, checks.getValue("countryShiftCheck")!!,
        checks.getValue("cardShiftCheck")!!, checks.getValue("nightTimeCheck")!!, checks.getValue("crewModeCheck")!!)
    return graphConfiguration(account)
}

private fun Account.currentCompany() = company ?: Company(status.companyName.ifEmpty { status.username }, email, null,
    status.countryAlphaCode, status.language ?: "en", null, null, null, null, null, null)

/** `api/v1/company` -> CompanyDetails. */
internal fun StubServer.company(account: Account) = Reply(200, account.currentCompany())

/** `api/v1/company/update` with the whole CompanyDetails -> CompanyDetailsUpdateResponse {error}: null on success. */
internal fun StubServer.updateCompany(account: Account, body: JsonObject): Reply {
    val invoiceEmails = body.str("invoice_emails").orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }
    val error = errors(
        ("name" to "Enter the company name").takeIf { body.str("name").isNullOrBlank() },
        ("email" to "Enter a valid email").takeIf { !validEmail(body.str("email")) },
        ("country_iso" to "Choose a country").takeIf { body.str("country_iso").isNullOrBlank() },
        ("language" to "Choose a language").takeIf { body.str("language").isNullOrBlank() },
        ("invoice_emails" to "Enter valid emails, separated by commas").takeIf { invoiceEmails.any { !validEmail(it) } },
    )
    if (error.isNotEmpty()) return Reply(200, mapOf("error" to error))
    val company = Company(body.str("name")!!, body.str("email")!!, body.str("phone_nr"), body.str("country_iso")!!, body.str("language")!!,
        body.str("invoice_emails"), body.str("reg_number"), body.str("vat_number"), body.str("bank"), body.str("account"), body.str("address"))
    account.company = company
    account.status = account.status.copy(companyName = company.name)
    return Reply(200, mapOf("error" to null))
}

/** `api/v1/subscription/list` -> SubscriptionsResponse {code, result: [{type, price {base, currency, total}, expires}]}. */
internal fun StubServer.subscriptionList() = Reply(200, mapOf("code" to 200, "result" to subscriptionPlans.map {
    mapOf("type" to it.type.lowercase(), "price" to mapOf("base" to it.base, "currency" to it.currency, "total" to it.total), "expires" to it.expires)
}))

/** `api/v1/distributor/contacts` -> Contacts; none known for the application id: contacts hidden. */
internal fun StubServer.contactsFor(q: Map<String, String>) =
    Reply(200, q["applicationId"]?.let { contacts[it] } ?: DistributorContacts(0, null, null))

/** `api/v1/authenticate-url?url=` -> CompanyAuthTokenResponse {url, status, data}: the url, absolute on this server, with a one-time sign-in token. */
internal fun StubServer.authenticateUrl(account: Account, q: Map<String, String>): Reply {
    val url = q["url"]?.takeIf { it.isNotBlank() }
        ?: return Reply(200, mapOf("url" to null, "status" to "error", "data" to mapOf("errorCode" to 1, "errorMsg" to "url is required")))
    val token = UUID.randomUUID().toString()
    account.webTokens.add(token)
    val absolute = URI(baseUrl).resolve(url).toString()
    return Reply(200, mapOf("url" to absolute + (if ('?' in url) "&" else "?") + "token=" + token, "status" to "success", "data" to null))
}
