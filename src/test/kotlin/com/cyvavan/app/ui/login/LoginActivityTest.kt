/*
 * Exercises the login flow against a StubServer that is started once for the class and closed
 * after it, so each test creates its own account first. LoginActivity shows a welcome fragment in
 * a nested nav host, and tapping its primary button swaps in the login form, whose fields the
 * tests drive directly. Network replies arrive on other threads, so nextScreen and the snackbar
 * loop poll the main looper with short sleeps. Results from registration and Google sign-in are
 * simulated, and the stored preferences confirm each login.
 */
package com.cyvavan.app.ui.login

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cyvavan.app.App
import com.cyvavan.app.R
import com.cyvavan.app.features.dashboard.real.driver.DriverActivity
import com.cyvavan.app.features.register.ui.RegisterActivity
import com.cyvavan.app.ui.conditions.TOSActivity
import com.cyvavan.app.ui.reset.ResetPasswordActivity
import app.databinding.PlayerControlsBinding
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import android.os.Parcel
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stub.AccountStatus
import stub.SocialIdentity
import stub.StubServer

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    companion object {
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServer().startForApp()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.close()
    }

    /**
     * A getter, so each read fetches the preferences from the App instance at that moment.
     */
    private val prefs get() = App.instance.userPreferencesComponent.userPreferences()
    /**
     * A status with the driver role and one file. With it, the server's reply leads the app to
     * DriverActivity, as the tests assert.
     */
    private val driver = AccountStatus(roles = listOf("driver"), filesCount = 1)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun open(): ActivityController<LoginActivity> =
        Robolectric.buildActivity(LoginActivity::class.java).setup().also { idle() }

    /**
     * The nav host's primaryNavigationFragment is the screen shown now. Either !! throws if the
     * container or a current screen is missing.
     */
    private fun shown(activity: LoginActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerLoginScroll)!!.childFragmentManager.primaryNavigationFragment!!

    /** The welcome screen's views (its binding is the fragment's own). */
    private fun welcome(activity: LoginActivity): PlayerControlsBinding {
        // The binding sits in a private field, so it is read by reflection. The cast fails if the
        // welcome screen is not the one shown.
        val field = WelcomeFragment::class.java.getDeclaredField("_binding").apply { isAccessible = true }
        return field.get(shown(activity) as WelcomeFragment) as PlayerControlsBinding
    }

    private fun loginForm(activity: LoginActivity): LoginFragment {
        welcome(activity).primaryButton.performClick()
        idle()
        return shown(activity) as LoginFragment
    }

    /** Waits for the screen the activity opens next (network replies come on other threads), at most [tries] × 50 ms. */
    private fun nextScreen(activity: Activity, tries: Int = 1200): Intent? {
        // With the default 1200 tries, the wait is about 60 seconds. peekNextStartedActivity
        // leaves the intent queued; only when one is there is it taken with nextStartedActivity,
        // so a later call does not see it again.
        repeat(tries) {
            idle()
            shadowOf(activity).peekNextStartedActivity()?.let { return shadowOf(activity).nextStartedActivity }
            Thread.sleep(50)
        }
        return null
    }

    /**
     * Depth-first search from the given view for the snackbar's text view, matched by its Material
     * id. Returns null when none is attached.
     */
    private fun snackbar(view: View): TextView? = when {
        view.id == com.google.android.material.R.id.snackbar_text -> view as TextView
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { snackbar(view.getChildAt(it)) }
        else -> null
    }

    private fun snackbarText(view: View): String? = snackbar(view)?.text?.toString()

    @Test
    fun emailLoginOpensTheHomeTheAccountStatusChooses() {
        val key = server.createAccount("driver@example.com", "secret")
        server.seed(key) { status = driver }
        val activity = open().get()
        val form = loginForm(activity)
        // The surrounding spaces are kept so the test shows the form still logs in as the seeded
        // address.
        form.binding.etEmail.setText("  driver@example.com ")
        form.binding.etPassword.setText("secret")
        assertTrue(form.binding.btnLogin.isEnabled)
        form.binding.btnLogin.performClick()

        assertEquals(DriverActivity::class.java.name, nextScreen(activity)?.component?.className)
        assertEquals(key, prefs.getString("apiKey", ""))
        assertEquals(server.account(key)!!.userId, prefs.getUserId())
    }

    @Test
    fun wrongPasswordOrBadEmailShowsTheErrorAndStays() {
        server.createAccount("someone@example.com", "right")
        val activity = open().get()
        val form = loginForm(activity)
        // The same message is expected for a malformed email and for a refused password.
        val error = activity.getString(2131952061)

        form.binding.etEmail.setText("not-an-email")
        form.binding.etPassword.setText("right")
        form.binding.btnLogin.performClick()
        idle()
        assertEquals(error, snackbarText(activity.window.decorView))

        val first = snackbar(activity.window.decorView)
        form.binding.etEmail.setText("someone@example.com")
        form.binding.etPassword.setText("wrong")
        form.binding.btnLogin.performClick()
        // the server's refusal brings a new snackbar
        repeat(1200) { if (snackbar(activity.window.decorView).let { it == null || it === first }) { idle(); Thread.sleep(50) } }
        // A shorter wait of about five seconds confirms that no screen was opened.
        assertNull(nextScreen(activity, tries = 100))
        assertEquals(error, snackbarText(activity.window.decorView))
        assertTrue(form.binding.loginContainer.isShown)
        assertTrue(!prefs.hasApiKey())
    }

    @Test
    fun welcomeLinksOpenTermsAndTheFormLinksOpenReset() {
        val activity = open().get()
        welcome(activity).timeText.performClick()
        val terms = shadowOf(activity).nextStartedActivity
        assertEquals(TOSActivity::class.java.name, terms.component?.className)
        assertEquals("terms_of_service", terms.getStringExtra("document_type"))

        loginForm(activity).binding.tvForgotPassword.performClick()
        idle()
        assertEquals(ResetPasswordActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun loginAfterRegistrationOpensTheHome() {
        val key = server.createAccount("new@example.com", "pw")
        server.seed(key) { status = driver }
        val activity = open().get()

        // What RegisterActivity hands back once the account exists (result 12).
        shadowOf(activity).callOnActivityResult(1338, 12,
            Intent().putExtra("param_api_key", key).putExtra("param_user_id", server.account(key)!!.userId))
        // Only the result is delivered, without touching the form, yet the home screen opens and
        // the key is saved.
        assertEquals(DriverActivity::class.java.name, nextScreen(activity)?.component?.className)
        assertEquals(key, prefs.getString("apiKey", ""))
    }

    /** A signed-in Google account as the sign-in screen hands it back (the SDK cannot reach Google here). */
    private fun googleResult(idToken: String): Intent {
        // The header is begun before the fields and finished after them, so the object's size is
        // written. The data position is then rewound to 0 so CREATOR reads from the start, and the
        // parcel is recycled once the account exists.
        val parcel = Parcel.obtain()
        val start = SafeParcelWriter.beginObjectHeader(parcel)
        SafeParcelWriter.writeInt(parcel, 1, 3)
        SafeParcelWriter.writeString(parcel, 2, "g-1", false)
        SafeParcelWriter.writeString(parcel, 3, idToken, false)
        SafeParcelWriter.writeString(parcel, 4, "social@example.com", false)
        SafeParcelWriter.writeLong(parcel, 8, Long.MAX_VALUE / 2000)
        SafeParcelWriter.writeString(parcel, 9, "obf", false)
        SafeParcelWriter.writeTypedList(parcel, 10, emptyList<com.google.android.gms.common.api.Scope>(), false)
        SafeParcelWriter.finishObjectHeader(parcel, start)
        parcel.setDataPosition(0)
        val account = GoogleSignInAccount.CREATOR.createFromParcel(parcel)
        parcel.recycle()
        return Intent().putExtra("googleSignInAccount", account)
    }

    @Test
    fun googleSignInRetriedFromRegistrationSignsInAKnownUserOrRegistersANewOne() {
        val key = server.createAccount("social@example.com", "pw")
        server.seed(key) { status = driver }
        // Each token maps to one person: known-token to the address that has an account, new-token
        // to an address without one.
        server.addSocialIdentity("google", "known-token", SocialIdentity("social@example.com", "Social User"))
        server.addSocialIdentity("google", "new-token", SocialIdentity("fresh@example.com", "Fresh User"))
        val activity = open().get()
        // The social buttons belong to the login form, so the register screen returns to it.
        loginForm(activity)

        fun signIn(idToken: String): Intent? {
            // "Retry with Google" from the register screen starts the Google sign-in.
            shadowOf(activity).callOnActivityResult(1338, 10, null)
            val signIn = shadowOf(activity).nextStartedActivityForResult
            assertNotNull(signIn)
            // The same start is also queued as a plain started activity. It is taken and dropped
            // so that nextScreen finds the screen that follows sign-in, not the sign-in itself.
            shadowOf(activity).nextStartedActivity
            shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK, googleResult(idToken))
            return nextScreen(activity)
        }
        val register = signIn("new-token")!!
        assertEquals(RegisterActivity::class.java.name, register.component?.className)
        // The sign-in data for registration is a JWT whose payload carries the person.
        val payload = register.getStringExtra("register_data")!!.split('.')[1]
        assertTrue(String(java.util.Base64.getUrlDecoder().decode(payload)).contains("fresh@example.com"))

        // A second run with the known token signs straight in and stores the seeded account's key.
        assertEquals(DriverActivity::class.java.name, signIn("known-token")?.component?.className)
        assertEquals(key, prefs.getString("apiKey", ""))
    }
}
