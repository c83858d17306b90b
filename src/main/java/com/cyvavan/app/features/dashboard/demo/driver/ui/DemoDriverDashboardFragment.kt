/*
 * Shows a driver dashboard built only from placeholder items in a two-column grid. onCreate reads
 * the subscription flag from the arguments and creates the payments router. onViewCreated then
 * attaches the grid, rebuilds all items, and subscribes to the expired subject. The flag decides
 * which header appears: either a sign-up header wired to that subject, or a trial card. It also
 * decides whether the download click opens card attachment or shows a snackbar with a pay action.
 * The adapter, subject and disposable outlive the view, while the binding and subscriptions live
 * only between view creation and destruction.
 */
package com.cyvavan.app.features.dashboard.demo.driver.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import adapters.ItemAdapter
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.ViewUtils
import app.databinding.FabRecyclerBinding
import app.preferences.UserPreferences
import io.reactivex.rxjava3.kotlin.addTo
import extensions.showToast
import items.InfoHeaderItem
import app.ui.item.GapItem
import app.ui.item.HeaderItem
import app.ui.item.LayoutTypeItem
import app.ui.item.ProgressItem
import app.ui.item.TimestampItem
import app.ui.item.TrialItem
import app.ui.item.ViolationItem
import app.ui.item.ViolationListItem
import app.ui.list.BindableItem
import com.google.android.material.snackbar.Snackbar
import com.cyvavan.app.App
import com.cyvavan.app.R
import com.cyvavan.app.features.dashboard.demo.driver.DemoDriverActivity
import com.cyvavan.app.features.dashboard.real.driver.ui.HelpDialog
import com.cyvavan.app.features.payments.PaymentsRouter
import com.cyvavan.app.models.violation.DriverViolationModel
import com.cyvavan.app.ui.download.CardAttachActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.PublishSubject

class DemoDriverDashboardFragment : Fragment() {

  /**
   * The binding is non-null only between onCreateView and onDestroyView; the binding getter throws
   * if read outside that window.
   */
  private var _binding: FabRecyclerBinding? = null
  /**
   * HeaderItem receives this subject when the subscription is expired, and each emission starts
   * the payment flow in initObservers. A PublishSubject drops emissions that arrive while it has
   * no subscriber, that is, while no view exists.
   */
  private val expired = PublishSubject.create<Any>()
  private val disposable = CompositeDisposable()
  private val binding get() = _binding!!

  /**
   * The adapter outlives the view. initDemoItems clears it before adding the items, so a
   * recreated view shows each item once.
   */
  private val adapter = ItemAdapter<BindableItem>()

  private lateinit var paymentsRouter: PaymentsRouter
  private lateinit var userPreferences: UserPreferences

  /**
   * Read once in onCreate. It drives both addHeader and downloadClickListener.
   */
  private var isSubscriptionExpired = false

  // progress items share a row, every other item spans the full width
  private val dashboardSpan = object : GridLayoutManager.SpanSizeLookup() {

    // With two columns, a progress card spans one and shares its row, and every other type spans
    // two. The eight progress items therefore fill four rows, which matches their alternating
    // isFirstColumn values.
    override fun getSpanSize(position: Int): Int =
        when (adapter.getItemViewType(position)) {
          R.layout.progress_card -> GRID_ITEM_SIZE_ONE_COLUMN
          else -> GRID_ITEM_SIZE_FULL_WIDTH
        }
  }

  private val gapListener = object : GapItem.GapSizeProvider {

    // Computed on every read, converting 80 dp to pixels with ViewUtils.
    override val gapHeight: Int
      get() = ViewUtils.dpToPx(DECOR_GAP_HEIGHT)
    override val gapWidth: Int = ViewGroup.LayoutParams.MATCH_PARENT
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    userPreferences = App.instance.userPreferencesComponent.userPreferences()
    paymentsRouter = PaymentsRouter(userPreferences)
    // getBoolean returns false when the key is missing, and the elvis operator covers null
    // arguments.
    isSubscriptionExpired = arguments?.getBoolean("is_subscription_expired") ?: false
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    // Passing false for attachToParent leaves attaching the root view to the fragment manager.
    _binding = FabRecyclerBinding.inflate(inflater, container, false)
    return binding.rootView
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // clear() keeps the CompositeDisposable usable, so initObservers on a recreated view can add
    // to it again.
    disposable.clear()
    // Dropping the binding stops the fragment from holding views that no longer exist.
    _binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Views go first so items exist before anything can emit into the subject.
    initViews()
    initObservers()
  }

  private fun initViews() = with(binding) {
    val gridLayoutManager =
        GridLayoutManager(context, GRID_COLUMN_COUNT, RecyclerView.VERTICAL, false).apply { spanSizeLookup = dashboardSpan }

    recyclerView.adapter = adapter
    recyclerView.layoutManager = gridLayoutManager

    // The same listener serves the floating button and the trial card's button.
    fab.setOnClickListener(downloadClickListener)

    initDemoItems()
  }

