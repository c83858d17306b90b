/*
 * Shows the demo company account screen: a toolbar above a four-page ViewPager2 whose tabs a
 * TabLayoutMediator builds. onCreate inflates the binding and reads the "expired" extra, then
 * calls initViews, which uses both. The adapter passes that flag to the dashboard, drivers and
 * vehicles pages. The profile page gets no arguments.
 */
package com.cyvavan.app.features.dashboard.demo.company

import io.reactivex.rxjava3.disposables.CompositeDisposable
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.databinding.ConstraintTabsBinding
import app.databinding.IconRowBinding
import com.google.android.material.tabs.TabLayoutMediator
import com.cyvavan.app.R
import com.cyvavan.app.base.AppUpdateActivity
import com.cyvavan.app.features.dashboard.demo.IS_SUBSCRIPTION_EXPIRED
import com.cyvavan.app.features.dashboard.demo.company.ui.DemoCompanyDashboardFragment
import com.cyvavan.app.features.dashboard.demo.company.ui.DemoCompanyDriversFragment
import com.cyvavan.app.features.dashboard.demo.company.ui.DemoCompanyVehiclesFragment
import com.cyvavan.app.features.profile.ProfileFragment
import extensions.withArgs

class DemoCompanyActivity : AppUpdateActivity() {

    /**
     * Cleared in onDestroy, so any subscriptions added to it end with the activity.
     */
    private val disposable = CompositeDisposable()
    private var adapter: PagerAdapter? = null

    /**
     * Defaults to false when the intent has no "expired" extra.
     */
    private var expired = false

    /**
     * ViewPager2 keeps this many pages on each side of the current one; with four pages, even page
     * 0 keeps pages 1 to 3 alive.
     */
    private val offScreenPageLimit = 3

    companion object {
        /**
         * Must match the number of page constants and the length of both tab lists in initViews.
         */
        private const val PAGE_COUNT = 4

        private const val PAGE_DASHBOARD = 0
        private const val PAGE_USERS = 1
        private const val PAGE_VEHICLES = 2
        private const val PAGE_PROFILE = 3
    }

    lateinit var binding: ConstraintTabsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ConstraintTabsBinding.inflate(layoutInflater)
        setContentView(binding.rootView)
        // Read before initViews because the adapter captures the value once; later changes never
        // reach the fragments.
        expired = intent.getBooleanExtra("expired", false)

        initViews()
    }

    override fun onDestroy() {
        super.onDestroy()

        disposable.clear()
    }

    private class PagerAdapter(
        activity: FragmentActivity,
        private val expired: Boolean
    ) : FragmentStateAdapter(activity) {

        override fun getItemCount(): Int = PAGE_COUNT

        /**
         * Only positions 0 to 3 are requested, because getItemCount returns PAGE_COUNT.
         */
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                PAGE_DASHBOARD -> DemoCompanyDashboardFragment()
                    .withArgs(IS_SUBSCRIPTION_EXPIRED to expired)
                PAGE_USERS -> DemoCompanyDriversFragment()
                    .withArgs(IS_SUBSCRIPTION_EXPIRED to expired)
                PAGE_VEHICLES -> DemoCompanyVehiclesFragment()
                    .withArgs(IS_SUBSCRIPTION_EXPIRED to expired)
                PAGE_PROFILE -> ProfileFragment()
                else -> throw IllegalArgumentException("wrong index: $position")
            }
        }
    }

    private fun initViews() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = getString(R.string.account)

        val viewPager = binding.viewPager
        adapter = PagerAdapter(this, expired)
        viewPager.apply {
            // Qualified because inside apply a bare adapter would mean ViewPager2's own property.
            adapter = this@DemoCompanyActivity.adapter
            offscreenPageLimit = offScreenPageLimit
        }
        // Runs once per page position; attach() must come after the adapter is set so the tabs
        // follow its item count.
        TabLayoutMediator(binding.tabLayout, viewPager) { tab, position ->
            val tabView = LayoutInflater.from(this).inflate(R.layout.icon_row, null)
            val views = IconRowBinding.bind(tabView)

            // Order must follow the PAGE_ constants, since position indexes both lists directly.
            val tabNameRes = listOf(R.string.dashboard, R.string.tact_users, R.string.tact_vehicles, R.string.profile)
            val iconRes = listOf(R.drawable.ic_nav_home, R.drawable.ic_nav_tacho_users, R.drawable.ic_nav_tacho_assets, R.drawable.ic_user)

            views.titleText.text = getString(tabNameRes[position])
            views.iconImage.setImageResource(iconRes[position])

            // Both text and icon use the same color state list, so they change color together as
            // the tab's state changes.
            views.titleText.setTextColor(resources.getColorStateList(R.color.selector_nav, theme))
            views.iconImage.imageTintList = resources.getColorStateList(R.color.selector_nav, theme)

            tab.customView = tabView
        }.attach()
    }
}
