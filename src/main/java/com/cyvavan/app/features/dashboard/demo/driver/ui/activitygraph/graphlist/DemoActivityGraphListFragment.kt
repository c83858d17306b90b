/*
 * Shows a list made of one banner card and one activity graph item, rebuilt every time the view
 * model's demoData emits. The view model is scoped to the grandparent fragment, so its state is
 * shared with other fragments under that owner. The banner is picked once per view in
 * setLateInits, and its button pushes into one of two subjects that setupObservers subscribes to.
 * setLateInits must run before setupObservers, because the observers read the adapter, banner,
 * router and preferences it assigns.
 */
package com.cyvavan.app.features.dashboard.demo.driver.ui.activitygraph.graphlist

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.PublishSubject
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.RelativeListBinding
import app.preferences.UserPreferences
import app.ui.item.ActionCardItem
import app.ui.item.ActivityGraphItem
import app.ui.item.HeaderItem
import com.cyvavan.app.App
import com.cyvavan.app.R
import com.cyvavan.app.features.dashboard.demo.driver.ui.activitygraph.root.DemoActivityGraphViewModel
import com.cyvavan.app.features.payments.PaymentsRouter
import com.cyvavan.app.ui.download.CardAttachActivity
import adapters.ItemAdapter
import io.reactivex.rxjava3.kotlin.addTo
import extensions.navigate
import extensions.showToast
import app.ui.list.BindableItem

class DemoActivityGraphListFragment : Fragment() {

    private var _binding: RelativeListBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView, so only
     * use it while the view exists.
     */
    private val binding: RelativeListBinding get() = _binding!!

    /**
     * Lives as long as the fragment, so it is cleared rather than disposed and can take new
     * subscriptions when the view is recreated.
     */
    private val disposable = CompositeDisposable()

    private lateinit var adapter: ItemAdapter<BindableItem>
    private lateinit var userPreferences: UserPreferences
    private lateinit var paymentsRouter: PaymentsRouter

    private lateinit var banner: BindableItem

    /**
     * The owner lambda climbs two levels, and requireParentFragment throws IllegalStateException
     * if this fragment is not nested that deep.
     */
    internal val viewModel: DemoActivityGraphViewModel by viewModels({
        requireParentFragment().requireParentFragment()
    })

    /**
     * Handed to the banner items as click streams; unlike the view, they outlive onDestroyView.
     */
    private val download = PublishSubject.create<Any>()
    private val expired = PublishSubject.create<Any>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = RelativeListBinding.inflate(inflater, container, false)
        return binding.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Without clear, each view recreation would add another subscription, and a single click
        // would start the activity or payment flow more than once.
        disposable.clear()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order matters because setupObservers uses the lateinit fields set here.
        setLateInits()
        setupObservers()
    }

    private fun setLateInits() {
        // Returns without assigning anything when the fragment has no attached context.
        val activeContext = context ?: return

        adapter = ItemAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(activeContext)
        binding.recyclerView.adapter = adapter

        // Casts the Application to App, which throws ClassCastException for any other Application
        // class.
        userPreferences = (activity?.application as App).userPreferencesComponent.userPreferences()
        paymentsRouter = PaymentsRouter(userPreferences)

        // Read only once per view, so a later change to isSubscriptionExpired shows up only after
        // the view is recreated.
        banner = if (viewModel.isSubscriptionExpired) {
            HeaderItem(
                getString(R.string.sync_error_title),
                getString(R.string.infobox_subscription_expired),
                getString(R.string.button_buy_a_new_driver_card),
                expired
            )
        } else {
            ActionCardItem(
                title = getString(R.string.snackbar_infringements_available),
                subtitle = getString(R.string.infobox_infringements_available),
                button = getString(R.string.button_show_on_app),
                caption = getString(R.string.button_download_to_card),
                clickEvent = download
            )
        }
    }

    private fun setupObservers() {
        // Click events are observed on the thread given by AndroidSchedulers.mainThread() before starting activities.
        download
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { startActivity(Intent(context, CardAttachActivity::class.java)) }
            .addTo(disposable)

        expired
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ paymentsRouter.startPaymentFlow(context) }, {
                showToast(R.string.whoopsie_something_went_wrong)
            })
            .addTo(disposable)

        // Bound to viewLifecycleOwner, so updates stop at onDestroyView, the same point where
        // binding becomes null.
        viewModel.demoData.observe(viewLifecycleOwner) { triple ->
            binding.innerBinding.content.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE

            // Built from scratch on each emission, so the adapter always receives exactly two
            // items: the banner, then the graph.
            val items = mutableListOf<BindableItem>()
            items.add(banner)
            // The expanded flag comes from triple.third, and toggles go back through
            // updateExpanded, so the view model owns the expansion state instead of the item.
            items += ActivityGraphItem(
                details = triple.first,
                styles = triple.second,
                timeZoneId = userPreferences.getString("time_zone", ""),
                date = triple.first.group.start,
                isExpanded = triple.third,
                onOpen = { activityData ->
                    navigate(DemoActivityGraphListFragmentDirections.actionInfringementListDemoFragmentToChartDemoFragment(activityData))
                },
                onExpand = { viewModel.updateExpanded(it) },
                onViolation = { /* Nothing to implement as is demo data */ }
            )

            adapter.setItems(items)
        }
    }
}
