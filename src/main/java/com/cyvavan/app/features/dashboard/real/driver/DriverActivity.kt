/*
 * Hosts a five-page tabbed screen for one driver, whose title, id and company flag arrive as
 * intent extras. onCreate reads those extras, builds a rating component to inject the rating
 * repository, sets up the pager and tabs, then fetches a rating in a coroutine tied to the
 * activity lifecycle. The nested adapter creates each page by position and passes the driver id to
 * every page except the profile. The options menu can show a notification icon whose look depends
 * on stored preferences, and tapping it opens the notification screen for the same driver.
 */
package com.cyvavan.app.features.dashboard.real.driver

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
import com.google.android.material.tabs.TabLayoutMediator
import com.cyvavan.app.App
import activities.ActivitiesFragment
import com.cyvavan.app.R
import com.cyvavan.app.base.AppUpdateActivity
import com.cyvavan.app.features.dashboard.real.driver.ui.DriverDashboardFragment
import com.cyvavan.app.features.profile.ProfileFragment
import com.cyvavan.app.features.rating.api.DaggerRatingComponent
import com.cyvavan.app.features.rating.api.RatingRepository
import com.cyvavan.app.ui.notifications.NotifyActivity
import app.databinding.ConstraintTabsBinding
import app.databinding.IconRowBinding
import app.driverfiles.DriverFilesFragment
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.preferences.UserPreferences
import app.schedule.WeeklyScheduleFragment
import extensions.withArgs

class DriverActivity : AppUpdateActivity() {

    /**
     * With five pages, a limit of four on each side of the current page keeps every page alive
     * once created, so switching tabs does not rebuild fragments.
     */
    private val offScreenPageLimit = 4

    lateinit var binding: ConstraintTabsBinding
    private var adapter: PagerAdapter? = null
    var isCompany = false
    var driverId: Long = 0
    var driverTitle = ""
    var showNotificationItem = true
    /**
     * Disposed in onDestroy, so any subscription added here ends with the activity.
     */
    private val disposable = CompositeDisposable()
    private lateinit var userPreferences: UserPreferences

    @Inject
    internal lateinit var ratingRepository: RatingRepository

    private fun initViews() {
        setSupportActionBar(binding.toolbar)

        binding.viewPager.apply {
            // Inside apply, the bare adapter name is the ViewPager2 property, so the activity
            // field needs the qualified name; both end up holding the same instance.
            this@DriverActivity.adapter = PagerAdapter(this@DriverActivity, driverId)
            adapter = this@DriverActivity.adapter
            offscreenPageLimit = offScreenPageLimit
        }

        // Called once per tab position; the titles and icons lists are indexed by position, so
        // their order must follow the PAGE_ constants and their size must reach PAGE_COUNT, or
        // indexing throws.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            val iconRowBinding = IconRowBinding.bind(LayoutInflater.from(this).inflate(R.layout.icon_row, null))
            val titles = listOf(R.string.dashboard, R.string.activities, R.string.wheekly_schedules, R.string.files, R.string.profile)
            val icons = listOf(R.drawable.ic_barchart, R.drawable.ic_activity, R.drawable.ic_dilu, R.drawable.ic_folder, R.drawable.ic_profile)
            iconRowBinding.titleText.text = getString(titles[position])
            iconRowBinding.iconImage.setImageResource(icons[position])

            // A color state list lets the tab text and icon change color with the tab's selection
            // state.
            iconRowBinding.titleText.setTextColor(resources.getColorStateList(R.color.tab_icon_tint, theme))
            iconRowBinding.iconImage.imageTintList = resources.getColorStateList(R.color.tab_icon_tint, theme)

            tab.customView = iconRowBinding.root
        }.attach()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflate the layout using ConstraintLayout
        binding = ConstraintTabsBinding.inflate(layoutInflater)
        setContentView(binding.rootView)
        userPreferences = App.instance.userPreferencesComponent.userPreferences()
        // The caller must supply the driver extra; if it is missing, the non-null assertion throws
        // and the activity fails to start.
        driverTitle = intent.getStringExtra("driver")!!
        isCompany = intent.getBooleanExtra("is_company", false)
        // A missing driver_id falls back to 0, which is then passed to every page and to the
        // notification screen.
        driverId = intent.getLongExtra("driver_id", NO_DRIVER_ID.toLong())

        val ratingComponent = DaggerRatingComponent.factory().create(
            App.instance.networkComponent,
            userPreferences
        )


        // Injection must come before the coroutine below, since reading the lateinit repository
        // earlier would throw.
        ratingComponent.inject(this)

        initViews()

        // The coroutine is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            val response = ratingRepository.rating()
            consumeRatingResponse(response, ratingRepository)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // When this flag is false, returning false means no options menu is shown.
        if (showNotificationItem) {
            menuInflater.inflate(R.menu.notification_menu, menu)
            val item = menu?.findItem(R.id.action_notify)
            item?.let {
                // Company users still get the item inflated, but it is hidden.
                it.isVisible = !isCompany
                // The unread icon appears only when both checks are true; for example, new
                // notifications with hasNotifications false still show the read icon.
                it.icon = if (userPreferences.hasNotifications()) {
                    if (userPreferences.hasNewNotifications())
                        ContextCompat.getDrawable(this, R.drawable.ic_notification_unread)
                    else ContextCompat.getDrawable(this, R.drawable.ic_notification_read)
                } else ContextCompat.getDrawable(this, R.drawable.ic_notification_read)
            }
            return true
        }
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable.dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            finish()
            true
        }
        R.id.action_notify -> {
            val intent = Intent(this, NotifyActivity::class.java).apply {
                putExtra("driver_id", driverId)
            }
            startActivity(intent)
            true
        }

        else -> super.onOptionsItemSelected(item)
    }

    private class PagerAdapter(
        fragmentActivity: FragmentActivity,
        private val driverId: Long
    ) : FragmentStateAdapter(fragmentActivity) {

        override fun getItemCount(): Int = PAGE_COUNT

        /**
         * Positions 0 to 4 map to dashboard, activities, schedule, files and profile; any other
         * position throws.
         */
        override fun createFragment(position: Int): Fragment = when (position) {
            PAGE_DASHBOARD -> DriverDashboardFragment().withArgs(Pair("driver_id", driverId))
            PAGE_ACTIVITIES -> ActivitiesFragment().withArgs(Pair("driver_id", driverId))
            PAGE_SCHEDULE -> WeeklyScheduleFragment().withArgs(Pair("driver_id", driverId))
            PAGE_FILES -> DriverFilesFragment().withArgs(Pair("driver_id", driverId))
            PAGE_PROFILE -> ProfileFragment()
            else -> throw IllegalArgumentException("wrong index: $position")
        }
    }

    companion object {
        private const val NO_DRIVER_ID = 0
        private const val PAGE_COUNT = 5

        private const val PAGE_DASHBOARD = 0
        private const val PAGE_ACTIVITIES = 1
        private const val PAGE_SCHEDULE = 2
        private const val PAGE_FILES = 3
        private const val PAGE_PROFILE = 4
    }


}
