/*
 * Shows a search screen whose text box, clear icon and search icon are turned into Rx streams,
 * bundled with the intent extras into a SearchInput and run through SearchViewModel.transform. The
 * SearchOutput streams are each observed on the main thread to clear the box, close the screen,
 * replace the result list, show the count text or open a vehicle or driver profile. All
 * subscriptions go into one CompositeDisposable, which is disposed in onDestroy.
 */
package com.cyvavan.app.ui.search

import android.content.Intent
import android.os.Bundle
import com.cyvavan.app.models.dashboard.business.GenericBusinessMenuResponse
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import adapters.ItemAdapter
import app.core.AppModule
import app.databinding.SearchPanelBinding
import io.reactivex.rxjava3.kotlin.addTo
import app.search.SearchDiffCallback
import app.search.SearchInput
import app.search.SearchOutput
import app.search.SearchViewModel
import app.ui.item.ReportItemCompact
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.textChanges
import com.cyvavan.app.base.BaseActivity
import com.cyvavan.app.features.dashboard.real.driver.DriverActivity
import com.cyvavan.app.ui.vehicles.VehicleProfileActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable

class SearchActivity: BaseActivity() {
   private lateinit var binding: SearchPanelBinding
    private val disposables = CompositeDisposable()
    /**
     * Created on first access, which is when onCreate attaches it to the RecyclerView.
     */
    private val adapter: ItemAdapter<ReportItemCompact> by lazy { ItemAdapter<ReportItemCompact>() }
    /**
     * Built lazily with the factory from AppModule.provideLocalStorage, so it is first created
     * when transform is called in onCreate; ViewModelProvider keeps the same instance across
     * configuration changes.
     */
    private val viewModel: app.search.SearchViewModel by  lazy {
        ViewModelProvider(
            this,
            AppModule.provideLocalStorage(application)

        ).get(app.search.SearchViewModel::class.java)
    }

    /**
     * Replaces the adapter's own list in place with the new items and dispatches DiffUtil updates.
     * It then calls notifyDataSetChanged, which rebinds every visible row whatever the diff
     * reported.
     */
    private fun replaceItems(old: MutableList<ReportItemCompact>, new: List<ReportItemCompact>) {
        adapter.items.clear()
        adapter.items.addAll(new)
        DiffUtil.calculateDiff(SearchDiffCallback(old, new), true).dispatchUpdatesTo(adapter)
        adapter.notifyDataSetChanged()

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SearchPanelBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        val queryChanges = binding.searchInput.textChanges().map { it.toString() }
        // Click events are typed as Observable<Any> before they are handed to SearchInput.
        val clear = binding.closeIcon.clicks().map<Any> { it }
        val goBack = binding.searchIcon.clicks().map<Any> { it }
        // The "searchable" extra is null until the list has loaded; then nothing is searched.
        val searchable = Observable.fromIterable(listOfNotNull(intent.getParcelableExtra<GenericBusinessMenuResponse>("searchable")))
        // Emits exactly one value; an absent extra becomes an empty string rather than null.
        val searchType = Observable.just(intent.getStringExtra("searchType") ?: "")
        val input = SearchInput(
            searchQuery = queryChanges,
            clearSearchQuery = clear,
            goBack = goBack,
            searchable = searchable,
            searchType = searchType
        )

        // The cast throws ClassCastException if transform returns anything other than a
        // SearchOutput.
        val output =  viewModel.transform(input) as SearchOutput
        output.clearSearchQuery.observeOn(AndroidSchedulers.mainThread())
            .subscribe{
                binding.searchInput.setText("")
            }.addTo(disposables)

        output.goBack.observeOn(AndroidSchedulers.mainThread())
            .subscribe{
                finish()
            }.addTo(disposables)

        output.searchList.observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Each emitted list is copied into a new mutable list before it replaces the
                // adapter items.
                replaceItems(adapter.items, it.toMutableList())
            }.addTo(disposables)

        output.searchItemCount.observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                binding.emptyText.text = it
        }.addTo(disposables)

        // Each event is a triple of id, title or name, and type. For example, (7, "Van 1",
        // "vehicles") opens VehicleProfileActivity with driver_id 7 and vehicle_title "Van 1". Any
        // other type opens DriverActivity as a company driver.
        output.moveTo.observeOn(AndroidSchedulers.mainThread()).subscribe {
            if(it.third.contentEquals("vehicles")){
                val result = Pair(it.first, it.second)
                val intent = Intent(this@SearchActivity, VehicleProfileActivity::class.java).apply {
                    putExtra("vehicle_title", result.second)
                    // VehicleProfileActivity reads this with getLongExtra, so it is only found
                    // there when first is a Long; otherwise that screen gets 0.
                    putExtra("driver_id", result.first)
                }
                startActivity(intent)
            }else{
                val driverId =  it.first
                val driverName = it.second
                val intent = Intent(this@SearchActivity, DriverActivity::class.java).apply {
                    putExtra("driver_id", driverId)
                    putExtra("is_company", true)
                    putExtra("driver", driverName)
                }
                startActivity(intent)
            }

        }.addTo(disposables)


    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing ends every UI subscription, so no emission reaches views of a destroyed
        // activity.
        disposables.dispose()
    }

}
