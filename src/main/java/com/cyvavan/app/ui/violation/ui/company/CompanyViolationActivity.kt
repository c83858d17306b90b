/*
 * Hosts the violations screens for a company and starts one violation fetch per view model,
 * choosing all drivers or a single driver from the launch intent. It wires the toolbar to the
 * navigation graph, so the up arrow and the title follow the current destination. On each
 * destination change it also drives the shared CalendarViewModel: it reloads data after the
 * calendar opens and clears filters when the company form opens. Back presses pop one destination
 * and finish the activity once the stack is empty.
 */
package com.cyvavan.app.ui.violation.ui.company

import android.os.Build
import android.os.Bundle
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import com.cyvavan.app.App
import com.cyvavan.app.R
import com.cyvavan.app.base.BaseActivity
import app.core.AppModule
import app.core.KeyboardUtil
import app.databinding.LinearToolbarBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.preferences.UserPreferences
import viewmodel.CalendarViewModel

class CompanyViolationActivity : BaseActivity() {
    
    private lateinit var binding: LinearToolbarBinding
    private lateinit var navController: NavController
    /**
     * Passed as the second argument to ViewModelProvider, so it serves as the factory that builds
     * the CalendarViewModel.
     */
    private val repository by lazy {
        AppModule.provideViolationRepository()
    }
    /**
     * The view model is scoped to this activity, so it outlives recreation, and the isFetched
     * check then stops a second fetch.
     */
    private val viewModel: CalendarViewModel by lazy {
        ViewModelProvider(this, repository)[CalendarViewModel::class.java]
    }
    private val userPreferences: UserPreferences by lazy {
        App.instance.userPreferencesComponent.userPreferences()
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        binding = LinearToolbarBinding.inflate(layoutInflater)
        setContentView(binding.rootView)
        
        // Fetch violations if not already fetched
        if (!viewModel.isFetched) {
            fetchViolations()
        }
        
        // The cast requires that fragmentContainer in the inflated layout holds a NavHostFragment,
        // or it throws.
        val navHostFragment = supportFragmentManager
            .findFragmentById(R.id.fragmentContainer) as NavHostFragment
        navController = navHostFragment.navController
        
        // Setup app bar using AppBarConfiguration
        val topLevelDestinationIds = emptySet<Int>()
        // Returning true tells the toolbar that the up action was handled.
        val fallbackAction = {
            KeyboardUtil.hideKeyboard(this)
            finish()
            true
        }
        
        // With no top-level destinations, even the start destination shows an up arrow, and
        // pressing it there runs the fallback, which hides the keyboard and closes the activity.
        val appBarConfiguration = AppBarConfiguration.Builder(topLevelDestinationIds)
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { 
                fallbackAction()
            }
            .build()
        
        binding.toolbar.setupWithNavController(navController, appBarConfiguration)
        
        // Update the toolbar title and view model state per destination
        navController.addOnDestinationChangedListener { _, destination, _ ->
            val isRefresh = viewModel.shouldRefresh(destination.id)
            
            // isRefresh is read for every destination but only the company branch uses it.
            when (destination.id) {
                R.id.companyCalendarFragment -> {
                    binding.toolbar.setTitle(getString(R.string.menu_driver_violations))
                    lifecycleScope.launch {
                        // Waiting the default animation duration lets the fragment transition
                        // finish before the list reloads, and lifecycleScope cancels the wait if
                        // the activity is destroyed.
                        delay(resources.getInteger(R.integer.anim_duration_default).toLong())
                        viewModel.reloadData()
                        viewModel.refreshList()
                    }
                }
                R.id.companyFragment -> {
                    binding.toolbar.setTitle(getString(R.string.menu_company_violations))
                    // Filters survive only when shouldRefresh returned true for this destination.
                    if (!isRefresh) {
                        viewModel.clearFilters()
                    }
                }
                else -> {
                    binding.toolbar.setTitle(getString(R.string.menu_driver_violations))
                }
            }
        }
        
        overrideOnBackPressed()
    }
    
    private fun overrideOnBackPressed() {
        // On API 33 and later, back gestures go through OnBackInvokedDispatcher, and older
        // versions use the AndroidX dispatcher.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT
            ) {
                // Pop one fragment from backstack, else close this activity.
                if (!navController.popBackStack()) {
                    finish()
                }
            }
        } else {
            // Bound to this activity's lifecycle, so the callback is removed when the activity is
            // destroyed.
            onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (!navController.popBackStack()) {
                        finish()
                    }
                }
            })
        }
    }
    
    /**
     * Reads the request from intent extras and starts the matching fetch, then turns on the
     * loading state.
     */
    private fun fetchViolations() {
        val apiKey = userPreferences.getApiKey()
        val isAllDrivers = intent.getBooleanExtra("ALL_DRIVERS", false)
        // Missing FROM or TO extras fall back to 0L.
        val fromDate = intent.getLongExtra("FROM", 0L)
        val toDate = intent.getLongExtra("TO", 0L)
        
        if (isAllDrivers) {
            viewModel.fetchAllDrivers(apiKey, fromDate, toDate)
        } else {
            // DRIVER_ID is read only for a single-driver fetch and defaults to 0L when absent.
            val driverId = intent.getLongExtra("DRIVER_ID", 0L)
            viewModel.fetchDriver(apiKey, fromDate, toDate, driverId)
        }
        
        val message = getString(R.string.loading_tachograph_file)
        // The message is set before the loading flag so that anything reacting to loading already
        // has the text.
        viewModel.setLoadingMessage(message)
        viewModel.setLoading(true)
    }
    
    companion object
}
