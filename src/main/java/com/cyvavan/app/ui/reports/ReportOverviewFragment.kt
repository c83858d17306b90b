/*
 * Shows an overview list of reports in a RecyclerView, fed by the activity-scoped ReportViewModel.
 * Each type emitted by typeSubject triggers loadReports with the stored apiKey. Rows fill the
 * adapter, an empty result shows a REPORT layout holder, and an error shows a network error
 * holder. The loading stream switches between the progress bar and the list, and openSubject
 * selections start VehicleProfileActivity or DriverActivity. Subscriptions made in onStart share
 * a CompositeDisposable that is cleared in onStop, those made in onViewCreated share one that is
 * cleared in onDestroyView, and the binding is valid only between onCreateView and onDestroyView.
 */
package com.cyvavan.app.ui.reports

import adapters.ItemAdapter
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyvavan.app.App
import com.cyvavan.app.features.dashboard.real.driver.DriverActivity
import com.cyvavan.app.ui.vehicles.VehicleProfileActivity
import app.databinding.ProgressRecyclerLinearBinding
import androidx.navigation.fragment.findNavController
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.ui.list.BindableItem
import report.ReportViewModel
import app.ui.item.LayoutTypeItem
import app.ui.item.ViewAllItem

class ReportOverviewFragment : Fragment() {

    /**
     * Holds every subscription made in onStart; clear() disposes them all while
     * keeping the container reusable.
     */
    private val disposables = CompositeDisposable()

    /**
     * Holds the subscriptions made in onViewCreated; cleared in onDestroyView.
     */
    private val viewDisposables = CompositeDisposable()

    private var _binding: ProgressRecyclerLinearBinding? = null
    /**
     * Non-null accessor that throws if read before onCreateView or after onDestroyView, so use it
     * only while the view exists.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the host activity, so the same ReportViewModel instance and its subjects are
     * shared with that activity's other fragments.
     */
    private val viewModel by activityViewModels<ReportViewModel>()

    private val userPreferences by lazy { App.instance.userPreferencesComponent.userPreferences() }
    private val reportAdapter by lazy { ItemAdapter<BindableItem>() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ProgressRecyclerLinearBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the view hierarchy, because the fragment instance can outlive its
        // view.
        viewDisposables.clear()
        _binding = null
    }

    override fun onStart() {
        super.onStart()

        // Open report by type
        viewModel.openSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(
            { selection ->
                // Vehicles and calibrations open the vehicle profile, everything else the driver report
                if (selection.getItem().type.contentEquals("vehicle") || selection.getItem().type.contentEquals("calibration")) {
                    // For these types the report id is sent under "driver_id" and the title under
                    // "vehicle_title".
                    val pair = Pair(selection.getItem().id, selection.getItem().title)
                    val intent = Intent(context, VehicleProfileActivity::class.java).apply {
                        putExtra("vehicle_title", pair.second)
                        putExtra("driver_id", pair.first)
                    }
                    startActivity(intent)
                } else {
                    // Any other type opens DriverActivity with is_company set to true and the
                    // title passed as "driver".
                    val driver_id = selection.getItem().id
                    val driver = selection.getItem().title
                    val intent = Intent(context, DriverActivity::class.java).apply {
                        putExtra("driver_id", driver_id)
                        putExtra("is_company", true)
                        putExtra("driver", driver)
                    }
                    startActivity(intent)
                }
            }
        ).addTo(disposables)
    }

    override fun onStop() {
        // Clearing before super.onStop stops the subscriptions' callbacks once the fragment stops.
        disposables.clear()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Add RecyclerView LinearLayoutManager and Adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The layout manager and adapter are set before the subscriptions below, so the first
        // emission already has a list to fill.
        binding.recyclerView.adapter = reportAdapter

        // Mange reports type changes
        viewModel.selectedTypeSubject.observeOn(AndroidSchedulers.mainThread())
            .flatMapMaybe { type ->
                viewModel.loadReports(userPreferences.getString("apiKey", ""), type)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError { addNetworkErrorHolder() }
                    .toMaybe()
                    .onErrorComplete()
            }
            .subscribe(
                { items ->
                    if (items.isEmpty()) {
                        // An empty result replaces the list with a REPORT layout holder instead of
                        // rows.
                        loadReports()
                    } else {
                        // Clearing first keeps rows from a previous type from piling up under the
                        // new ones.
                        reportAdapter.clear()
                        reportAdapter.addAll(items)

                        // Bind onClickListener
                        reportAdapter.items.forEach { item ->
                            if (item is ViewAllItem) {
                                // Listeners are attached after addAll, so each ViewAllItem
                                // navigates to the full list for its own type.
                                item.onClickListener {
                                    findNavController().navigate(
                                        ReportDirections.openFullReportList(item.type)
                                    )
                                }
                            }
                        }
                    }
                },
                {
                    // Errors from typeSubject arrive here and replace the
                    // list with the network error holder.
                    addNetworkErrorHolder()
                }
            ).addTo(viewDisposables)

        // Loader
        viewModel.loading().observeOn(AndroidSchedulers.mainThread()).subscribe { loadingVisible ->
            setLoadingVisible(loadingVisible)
        }.addTo(viewDisposables)

        // Load from the activity intent
        viewModel.setTitleFromIntent(requireActivity().intent)
    }

    /**
     * Replaces the list with a holder of the report layout type
     */
    private fun loadReports() {
        reportAdapter.clear()
        reportAdapter.add(LayoutTypeItem(LayoutTypeItem.LayoutType.REPORT))
    }

    /**
     * Adds network error holder to the list
     */
    private fun addNetworkErrorHolder() {
        reportAdapter.clear()
        reportAdapter.showError()
    }

    /**
     * Shows either the loader or the list
     */
    private fun setLoadingVisible(isVisible: Boolean) {
        // true hides the list and shows the progress bar, and false does the reverse, so only one
        // of the two is visible at a time.
        if (isVisible) {
            binding.recyclerView.visibility = View.GONE
            binding.progressBar.visibility = View.VISIBLE
        } else {
            binding.recyclerView.visibility = View.VISIBLE
            binding.progressBar.visibility = View.GONE
        }
    }
}
