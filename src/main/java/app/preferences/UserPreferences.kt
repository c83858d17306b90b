/*
 * Persists the user's profile and session flags in one private SharedPreferences store and reads
 * them back with defaults. saveUserStatus is the main write path. It copies a server status
 * response into the store in one batched edit, derives kiosk, driver, expiry and new-notification
 * flags, and then stores a role and account type through separate setters. The getters turn stored
 * strings back into the UserRole and AccountType enums, mapping anything unmatched to UNKNOWN.
 * resetPreferences wipes the store but carries the language across.
 */
package app.preferences

import android.content.Context
import android.text.TextUtils

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.lokalise.sdk.Lokalise
import com.cyvavan.app.App
import com.cyvavan.app.features.language.models.Language
import com.cyvavan.app.models.user.UserStatusResponse

import app.core.CountryList

import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

class UserPreferences(application: App) {

    companion object {
    }

    enum class UserRole(val value: String) {
        ADMIN("admin"),
        USER("user"),
        KIOSK("kiosk"),
        DRIVER("driver"),
        UNKNOWN("unknown")
    }

    enum class AccountType(val value: String) {
        PRIVATE("private"),
        BUSINESS("business"),
        UNKNOWN("unknown")
    }

    /**
     * Every getter and setter here reads or writes this one store, "user_preferences".
     */
    private val preferences = application.getSharedPreferences("user_preferences", Context.MODE_PRIVATE)

    init {
        // Runs on each construction, so "subscription_plan_id" never survives the creation of this
        // object.
        removeSubscriptionPlanId()
    }

    fun hasNewNotifications() = preferences.getBoolean("has_new_notifications", false)

    fun hasNotifications() = preferences.getBoolean("has_notifications", false)

    /**
     * The key is spelled "is_kios" both here and in saveUserStatus; the two must match.
     */
    fun isKiosk() = preferences.getBoolean("is_kios", false)

    fun hasApiKey(): Boolean {
        // TextUtils.isEmpty treats a missing key and a stored empty string alike, so both give
        // false.
        return !TextUtils.isEmpty(preferences.getString("apiKey", ""))
    }

    fun isSubscriptionExpired(): Boolean {
        // The default is true: with no saved status, the subscription counts as expired.
        return preferences.getBoolean("is_subscription_expired", true)
    }

    fun isTrialStarted(): Boolean {
        return preferences.getBoolean("userpreferences.istrialstarted", false)
    }

    fun setPushTokenSent(sent: Boolean) {
        preferences.edit().putBoolean("PUSH_TOKEN_SENT", sent).apply()
    }

    /**
     * Under the SharedPreferences contract, a null value removes the key, so later reads return
     * their defaults.
     */
    fun saveString(key: String, value: String?) {
        preferences.edit().putString(key, value).apply()
    }

