/*
 * Shows a company home screen with four swipeable pages (dashboard, a drivers report, a vehicles
 * report and the profile) in a ViewPager2, with a TabLayoutMediator building an icon-and-title tab
 * for each page. onCreate must inflate the binding and run Dagger injection before initViews and
 * the rating coroutine, since both read lateinit fields. Tab changes record the current page and
 * invalidate the options menu, so onCreateOptionsMenu can show search only on the two report
 * pages. The notifications action picks its icon from stored preferences and opens NotifyActivity
 * with driverId.
 */
package com.cyvavan.app.features.dashboard.real.company

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.cyvavan.app.App
import com.cyvavan.app.R
import com.cyvavan.app.base.AppUpdateActivity
import com.cyvavan.app.features.dashboard.real.company.ui.CompanyDashboardFragment
import com.cyvavan.app.features.profile.ProfileFragment
import com.cyvavan.app.features.rating.api.DaggerRatingComponent
import com.cyvavan.app.features.rating.api.RatingRepository
import com.cyvavan.app.ui.notifications.NotifyActivity
import app.databinding.ConstraintTabsBinding
import app.databinding.IconRowBinding
import app.report.ReportFragment
import io.reactivex.rxjava3.disposables.CompositeDisposable
import extensions.withArgs
import javax.inject.Inject
import kotlinx.coroutines.launch

class CompanyActivity : AppUpdateActivity() {

    lateinit var binding: ConstraintTabsBinding

    /**
     * Resolved on first use, which is during onCreate when the rating component is built, so the
     * application is attached by then.
     */
    private val userPreferences by lazy {
        (application as App).userPreferencesComponent.userPreferences()
    }
    private val disposable = CompositeDisposable()

    /**
     * Sent as the "driver_id" extra to NotifyActivity; it starts as NO_DRIVER_ID (0) and nothing
     * in this class changes it.
     */
    var driverId: Long = NO_DRIVER_ID
    var driverTitle = ""
    private var adapter: PagerAdapter? = null
    /**
     * With 4 pages this is 3, so every page stays alive once created; from page 0, pages 1 to 3
     * are all kept.
     */
    private val offScreenPageLimit: Int = PAGE_COUNT - 1
    private var currentPage: Int = PAGE_DASHBOARD

    @Inject
    internal lateinit var ratingRepository: RatingRepository

    private class PagerAdapter(fragmentActivity: FragmentActivity) :
        FragmentStateAdapter(fragmentActivity) {
        override fun getItemCount() = PAGE_COUNT

        /**
         * Positions are the PAGE_ constants; both report pages use the same fragment and differ
         * only by the "entity_type_key" argument. getItemCount keeps positions within 0 to 3, so
         * the throw is only reached if the count and this mapping drift apart.
         */
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                PAGE_DASHBOARD -> CompanyDashboardFragment()
                PAGE_USERS -> ReportFragment().withArgs("entity_type_key" to "drivers")
                PAGE_VEHICLES -> ReportFragment().withArgs("entity_type_key" to "vehicles")
                PAGE_PROFILE -> ProfileFragment()
                else -> throw IllegalArgumentException("wrong index: $position")
            }
        }
    }

    private fun initViews() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setTitle(getString(R.string.company_home_title))

        binding.viewPager.also {
            adapter = PagerAdapter(this@CompanyActivity)
            it.offscreenPageLimit = offScreenPageLimit
            it.adapter = adapter
        }

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
                // No-op
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                // TabLayout reports the old tab as unselected before reporting the new one as
                // selected, so the value stored here is overwritten right away.
                this@CompanyActivity.currentPage = tab.position
                invalidateOptionsMenu()
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                this@CompanyActivity.currentPage = tab.position
                // Rebuilding the menu makes onCreateOptionsMenu read the new currentPage.
                invalidateOptionsMenu()
            }
        })

        val mainActivity = this
        // Runs once per position; the titles and icons lists are indexed by position, so they must
        // keep PAGE_ order and have PAGE_COUNT entries.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            val customView = LayoutInflater.from(mainActivity).inflate(R.layout.icon_row, null)
            val customTabBinding = IconRowBinding.bind(customView)

            val titles = listOf(
                R.string.dashboard_title,
                R.string.company_users_tab,
                R.string.company_vehicles_tab,
                R.string.profile_title
            )
            val icons = listOf(
                R.drawable.ic_bottom_nav_home,
                R.drawable.ic_bottom_nav_users,
                R.drawable.ic_bottom_nav_vehicles,
                R.drawable.ic_profile_gear_bottom_nav
            )
            customTabBinding.titleText.setText(getString(titles[position]))
            customTabBinding.iconImage.setImageResource(icons[position])

            customTabBinding.titleText.setTextColor(
                resources.getColorStateList(
                    R.color.main,
                    theme
                )
            )
            customTabBinding.iconImage.setImageTintList(
                resources.getColorStateList(
                    R.color.main,
                    theme
                )
            )

            // attach() needs the adapter set on the ViewPager2 first, which is why the adapter is
            // assigned above.
            tab.setCustomView(customView)
        }.attach()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ConstraintTabsBinding.inflate(layoutInflater)
        setContentView(binding.rootView)
        // Injection must come before initViews and the coroutine, because ratingRepository is
        // lateinit.
        DaggerRatingComponent.factory()
            .create(
                App.instance.networkComponent,
                userPreferences
            )
            .inject(this)
        initViews()
        // lifecycleScope cancels this request when the activity is destroyed; the result goes to
        // the inherited consumeRatingResponse along with the repository.
        lifecycleScope.launch {
            val result = ratingRepository.rating()
            consumeRatingResponse(result, ratingRepository)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_home, menu)
        menu?.findItem(R.id.action_notifications)?.apply {
            isVisible = true
            // The "new" icon needs both flags; if either is false, ic_notyno is used.
            if (userPreferences.hasNotifications() && userPreferences.hasNewNotifications())
                icon = ContextCompat.getDrawable(this@CompanyActivity, R.drawable.ic_notynew)
            else
                icon = ContextCompat.getDrawable(this@CompanyActivity, R.drawable.ic_notyno)
        }
        menu?.findItem(R.id.search)?.apply {
            // The search action, handled by the list fragment, is shown only on the users and
            // vehicles lists.
            isVisible = currentPage == PAGE_USERS || currentPage == PAGE_VEHICLES
        }

        // Returning true makes the inflated menu show.
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable.dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var handled = true
        when (item.itemId) {
            R.id.action_notifications -> {
                val intent = Intent(this, NotifyActivity::class.java)
                intent.putExtra("driver_id", driverId)
                startActivity(intent)
            }
            // The toolbar home button closes this screen rather than navigating up.
            android.R.id.home -> finish()
            else -> handled = super.onOptionsItemSelected(item)
        }
        return handled
    }

    override fun onResume() {
        super.onResume()
        // The notification icon is rebuilt from current preferences each time the screen comes
        // back to the front.
        invalidateOptionsMenu()
    }

    companion object {
        /**
         * Each PAGE_ value is both an adapter position and an index into the tab titles and icons
         * lists.
         */
        private const val PAGE_COUNT = 4
        private const val PAGE_DASHBOARD = 0
        private const val PAGE_USERS = 1
        private const val PAGE_VEHICLES = 2
        private const val PAGE_PROFILE = 3
        private const val NO_DRIVER_ID = 0L
    }
}
