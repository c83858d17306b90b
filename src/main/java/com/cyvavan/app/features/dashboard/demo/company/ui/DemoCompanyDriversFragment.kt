/*
 * Shows the demo drivers page: a list with a title-and-image row and a button row. The button row
 * is given the download subject, and its emissions open CardAttachActivity. A second subject,
 * loading, switches between the inner content view and the list. The rows are built in
 * onViewCreated and the subscriptions are made afterwards in onActivityCreated. onDestroyView
 * clears the subscriptions and releases the binding.
 */
package com.cyvavan.app.features.dashboard.demo.company.ui

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import app.preferences.UserPreferences
import app.databinding.RelativeListBinding
import app.ui.item.ButtonItem2
import app.ui.item.TitleImageItem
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

class DemoCompanyDriversFragment : Fragment() {

    private var _binding: RelativeListBinding? = null
    /**
     * Throws when read outside the view's lifetime, which runs from onCreateView to onDestroyView.
     */
    private val binding get() = _binding!!
    /**
     * A new adapter is made each time the view is created, so rows from an earlier view are never
     * added a second time.
     */
    private lateinit var adapter: ItemAdapter<BindableItem>

    private var userPreferences: UserPreferences? = null
    private val disposable: CompositeDisposable = CompositeDisposable()

    private val download = PublishSubject.create<Any>()
    /**
     * A BehaviorSubject keeps its latest value and hands it to each new subscriber, so a state set
     * before the subscription still reaches the views.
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
        // Both subscriptions are dropped before _binding is nulled, because the loading one
        // touches binding and would throw on a later emission. The composite stays usable for the
        // next view.
        this.disposable.clear()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = ItemAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter

        adapter.add(TitleImageItem(R.string.gpTitleDrivers, R.drawable.ic_driver))
        adapter.add(ButtonItem2(getString(R.string.dvuGenerate2), download, true))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // onActivityCreated runs after onViewCreated, so binding and the list rows already exist
        // when these subscriptions start.
        val downloadSubscription = this.download.observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                val i = Intent(context, CardAttachActivity::class.java)
                startActivity(i)
            }
        downloadSubscription.addTo(this.disposable)

        val loadingSubscription = this.loading.observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // true shows the inner content and hides the list, and false does the reverse, so
                // exactly one of the two is visible.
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