  /**
   * Emissions are handled on the main thread because they start UI navigation. An error shows a
   * toast and ends the subscription until the next view is created.
   */
  private fun initObservers() {
    expired
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            { paymentsRouter.startPaymentFlow(context) },
            { showToast(R.string.error_something_went_wrong, Toast.LENGTH_SHORT) }
        ).addTo(disposable)
  }

  private fun addHeader() {
    // The expired case shows the sign-up header, which emits into the expired subject. Otherwise a
    // trial card appears whose button runs downloadClickListener.
    if (isSubscriptionExpired) {
      HeaderItem(
          getString(R.string.demo_section_title),
          getString(R.string.demo_section_description),
          getString(R.string.sign_up_or_login_button),
          expired,
      ).let(adapter::add)
    } else {
      // The app name fills a placeholder in both format strings.
      val appName = requireContext().getString(R.string.app_name)
      TrialItem(
          title = String.format(getString(R.string.export_files_title), appName),
          text = String.format(getString(R.string.export_files_subtitle), appName),
          buttonTitle = getString(R.string.attach_card_title),
          demoChecked = true,
          clickListener = downloadClickListener,
      ).let(adapter::add)
    }
  }

  /**
   * All eight items share the same placeholder values: amount and of are 0, and progress is 0 out
   * of 1, so every bar is empty. isFirstColumn alternates true and false, starting with true.
   */
  private fun addDashboardItems() {
    ProgressItem(
        key = "remainingDrivingTimeWithoutBreak",
        amount = AMOUNT,
        of = OF,
        progress = PROGRESS_CURRENT,
        maxProgress = PROGRESS_MAX,
        isFirstColumn = true,
        isDate = isDate("remainingDrivingTimeWithoutBreak"),
        isDemo = true,
        onInfoClickListener = { openHelpDialog("remainingDrivingTimeWithoutBreak") },
    ).let(adapter::add)

    ProgressItem(
        key = "remainingDrivingTimeThisWeek",
        amount = AMOUNT,
        of = OF,
        progress = PROGRESS_CURRENT,
        maxProgress = PROGRESS_MAX,
        isFirstColumn = false,
        isDate = isDate("remainingDrivingTimeThisWeek"),
        isDemo = true,
        onInfoClickListener = { openHelpDialog("remainingDrivingTimeThisWeek") },
    ).let(adapter::add)

    // isDate returns true for this key, so this item is flagged as a date. dailyRestStartTime is
    // the only other such key.
    ProgressItem(
        key = "weeklyRestStartTime",
        amount = AMOUNT,
        of = OF,
        progress = PROGRESS_CURRENT,
        maxProgress = PROGRESS_MAX,
        isFirstColumn = true,
        isDate = isDate("weeklyRestStartTime"),
        isDemo = true,
        onInfoClickListener = { openHelpDialog("weeklyRestStartTime") },
    ).let(adapter::add)

    ProgressItem(
        key = "remainingExtensionsOfDrivingTimeTo10h",
        amount = AMOUNT,
        of = OF,
        progress = PROGRESS_CURRENT,
        maxProgress = PROGRESS_MAX,
        isFirstColumn = false,
        isDate = isDate("remainingExtensionsOfDrivingTimeTo10h"),
        isDemo = true,
        onInfoClickListener = { openHelpDialog("remainingExtensionsOfDrivingTimeTo10h") },
    ).let(adapter::add)

    ProgressItem(
        key = "remainingDailyDrivingTime",
        amount = AMOUNT,
        of = OF,
        progress = PROGRESS_CURRENT,
        maxProgress = PROGRESS_MAX,
        isFirstColumn = true,
        isDate = isDate("remainingDailyDrivingTime"),
        isDemo = true,
        onInfoClickListener = { openHelpDialog("remainingDailyDrivingTime") },
    ).let(adapter::add)

    ProgressItem(
        key = "remainingDailyRestPeriodReductions",
        amount = AMOUNT,
        of = OF,
        progress = PROGRESS_CURRENT,
        maxProgress = PROGRESS_MAX,
        isFirstColumn = false,
        isDate = isDate("remainingDailyRestPeriodReductions"),
        isDemo = true,
        onInfoClickListener = { openHelpDialog("remainingDailyRestPeriodReductions") },
    ).let(adapter::add)

    ProgressItem(
        key = "remainingDrivingTimeNextWeek",
        amount = AMOUNT,
        of = OF,
        progress = PROGRESS_CURRENT,
        maxProgress = PROGRESS_MAX,
        isFirstColumn = true,
        isDate = isDate("remainingDrivingTimeNextWeek"),
        isDemo = true,
        onInfoClickListener = { openHelpDialog("remainingDrivingTimeNextWeek") },
    ).let(adapter::add)

    ProgressItem(
        key = "dailyRestStartTime",
        amount = AMOUNT,
        of = OF,
        progress = PROGRESS_CURRENT,
        maxProgress = PROGRESS_MAX,
        isFirstColumn = false,
        isDate = isDate("dailyRestStartTime"),
        isDemo = true,
        onInfoClickListener = { openHelpDialog("dailyRestStartTime") },
    ).let(adapter::add)
  }

  private fun addBottomGap() {
    // The gap is not a progress card, so it spans the full width. It adds 80 dp of space below the
    // last item.
    GapItem(gapListener).let(adapter::add)
  }

  private fun addDriverViolationGraph() {
    // Nothing in this class subscribes to this subject.
    val violationClickSubject = PublishSubject.create<ViolationItem>()
    val violations = mutableListOf<DriverViolationModel>()

    // Fourteen entries, each built from null, give the graph placeholder data.
    repeat(14) { violations.add(DriverViolationModel(null)) }
    // Lets the graph item switch page swiping on the host pager off and on. The cast throws
    // ClassCastException if the host is not DemoDriverActivity.
    val onGraphInteraction = { isEnabled: Boolean -> (requireActivity() as DemoDriverActivity).binding.viewPager.isUserInputEnabled = isEnabled }

    adapter.add(ViolationListItem(violations, violationClickSubject, onGraphInteraction))
  }

  private fun addDriverViolations() {
    // A count of 0; clicking it opens the help dialog for the "infringements" key.
    InfoHeaderItem(0, true)
        .apply {
          setOnClickListener {
            HelpDialog.newInstance("infringements")
                .show(childFragmentManager, DEMO_DRIVER_DASHBOARD_HELP)
          }
        }.let { adapter.add(it) }

    LayoutTypeItem(LayoutTypeItem.LayoutType.VIOLATION).let(adapter::add)
  }

  private fun addDoubleStrings() {
    // All three timestamps are 0 and flagged as demo values.
    TimestampItem(key = "lastDownload", amount = 0L, isDemo = true).let(adapter::add)
    TimestampItem(key = "nextDownload", amount = 0L, isDemo = true).let(adapter::add)
    TimestampItem(key = "driverCardValidUntil", amount = 0L, isDemo = true).let(adapter::add)
  }

  /**
   * Only the two rest-start keys return true; null and every other key return false.
   */
  private fun isDate(strValue: String?): Boolean =
      when (strValue) {
        "weeklyRestStartTime", "dailyRestStartTime" -> true
        else -> false
      }

  /**
   * The call order here is the display order: header, eight progress cards, three timestamps,
   * violation graph, violation header, violation layout row, and bottom gap.
   */
  private fun initDemoItems() {
    adapter.clear()
    addHeader()
    addDashboardItems()
    addDoubleStrings()
    addDriverViolationGraph()
    addDriverViolations()
    addBottomGap()
  }

  private fun openHelpDialog(strValue: String) {
    // Every help dialog uses the same tag in the child fragment manager.
    HelpDialog.newInstance(strValue).show(childFragmentManager, DEMO_DRIVER_DASHBOARD_HELP)
  }

  private val downloadClickListener =
      View.OnClickListener {
        // A detached fragment has no context, so the click is ignored.
        val context = context ?: return@OnClickListener

        // With an active subscription the card attach screen opens. When expired, an indefinite
        // snackbar offers a pay action that starts the payment flow.
        if (!isSubscriptionExpired) {
          startActivity(Intent(context, CardAttachActivity::class.java))
        } else {
          val snackbar =
              Snackbar.make(binding.fab, getString(R.string.expired_subscription), Snackbar.LENGTH_INDEFINITE)
                  .setActionTextColor(ContextCompat.getColor(context, R.color.orange))
                  .setAction(R.string.pay) {
                    paymentsRouter.startPaymentFlow(context)
                  }
          snackbar.show()
        }
      }

  companion object {

    private const val DECOR_GAP_HEIGHT = 80

    /**
     * A progress of 0 out of a maximum of 1 draws every bar empty.
     */
    private const val PROGRESS_CURRENT = 0f
    private const val AMOUNT = 0.toLong()
    private const val OF = 0.toLong()
    private const val PROGRESS_MAX = 1f
    private const val DEMO_DRIVER_DASHBOARD_HELP = "DEMO_DRIVER_DASHBOARD_HELP_DIALOG"

    private const val GRID_COLUMN_COUNT = 2
    private const val GRID_ITEM_SIZE_ONE_COLUMN = 1
    /**
     * The full-width span must equal GRID_COLUMN_COUNT so these items fill a whole row.
     */
    private const val GRID_ITEM_SIZE_FULL_WIDTH = 2
  }
}
