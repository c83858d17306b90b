/*
 * Shows a fixed sample company dashboard as a RecyclerView list. The list holds a trial banner,
 * three pie charts with zero counts, placeholder sections, a risk-score row, fourteen violation
 * rows and a bottom gap. Clicks reach the fragment in two ways. A plain click listener, shared by
 * the floating button and the banner's button, opens CardAttachActivity. Emissions on the header
 * subject, which the ActionItem is given, open the risk-score help dialog. The binding and the
 * subscriptions belong to the view: onViewCreated sets them up and onDestroyView releases them.
 */
package com.cyvavan.app.features.dashboard.demo.company.ui

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.PublishSubject
import app.core.ViewUtils
import app.databinding.FabRecyclerBinding
import app.preferences.UserPreferences
import app.ui.item.ActionItem
import app.ui.item.CompanyPlaceholderItem
import app.ui.item.EmptyItem
import app.ui.item.GapItem
import app.ui.item.LayoutTypeItem
import app.ui.item.PieChartItem
import app.ui.item.TrialItem
import app.ui.item.ViolationItem
import app.ui.item.ViolationListItem
import com.cyvavan.app.App
import com.cyvavan.app.R
import com.cyvavan.app.features.dashboard.demo.company.DemoCompanyActivity
import com.cyvavan.app.features.dashboard.real.company.ui.DriverRiskScoreDialog
import com.cyvavan.app.models.dashboard.business.DueObjects
import com.cyvavan.app.models.violation.DriverViolationModel
import com.cyvavan.app.ui.download.CardAttachActivity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import adapters.ItemAdapter
import app.ui.list.BindableItem

class DemoCompanyDashboardFragment : Fragment() {

    companion object {
        /**
         * Tag under which the help dialog is added to childFragmentManager, so the dialog can be
         * found there by name.
         */
        private const val DRIVER_RISK_SCORE_HELP = "DRIVER_RISK_SCORE_HELP_DIALOG"
        /**
         * Gap height in dp, passed to ViewUtils.dpToPx each time gapListener's height is read.
         */
        private const val DECOR_GAP_HEIGHT: Int = 80
    }

    private var _binding: FabRecyclerBinding? = null
    /**
     * Non-null access to _binding; it throws if read before onCreateView or after onDestroyView,
     * so use it only while the view exists.
     */
    private val binding get() = _binding!!

    private var userPreferences: UserPreferences? = null

    /**
     * Subjects handed to list items as they are built; header is the one this fragment subscribes
     * to, in initObservers.
     */
    private val full = PublishSubject.create<PieChartItem>()
    private val header = PublishSubject.create<ActionItem>()
    private val violationGraph = PublishSubject.create<ViolationItem>()

    /**
     * Holds the subscriptions made in initObservers; onDestroyView calls clear rather than
     * dispose, so the composite can still take the new subscription made when the view is created
     * again.
     */
    private val disposable = CompositeDisposable()

    /**
     * Created together with the fragment, not the view, so each new RecyclerView gets this same
     * adapter instance.
     */
    private val adapter = ItemAdapter<BindableItem>()

    private val downloadClickListener = View.OnClickListener {
        val i = Intent(context, CardAttachActivity::class.java)
        startActivity(i)
    }

    /**
     * Size of the trailing gap row: the height is computed again on each read, and the width fills
     * the parent.
     */
    private val gapListener = object : GapItem.GapSizeProvider {
        override val gapHeight: Int
            get() = ViewUtils.dpToPx(DECOR_GAP_HEIGHT)
        override val gapWidth: Int = ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        userPreferences = App.instance.userPreferencesComponent.userPreferences()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FabRecyclerBinding.inflate(inflater, container, false)
        return binding.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposes the header subscription; without this, a recreated view would add a second
        // subscriber to the same subject, and one emission would show the dialog twice.
        this.disposable.clear()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initObservers()
    }

    /**
     * Rows appear in the order these calls pass items to adapter.add; the gap item comes last, so it
     * sits below the violation list.
     */
    private fun initDemoItems() {
        addDemoBannerSection()
        addBusinessChartSection()
        addLastUploadSection()
        addRiskScoreSection()
        addCardExpirationSection()
        addDriverViolationSection()
        addGapHolder()
    }

    private fun initObservers() {
        val subscription = this.header.observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Each header emission shows a new dialog instance under the same tag.
                DriverRiskScoreDialog().show(childFragmentManager, DRIVER_RISK_SCORE_HELP)
            }
        subscription.addTo(this.disposable)
    }

    private fun initViews() {
        binding.recyclerView.adapter = this.adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.fab.setOnClickListener(downloadClickListener)

        initDemoItems()
    }

    private fun addDemoBannerSection() {
        // The demo person's name is put into both the banner title and the banner text through
        // String.format.
        val userName = requireContext().getString(R.string.gpDemoPersonName)
        val bannerTitle = String.format(getString(R.string.gpDemoTrialBannerTitle), userName)
        val bannerText = String.format(getString(R.string.gpDemoTrialBannerText), userName)
        val bannerButtonTitle = getString(R.string.dvuGenerate2)
        val item = TrialItem(bannerTitle, bannerText, bannerButtonTitle, true, downloadClickListener)
        this.adapter.add(item)
    }

    private fun addBusinessChartSection() {
        // The three charts have the same shape: each lists overdue, dueSoon and recentlyDownloaded
        // with a count of 0. They differ only in their title resource, and all three get the same
        // full subject.
        var item = PieChartItem(R.string.gpTitleDriverCard, listOf(DueObjects("overdue", 0), DueObjects("dueSoon", 0), DueObjects("recentlyDownloaded", 0)), false, full)
        this.adapter.add(item)

        item = PieChartItem(R.string.gpTitleDriverDowContinuously, listOf(DueObjects("overdue", 0), DueObjects("dueSoon", 0), DueObjects("recentlyDownloaded", 0)), false, full)
        this.adapter.add(item)

        item = PieChartItem(R.string.gpTitleDriverDow, listOf(DueObjects("overdue", 0), DueObjects("dueSoon", 0), DueObjects("recentlyDownloaded", 0)), false, full)
        this.adapter.add(item)
    }

    private fun addLastUploadSection() {
        this.adapter.add(CompanyPlaceholderItem())
        this.adapter.add(LayoutTypeItem(LayoutTypeItem.LayoutType.UPLOAD))
    }

    private fun addRiskScoreSection() {
        this.adapter.add(ActionItem(this.header))
        this.adapter.add(LayoutTypeItem(LayoutTypeItem.LayoutType.VIOLATION))
    }

    private fun addCardExpirationSection() {
        val emptyItem = EmptyItem()
        this.adapter.add(emptyItem)
        this.adapter.add(LayoutTypeItem(LayoutTypeItem.LayoutType.EXPIRATION))
    }

    private fun addDriverViolationSection() {
        val data = ArrayList<DriverViolationModel>()
        // Fills the list with fourteen rows, each model built from null.
        for (i in 0 until 14) {
            data.add(DriverViolationModel(null))
        }

        // The callback casts the host to DemoCompanyActivity, so this fragment must live in that
        // activity or the cast throws. The item's flag goes straight to the pager: false stops it
        // from taking swipes, and true turns swipes back on.
        val item = ViolationListItem(data, this.violationGraph) { scrollingEnabled ->
            (requireActivity() as DemoCompanyActivity).binding.viewPager.isUserInputEnabled = scrollingEnabled
        }
        this.adapter.add(item)
    }

    private fun addGapHolder() {
        val item = GapItem(this.gapListener)
        this.adapter.add(item)
    }
}
