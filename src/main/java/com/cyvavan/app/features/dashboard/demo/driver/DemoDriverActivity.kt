/*
 * Shows a five-page tabbed screen: a ViewPager2 gets its pages from PagerAdapter, and
 * TabLayoutMediator builds each tab from title and icon lists that are indexed by page position.
 * onCreate reads the "expired" intent extra before initViews runs, because the adapter captures
 * the flag when it is built. The adapter passes the flag as the "is_subscription_expired" argument
 * to four pages; the profile page gets no arguments. The binding is public because the dashboard
 * page reaches into it to toggle swiping on the pager.
 */
package com.cyvavan.app.features.dashboard.demo.driver

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.databinding.ConstraintTabsBinding
import app.databinding.IconRowBinding
import extensions.withArgs
import com.google.android.material.tabs.TabLayoutMediator
import com.cyvavan.app.R
import com.cyvavan.app.base.AppUpdateActivity
import com.cyvavan.app.features.dashboard.demo.driver.ui.DemoDriverDashboardFragment
import com.cyvavan.app.features.dashboard.demo.driver.ui.DemoDriverFilesFragment
import com.cyvavan.app.features.dashboard.demo.driver.ui.DemoDriverWeeklyScheduleFragment
import com.cyvavan.app.features.dashboard.demo.driver.ui.activitygraph.root.DemoActivityGraphRootFragment
import com.cyvavan.app.features.profile.ProfileFragment
import io.reactivex.rxjava3.disposables.CompositeDisposable

class DemoDriverActivity : AppUpdateActivity() {

  private val disposable = CompositeDisposable()
  /**
   * With five pages, a limit of 4 puts every page within range of whichever page is current, so
   * ViewPager2 keeps all visited pages alive instead of destroying them.
   */
  private val offScreenPageLimit = 4

  /**
   * Assigned in onCreate. DemoDriverDashboardFragment casts its host to this class and sets
   * binding.viewPager.isUserInputEnabled through it.
   */
  lateinit var binding: ConstraintTabsBinding
  private var expired = false
  private var adapter: DemoDriverActivity.PagerAdapter? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ConstraintTabsBinding.inflate(layoutInflater)
    setContentView(binding.rootView)
    // The value defaults to false when the extra is absent.
    expired = intent.getBooleanExtra("expired", false)
    initViews()
  }

  private fun initViews() {
    setSupportActionBar(binding.toolbar)
    supportActionBar?.run { title = getString(R.string.app_name) }
    with(binding.viewPager) {
      // Inside with(binding.viewPager), a bare adapter name means the pager's own adapter, so the
      // activity's field is qualified explicitly here.
      this@DemoDriverActivity.adapter = PagerAdapter(this@DemoDriverActivity, expired)
      adapter = this@DemoDriverActivity.adapter
      offscreenPageLimit = offScreenPageLimit
    }

    // The lambda runs once per page position during attach(). The titles and icons lists are
    // indexed by position, so they must follow the PAGE_* order and hold PAGE_COUNT entries. A
    // shorter list would throw IndexOutOfBoundsException.
    TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
      val tabItem: View = LayoutInflater.from(this).inflate(R.layout.icon_row, null)

      val bindingIconRow = IconRowBinding.bind(tabItem)
      val titles =
          listOf(
              R.string.tab_title_dashboard,
              R.string.tab_title_activities,
              R.string.tab_title_calendar,
              R.string.tab_title_files,
              R.string.tab_title_settings)

      val icons =
          listOf(
              R.drawable.ic_dashboard,
              R.drawable.ic_activities,
              R.drawable.ic_calendar,
              R.drawable.ic_download,
              R.drawable.ic_person)

      bindingIconRow.titleText.text = getString(titles[position])
      bindingIconRow.iconImage.setImageResource(icons[position])

      // Text and icon use the same color state list, so both follow the tab's selected state
      // together.
      bindingIconRow.titleText.setTextColor(
          this@DemoDriverActivity.resources.getColorStateList(R.color.tab_icon_tint, this@DemoDriverActivity.theme))

      bindingIconRow.iconImage.imageTintList =
          this@DemoDriverActivity.resources.getColorStateList(R.color.tab_icon_tint, this@DemoDriverActivity.theme)

      // A custom view replaces the tab's default text and icon rendering.
      tab.customView = tabItem
    }.attach()
  }

  override fun onDestroy() {
    super.onDestroy()
    disposable.dispose()
  }

  /**
   * FragmentStateAdapter creates page fragments on demand. The expired flag is fixed when the
   * adapter is constructed.
   */
  private class PagerAdapter(fragmentActivity: FragmentActivity, private val expired: Boolean) : FragmentStateAdapter(fragmentActivity) {

    /**
     * Maps a position to a page. For example, position 3 gives DemoDriverFilesFragment with
     * "is_subscription_expired" set to the flag. Any position outside 0..4 throws.
     */
    override fun createFragment(position: Int): Fragment =
        when (position) {
          PAGE_DASHBOARD -> {
            DemoDriverDashboardFragment().withArgs("is_subscription_expired" to expired)
          }
          PAGE_ACTIVITIES -> {
            DemoActivityGraphRootFragment().withArgs("is_subscription_expired" to expired)
          }
          PAGE_SCHEDULE -> {
            DemoDriverWeeklyScheduleFragment().withArgs("is_subscription_expired" to expired)
          }
          PAGE_FILES -> {
            DemoDriverFilesFragment().withArgs("is_subscription_expired" to expired)
          }
          PAGE_PROFILE -> {
            ProfileFragment()
          }
          else -> throw IllegalArgumentException("wrong index: $position")
        }

    override fun getItemCount(): Int = PAGE_COUNT
  }

  /**
   * Page positions must stay contiguous from 0 to PAGE_COUNT - 1 and match the order of the tab
   * titles and icons.
   */
  companion object {
    private const val PAGE_COUNT = 5
    private const val PAGE_DASHBOARD = 0
    private const val PAGE_ACTIVITIES = 1
    private const val PAGE_SCHEDULE = 2
    private const val PAGE_FILES = 3
    private const val PAGE_PROFILE = 4
  }
}
