/*
 * Shows a demo weekly schedule parsed from bundled JSON, topped by either an upgrade header or a
 * card-download action card. The expiry flag comes from the fragment arguments in onCreate, and
 * onViewCreated uses it together with the parsed weeks to fill a fresh adapter. onActivityCreated
 * subscribes on the main thread to the subjects handed to the items, so their events start the
 * payment flow or open CardAttachActivity. All subscriptions share one CompositeDisposable, which
 * is cleared with the binding when the view is destroyed.
 */
package com.cyvavan.app.features.dashboard.demo.driver.ui

import com.google.gson.Gson
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.SampleData
import app.databinding.RelativeListBinding
import app.preferences.UserPreferences
import app.ui.item.ActionCardItem
import app.ui.item.HeaderItem
import app.ui.item.WeeklyScheduleWeekItem
import com.cyvavan.app.App
import com.cyvavan.app.R
import com.cyvavan.app.features.payments.PaymentsRouter
import com.cyvavan.app.models.wtd.WTDResponse
import com.cyvavan.app.ui.download.CardAttachActivity
import adapters.ItemAdapter
import app.ui.list.BindableItem
import io.reactivex.rxjava3.kotlin.addTo
import extensions.showToast

class DemoDriverWeeklyScheduleFragment : Fragment() {

    private lateinit var userPreferences: UserPreferences
    private lateinit var paymentsRouter: PaymentsRouter

    private val disposable = CompositeDisposable()

    private lateinit var adapter: ItemAdapter<BindableItem>

    private var _binding: RelativeListBinding? = null
    /**
     * Non-null only while the view exists; access before onCreateView or after onDestroyView
     * throws.
     */
    private val binding get() = _binding!!

    private val loading = BehaviorSubject.create<Boolean>()

    private val download = PublishSubject.create<Any>()

    /**
     * Passed to every week item; no subscriber to it is set up in this fragment.
     */
    private val week = PublishSubject.create<WeeklyScheduleWeekItem>()

    private val expired = PublishSubject.create<Any>()

    private var isSubscriptionExpired: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = RelativeListBinding.inflate(inflater, container, false)
        return binding.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing rather than disposing keeps the container usable for subscriptions added when
        // the view is created again.
        disposable.clear()
        _binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        userPreferences = App.instance.userPreferencesComponent.userPreferences()
        paymentsRouter = PaymentsRouter(userPreferences)
        // A missing key reads as false, so the action card is shown unless the flag was explicitly
        // set.
        if (arguments != null) {
            isSubscriptionExpired = arguments?.getBoolean("is_subscription_expired") ?: false
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        download.observeOn(AndroidSchedulers.mainThread()).subscribe {
            val intent = Intent(context, CardAttachActivity::class.java)

            startActivity(intent)

        }.addTo(disposable)

        // The error handler shows the unlock toast; after an error the subject delivers nothing
        // more to this subscriber.
        expired.observeOn(AndroidSchedulers.mainThread()).subscribe(
            {
                paymentsRouter.startPaymentFlow(context)
            },
            {
                showToast(this, R.string.subscription_unlock, Toast.LENGTH_SHORT)
            }
        ).addTo(disposable)

        // As a BehaviorSubject it hands the latest value to this subscriber at once. True swaps
        // the list for the inner content view, and false restores the list.
        loading.observeOn(AndroidSchedulers.mainThread()).subscribe { isLoading ->
            if (isLoading) {
                binding.innerBinding.content.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.GONE
            } else {
                binding.innerBinding.content.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
            }
        }.addTo(disposable)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A fresh adapter per view creation prevents duplicate rows when the view is rebuilt.
        this.adapter = ItemAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        // Parsed before the leading card is added. A parse failure therefore throws before any
        // item reaches the adapter.
        val result = fromFile()

        // Only one leading item is chosen: the upgrade header when expired, otherwise the action
        // card.
        if (isSubscriptionExpired) {
            adapter.add(
                HeaderItem(
                    getString(R.string.subscription_title),
                    getString(R.string.subscription_unlock_text),
                    getString(R.string.upgrade),
                    expired
                )
            )
        } else {
            adapter.add(
                ActionCardItem(
                    getString(R.string.wtc_desc_header),
                    getString(R.string.wtc_desc_text),
                    getString(R.string.desc_make_card),
                    getString(R.string.desc_make_card_action),
                    download
                )
            )
        }

        // Appends one row per week in JSON order after the leading card. For example, four weeks
        // yield five adapter items.
        for (i in result.weeks.indices) {
            adapter.add(WeeklyScheduleWeekItem(result.weeks[i], week))
        }
    }

    // Demo content is parsed from JSON bundled with the app
    private fun fromFile(): WTDResponse =
        Gson().fromJson(SampleData.weeksJson, WTDResponse::class.java)

}
