/*
 * Shows the profile screen as one RecyclerView list whose rows come from ProfileViewModel. The
 * fragment injects its dependencies, binds the view, observes the view model's items and one-shot
 * actions, and turns each destination kind into navigation or logout. The list is refreshed when
 * the view is created and again on every resume. Returning from settings with success recreates
 * the host activity.
 */
package com.cyvavan.app.features.profile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.browser.UrlOpener
import app.core.productUrl
import app.core.SessionReset
import app.databinding.RecyclerBinding
import com.cyvavan.app.App
import com.cyvavan.app.core.list.decoration.ItemDecorationManager
import com.cyvavan.app.features.info.InfoActivity
import com.cyvavan.app.features.info.model.InfoKind
import com.cyvavan.app.features.myprofile.MyProfileActivity
import com.cyvavan.app.features.payments.PaymentsRouter
import com.cyvavan.app.features.payments.companypayments.CompanyPaymentsActivity
import com.cyvavan.app.features.profile.dependency.DaggerProfileComponent
import com.cyvavan.app.features.profile.list.ProfileAdapter
import com.cyvavan.app.features.profile.list.decorations.CompanyProfileDecorationDelegate
import com.cyvavan.app.features.profile.list.decorations.DriverProfileDecorationDelegate
import com.cyvavan.app.features.profile.model.ProfileDestination
import com.cyvavan.app.features.settings.SettingsActivity
import com.cyvavan.app.ui.download.CardAttachActivity

class ProfileFragment : Fragment() {

    companion object {
        /**
         * Marks the settings launch so onActivityResult can tell its result apart from others.
         */
        private const val LANGUAGE_CHANGE_REQUEST_CODE = 1337
    }

    private var _binding: RecyclerBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws on
     * the null backing field.
     */
    private val binding: RecyclerBinding get() = _binding!!

    internal lateinit var viewModel: ProfileViewModel
    internal lateinit var adapter: ProfileAdapter
    internal lateinit var paymentsRouter: PaymentsRouter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs in onCreate so viewModel, adapter and paymentsRouter are set before
        // onViewCreated reads them.
        DaggerProfileComponent.factory().create(
            App.instance.networkComponent,
            this,
            App.instance.userPreferencesComponent.userPreferences()
        )
            .inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = RecyclerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is attached before observers start, so the first items posted land in a list
        // that is already on screen.
        setupUi()
        setupObservers()
        viewModel.updateProfile()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held while the fragment lives
        // on.
        _binding = null
    }

    private fun setupUi() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter

        // Each decoration delegate is registered under its own numeric key, and one manager then
        // decorates the whole list.
        val decorationManager = ItemDecorationManager().apply {
            addDelegate(502, CompanyProfileDecorationDelegate())
            addDelegate(500, DriverProfileDecorationDelegate())
        }
        binding.recyclerView.addItemDecoration(decorationManager)
    }

    private fun setupObservers() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, even though
        // the fragment itself remains.
        viewModel.items.observe(viewLifecycleOwner) {
            adapter.setItems(it)
        }

        viewModel.action.observe(viewLifecycleOwner) { event ->
            event?.contentIfNotHandled?.let {
                when (it) {
                    ProfileDestination.Kind.CARD_DOWNLOAD -> actionCardDownload()
                    ProfileDestination.Kind.COMPANY_PAYMENTS -> actionCompanyPayments()
                    ProfileDestination.Kind.DRIVER_PAYMENTS -> actionDriverPayments()
                    ProfileDestination.Kind.BUY_READER -> actionBuyReader()
                    ProfileDestination.Kind.MY_PROFILE -> actionMyProfile()
                    ProfileDestination.Kind.SETTINGS -> actionSettings()
                    ProfileDestination.Kind.INFO -> actionInfo()
                    ProfileDestination.Kind.LOGOUT -> actionLogout()
                    else -> {
                        // Not handled here
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Together with onViewCreated this rebuilds the list on first display twice and again
        // after returning from any other screen.
        viewModel.updateProfile()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any other request code or result leaves the activity as it is.
        if (resultCode == Activity.RESULT_OK && requestCode == LANGUAGE_CHANGE_REQUEST_CODE) {
            activity?.recreate()
        }
    }

    // Actions

    private fun actionCardDownload() = context?.let {
        CardAttachActivity.start(it)
    }

    private fun actionCompanyPayments() = context?.let {
        CompanyPaymentsActivity.open(it)
    }

    private fun actionDriverPayments() {
        paymentsRouter.startPaymentFlow(context)
    }

    private fun actionBuyReader() = context?.let {
        UrlOpener.openUrl(it, productUrl())
    }

    private fun actionMyProfile() = context?.let {
        MyProfileActivity.open(it)
    }

    private fun actionSettings() = context?.let {
        // The fragment itself is passed so the settings result comes back to this fragment's
        // onActivityResult with LANGUAGE_CHANGE_REQUEST_CODE.
        SettingsActivity.open(LANGUAGE_CHANGE_REQUEST_CODE, this)
    }

    private fun actionInfo() = context?.let {
        InfoActivity.open(it, InfoKind.INFO)
    }

    private fun actionLogout() {
        // Passes the current context, which may be null, along with the user, file and application
        // preferences taken from App.instance.
        SessionReset.resetSession(
            context,
            App.instance.userPreferencesComponent.userPreferences(),
            App.instance.filePreferencesComponent.filePreferences(),
            App.instance.applicationPreferencesComponent.dismissPreferences()
        )
    }
}
