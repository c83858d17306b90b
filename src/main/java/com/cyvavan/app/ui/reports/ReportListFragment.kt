/*
 * Lists the report items for the report type given in the navigation arguments, using the view
 * model it shares with the host activity. The list is filled in onViewCreated, and the enter
 * transition waits for the first pre-draw. While the fragment is started, items emitted by the
 * open stream launch a vehicle or driver screen, and onStop clears that subscription.
 */
package com.cyvavan.app.ui.reports

import adapters.ItemAdapter
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.list.BindableItem
import com.cyvavan.app.features.dashboard.real.driver.DriverActivity
import com.cyvavan.app.ui.vehicles.VehicleProfileActivity
import app.databinding.RecyclerContainerBinding
import app.ui.item.ReportItem
import report.ReportListFragmentArgs
import report.ReportViewModel
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable

class ReportListFragment : Fragment() {
    private val args by navArgs<ReportListFragmentArgs>()

    private var _binding: RecyclerContainerBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, and reading it outside that window
     * throws.
     */
    private val binding get() = _binding!!

    private val viewModel: ReportViewModel by activityViewModels()
    private val adapter by lazy { ItemAdapter<BindableItem>() }

    private val disposables = CompositeDisposable()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = RecyclerContainerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()

        // Subscribed in onStart so it pairs with the clear() call in onStop each time the fragment
        // becomes visible.
        val openSub = viewModel.openSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                openSelectedItem(it)
            }

        openSub.addTo(disposables)
    }

    override fun onStop() {
        disposables.clear()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The transition is held until the parent's first pre-draw, after setupRecyclerView has
        // given the adapter its items.
        postponeEnterTransition()
        setupRecyclerView()

        (view.parent as? ViewGroup)?.doOnPreDraw {
            startPostponedEnterTransition()
        }
    }

    private fun openSelectedItem(item: ReportItem) {
        val itemData = item.getItem()
        // Vehicle and calibration items open the vehicle profile. Every other type, unknown ones
        // included, opens the driver screen flagged as a company view.
        if (itemData.type.contentEquals("vehicle") || itemData.type.contentEquals("calibration")) {
            val intent = Intent(context, VehicleProfileActivity::class.java).apply {
                putExtra("vehicle_title", itemData.title)
                // The item id goes under the driver_id key for vehicles as well.
                putExtra("driver_id", itemData.id)
            }
            startActivity(intent)
        } else {
            val intent = Intent(context, DriverActivity::class.java).apply {
                putExtra("driver_id", itemData.id)
                putExtra("is_company", true)
                putExtra("driver", itemData.title)
            }
            startActivity(intent)
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter

        // This is the only place the adapter receives items, so the list reflects the argument's
        // type as it was when the view was created.
        val items = viewModel.buildItemsByType(args.reportType)
        adapter.setItems(items)
    }

}
