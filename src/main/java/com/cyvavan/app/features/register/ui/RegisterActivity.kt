/*
 * Hosts the registration navigation graph under a toolbar. onCreate builds the Dagger graph and
 * injects the shared RegisterViewModel, optionally prefills it from a JSON intent extra, ties the
 * toolbar to the NavController, and retitles the toolbar on each destination change. Toolbar up
 * and system back both move up the navigation stack and finish the activity once nothing is left
 * to pop.
 */
package com.cyvavan.app.features.register.ui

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
import com.cyvavan.app.features.register.api.dependency.DaggerRegisterApiComponent
import com.cyvavan.app.features.register.dependency.DaggerRegisterComponent
import app.core.KeyboardUtil
import app.databinding.ScreenToolbarBinding
import javax.inject.Inject

class RegisterActivity : BaseActivity() {
    private lateinit var binding: ScreenToolbarBinding
    private lateinit var navController: NavController
    @Inject
    internal lateinit var viewModel: RegisterViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ScreenToolbarBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        // Injection creates the ViewModel in this activity's store with the repository-backed
        // factory; fragments using activityViewModels then receive this same instance, so it has
        // to happen before they ask for it.
        DaggerRegisterComponent.factory()
            .create(
                DaggerRegisterApiComponent.factory()
                    .create(App.instance.networkComponent),
                this
            )
            .inject(this)

        // The extra is removed after use so the same intent does not prefill again and overwrite
        // what the user has typed.
        intent.getStringExtra("register_data")?.also {
            viewModel.prefillData(it)
            intent.removeExtra("register_data")
        }

        val host = supportFragmentManager.findFragmentById(binding.fragmentContainer.id) as NavHostFragment
        navController = host.navController
        // An empty top-level set makes every destination, the start one included, show an up
        // arrow; the fallback runs when up has nothing to pop, hiding the keyboard before closing.
        val appBarConfiguration =
            AppBarConfiguration.Builder(emptySet())
                .setDrawerLayout(null)
                .setFallbackOnNavigateUpListener {
                    KeyboardUtil.hideKeyboard(this)
                    finish()
                    true
                }
                .build()

        overrideOnBackPressed()
        binding.toolbar.setupWithNavController(navController, appBarConfiguration)

        // Any destination other than the three listed also gets the second form's title.
        navController.addOnDestinationChangedListener { _, graph, _ ->
            val title = when (graph.id) {
                R.id.registrationFirstFormFragment -> getString(R.string.register_first_form_title)
                R.id.registrationSecondFormFragment -> getString(R.string.register_second_form_title)
                R.id.registrationCountryFragment -> getString(R.string.country)
                else -> getString(R.string.register_second_form_title)
            }
            binding.toolbar.title = title
        }
    }

    /**
     * API 33 and up use the platform back callback, older versions the AndroidX dispatcher tied to
     * this activity's lifecycle; both finish once navigateUp returns false at the graph's start.
     */
    private fun overrideOnBackPressed() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT
            ) {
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

}