    fun saveBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    fun saveUserStatus(response: UserStatusResponse) {
        // Crashlytics gets the placeholder "No user ID" when the response carries none.
        Firebase.crashlytics.setCustomKey("user_id", response.userId ?: "No user ID")
        // Most fields go into this one editor, committed by the single apply further down. The
        // setter calls after it each apply separately.
        val preferencesEditor = preferences.edit()

        preferencesEditor.putString("username", response.username)
        preferencesEditor.putString("company_type", response.companyType)
        preferencesEditor.putLong("expires_at", response.expiresAt)
        preferencesEditor.putString("price_per_driver", response.pricePerDriver)
        preferencesEditor.putString("price_type", response.priceType)
        preferencesEditor.putString("driver_count", response.driverCount)
        preferencesEditor.putString("company_name", response.companyName)
        preferencesEditor.putLong("company_id", response.companyId)
        preferencesEditor.putLong("driver_id", response.driverId)
        preferencesEditor.putString("distributor_name", response.distributorName)
        preferencesEditor.putLong("distributor_id", response.distributorId)
        // Only a non-null language switches the Lokalise locale and reloads the country list. This
        // happens before the editor is applied.
        response.language?.let {
            Lokalise.setLocale(it)
            CountryList.reloadCountries()
        }
        preferencesEditor.putString("language", response.language)
        preferencesEditor.putString("country_alpha_code", response.countryAlphaCode)
        preferencesEditor.putInt("country_code", response.countryCode)
        preferencesEditor.putInt("files_count", response.filesCount)
        preferencesEditor.putString("driver_card_number", response.driverCardNumber)
        preferencesEditor.putBoolean("has_data", response.hasData)
        preferencesEditor.putBoolean("has_notifications", response.notificationCount > 0)
        // Compares the response timestamp with the stored "last_notification". For example, 1700
        // against a stored 1500 gives true, and a missing stored value counts as 0.
        preferencesEditor.putBoolean("has_new_notifications", response.notificationTimestamp > getLong("last_notification", 0))
        preferencesEditor.putInt("vehicles_count", response.vehicleCount)
        preferencesEditor.putString("time_zone", response.timezone)
        preferencesEditor.putBoolean("has_new_notifications", response.notificationTimestamp > getLong("last_notification", 0))
        preferencesEditor.putBoolean("is_driver", response.roles?.contains("driver") ?: false)
        // The flag is reset to false first, then set to true if any role equals "kiosk". With null
        // or empty roles it stays false.
        preferencesEditor.putBoolean("is_kios", false)
        response.roles
            ?.filter { role -> TextUtils.equals(role, "kiosk") }
            ?.forEach { _ -> preferencesEditor.putBoolean("is_kios", true) }
        // The flag follows the expiry that this response brings.
        preferencesEditor.putBoolean("is_subscription_expired", hasExpired(response.expiresAt))
        // A null debug value is stored as 0.
        preferencesEditor.putInt("debug_mode", response.debug ?: 0)
        preferencesEditor.apply()

        // Each of these setters commits its own edit after the batch above has been applied.
        setSubscriptionType(response.subscription_type)
        setTrialStarted(response.isTrialStarted)
        setHasPersonalData(response.hasPersonalData)
        setExpiresAt(response.expiresAt)
        setEmail(response.email)
        setUserId(response.userId)

        // Roles are checked in a fixed order: driver beats admin, admin beats user, and user beats
        // kiosk. For example, roles ["admin", "driver"] store DRIVER, and null roles store
        // UNKNOWN.
        val userRole = when {
            response.roles?.contains(UserRole.DRIVER.value) == true -> UserRole.DRIVER
            response.roles?.contains(UserRole.ADMIN.value) == true -> UserRole.ADMIN
            response.roles?.contains(UserRole.USER.value) == true -> UserRole.USER
            response.roles?.contains(UserRole.KIOSK.value) == true -> UserRole.KIOSK
            else -> UserRole.UNKNOWN
        }

        setUserRole(userRole)

        // Any company type other than "private" or "business", including null, maps to UNKNOWN.
        val accountType = when (response.companyType) {
            AccountType.PRIVATE.value -> AccountType.PRIVATE
            AccountType.BUSINESS.value -> AccountType.BUSINESS
            else -> AccountType.UNKNOWN
        }

        setUserType(accountType)
        setStatus(response.status)
    }

    fun setEmail(value: String?) {
        preferences.edit().putString("email", value).apply()
    }

    fun setExpiresAt(value: Long) {
        preferences.edit().putLong("expires_at", value).apply()
    }

    fun setHasPersonalData(value: Boolean) {
        preferences.edit().putBoolean("userpreferences.haspersondata", value).apply()
    }

    /**
     * resetPreferences uses this to restore the language after clearing.
     */
    fun setLanguage(value: String) {
        preferences.edit().putString("language", value).apply()
    }

    fun setRegistrationFormDriver(value: Boolean) {
        this.preferences.edit().putBoolean("registration_form_driver", value).apply()
    }

    fun setStatus(value: String?) {
        preferences.edit().putString("status", value).apply()
    }

    fun setSubscriptionExpired(value: Boolean) {
        preferences.edit().putBoolean("is_subscription_expired", value).apply()
    }

    fun setSubscriptionType(value: String?) {
        preferences.edit().putString("userpreferences.subscription.type", value).apply()
    }

    fun setTrialStarted(value: Boolean) {
        preferences.edit().putBoolean("userpreferences.istrialstarted", value).apply()
    }

    fun setUserId(value: String?) {
        preferences.edit().putString("user_id", value).apply()
    }

    fun setUserRole(value: UserRole) {
        preferences.edit().putString("user_role", value.value).apply()
    }

    fun setUserType(value: AccountType) {
        preferences.edit().putString("user_type", value.value).apply()
    }

    fun setUsername(value: String?) {
        preferences.edit().putString("username", value).apply()
    }

    fun setPushToken(token: String) {
        preferences.edit().putString("PUSH_TOKEN", token).apply()
    }

    /**
     * Shares the "user_role" key with setUserRole but accepts any string; getUserRole maps
     * unmatched strings to UNKNOWN.
     */
    fun setRoleName(role: String?) {
        preferences.edit().putString("user_role", role).apply()
    }

    private fun removeSubscriptionPlanId() {
        preferences.edit().remove("subscription_plan_id").apply()
    }

    fun getApiKey(): String {
        return preferences.getString("apiKey", "") ?: ""
    }

    /**
     * Shares the "user_type" key with setUserType; getUserType maps any string other than
     * "private" or "business" to UNKNOWN.
     */
    fun setUserTypeName(type: String?) {
        preferences.edit().putString("user_type", type).apply()
    }

