/*
 * Hosts a navigation graph below a toolbar for showing one driver's violations, and gives its
 * fragments an activity-scoped CalendarViewModel. On first creation it reads the date range and
 * driver id from the intent, adds the stored API key and asks the view model to load violations. A
 * flag in the view model stops the load from running again when the activity is recreated. The
 * toolbar's up button and the system back button both navigate up inside the graph and finish the
 * activity once nothing is left to pop.
 */
package com.cyvavan.app.ui.violation.ui.driver

import android.os.Build
import android.os.Bundle
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import com.cyvavan.app.App
import com.cyvavan.app.R
import com.cyvavan.app.base.BaseActivity
import app.core.AppModule
import app.core.KeyboardUtil
import app.databinding.ToolbarContainerBinding
import app.preferences.UserPreferences
import viewmodel.CalendarViewModel
import viewmodel.ViolationRepository

class PrivateViolationActivity : BaseActivity() {
    private val factory: ViolationRepository by lazy {
        AppModule.provideTimerService()
    }

    /**
     * Scoped to this activity and created through factory, so fragments using activityViewModels()
     * get this same instance.
     */
    private val viewModel: CalendarViewModel by lazy {
        ViewModelProvider(this, factory)[CalendarViewModel::class.java]
    }

    private val userPreferences: UserPreferences by lazy {
        App.instance.userPreferencesComponent.userPreferences()
    }

    private lateinit var binding: ToolbarContainerBinding
    private lateinit var navController: NavController

    /**
     * On API 33 and newer the platform back dispatcher is used, and older versions use the
     * AndroidX callback. navController is only read when back is pressed, and onCreate has
     * assigned it by then.
     */
    private fun overrideOnBackPressed() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT
            ) { handleBackInvoked() }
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

    private fun handleBackInvoked() {
        if (!navController.navigateUp()) {
            finish()
        }
    }

    /**
     * Any missing extra defaults to 0L. For example, with no "TO" extra the load runs with to = 0.
     */
    private fun loadArguments() {
        val apiKey = userPreferences.getApiKey()

        val from = intent.getLongExtra("FROM", 0L)
        val to = intent.getLongExtra("TO", 0L)
        val driverId = intent.getLongExtra("DRIVER_ID", 0L)

        // setLoaded(true) follows the load, so a recreated activity sees isLoaded and skips this
        // method.
        viewModel.loadViolations(apiKey, from, to, driverId)
        viewModel.setLoaded(true)
    }

    /**
     * Passes each destination id to the view model and sets the same title whatever the
     * destination is.
     */
    private fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        viewModel.setDestination(destination.id)

        binding.toolbar.title = getString(R.string.app_violations_title)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ToolbarContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The view model outlives configuration changes, so this keeps the violations from loading
        // twice.
        if (!viewModel.isLoaded) {
            loadArguments()
        }
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController

        // With no top-level destinations, even the start destination shows an up arrow. Pressing
        // it with nothing to pop reaches the fallback listener below.
        val topLevelDestinationIds = setOf<Int>()
        val configuration = AppBarConfiguration.Builder(topLevelDestinationIds)
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener {
                KeyboardUtil.hideKeyboard(this)
                finish()
                // Returning true tells NavigationUI that the up event was handled.
                true
            }
            .build()

        NavigationUI.setupWithNavController(binding.toolbar, navController, configuration)

        navController.addOnDestinationChangedListener { navController, destination, arguments ->
            onDestinationChanged(navController, destination, arguments)
        }
        overrideOnBackPressed()
    }

    companion object
}
