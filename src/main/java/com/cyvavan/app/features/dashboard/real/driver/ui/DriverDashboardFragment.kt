/*
 * Shows a driver's dashboard as a two-column grid list. While the view model reports loading, the
 * adapter holds placeholder rows; these are replaced by the dashboard items returned for the
 * stored API key, with a trial banner first for private trial accounts and a gap item last. After
 * the items are added, each item of certain kinds gets a callback wired here: these open the
 * violation screen for the last four weeks, ask the view model to show the help dialog, or toggle
 * swiping on the host activity's pager. onCreate must run before onViewCreated, because the
 * observers use the preferences and view model that onCreate sets up; onDestroyView drops every
 * subscription along with the binding.
 */
package com.cyvavan.app.features.dashboard.real.driver.ui

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import app.preferences.DismissPreferences
import app.preferences.FilePreferences
import app.preferences.UserPreferences

import app.ui.item.GapItem
import items.InfoHeaderItem
import items.LastFourWeeksItem
import app.ui.item.TrialItem
import items.ViewAllItem
import app.ui.item.ViolationListItem

import app.dashboard.SkeletonFooterItem
import app.dashboard.SkeletonRowItem
import app.dashboard.SkeletonRowItem.SkeletonRowType

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.core.AppModule
import app.core.DateRangeUtils
import app.core.SessionReset
import app.core.ViewUtils

import app.databinding.FabRecyclerBinding

import com.cyvavan.app.App
import com.cyvavan.app.R
import com.cyvavan.app.features.dashboard.real.driver.DriverActivity
import com.cyvavan.app.features.payments.PaymentsRouter
import com.cyvavan.app.ui.download.CardAttachActivity
import com.cyvavan.app.ui.violation.ui.driver.PrivateViolationActivity

import adapters.ItemAdapter
import app.ui.list.BindableItem

import io.reactivex.rxjava3.kotlin.addTo

import retrofit2.HttpException
import java.net.HttpURLConnection
import java.util.Date
import java.util.concurrent.TimeUnit

class DriverDashboardFragment : Fragment() {

    private lateinit var paymentsRouter: PaymentsRouter
    private var _binding: FabRecyclerBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws
     * a NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Holds every subscription made in initObservers. clear() disposes them but keeps the
     * container usable, so the observers can subscribe again when the view is recreated.
     */
    private val disposable = CompositeDisposable()
    private val adapter = ItemAdapter<BindableItem>()

