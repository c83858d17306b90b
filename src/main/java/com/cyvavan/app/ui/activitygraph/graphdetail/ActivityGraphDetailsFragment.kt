/*
 * Shows one activities model, taken from the navigation arguments, as a zoomable chart, with a
 * two-column legend list below it. onViewCreated runs the setup steps in order: toolbar title,
 * hint text, chart, list, then the legend view model, which builds the legend rows and turns
 * violation clicks into navigation. Chart styles and time zone come from a view model owned by the
 * grandparent fragment, so that fragment and this one share them. The binding is valid only
 * between onCreateView and onDestroyView.
 */
package com.cyvavan.app.ui.activitygraph.graphdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import app.core.DateUtils
import app.databinding.ChartListBinding2
import app.preferences.UserPreferences
import com.cyvavan.app.App
import com.cyvavan.app.R
import com.cyvavan.app.SlackErrorReporter
import chart.ActivitiesModel
import chart.LegendViewModel
import viewmodel.SettingsViewModel2
import adapters.ItemAdapter
import androidx.navigation.fragment.findNavController
import app.ui.list.BindableItem
import java.util.concurrent.TimeUnit

internal class ActivityGraphDetailsFragment : Fragment() {

    /**
     * Scoped to the parent's parent fragment, so this requires the fragment to sit two levels deep
     * and shares state with that ancestor.
     */
    private val detailsViewModel by viewModels<SettingsViewModel2>(
        ownerProducer = {requireParentFragment().requireParentFragment()}
    )

    private val legendViewModel by viewModels<LegendViewModel>()

    private val activitiesModel: ActivitiesModel by navArgs()

    private var _binding: ChartListBinding2? = null

    private lateinit var adapter: ItemAdapter<BindableItem>

    private lateinit var userPreferences: UserPreferences

    // Legend rows take one column, every other row spans the full width
    private var spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        // Reads adapter, so it must not run before setupRecycler assigns it; with the 2 spans set
        // there, a value of 1 lets two legend rows share a line.
        override fun getSpanSize(position: Int): Int {
            return when (adapter.getItemViewType(position)) {
                R.layout.colored_title_item -> 1
                else -> 2
            }
        }
    }

    /**
     * Throws if used outside the view lifecycle, for example after onDestroyView sets _binding to
     * null.
     */
    private val binding get() = _binding!!

    private fun setupDemoText() {
        // A missing key counts as not a driver; the text is hidden only once drivers have files or
        // non-drivers have drivers.
        val isDriver = userPreferences.getBoolean("is_driver", false)

        if (isDriver) {
            if (userPreferences.hasFiles()) {
                binding.titleText.visibility = View.GONE
            } else {
                binding.titleText.visibility = View.VISIBLE
            }
        } else {
            if (userPreferences.hasDrivers()) {
                binding.titleText.visibility = View.GONE
            } else {
                binding.titleText.visibility = View.VISIBLE
            }
        }
    }

    private fun setupGraph() = with(binding.chart) {

        // A null style is only reported, and the chart is still given the null styles below.
        if (detailsViewModel.styles == null) {
            SlackErrorReporter.reportErrorMessage("Null styles while showing graph details")
        }

        setIsZoomable(true)
        setActivitiesModel(activitiesModel.getActivitiesModel())
        setStyles(detailsViewModel.styles)

        // Requests a redraw so the new model and styles show.
        invalidate()
    }

    private fun setupRecycler() {
        val layoutManager = GridLayoutManager(requireContext(), 2, GridLayoutManager.VERTICAL, false)
        layoutManager.spanSizeLookup = spanSizeLookup
        adapter = ItemAdapter()

        binding.recyclerView.apply {
            setLayoutManager(layoutManager)
            setAdapter(this@ActivityGraphDetailsFragment.adapter)
        }
    }

    private fun setupToolbar() {
        (requireActivity() as AppCompatActivity).supportActionBar?.title =
            DateUtils.formatDateInTimeZone(
                TimeUnit.SECONDS.toMillis(activitiesModel.getActivitiesModel().group.start),
                detailsViewModel.timeZone
            )
    }

    private fun setupViewModel() {
        // Registered before the legend is built; each clicked violation opens its detail dialog.
        legendViewModel.setOnViolationClickListener {
            val action = ViolationDetailActions.actionFor(it)
            findNavController().navigate(action)
        }

        legendViewModel.buildChartLegend(
            activities = activitiesModel.getActivitiesModel(),
            chartStyles = detailsViewModel.styles,
            timeZone = detailsViewModel.timeZone
        )
    }

    private fun setupObservers() = with(legendViewModel) {
        chartLegend.observe(viewLifecycleOwner) {
            // The adapter is created anew in each onViewCreated, so a new view takes the retained
            // legend once, and later emissions never replace rows already shown.
            if (adapter.getItemCount() <= 0 ) {
                adapter.setItems(it)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = ChartListBinding2.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the destroyed view is not kept alive.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must be assigned before setupDemoText reads it.
        val preferencesComponent = App.instance.userPreferencesComponent
        userPreferences = preferencesComponent.userPreferences()

        setupToolbar()
        setupDemoText()
        setupGraph()
        // Must run before setupObservers, whose observer writes into adapter.
        setupRecycler()
        setupViewModel()
        setupObservers()
    }
}
