/*
 * Shows the company dashboard as one RecyclerView list and turns view-model events into screens.
 * While the view model reports loading, skeleton rows fill the list. The dashboard stream then
 * replaces them with an optional trial card, the returned items and a trailing gap, or with an
 * empty or error holder. The other streams carry taps from list items and open report or violation
 * activities, or a help dialog. All subscriptions go into one CompositeDisposable, which is
 * cleared when the view is destroyed.
 */
package com.cyvavan.app.features.dashboard.real.company.ui

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.PublishSubject
import adapters.ItemAdapter
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.list.BindableItem
import com.cyvavan.app.App
import com.cyvavan.app.R
import com.cyvavan.app.features.dashboard.real.company.CompanyActivity
import com.cyvavan.app.ui.download.CardAttachActivity
import com.cyvavan.app.ui.reports.ReportActivity
import com.cyvavan.app.ui.violation.ui.company.CompanyViolationActivity
import app.core.AppModule
import app.core.DateRangeUtils
import app.core.ViewUtils
import app.databinding.FabRecyclerBinding
import app.ui.item.ActionItem
import app.ui.item.CompanyPlaceholderItem
import app.ui.item.EmptyItem
import app.ui.item.EmptySpacerItem
import app.ui.item.GapItem
import app.ui.item.TrialItem
import app.ui.item.ViolationListItem
import app.preferences.UserPreferences
import io.reactivex.rxjava3.kotlin.addTo
import app.dashboard.SkeletonFooterItem
import app.dashboard.SkeletonItem
import app.dashboard.SkeletonRowItem
import java.util.Date
import java.util.concurrent.TimeUnit

class CompanyDashboardFragment : Fragment() {

    private var _binding: FabRecyclerBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!
    /**
     * Cleared rather than disposed in onDestroyView, so it can take new subscriptions when the
     * view is recreated and onViewCreated subscribes again.
     */
    private val disposable = CompositeDisposable()
    private val userPreferences: UserPreferences by lazy { App.instance.userPreferencesComponent.userPreferences() }
    private val viewModelFactory: CompanyDashboardViewModelFactory by lazy { AppModule.provideCompanyDashboardFactory() }
    /**
     * Scoped to this fragment through ViewModelProvider(this), so it outlives configuration
     * changes; it is first built when initObservers reads it.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[CompanyDashboardViewModel::class.java]
    }
    /**
     * Belongs to the fragment, not the view, so the same adapter is reattached each time initViews
     * runs.
     */
    private val adapter = ItemAdapter<BindableItem>()
    /**
     * Shared by the gap at the end of both the skeleton list and the loaded list; the height is
     * converted from DECOR_GAP_HEIGHT dp on every read.
     */
    private val gapListener = object : GapItem.GapSizeProvider {
        override val gapHeight: Int
            get() = ViewUtils.dpToPx(DECOR_GAP_HEIGHT)
        override val gapWidth: Int = ViewGroup.LayoutParams.MATCH_PARENT
    }

    /**
     * Reached only after the dashboard subscriber has already cleared the adapter.
     */
    private fun addEmptyItemHolder() {
        adapter.addEmptyItem()
        adapter.notifyDataSetChanged()
    }

    /**
     * Clears here because the error path skips the clear in the dashboard success branch.
     */
    private fun addNetworkErrorHolder() {
        adapter.clear()
        adapter.showError()
        adapter.notifyDataSetChanged()
    }

    /**
     * Runs after the adapter is cleared and before the results are added, so the trial card and
     * its spacer head the list.
     */
    private fun addTrialHolder() {
        val status = userPreferences.getStatus()
        if (status == "trial") {
            // Despite its name, this holds seconds, which matches the unit of expiresAt in the
            // subtraction below.
            val currentTimeMillis = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
            val expiresAt = userPreferences.getExpiresAt()
            // toDays truncates, so the + 1 counts a partial day: 90000 s left gives 1 + 1 = 2
            // days, and 3000 s gives 0 + 1 = 1.
            val daysLeft =
                TimeUnit.SECONDS.toDays(expiresAt - currentTimeMillis).toInt() + 1
            val title = getString(R.string.trial_period)
            // The same daysLeft picks the plural form and fills the format string below.
            val plural = resources.getQuantityString(R.plurals.days_left, daysLeft)

            adapter.add(
                TrialItem(
                    title,
                    String.format(plural, daysLeft),
                    "",
                    false
                )
            )
            adapter.add(EmptySpacerItem())
        }
    }

    private fun initObservers() {
        // True replaces the list with skeleton rows; false empties it, leaving the dashboard
        // subscriber to refill it.
        viewModel.loading()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { isLoading ->
                if (isLoading) {
                    adapter.clear()
                    adapter.addAll(skeletonViewItems())
                } else {
                    adapter.clear()
                }
            }
            .addTo(disposable)

        viewModel.fullReport()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { data ->
                val ctx = context ?: return@subscribe
                // Each title id opens ReportActivity with its own title and report type; any other
                // id does nothing.
                when (data.titleId) {
                    R.string.doh -> {
                        startActivity(
                            Intent(ctx, ReportActivity::class.java).apply {
                                putExtra("report_title", getString(R.string.daily_offences_health))
                                putExtra("report_type", "driver")
                            }
                        )
                    }

                    R.string.pending_calibration_title -> {
                        startActivity(
                            Intent(ctx, ReportActivity::class.java).apply {
                                putExtra("report_title", getString(R.string.pending_calibration))
                                putExtra("report_type", "calibration")
                            }
                        )
                    }

                    R.string.card_expiration -> {
                        startActivity(
                            Intent(ctx, ReportActivity::class.java).apply {
                                putExtra(
                                    "report_title",
                                    getString(R.string.card_expiration_report)
                                )
                                putExtra("report_type", "vehicle")
                            }
                        )
                    }
                }
            }
            .addTo(disposable)

        viewModel.riskScore()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // A new dialog is shown on each emission, under a fixed tag in the child fragment
                // manager.
                DriverRiskScoreDialog()
                    .show(childFragmentManager, DRIVER_RISK_SCORE_HELP)
            }
            .addTo(disposable)

