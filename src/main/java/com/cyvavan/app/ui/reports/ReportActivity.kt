/*
 * Hosts the report screens in a navigation host and ties the toolbar to its NavController, with
 * the toolbar title following the view model's title LiveData. In onCreate it reads the
 * report_type extra from the view model's intent stream on the main thread and passes it to
 * selectType. The view model is scoped to this activity, so fragments sharing it see that
 * selection. Back presses finish the activity when navigateUp() on the controller returns false,
 * and the intent subscription is kept in disposables until onDestroy.
 */
package com.cyvavan.app.ui.reports

import android.os.Build
import android.os.Bundle
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import com.cyvavan.app.R
import com.cyvavan.app.base.BaseActivity
import app.databinding.ActivityReportBinding
import app.core.AppModule
import report.ReportViewModel
import report.ReportViewModelFactory
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable

class ReportActivity : BaseActivity() {

    private lateinit var binding: ActivityReportBinding
    private lateinit var navController: NavController

    /**
     * Collects the subscription made in onCreate so that onDestroy can clear it.
     */
    private val disposables = CompositeDisposable()

    private val viewModelFactory: ReportViewModelFactory by lazy {
        AppModule.provideReportViewModelFactory()
    }
    /**
     * Scoped to this activity, so fragments using activityViewModels get this same instance.
     */
    private val viewModel: ReportViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[ReportViewModel::class.java]
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReportBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val navHostFragment = supportFragmentManager
            .findFragmentById(R.id.fragment_container_report_activity) as NavHostFragment
        navController = navHostFragment.navController

        // No top-level destinations; navigating up from the start destination closes the activity
        val appBarConfiguration = AppBarConfiguration(
            emptySet(),
            null
        ) { finish(); true }

        overrideOnBackPressed()

        NavigationUI.setupWithNavController(binding.toolbarReport, navController, appBarConfiguration)

        viewModel.title.observe(this) { title ->
            binding.toolbarReport.title = title
        }

        val intentSub = viewModel.intentSubject
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                // The launching intent must carry a report_type string extra, because the
                // assertion throws without it.
                it.getStringExtra("report_type")!!
            }.subscribe {
                viewModel.selectType(it)
            }

        intentSub.addTo(disposables)

    }

    private fun overrideOnBackPressed() {
        // API 33 and up register with the platform dispatcher. Older versions use the AndroidX
        // dispatcher, and the lifecycle owner passed here removes that callback with the activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT
            ) {
                finishIfNoBackEntries()
            }
        } else {
            onBackPressedDispatcher.addCallback(
                this,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        if (!navController.navigateUp()) finish()
                    }
                }
            )
        }
    }

    private fun finishIfNoBackEntries() {
        if (!navController.navigateUp()) finish()
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }


}