    // Expiry is stored in seconds
    private fun hasExpired(expirationDate: Long): Boolean {
        // Current time in seconds, so it can be compared with the stored expiry. For example, an
        // expiry of 1000 against a now of 1500 is expired, and an expiry equal to now also counts
        // as expired.
        val now = TimeUnit.MILLISECONDS.toSeconds((Calendar.getInstance().timeInMillis))
        return expirationDate <= now
    }

    // Clears everything but keeps the selected language
    fun resetPreferences() {
        // Read before clearing. If no language is stored, this is the device locale's language,
        // which then becomes the stored value.
        val language = getLanguage()
        // apply updates the in-memory map at once, so the setLanguage edit that follows lands
        // after the clear and survives it.
        preferences.edit().clear().apply()
        setLanguage(language.code)
    }

    fun getInt(key: String, defaultValue: Int): Int {
        return preferences.getInt(key, defaultValue)
    }

    fun getLong(key: String, defaultValue: Long): Long {
        return preferences.getLong(key, defaultValue)
    }

    fun getString(key: String, defaultValue: String): String {
        // A null from the store is replaced by the caller's default, so the result is never null.
        return preferences.getString(key, defaultValue) ?: defaultValue
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return preferences.getBoolean(key, defaultValue)
    }

    fun getDriverCount(): String? {
        return preferences.getString("driver_count", null)
    }

    fun getEmail(): String? {
        return preferences.getString("email", null)
    }

    fun getExpiresAt(): Long {
        return preferences.getLong("expires_at", 0)
    }

    fun hasPersonalData(): Boolean {
        return preferences.getBoolean("userpreferences.haspersondata", false)
    }

    fun getLanguage(): Language {
        // A missing key falls back to the device locale's language code. The "en" branch applies
        // only if getString yields null.
        return preferences.getString("language", Locale.getDefault().language)?.let { Language(it) } ?: Language("en")
    }

    fun getPushToken(): String {
        return preferences.getString("PUSH_TOKEN", "") ?: ""
    }

    fun isPushTokenSent(): Boolean {
        return preferences.getBoolean("PUSH_TOKEN_SENT", false)
    }

    fun isRegistrationFormDriver(): Boolean {
        // The default is true, so a missing key reads as true.
        return preferences.getBoolean("registration_form_driver", true)
    }

    fun getRoleLabel(): String {
        // Depends only on "is_driver", which saveUserStatus sets when the roles contain "driver".
        // Anything else, including no saved status, gives "company".
        return if (preferences.getBoolean("is_driver", false)) "driver" else "company"
    }

    fun getStatus(): String? {
        return preferences.getString("status", null)
    }

    fun getSubscriptionType(): String? {
        return preferences.getString("userpreferences.subscription.type", null)
    }

    fun getUserId(): String? {
        return preferences.getString("user_id", null)
    }

    fun getUserRole(): UserRole {
        // A missing key defaults to "unknown", and any stored string outside the four known role
        // values also yields UNKNOWN.
        val roleName = preferences.getString("user_role", UserRole.UNKNOWN.value)

        return when (roleName) {
            UserRole.ADMIN.value -> UserRole.ADMIN
            UserRole.USER.value -> UserRole.USER
            UserRole.KIOSK.value -> UserRole.KIOSK
            UserRole.DRIVER.value -> UserRole.DRIVER
            else -> UserRole.UNKNOWN
        }
    }

    fun getUserType(): AccountType {
        // A missing key, or any stored string other than "private" or "business", yields UNKNOWN.
        val accountTypeName = preferences.getString("user_type", AccountType.UNKNOWN.value)

        return when (accountTypeName) {
            AccountType.PRIVATE.value -> AccountType.PRIVATE
            AccountType.BUSINESS.value -> AccountType.BUSINESS
            else -> AccountType.UNKNOWN
        }
    }

    fun getUsername(): String? {
        return preferences.getString("username", null)
    }

    fun getVehiclesCount(): Int {
        return preferences.getInt("vehicles_count", 0)
    }

    fun hasVehicles(): Boolean {
        val vehicles = preferences.getInt("vehicles_count", 0)
        // Only positive counts give true; the default 0 and negative values give false.
        return vehicles != 0 && vehicles > 0
    }

    fun hasFiles(): Boolean {
        return preferences.getInt("files_count", 0) > 0
    }

    fun hasDrivers(): Boolean {
        val driverCount = preferences.getString("driver_count", "") ?: ""
        // An empty or missing count returns false before any parsing. Otherwise the string is
        // parsed as an integer, so "3" gives true and "0" gives false.
        return driverCount.isNotEmpty() && driverCount.toInt() > 0
    }

}