    // Swipeable cards share a row two by two; every other item spans the full width.
    private val dashboardSpan: GridLayoutManager.SpanSizeLookup
        get() = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return when (adapter.getItemViewType(position)) {
                    // With GRID_COLUMN_COUNT = 2, a progress_card takes 1 span so two fit in one
                    // row, while any other view type takes both spans.
                    R.layout.progress_card -> GRID_ITEM_SIZE_ONE_COLUMN
                    else -> GRID_ITEM_SIZE_FULL_WIDTH
                }
            }
        }

    private lateinit var viewModelFactory: DriverDashboardViewModelFactory
    private lateinit var viewModel: DriverDashboardViewModel
    private lateinit var uPrefs: UserPreferences
    private lateinit var fPrefs: FilePreferences
    private lateinit var aPrefs: DismissPreferences

    /**
     * The height is converted from 80 dp to pixels on every read; the width always matches the
     * parent.
     */
    private val gapListener = object : GapItem.GapSizeProvider {
        override val gapHeight: Int
            get() = ViewUtils.dpToPx(DECOR_GAP_HEIGHT)
        override val gapWidth: Int = ViewGroup.LayoutParams.MATCH_PARENT
    }

    private fun addNetworkErrorHolder() {
        // Clearing first makes the error state replace whatever skeleton or content was shown.
        adapter.clear()
        adapter.showError()
    }

    /**
     * Call this after adapter.clear and before the dashboard items are added, so the banner sits
     * at the top; it adds nothing unless the account is private and the subscription is "trial".
     */
    private fun addTrialHolder(context: Context) {
        val isPrivate = uPrefs.getUserType() == UserPreferences.AccountType.PRIVATE
        val isTrial = uPrefs.getSubscriptionType() == "trial"
        if (isPrivate && isTrial) {
            // The expiry is stored in seconds, so the current time is converted from milliseconds
            // to match.
            val nowInSeconds = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
            val expiresAtInSeconds = uPrefs.getExpiresAt()
            // toDays truncates toward zero, and the +1 rounds a part day up: 36 hours left is
            // 129600 s → 1 → 2 days shown; expired 10 hours ago is -36000 s → 0 → 1 day shown.
            val differenceDays =
                TimeUnit.SECONDS.toDays(expiresAtInSeconds - nowInSeconds).toInt() + 1

            val title = getString(R.string.trialTitle)
            // The day count chooses the plural form and is also formatted into the text.
            val subtitle = String.format(
                context.resources.getQuantityString(R.plurals.trialSubtitle, differenceDays),
                differenceDays,
            )
            val actionButtonText = getString(R.string.trialActionButtonText)

            val trialHolder =
                TrialItem(title, subtitle, actionButtonText, true) {
                    paymentsRouter.startPaymentFlow(context)
                }
            adapter.add(trialHolder)
        }
    }

    /**
     * Only an HTTP 401 resets the session, passing the activity even when it is null; every other
     * HTTP code and every non-HTTP error shows the error state.
     */
    private fun handleNetworkError(
        activity: FragmentActivity?,
        userPreferences: UserPreferences,
        applicationPreferences: DismissPreferences,
        filePreferences: FilePreferences,
        error: Throwable,
    ) {
        if (error is HttpException) {
            if (error.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                SessionReset.resetSession(
                    activity, userPreferences, filePreferences, applicationPreferences
                )
            } else {
                addNetworkErrorHolder()
            }
        } else {
            addNetworkErrorHolder()
        }
    }

    private fun initObservers() {
        // Every emission empties the list; skeleton rows are added only when the value is true.
        viewModel.loading()
            .observeOn(AndroidSchedulers.mainThread()).subscribe {
                adapter.clear()
                if (it) {
                    val skeletonItems = skeletonViewItems()
                    adapter.addAll(skeletonItems)
                }
            }.addTo(disposable)

        viewModel.violationGraph().observeOn(AndroidSchedulers.mainThread())
            .subscribe { data ->
                val date = data.violationDateMs
                // A null violation date is ignored; otherwise the violation list opens for that
                // single day.
                date?.let { tap ->
                    openPrivateViolationActivitySelectedDay(tap)
                }
            }.addTo(disposable)

        val apiKey = uPrefs.getString("apiKey", "")
        // The request runs on the io scheduler and results come back on the main thread, because
        // the adapter may only be changed there.
        viewModel.dashboard(apiKey).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({ dashboard ->
                adapter.clear()
                // An empty dashboard shows the empty-state item with no trial banner or gap.
                if (dashboard.isNotEmpty()) {
                    addTrialHolder(requireContext())
                    adapter.addAll(dashboard)
                    adapter.add(GapItem(gapListener))
                    // This walks every adapter item, including the trial banner and the gap; items
                    // of other types match no branch and are left unwired.
                    adapter.items.forEach { item ->
                        when (item) {
                            is ViolationListItem -> item.enableViewPager2Scrolling = {
                                val driverActivity = requireActivity() as DriverActivity
                                driverActivity.binding.viewPager.isUserInputEnabled = it
                            }
                            is InfoHeaderItem -> item.setOnClickListener {
                                // Calls the listener set in onCreate, which shows the help dialog
                                // for this key.
                                viewModel.onInfoClickListener.invoke(KEY_INFRINGEMENTS)
                            }
                            is ViewAllItem ->
                                item.setOnClickListener { openPrivateViolationActivityLastFourWeeks() }
                            is LastFourWeeksItem ->
                                item.setOnClickListener { openPrivateViolationActivityLastFourWeeks() }
                        }
                    }
                    // A full refresh, made after every callback is attached.
                    adapter.notifyDataSetChanged()
                } else {
                    adapter.addEmptyItem()
                }
            }, {
                handleNetworkError(activity, uPrefs, aPrefs, fPrefs, it)
            }).addTo(disposable)
    }

    private fun initViews() {
        binding.recyclerView.run {
            adapter = this@DriverDashboardFragment.adapter
            // Two columns, scrolling vertically, with span sizes taken from dashboardSpan.
            layoutManager = GridLayoutManager(this@DriverDashboardFragment.context, GRID_COLUMN_COUNT, RecyclerView.VERTICAL, false).apply {
                spanSizeLookup = dashboardSpan
            }
        }
        binding.fab.setOnClickListener {
            startActivity(Intent(context, CardAttachActivity::class.java))
        }
    }

    /**
     * Opens the violation list for this driver over the last-four-weeks range given by
     * DateRangeUtils.
     */
    private fun openPrivateViolationActivityLastFourWeeks() {
        val intent = Intent(requireActivity(), PrivateViolationActivity::class.java).apply {
            putExtra("DRIVER_ID", viewModel.driverId)
            putExtra("FROM", DateRangeUtils.lastFourWeeksStart())
            putExtra("TO", DateRangeUtils.lastFourWeeksEnd())
        }
        startActivity(intent)
    }

    /**
     * date is in milliseconds; the range runs from the start to the end of that calendar day.
     */
    private fun openPrivateViolationActivitySelectedDay(date: Long) {
        val intent = Intent(requireActivity(), PrivateViolationActivity::class.java).apply {
            putExtra("DRIVER_ID", viewModel.driverId)
            putExtra("FROM", DateRangeUtils.startOfDay(Date(date)))
            putExtra("TO", DateRangeUtils.endOfDay(Date(date)))
        }
        startActivity(intent)
    }

    /**
     * Eleven placeholders: 4 card rows, a double-string row, a footer, an info header, 3 violation
     * rows and a gap.
     */
    private fun skeletonViewItems(): List<BindableItem> = mutableListOf<BindableItem>().apply {
        repeat(4) { add(SkeletonRowItem(SkeletonRowType.PRIVATE_CARD_ROW)) }
        add(SkeletonRowItem(SkeletonRowType.PRIVATE_DOUBLE_STRING))
        add(SkeletonFooterItem())
        add(InfoHeaderItem(0, false))
        repeat(3) { add(SkeletonRowItem(SkeletonRowType.PRIVATE_VIOLATION)) }
        add(GapItem(gapListener))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        uPrefs = App.instance.userPreferencesComponent.userPreferences()
        fPrefs = App.instance.filePreferencesComponent.filePreferences()
        aPrefs =
            App.instance.applicationPreferencesComponent.dismissPreferences()
        viewModelFactory = AppModule.provideDriverDashboardFactory()
        viewModel =
            ViewModelProvider(this, viewModelFactory).get(DriverDashboardViewModel::class.java)
        // If the fragment has no arguments, or the key is absent, the driver id falls back to 0.
        viewModel.driverId = arguments?.getLong("driver_id") ?: 0
        // The InfoHeaderItem click in initObservers invokes this listener; it shows a HelpDialog
        // on the child fragment manager under a fixed tag.
        viewModel.onInfoClickListener = {
            HelpDialog.newInstance(it)
                .show(childFragmentManager, DRIVER_DASHBOARD_HELP)
        }

        paymentsRouter = PaymentsRouter(uPrefs)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FabRecyclerBinding.inflate(inflater, container, false)
        return binding.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Subscriptions are cleared before the binding is nulled, so no callback runs against a
        // released view.
        disposable.clear()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The recycler gets its adapter and layout manager before any emission can add items.
        initViews()
        initObservers()
    }

    companion object {
        const val KEY_INFRINGEMENTS = "infringements"
        private const val DECOR_GAP_HEIGHT = 80
        private const val DRIVER_DASHBOARD_HELP = "DRIVER_DASHBOARD_HELP_DIALOG"
        private const val GRID_COLUMN_COUNT = 2
        private const val GRID_ITEM_SIZE_ONE_COLUMN = 1
        private const val GRID_ITEM_SIZE_FULL_WIDTH = 2
    }
}
