/*
 * Shows a scrollable list of activity graph cards for a chosen date range, fed by a view model
 * shared with the enclosing screens. After the view is created, setupViews attaches the adapter
 * and setupObservers subscribes to two LiveData streams. One stream rebuilds the cards from the
 * view model's items, and the other switches between the progress bar, the list and an error
 * state. Tapping the date header opens a filter activity, and its result goes through
 * onActivityResult into setDateRange, which leads to the next update.
 */
package com.cyvavan.app.ui.activitygraph.graphlist

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.DateRangeUtils
import app.databinding.ProgressListBinding
import app.preferences.UserPreferences
import app.ui.item.ActivityGraphItem
import com.cyvavan.app.App
import com.cyvavan.app.R
import com.cyvavan.app.SlackErrorReporter
import com.cyvavan.app.core.networking.Failure
import com.cyvavan.app.ui.filter.filterable.FilterableActivity
import viewmodel.SettingsViewModel2
import viewmodel.SettingsViewModel2.UiState
import adapters.ItemAdapter
import kotlinx.coroutines.launch
import androidx.navigation.fragment.findNavController
import extensions.isSuccess
import app.ui.list.BindableItem

class ActivityGraphListFragment : Fragment() {
    private var _binding: ProgressListBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so it may only be used while the
     * view exists.
     */
    private val binding get() = _binding!!

    private lateinit var userPreferences: UserPreferences

    /**
     * Created once per fragment instance, so it outlives each view; onDestroyView detaches it from
     * the RecyclerView.
     */
    private val adapter = ItemAdapter<BindableItem>()

    // Scoped to the grandparent fragment so it is shared with the enclosing screens
    private val viewModel: SettingsViewModel2 by viewModels(ownerProducer = {
        requireParentFragment().requireParentFragment()
    })

    /**
     * Hides the progress bar and shows the list; showLoading does the reverse, so only one of the
     * two is visible at a time.
     */
    private fun showContent() {
        binding.progressBar.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
    }

    private fun showLoading() {
        binding.recyclerView.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE
    }

    private fun setupObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Observing with viewLifecycleOwner drops the subscription when the view is destroyed,
            // before _binding is cleared; the emitted value is ignored and the cards come from
            // viewModel.items.
            viewModel.itemsUpdated.observe(viewLifecycleOwner) {
                if (viewModel.items.isNotEmpty()) {
                    // Each pair's first value becomes the card details and its second value
                    // becomes the date; the captured index i lets the expand callback report a
                    // position, so collapsing the third card calls setExpanded(2, false).
                    val items =
                        viewModel.items.mapIndexed { i, it ->
                            ActivityGraphItem(
                                details = it.first,
                                styles = viewModel.styles,
                                timeZoneId = viewModel.timeZone,
                                date = it.second,
                                isExpanded = true,
                                { activityData -> findNavController().navigate(
                                        ActionInfringementListFragmentDirections.actionToChartFragment(
                                            activityData
                                        )) },
                                { isExpanded -> viewModel.setExpanded(i, isExpanded) },
                                { violation ->
                                    findNavController().navigate(
                                        ActionInfringementListFragmentDirections.actionToViolationDetailDialog(
                                            violation
                                        )
                                    )
                                }
                            )
                        }
                    adapter.setItems(items)
                } else {
                    // An empty item list clears the adapter and forces a full redraw.
                    adapter.clear()
                    adapter.notifyDataSetChanged()
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.observe(viewLifecycleOwner) {
                when (it) {
                    is UiState.Error   -> {
                        // The error is reported only when the failure has a message, but
                        // onLoadFailed runs either way.
                        it.failure.message?.let {
                            SlackErrorReporter.reportErrorMessage("Error while fetching activity graphs: $it")
                        }
                        onLoadFailed(it.failure)
                    }
                    UiState.Content    -> showContent()
                    UiState.Loading    -> showLoading()
                }
            }
        }

        // The whole included header acts as the date filter button.
        binding.includedView.root.setOnClickListener { openDateFilter() }
    }

    private fun showFailure(failure: Failure) {
        adapter.clear()
        adapter.showError()
    }

    private fun openDateFilter() {
        val startDate = viewModel.startDate
        val endDate = viewModel.endDate
        val openFilters = Intent(context, FilterableActivity::class.java)
        openFilters.putExtra("filter_type", "date")
        openFilters.putExtra("start_date", startDate)
        openFilters.putExtra("end_date", endDate)
        // The request code 777 must match the check in onActivityResult.
        startActivityForResult(openFilters, 777)
        // Passing zero for both animations makes the filter screen open without a transition.
        activity?.overridePendingTransition(0, 0)
    }

    private fun setupViews() {
        binding.includedView.textTitle.text = getString(R.string.start_end_date)

        binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        binding.recyclerView.adapter = adapter
    }

    /**
     * showContent runs first so the list, where the adapter shows the error, is visible instead of
     * the progress bar.
     */
    private fun onLoadFailed(failure: Failure) {
        showContent()
        showFailure(failure)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int, data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result that returns no Intent is ignored, whatever its code.
        if (data == null) return

        if (isSuccess(resultCode)) {
            if (requestCode == 777) {
                // Missing extras fall back to DateRangeUtils.defaultDate, with true for the start
                // date and false for the end date.
                val startDate = data.getLongExtra(
                    "start_date", DateRangeUtils.defaultDate(true)
                )
                val endDate = data.getLongExtra(
                    "end_date", DateRangeUtils.defaultDate(false)
                )
                viewModel.setDateRange(startDate, endDate)
            }
        }
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ProgressListBinding.inflate(layoutInflater, container, false)
        val view = binding.root
        // The layout must give the container a LayoutTransition, because it is used here without a
        // null check.
        binding.container.layoutTransition.setAnimateParentHierarchy(false)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the long-lived adapter lets the old RecyclerView be released with the view.
        binding.recyclerView.adapter = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        userPreferences = App.instance.userPreferencesComponent.userPreferences()

        // Sets the header title and attaches the adapter before the observers start filling it.
        setupViews()
        setupObservers()
    }
}
