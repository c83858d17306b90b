/*
 * Covers registration reached from a social sign-in. The stub server learns a social identity, an
 * Apollo client sends the sign-in mutation, and the returned user data is put into the
 * RegisterActivity intent. The form lives in RegistrationFormFragment inside the activity's first
 * fragment, and the helpers bind its view to reach the dropdowns, edits, checkbox and register
 * button. Pickers are opened from the dropdowns and answered by tapping the first row of whichever
 * RecyclerView appears. The assertions read the account the stub created and whether a
 * confirmation hash was issued for its e-mail.
 */
package com.cyvavan.app.features.register.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.billing.SocialSignInMutation
import app.config.ApiConfig
import app.core.CountryList
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import com.cyvavan.app.App
import app.databinding.SettingsFormBinding
import com.cyvavan.app.features.register.success.RegisterSuccessActivity
import com.cyvavan.app.features.settle
import com.google.android.material.textfield.TextInputLayout
import inputs.SocialDataInput
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.SocialIdentity
import stub.StubServer

@RunWith(RobolectricTestRunner::class)
class RegisterActivityTest {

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

    /** Signs in with a social token the server does not know, and opens registration with the data it answers, as LoginActivity does. */
    private fun openAfterSocialSignIn(email: String, name: String, driver: Boolean): Activity {
        // The token is unique per e-mail, so each test registers its own identity with the shared
        // server.
        server.addSocialIdentity("GOOGLE", "token-$email", SocialIdentity(email, name))
        // The mutation is sent with a client built here, not through the app, and its URL is
        // whatever ApiConfig.graphqlUrl returns.
        val apollo = ApolloClient.Builder().serverUrl(ApiConfig.graphqlUrl("https://unused.example/graphql")).build()
        // execute is a suspend call, so runBlocking waits for the answer. The non-null assertions
        // fail the test if the server returns no user data.
        val userData = runBlocking {
            apollo.mutation(SocialSignInMutation(SocialDataInput("GOOGLE", secretToken = Optional.Present("token-$email")))).execute()
        }.data!!.socialSignIn!!.userData
        // The driver flag is stored before launch. The tests show that it decides between the
        // private form and the business form, which needs a company name.
        App.instance.userPreferencesComponent.userPreferences().setRegistrationFormDriver(driver)
        // The user data reaches the activity as the "register_data" extra.
        val intent = Intent(App.instance, RegisterActivity::class.java).putExtra("register_data", userData)
        return Robolectric.buildActivity(RegisterActivity::class.java, intent).setup().get()
    }

    /** The form's views while the form is shown. */
    private fun form(activity: Activity): SettingsFormBinding? = (activity as RegisterActivity).supportFragmentManager.fragments.first()
        .childFragmentManager.fragments.firstOrNull { it is RegistrationFormFragment }?.view?.let { SettingsFormBinding.bind(it) }

    private fun waitFor(condition: () -> Boolean) = settle(condition)

    private fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** Opens a picker with [dropdown] and taps its first row. */
    private fun pickFirst(activity: Activity, dropdown: (SettingsFormBinding) -> View) {
        // After the row tap, the final wait looks the form up again until form returns non-null.
        dropdown(form(activity)!!).performClick()
        var list: RecyclerView? = null
        // list is assigned inside the condition, so the RecyclerView found by the wait is the one
        // used next. Only a shown list with at least one row counts.
        waitFor { list = views(activity.window.decorView).filterIsInstance<RecyclerView>().firstOrNull { it.isShown && it.childCount > 0 }; list != null }
        // The first clickable view inside the first row, in parent-before-child order, takes the
        // tap.
        views(list!!.getChildAt(0)).first { it.hasOnClickListeners() }.performClick()
        waitFor { form(activity) != null }
    }

    /**
     * The steps run in this order: both pickers, then the checkbox, then the register button. The
     * wait makes sure the click happens only after the button is enabled.
     */
    private fun fillAndRegister(activity: Activity) {
        pickFirst(activity, { it.firstDropdown })
        pickFirst(activity, { it.secondDropdown })
        form(activity)!!.checkBox.isChecked = true
        waitFor { form(activity)!!.thirdButton.isEnabled }
        form(activity)!!.thirdButton.performClick()
    }

    @Test
    fun socialSignInDataFillsTheFormAndRegisteringLeavesAnAccountWaitingForItsPassword() {
        val activity = openAfterSocialSignIn("rita@example.com", "Rita Reg", driver = true)
        // The email field filling in is the sign that the social data has reached the form.
        waitFor { form(activity)!!.thirdEdit.text.toString().isNotEmpty() }
        // secondEdit holds the name and thirdEdit the email from the social identity.
        assertEquals("Rita Reg", form(activity)!!.secondEdit.text.toString())
        assertEquals("rita@example.com", form(activity)!!.thirdEdit.text.toString())

        fillAndRegister(activity)
        var next: Intent? = null
        // The next activity is polled because registering waits on the server.
        waitFor { next = shadowOf(activity).nextStartedActivity; next != null }

        assertEquals(RegisterSuccessActivity::class.java.name, next!!.component!!.className)
        val account = server.accountByEmail("rita@example.com")!!
        // A driver is expected to register with company type "private", the name from the social
        // identity and the first country in the list.
        assertEquals(listOf("private", "Rita Reg", CountryList.getCountries().first().first),
            listOf(account.status.companyType, account.status.username, account.status.countryAlphaCode))
        // A confirmation hash means the account is waiting for its password to be set through the
        // link.
        assertNotNull(server.confirmationHash("rita@example.com"))
    }

    @Test
    fun aBusinessNeedsItsCompanyNameAndAnEmailAlreadyUsedIsShownUnderTheEmail() {
        server.createAccount("taken@example.com", "") // a registration never confirmed
        val activity = openAfterSocialSignIn("taken@example.com", "Tom Taken", driver = false)
        waitFor { form(activity)!!.thirdEdit.text.toString().isNotEmpty() }
        pickFirst(activity, { it.firstDropdown })
        pickFirst(activity, { it.secondDropdown })
        form(activity)!!.checkBox.isChecked = true
        shadowOf(Looper.getMainLooper()).idle()
        // With driver false, the button stays disabled after the pickers and checkbox because the
        // company name is still blank.
        assertFalse(form(activity)!!.thirdButton.isEnabled)

        // Filling firstEdit, the company name, is what enables the register button here.
        form(activity)!!.firstEdit.setText("Taken Fleet")
        waitFor { form(activity)!!.thirdButton.isEnabled }
        form(activity)!!.thirdButton.performClick()
        waitFor { form(activity)!!.thirdInputLayout.error != null }

        // The server's refusal appears under the email field, no screen follows and no
        // confirmation hash is issued.
        assertEquals("This email is already used", form(activity)!!.thirdInputLayout.error)
        assertNull(shadowOf(activity).nextStartedActivity)
        assertNull(server.confirmationHash("taken@example.com"))
    }
}
