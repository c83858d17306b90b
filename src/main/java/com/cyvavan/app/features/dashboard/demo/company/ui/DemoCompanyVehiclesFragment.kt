/*
 * Shows the demo vehicles page: a RecyclerView holding a single info row with two string resources
 * and an icon. The fragment has a download subject, whose emissions open CardAttachActivity, and a
 * loading subject, which switches between the inner content view and the list. The row is added in
 * onViewCreated and both subscriptions follow in onActivityCreated. onDestroyView clears the
 * subscriptions before it releases the binding.
 */
package com.cyvavan.app.features.dashboard.demo.company.ui

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import app.preferences.UserPreferences
import app.databinding.RelativeListBinding
import app.ui.item.InfoItem
import com.cyvavan.app.App
import com.cyvavan.app.R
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

class DemoCompanyVehiclesFragment : Fragment() {

    private var _binding: RelativeListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; a read outside that span throws.
     */
    private val binding get() = _binding!!
    /**
     * Rebuilt in each onViewCreated, so a recreated view starts with an empty adapter and gets one
     * row again.
     */
    private lateinit var adapter: ItemAdapter<BindableItem>

    private var userPreferences: UserPreferences? = null
    private val disposable: CompositeDisposable = CompositeDisposable()

    private val download = PublishSubject.create<Any>()
    /**
     * Replays its latest value to a new subscriber, so a state emitted early is still applied once
     * onActivityCreated subscribes.
     */
    private val loading = BehaviorSubject.create<Boolean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        userPreferences = App.instance.userPreferencesComponent.userPreferences()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = RelativeListBinding.inflate(inflater, container, false)
        return binding.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing here stops the loading callback from reaching binding after it is nulled, and
        // it leaves the composite open for subscriptions from the next view.
        this.disposable.clear()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = ItemAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter

        // The only row this list gets.
        adapter.add(InfoItem(R.string.gpCompanyVehicleInfo, R.string.gpCompanyVehiclesTitle, R.drawable.ic_company_vehicle_icon))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Subscribed after onViewCreated has run, so binding is already set when a loading value
        // arrives.
        val downloadSubscription = this.download.observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                val i = Intent(context, CardAttachActivity::class.java)
                startActivity(i)
            }
        downloadSubscription.addTo(this.disposable)

        val loadingSubscription = this.loading.observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // true puts the inner content in front and hides the list, and false brings the
                // list back; the two views are never visible together.
                if (it) {
                    binding.innerBinding.content.visibility = View.VISIBLE
                    binding.recyclerView.visibility = View.GONE
                } else {
                    binding.innerBinding.content.visibility = View.GONE
                    binding.recyclerView.visibility = View.VISIBLE
                }
            }
        loadingSubscription.addTo(this.disposable)
    }
}
