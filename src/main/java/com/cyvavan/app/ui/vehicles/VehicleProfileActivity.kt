/*
 * Shows a vehicle's profile as a list. It reads the title and driver id from the launching intent,
 * passes the id to VehicleProfileViewModel, and switches between the list and a loading view as
 * the loading stream emits. The vehicle info is then fetched on the io scheduler with the stored
 * apiKey and appended to the adapter on the main thread; on error the list is cleared. The home
 * button closes the screen.
 */
package com.cyvavan.app.ui.vehicles

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import adapters.ItemAdapter
import app.core.AppModule
import app.databinding.IncludedRecyclerBinding
import extensions.setActionBarTitle
import io.reactivex.rxjava3.kotlin.addTo
import app.ui.list.BindableItem
import app.preferences.UserPreferences
import app.vehicles.VehicleProfileViewModel
import app.vehicles.VehicleRepository
import com.cyvavan.app.App
import com.cyvavan.app.base.BaseActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

class VehicleProfileActivity: BaseActivity() {

    private lateinit var binding: IncludedRecyclerBinding
    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * The same repository instance also serves as the ViewModelProvider factory below.
     */
    private val repository: VehicleRepository by lazy { AppModule.provideAuthRepository() }
    private val viewModel: VehicleProfileViewModel by  lazy {
        ViewModelProvider(this, repository).get(VehicleProfileViewModel::class.java)
    }
    private val adapter: ItemAdapter<BindableItem> by lazy { ItemAdapter() }
    private val userPreferences: UserPreferences by lazy {
        App.instance.userPreferencesComponent.userPreferences()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = IncludedRecyclerBinding.inflate(layoutInflater)
        setContentView(binding.rootView)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        supportActionBar?.apply {
            // The title extra must be present; !! throws NullPointerException when it is missing.
            setActionBarTitle(intent.getStringExtra("vehicle_title")!!)
        }

        // Falls back to 0 when the extra is absent or was not stored as a Long. setDriverId runs
        // before the loading and vehicle info streams are requested.
        val driverId = intent.getLongExtra("driver_id", 0L)
        viewModel.setDriverId(driverId)
        viewModel.loading().observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // true hides the list and shows the toolbar content view, and false does the
                // reverse.
                if(it){
                    binding.recyclerView.visibility = View.GONE
                    binding.toolbar.content.visibility = View.VISIBLE
                }else{
                    binding.recyclerView.visibility = View.VISIBLE
                    binding.toolbar.content.visibility = View.GONE
                }
            }.addTo(disposables)

       val apiKey =  userPreferences.getString("apiKey", "")
        // The request is subscribed on the io scheduler and its results are handled on the main
        // thread. Success appends the emitted item and refreshes all rows; an error empties the
        // adapter.
        viewModel.getVehicleInfo(apiKey).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
               adapter.add(it)
                adapter.notifyDataSetChanged()
            }) {
               adapter.clear()
            }.addTo(disposables)

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returning true marks the home (up) press as handled once the screen is finishing.
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else super.onOptionsItemSelected(item)
    }


    /**
     * Subscriptions are created only in onCreate, so they are disposed when the screen is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }
}
