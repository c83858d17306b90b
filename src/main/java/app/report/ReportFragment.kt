/*
 * Shows the list of report entries for the entity type passed in the fragment arguments, using
 * ReportViewModel for loading and caching. onCreate stores the entity type on the view model
 * before onViewCreated starts the fetch, so the request and the built items use it. A loading
 * stream switches between the list and the toolbar content view. Items emitted on the view model's
 * itemsSubject open a vehicle or driver screen. Every subscription goes into one
 * CompositeDisposable, which is cleared together with the binding in onDestroyView.
 */
package app.report

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.AppModule
import app.databinding.IncludedListBinding
import adapters.ItemAdapter
import app.ui.item.DriverVehicleItem
import app.ui.list.BindableItem
import io.reactivex.rxjava3.kotlin.addTo
import com.cyvavan.app.App
import com.cyvavan.app.R
import com.cyvavan.app.features.dashboard.real.driver.DriverActivity
import com.cyvavan.app.ui.search.SearchActivity
import com.cyvavan.app.ui.vehicles.VehicleProfileActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable

class ReportFragment : Fragment() {
    /**
     * Collects the subscriptions from onViewCreated and onActivityCreated so that onDestroyView
     * can end them all with one call.
     */
    private val disposables = CompositeDisposable()

    private val userPreferences by lazy {
        App.instance.userPreferencesComponent.userPreferences()
    }

    /**
     * Set only between onCreateView and onDestroyView, so every binding!! below must run inside
     * that window.
     */
    private var binding: IncludedListBinding? = null

    /**
     * The provider is scoped to this fragment, so a recreated view gets the same ReportViewModel
     * and therefore its cached items.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory)
            .get(ReportViewModel::class.java)
    }

    private val viewModelFactory by lazy {
        AppModule.provideSyncRepository()
    }

    private val adapter by lazy {
        ItemAdapter<BindableItem>()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = IncludedListBinding.inflate(inflater, container, false)
        return binding!!.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@ReportFragment.context)
            adapter = this@ReportFragment.adapter
        }

        // On a second view creation, fetchItems returns the cached list at once without a new
        // request or any loading signal.
        viewModel.fetchItems(userPreferences.getString("apiKey", ""))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                adapter.setItems(it)
                // If the response had no data entries, the adapter is still empty here and ends up
                // holding only the header item.
                addHeaderIfEmpty()
            }, {
                // Failures also get the header, so an error leaves the list showing only the
                // header.
                addHeaderIfEmpty()
            })
            .addTo(disposables)


        // loading() is a BehaviorSubject, so this subscription first receives the most recent
        // state.
        viewModel.loading()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::showLoading)
            .addTo(disposables)
    }

    /**
     * true hides the list and shows the toolbar content, and false does the reverse, so only one
     * of the two is visible at a time.
     */
    private fun showLoading(loading: Boolean) {
        if (loading) {
            binding!!.recyclerView.visibility = View.GONE
            binding!!.toolbar.content.visibility = View.VISIBLE
        } else {
            binding!!.recyclerView.visibility = View.VISIBLE
            binding!!.toolbar.content.visibility = View.GONE
        }
    }

    /**
     * Checking for emptiness means a repeat call cannot add a second header.
     */
    private fun addHeaderIfEmpty() {
        if (adapter.items.isEmpty())
            adapter.add(DriverVehicleItem(viewModel.entityType))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Routing depends on the emitted item's type: the exact, case-sensitive string "vehicles"
        // opens the vehicle profile, and any other value opens DriverActivity.
        viewModel.itemsSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (it.getItem().type.contentEquals("vehicles")) {
                    val vehicle = Pair(it.getItem().id, it.getItem().title)
                    toDriverActivity(vehicle)
                } else {
                    val driver = it.getItem().id
                    val title = it.getItem().title
                    toDriverActivity(driver, title)
                }
            }.addTo(disposables)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // A missing key or null value falls back to the empty default.
        if (arguments != null)
            viewModel.entityType = arguments?.getString("entity_type_key", "") ?: ""
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.search) {
            val intent = Intent(context, SearchActivity::class.java)
            // menuResponse stays null until a fetch succeeds, so a search opened before then
            // receives a null extra.
            intent.putExtra("searchable", viewModel.menuResponse)
            intent.putExtra("searchType", viewModel.entityType)
            startActivity(intent)
            return true
        } else super.onOptionsItemSelected(item)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear() rather than dispose() keeps the container usable for the subscriptions made when
        // the view is created again.
        disposables.clear()
        binding = null
    }

    private fun toDriverActivity(driver: Long, title: String) {
        val intent = Intent(context, DriverActivity::class.java).apply {
            putExtra("driver_id", driver)
            // is_company is always true on this path.
            putExtra("is_company", true)
            putExtra("driver", title)
        }
        startActivity(intent)
    }

    /**
     * The Long is sent as driver_id and the String as vehicle_title.
     */
    private fun toDriverActivity(vehicle: Pair<Long, String>) {
        val intent = Intent(context, VehicleProfileActivity::class.java).apply {
            putExtra("vehicle_title", vehicle.second)
            putExtra("driver_id", vehicle.first)
        }
        startActivity(intent)
    }
}
