/*
 * Shows a demo list of driver files parsed from bundled JSON, topped by either an upgrade header
 * or a card-download action card. onCreate reads the expiry flag and builds the payments router,
 * and onViewCreated fills a fresh adapter from that flag and the parsed data. onActivityCreated
 * subscribes on the main thread to the subjects handed to the items. Events on them start the
 * payment flow or open CardAttachActivity. Every subscription goes into one CompositeDisposable,
 * which is cleared together with the binding in onDestroyView.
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
import app.ui.item.DriverFileItem
import app.ui.item.HeaderItem
import com.cyvavan.app.App
import com.cyvavan.app.R
import com.cyvavan.app.features.payments.PaymentsRouter
import com.cyvavan.app.models.download.DriverFilesResponse
import com.cyvavan.app.ui.download.CardAttachActivity
import adapters.ItemAdapter
import app.ui.list.BindableItem
import io.reactivex.rxjava3.kotlin.addTo
import extensions.showToast

class DemoDriverFilesFragment : Fragment() {

    private lateinit var userPreferences: UserPreferences
    private lateinit var paymentsRouter: PaymentsRouter

    private val disposable = CompositeDisposable()

    private lateinit var adapter: ItemAdapter<BindableItem>

    /**
     * Handed to every DriverFileItem; this fragment itself never subscribes to it.
     */
    private val share = PublishSubject.create<DriverFileItem>()

    private val download = PublishSubject.create<Any>()

    private val expired = PublishSubject.create<Any>()

    private var _binding: RelativeListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because of the !! on a null backing field.
     */
    private val binding get() = _binding!!

    private val loading = BehaviorSubject.create<Boolean>()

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
        // clear() disposes the current subscriptions but leaves the container reusable, so a
        // recreated view can add new ones in the same fragment instance.
        disposable.clear()
        _binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        userPreferences = App.instance.userPreferencesComponent.userPreferences()
        paymentsRouter = PaymentsRouter(userPreferences)
        // getBoolean yields false when the key is absent, and with no arguments at all the field
        // keeps its false default.
        if (arguments != null) {
            isSubscriptionExpired = arguments?.getBoolean("is_subscription_expired") ?: false
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        download.observeOn(AndroidSchedulers.mainThread()).subscribe {
            startActivity(Intent(context, CardAttachActivity::class.java))
        }.addTo(disposable)

        // The second lambda is the error handler, so a failure on the subject shows the unlock
        // toast and ends this subscription.
        expired.observeOn(AndroidSchedulers.mainThread()).subscribe(
            {
                paymentsRouter.startPaymentFlow(context)
            },
            {
                showToast(this, R.string.subscription_unlock, Toast.LENGTH_SHORT)
            }
        ).addTo(disposable)

        // A BehaviorSubject replays its latest value, so this subscriber gets the current state at
        // once. True shows the inner content view and hides the list, and false does the opposite.
        loading.observeOn(AndroidSchedulers.mainThread())
            .subscribe { loading: Boolean? ->
                if (loading!!) {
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
        // A new adapter is built each time the view is created, so items are not appended twice
        // after the view is recreated.
        this.adapter = ItemAdapter()
        binding.recyclerView.layoutManager =
            LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter

        // Exactly one leading item is added. With the flag set it is the upgrade header wired to
        // expired, and otherwise it is the action card wired to download.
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
                    getString(R.string.files_desc_1_header),
                    getString(R.string.desc_download_now),
                    getString(R.string.desc_make_card),
                    getString(R.string.desc_make_card_action),
                    download
                )
            )
        }

        val files = fromFile()

        // One item per parsed entry, in JSON order, after the leading card. For example, three
        // files give four adapter items.
        for (i in files.files.indices) {
            adapter.add(DriverFileItem(files.files[i], share))
        }
    }


    // Demo content is parsed from JSON bundled with the app
    private fun fromFile(): DriverFilesResponse =
        Gson().fromJson(SampleData.filesJson, DriverFilesResponse::class.java)

}