        viewModel.lastUpload()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Opens violations for one driver over the current DateRangeUtils period;
                // requireActivity throws if the fragment is detached.
                startActivity(Intent(requireActivity(), CompanyViolationActivity::class.java).apply {
                    putExtra("ALL_DRIVERS", false)
                    putExtra("DRIVER_ID", it.driver.id)
                    putExtra("FROM", DateRangeUtils.periodFrom())
                    putExtra("TO", DateRangeUtils.periodTo())
                })
            }
            .addTo(disposable)

        viewModel.risk()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                startActivity(Intent(requireActivity(), CompanyViolationActivity::class.java).apply {
                    putExtra("ALL_DRIVERS", false)
                    putExtra("DRIVER_ID", it.driverId)
                    putExtra("FROM", DateRangeUtils.periodFrom())
                    putExtra("TO", DateRangeUtils.periodTo())
                })
            }
            .addTo(disposable)

        viewModel.violationGraph()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                val violationDate = it.violationDateMs
                // Emissions without a date are ignored; otherwise both range ends come from the
                // same tapped date, for all drivers.
                if (violationDate != null) {
                    val from = DateRangeUtils.fromDate(Date(violationDate))
                    val to = DateRangeUtils.toDate(Date(violationDate))

                    startActivity(
                        Intent(
                            requireActivity(),
                            CompanyViolationActivity::class.java
                        ).apply {
                            putExtra("ALL_DRIVERS", true)
                            putExtra("FROM", from)
                            putExtra("TO", to)
                        }
                    )
                }
            }
            .addTo(disposable)

        // Subscribed with an error handler, so a failed load shows the error holder and does not
        // crash the stream.
        viewModel.dashboard(userPreferences.getString("apiKey", ""))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                adapter.clear()
                if (result.isNotEmpty()) {
                    addTrialHolder()
                    // Assumes the host activity is a CompanyActivity; the cast throws in any other
                    // host.
                    result.forEach { item ->
                        if (item is ViolationListItem) {
                            // the list switches swiping of the host activity's pager on and off
                            item.enableViewPager2Scrolling = { scrollEnable ->
                                (requireActivity() as CompanyActivity).binding.viewPager.isUserInputEnabled =
                                    scrollEnable
                            }
                        }
                    }

                    // The final order is the trial items, the results, then the gap, with one full
                    // refresh.
                    adapter.addAll(result)
                    adapter.add(GapItem(gapListener))
                    adapter.notifyDataSetChanged()
                } else {
                    addEmptyItemHolder()
                }
            }, {
                addNetworkErrorHolder()
            }).addTo(disposable)
    }

    private fun initViews() {
        with(binding) {
            // The adapter is attached here, before initObservers can emit into it.
            recyclerView.adapter = adapter
            recyclerView.layoutManager = LinearLayoutManager(context)

            // The button opens CardAttachActivity, whatever the list is showing.
            fab.setOnClickListener { startActivity(Intent(context, CardAttachActivity::class.java)) }
        }
    }

    /**
     * Builds 23 placeholders: three summary skeletons that use the same title ids fullReport
     * handles, then three groups of five rows split by separators, a footer and the gap.
     */
    private fun skeletonViewItems(): List<BindableItem> {
        val items = mutableListOf<BindableItem>()
        items.add(SkeletonItem(R.string.doh))
        items.add(SkeletonItem(R.string.card_expiration))
        items.add(SkeletonItem(R.string.pending_calibration_title))
        items.add(CompanyPlaceholderItem())
        (0 until 5).forEach { items.add(SkeletonRowItem(SkeletonRowItem.SkeletonRowType.COMPANY_LAST_UPLOAD)) }
        // Gets its own new subject, which nothing here subscribes to, so its events go nowhere.
        items.add(ActionItem(PublishSubject.create()))
        (0 until 5).forEach { items.add(SkeletonRowItem(SkeletonRowItem.SkeletonRowType.COMPANY_RISK_SCORE)) }
        items.add(EmptyItem())
        (0 until 5).forEach { items.add(SkeletonRowItem(SkeletonRowItem.SkeletonRowType.COMPANY_CARD_EXP)) }
        items.add(SkeletonFooterItem())
        items.add(GapItem(gapListener))
        return items
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned view itself.
        _binding = FabRecyclerBinding.inflate(inflater, container, false)
        return binding.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears before the binding is dropped, so no later emission reaches a destroyed view
        // through requireActivity or the adapter callbacks.
        disposable.clear()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before initObservers so that loading or dashboard emissions find the adapter
        // already attached.
        initViews()
        initObservers()
    }

    companion object {
        /**
         * In dp; gapHeight converts it to pixels.
         */
        private const val DECOR_GAP_HEIGHT = 80
        private const val DRIVER_RISK_SCORE_HELP = "DRIVER_RISK_SCORE_HELP_DIALOG"
    }
}
