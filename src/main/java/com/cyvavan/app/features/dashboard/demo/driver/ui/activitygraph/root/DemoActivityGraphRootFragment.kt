/*
 * Hosts the demo activity-graph navigation graph inside DemoDriverActivity. On view creation it
 * builds the view model from the stored time zone and the subscription flag in the arguments,
 * parses a bundled JSON chart into that view model, then wires the nested NavController to back
 * handling and to the activity's toolbar. A destination listener switches the activity between two
 * states: the chart page, with the tab strip shown and pager swiping on, and the expanded chart,
 * with the tabs slid away and swiping off. The view model must exist before readDemoChart runs,
 * and navController must be set before overrideOnBackPressed and setupToolbar, which read it.
 */
package com.cyvavan.app.features.dashboard.demo.driver.ui.activitygraph.root

import android.content.res.AssetManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import com.google.gson.Gson
import com.cyvavan.app.App
import com.cyvavan.app.R
import com.cyvavan.app.features.dashboard.demo.driver.DemoDriverActivity
import com.cyvavan.app.models.activitygraph.activity.ActivitiesModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DemoActivityGraphRootFragment : Fragment() {

    private lateinit var navController: NavController
    private lateinit var viewModel: DemoActivityGraphViewModel
    private var isSubscriptionExpired: Boolean = false

    /**
     * Back first pops the nested graph, and the activity finishes only when navigateUp has nothing
     * to pop. On Android 13 and later the platform OnBackInvokedDispatcher is used; older versions
     * use the AndroidX dispatcher tied to viewLifecycleOwner.
     */
    private fun overrideOnBackPressed() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireActivity().onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                OnBackInvokedCallback {
                    if (!navController.navigateUp()) {
                        requireActivity().finish()
                    }
                }
            )
        } else {
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner, object :
                    OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        if (!navController.navigateUp()) {
                            requireActivity().finish()
                        }
                    }
                }
            )
        }
    }

    /**
     * Only activityGraphFragment2 counts as top level, so every other destination gets an up
     * arrow. When up has nothing to pop, the fallback listener finishes the activity. The title is
     * set after setupWithNavController so it replaces whatever that setup applied.
     */
    private fun setupToolbar(parentActivity: DemoDriverActivity, topLevelToolbarText: String) {
        val activityGraphFragmentId = R.id.activityGraphFragment2
        val appBarConfiguration = AppBarConfiguration
            .Builder(setOf(activityGraphFragmentId))
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener {
                requireActivity().finish()
                true
            }
            .build()


        val toolbar = parentActivity.binding.toolbar
        toolbar.setupWithNavController(navController, appBarConfiguration)
        parentActivity.supportActionBar?.title = topLevelToolbarText
    }

    /**
     * Parses demo_chart.json from the app assets into an ActivitiesModel. Gson returns null for
     * empty input, which readDemoChart treats as having no chart, while a missing asset makes open
     * throw.
     */
    private fun fromFile(): ActivitiesModel? {
        val jsonMapper = Gson()
        return jsonMapper.fromJson(readAssetsFile(App.instance.assets!!, "demo_chart.json"),
            ActivitiesModel::class.java)
    }

    private fun readAssetsFile(assetManager: AssetManager, fileName: String): String {
        return assetManager.open(fileName).bufferedReader().use { it.readText() }
    }

    /**
     * Packs the first data entry, the styles and an expanded flag of false into the view model's
     * Triple; first() throws if the data list is empty. Because updateDemoData keeps an existing
     * value, re-creating the view leaves the current expanded flag untouched.
     */
    private fun readDemoChart() {
        val chartQueryResult = fromFile() ?: return

        val data = Triple(
            first = chartQueryResult.data.first(),
            second = chartQueryResult.styles,
            third = false
        )
        viewModel.updateDemoData(data)
    }

    /**
     * Translates the view vertically by its own height over anim_time milliseconds, sliding up
     * into place to show it or down out of place to hide it. Showing sets VISIBLE only after the
     * same delay, in a coroutine cancelled with the view lifecycle. Hiding sets GONE at once.
     */
    private fun slide(v: View, show: Boolean) {
        val a: Animation =
            if (show) TranslateAnimation(0.0f, 0.0f, v.height.toFloat(), 0.0f) else TranslateAnimation(
                0.0f,
                0.0f,
                0.0f,
                v.height.toFloat()
            )
        a.duration = resources.getInteger(R.integer.anim_time).toLong()
        v.startAnimation(a)

        if (show) {
            viewLifecycleOwner.lifecycleScope.launch {
                delay(resources.getInteger(R.integer.anim_time).toLong())
                v.visibility = View.VISIBLE
            }
        } else {
            v.visibility = View.GONE
        }
    }

    /**
     * Without arguments the flag stays false.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            isSubscriptionExpired = it.getBoolean("is_subscription_expired")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_demo_activity_graph_root, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val timeZone =
            App.instance.userPreferencesComponent.userPreferences().getString("time_zone", "")
        // ViewModelProvider returns the existing instance when the view is re-created, so the
        // factory arguments only matter on first creation.
        viewModel = ViewModelProvider(
            this,
            DemoActivityGraphViewModel.DemoActivityGraphViewModelFactory(timeZone = timeZone,
                isSubscriptionExpired = isSubscriptionExpired)
        )[DemoActivityGraphViewModel::class.java]

        readDemoChart()

        val navHostFragment =
            childFragmentManager.findFragmentById(R.id.fragmentContainerDemoForNavGraph) as NavHostFragment
        navController = navHostFragment.navController
        val parentActivity = requireActivity() as DemoDriverActivity
        val topLevelToolbarText = getString(R.string.title_activity_graph)


        overrideOnBackPressed()
        setupToolbar(parentActivity, topLevelToolbarText)

        val tabLayout = parentActivity.binding.tabLayout

        // Runs on every destination change, and also right away for the current destination once
        // registered. The top-level chart restores the title, pager swiping and the tab strip,
        // while the expanded chart hides the tabs and disables swiping. invalidateOptionsMenu
        // makes the activity rebuild its menu for the new destination.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            when (destination.id) {
                R.id.activityGraphFragment2 -> {
                    parentActivity.supportActionBar?.title =
                        topLevelToolbarText

                    parentActivity.binding.viewPager.isUserInputEnabled = true
                    parentActivity.invalidateOptionsMenu()

                    // The visibility checks keep the slide from replaying when the tab strip is
                    // already in the target state.
                    if (tabLayout.visibility != View.VISIBLE) {
                        slide(tabLayout, true)
                    }
                }

                R.id.activityGraphExpandedFragment2 -> {
                    if (tabLayout.visibility == View.VISIBLE) {
                        slide(tabLayout, false)
                    }
                    parentActivity.binding.viewPager.isUserInputEnabled = false
                    parentActivity.invalidateOptionsMenu()
                }
            }
        }

    }

}
