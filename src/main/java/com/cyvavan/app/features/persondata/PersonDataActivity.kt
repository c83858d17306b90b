/*
 * Hosts the person-data screens in one activity, whose toolbar and back handling follow a
 * navigation graph inside a fragment container. onCreate inflates the layout and builds the
 * dependency graph, then takes the NavController from the container. Back presses and the
 * toolbar's up button both pop the back stack, and they close the activity once there is nothing
 * left to pop. A destination listener keeps the toolbar title in step with the fragment being
 * shown.
 */
package com.cyvavan.app.features.persondata

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import com.cyvavan.app.App
import com.cyvavan.app.R
import com.cyvavan.app.base.BaseActivity
import com.cyvavan.app.features.persondata.api.dependency.DaggerPersonApiComponent
import com.cyvavan.app.features.persondata.api.dependency.PersonApiModule
import com.cyvavan.app.features.persondata.dependency.DaggerPersonDataComponent
import app.core.KeyboardUtil
import app.databinding.ToolbarFragmentBinding

class PersonDataActivity : BaseActivity() {

    /**
     * Assigned in onCreate before the back callbacks are registered, since those callbacks call
     * navigateUp on it.
     */
    private lateinit var navController: NavController
    private lateinit var binding: ToolbarFragmentBinding

    lateinit var viewModel: PersonDataViewModel

    companion object {
        fun open(context: Context) {
            val intent = Intent(context, PersonDataActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Builds the API component on the application's shared network component, then hands it, the
     * stored user preferences and this activity to the data component, which fills the injected
     * fields.
     */
    private fun injectDependencies() {
        val apiComponent = DaggerPersonApiComponent.builder()
            .networkComponent(App.instance.networkComponent)
            .personApiModule(PersonApiModule())
            .build()

        DaggerPersonDataComponent.factory()
            .create(
                apiComponent,
                App.instance.userPreferencesComponent.userPreferences(),
                this
            )
            .inject(this)
    }

    private fun overrideOnBackPressed() {
        // From Android 13, back events go through OnBackInvokedDispatcher; older versions use the
        // AndroidX dispatcher, which is tied to this activity's lifecycle.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT) {
                // navigateUp returns false when there is nothing to pop, so the activity is
                // finished instead.
                if (!navController.navigateUp()) {
                    finish()
                }
            }
        } else {
            onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {

                override fun handleOnBackPressed() {
                    if (!navController.navigateUp()) {
                        finish()
                    }
                }
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ToolbarFragmentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Runs after setContentView; viewModel cannot be read until this returns.
        injectDependencies()

        // The container must hold a NavHostFragment, or this cast throws ClassCastException.
        val navHostFragment =
            supportFragmentManager.findFragmentById(binding.fragmentContainer.id) as NavHostFragment

        navController = navHostFragment.navController

        // Without a destination to go up to, hide the keyboard and close the screen
        val appBarConfiguration =
            AppBarConfiguration(emptySet(), null) {
                KeyboardUtil.hideKeyboard(this)
                finish()
                // Returning true tells NavigationUI that the up event was handled.
                true
            }

        overrideOnBackPressed()

        // With an empty top-level set, the up arrow shows even on the start destination, and
        // pressing it there runs the fallback above.
        binding.toolbar.setupWithNavController(navController, appBarConfiguration)

        navController.addOnDestinationChangedListener { _, destination, _ ->
            binding.toolbar.title = when (destination.id) {
                // Titles are chosen by destination id; any id not listed here, not only the
                // country screen, gets the select-country title.
                R.id.personDataFragment -> getString(R.string.person_data)
                R.id.personDataCountryFragment -> getString(R.string.select_country)
                R.id.personDataNationalityFragment -> getString(R.string.select_nationality)
                else -> getString(R.string.select_country)
            }
        }
    }
}
