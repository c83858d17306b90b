/*
 * Shows a single activity group as a zoomable chart with a two-column legend grid below it. The
 * chart data comes from the navigation arguments. The styles and time zone come from a view model
 * owned by the fragment two levels up, so the legend appears only if that view model already holds
 * demo data with styles. onViewCreated runs the setup steps in order, so the adapter exists before
 * the legend observer fills it.
 */
package com.cyvavan.app.features.dashboard.demo.driver.ui.activitygraph.graphdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager

import app.core.DateUtils
import app.databinding.ChartListBinding2
import app.preferences.UserPreferences

import com.cyvavan.app.App
import com.cyvavan.app.R
import com.cyvavan.app.features.dashboard.demo.driver.ui.activitygraph.root.DemoActivityGraphViewModel

import java.util.concurrent.TimeUnit

import adapters.ItemAdapter
import app.ui.list.BindableItem

class DemoActivityGraphDetailsFragment : Fragment() {

    private var _binding: ChartListBinding2? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    private lateinit var adapter: ItemAdapter<BindableItem>
    private lateinit var userPreferences: UserPreferences

    // Shared with the graph screen two fragment levels up
    private val demoActivityGraphViewModel by viewModels<DemoActivityGraphViewModel>(
        ownerProducer = { requireParentFragment().requireParentFragment() }
    )

    private val viewModel by viewModels<DemoActivityGraphDetailsViewModel>()
    private val args by navArgs<DemoActivityGraphDetailsFragmentArgs>()

    // Legend items take one column, everything else spans both columns
    private val legendSpan = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            // Reads the lateinit adapter, so the layout manager must not ask for span sizes before
            // setupRecycler assigns it. With two columns, two consecutive legend items share a
            // row, while any other item takes a full row.
            return if (adapter.getItemViewType(position) == R.layout.colored_title_item) {
                1
            } else {
                2
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ChartListBinding2.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view hierarchy reference so the fragment does not hold destroyed views.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must be set before setupDemoText, which reads it.
        userPreferences = App.instance.userPreferencesComponent.userPreferences()

        setupToolbar()
        setupDemoText()
        setupGraph()
        setupRecycler()

        setupViewModel()
        setupObservers()
    }

    private fun setupDemoText() {
        // The title text is shown only when there is nothing of the user's own to display: for a
        // driver with no files, or for a non-driver with no drivers.
        if(userPreferences.getBoolean("is_driver", false)) {
            if(userPreferences.hasFiles()) {
                binding.titleText.visibility = View.GONE
            }
            else {
                binding.titleText.visibility = View.VISIBLE
            }
        }
        else {
            if(userPreferences.hasDrivers()) {
                binding.titleText.visibility = View.GONE
            }
            else {
                binding.titleText.visibility = View.VISIBLE
            }
        }
    }

    private fun setupGraph() {
        binding.chart.setIsZoomable(true)
        binding.chart.setActivitiesModel(args.activityData)
        // Passes null styles when the shared demo data has not loaded.
        binding.chart.setStyles(demoActivityGraphViewModel.demoData.value?.second)
        binding.chart.invalidate()
    }

    private fun setupRecycler() {
        val layoutManager = GridLayoutManager(requireContext(), 2, GridLayoutManager.VERTICAL, false)
        layoutManager.spanSizeLookup = legendSpan

        adapter = ItemAdapter()

        binding.recyclerView.apply {
            this.layoutManager = layoutManager
            adapter = this@DemoActivityGraphDetailsFragment.adapter
        }
    }

    private fun setupToolbar() {
        val activity = requireActivity() as AppCompatActivity
        activity.supportActionBar?.apply {
            // The group start is stored in seconds and converted to milliseconds for formatting.
            // For example, a start of 1,000 becomes 1,000,000 ms.
            title = DateUtils.formatDateInTimeZone(
                TimeUnit.SECONDS.toMillis(args.activityData.group.start),
                demoActivityGraphViewModel.timeZone
            )
        }
    }

    private fun setupViewModel() {
        // When the demo data or its styles are null, no legend is built and the list stays empty.
        demoActivityGraphViewModel.demoData.value?.second?.let {
            viewModel.buildChartLegend(
                args.activityData, it,
                demoActivityGraphViewModel.timeZone
            )
        }
    }

    private fun setupObservers() {
        viewModel.chartLegend.observe(viewLifecycleOwner, Observer { li ->
            if (adapter.itemCount <= 0) {
                adapter.addAll(li)
            }
        })
    }
}
