/*
 * Shows a form for name, address, country and phone, pushing each text edit into the
 * activity-scoped PersonDataViewModel and drawing that view model's LiveData back onto the views.
 * Country and dial-code choices happen on other navigation destinations, and their results reach
 * this form through the shared view model's country and phoneCode values. Submitting clears field
 * errors and asks the view model to save. The outcome arrives through addState, which either
 * starts the payment flow or maps keyed failures onto field errors. The binding exists only
 * between onCreateView and onDestroyView.
 */
package com.cyvavan.app.features.persondata

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.cyvavan.app.App
import com.cyvavan.app.R
import com.cyvavan.app.SlackErrorReporter
import com.cyvavan.app.core.extensions.afterTextChanged
import com.cyvavan.app.core.extensions.errorSnack
import com.cyvavan.app.core.extensions.toast
import com.cyvavan.app.features.payments.PaymentsRouter
import com.cyvavan.app.features.persondata.api.dependency.DaggerPersonApiComponent
import com.cyvavan.app.features.persondata.api.dependency.PersonApiModule
import com.cyvavan.app.features.persondata.dependency.DaggerPersonDataComponent
import app.databinding.PhoneLoginFormBinding
import javax.inject.Inject
import androidx.navigation.fragment.findNavController
import app.core.CountryList
import app.core.KeyboardUtil
import app.core.hideEndIcons
import app.core.tintProgressBar

/**
 * The four keys below are matched against the failure map in renderAddStateError, and a failure
 * under any other key is ignored.
 */
private const val NAME_ERROR_KEY = "name"

private const val ADDRESS_ERROR_KEY = "address"

private const val COUNTRY_ERROR_KEY = "country"

private const val PHONE_ERROR_KEY = "phone"

class PersonDataFormFragment : Fragment() {
    private var _binding: PhoneLoginFormBinding? = null
    /**
     * Throws if it is read before onCreateView or after onDestroyView, so it must only be used
     * while the view exists.
     */
    private val binding: PhoneLoginFormBinding get() = _binding!!

    /**
     * activityViewModels hands out the same instance as the host activity, so choices made on the
     * country and phone screens are still present on return.
     */
    private val viewModel: PersonDataViewModel by activityViewModels()

    @Inject lateinit var paymentsRouter: PaymentsRouter

    /**
     * The cast throws unless the host is PersonDataActivity. paymentsRouter is only assigned once
     * this has run.
     */
    private fun injectDependencies() {
        DaggerPersonDataComponent
            .factory()
            .create(
                DaggerPersonApiComponent
                    .builder()
                    .networkComponent(App.instance.networkComponent)
                    .personApiModule(PersonApiModule())
                    .build(),
                App.instance.userPreferencesComponent.userPreferences(),
                requireActivity() as PersonDataActivity,
            ).inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = PhoneLoginFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the destroyed view hierarchy is not kept alive by the fragment.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Injection runs on every view creation, before any observer can call
        // renderAddStateSuccess, which needs paymentsRouter.
        injectDependencies()

        binding.progressBar.tintProgressBar(requireContext(), R.color.primaryCyvavan)

        hideEndIcons(*arrayOf(binding.countryLayout))

        setupListeners()

        setupObservers()
    }

    private fun setupListeners() {
        binding.name.afterTextChanged {
            viewModel.updateName(it)
        }
        binding.address.afterTextChanged {
            viewModel.updateAddress(it)
        }
        binding.country.setOnClickListener {
            findNavController().navigate(R.id.action_personDataFormFragment_to_personDataCountryFragment)
        }
        binding.phoneCodeSelector.setOnClickListener {
            findNavController().navigate(R.id.action_personDataFormFragment_to_personDataPhoneFragment)
        }
        binding.phone.afterTextChanged {
            viewModel.updatePhone(it)
        }
        binding.submitButton.setOnClickListener {
            KeyboardUtil.hideKeyboard(requireActivity())

            // Clears earlier errors so only failures from this attempt are shown. The phone error
            // is reset through the view model because phoneError drives the container background.
            with(binding) {
                nameLayout.isErrorEnabled = false
                addressLayout.isErrorEnabled = false
                countryLayout.isErrorEnabled = false
                phoneLayout.isErrorEnabled = false
            }
            viewModel.updatePhoneError(false)

            viewModel.updatePersonData()
        }
    }

    private fun setupObservers() {
        viewModel.state.observe(viewLifecycleOwner) {
            when (it) {
                is PersonDataViewModel.State.Loading -> renderLoadingState()
                is PersonDataViewModel.State.Success -> renderSuccessState()
                is PersonDataViewModel.State.DataFetchError -> renderDataFetchErrorState(it)
                is PersonDataViewModel.State.DataSaveError -> renderDataSaveErrorState(it)
            }
        }

        // Only set the text when it differs, so the text watcher is not re-triggered
        viewModel.name.observe(viewLifecycleOwner) {
            if (it == binding.name.text.toString()) return@observe
            binding.name.setText(it)
        }

        viewModel.address.observe(viewLifecycleOwner) {
            if (it == binding.address.text.toString()) return@observe
            binding.address.setText(it)
        }

        viewModel.country.observe(viewLifecycleOwner) {
            // A null country gives it?.second as null, which clears the field, and the displayed
            // text is the pair's second element.
            binding.country.setText(it?.second)
        }

        viewModel.phoneCode.observe(viewLifecycleOwner) {
            // The first element of the pair is the key used to look up both the flag image and the
            // dial code.
            if (it == null) return@observe
            binding.phoneCodeFlag.setImageResource(CountryList.countryFlagResId(it.first))
            binding.phoneCodeText.setText(CountryList.countryDialCode(it.first))
        }

        viewModel.phone.observe(viewLifecycleOwner) {
            if (it == binding.phone.text.toString()) return@observe
            binding.phone.setText(it)
        }

        viewModel.phoneError.observe(viewLifecycleOwner) {
            // Only true selects the error background; false or null gives the default one.
            binding.phoneContainer.background =
                when (it) {
                    true ->
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.layout_background_error,
                        )
                    else ->
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.layout_background_default,
                        )
                }
        }

        viewModel.isSubmitButtonEnabled.observe(viewLifecycleOwner) {
            // A null value keeps the button disabled.
            binding.submitButton.isEnabled = it ?: false
        }

        viewModel.addState.observe(viewLifecycleOwner) {
            // Acts only when contentIfNotHandled yields non-null content, so a null event, or one
            // that yields null, draws nothing.
            it?.contentIfNotHandled?.let { content ->
                when (content) {
                    is PersonDataViewModel.AddState.Success -> renderAddStateSuccess()
                    is PersonDataViewModel.AddState.Error -> renderAddStateError(content)
                }
            }
        }
    }

    private fun renderLoadingState() {
        binding.contentContainer.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE
    }

    private fun renderSuccessState() {
        binding.progressBar.visibility = View.GONE
        binding.contentContainer.visibility = View.VISIBLE
    }

    /**
     * A load failure leaves the progress bar showing, shows the message (or a generic one when it
     * is null), reports it, and closes the activity.
     */
    private fun renderDataFetchErrorState(state: PersonDataViewModel.State.DataFetchError) {
        binding.contentContainer.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE
        requireContext().toast(state.failure.message ?: requireContext().getString(R.string.error_general))
        SlackErrorReporter.reportErrorMessage("Failed to fetch person data: ${state.failure.message}")

        requireActivity().finish()
    }

    private fun renderDataSaveErrorState(state: PersonDataViewModel.State.DataSaveError) {
        binding.svPersonData.errorSnack(state.failure.message ?: getString(R.string.error_general))
        SlackErrorReporter.reportErrorMessage("Failed to save person data: ${state.failure.message}")

        // Resetting to Success brings the form back, and it stops a re-attached observer from
        // receiving this error again as the latest value.
        viewModel.updateState(PersonDataViewModel.State.Success)
    }

    /**
     * The activity is finished after the payment flow starts, so back navigation does not return
     * to this form.
     */
    private fun renderAddStateSuccess() {
        paymentsRouter.startPaymentFlow(requireContext())

        requireActivity().finish()
    }

    private fun renderAddStateError(error: PersonDataViewModel.AddState.Error) {
        // For example, a map of "name" to "Required" and "phone" to "Invalid" shows errors on the
        // name and phone layouts and switches the phone container to the error background.
        error.failures.forEach {
            when (it.key) {
                NAME_ERROR_KEY -> {
                    binding.nameLayout.isErrorEnabled = true
                    binding.nameLayout.error = it.value
                }
                ADDRESS_ERROR_KEY -> {
                    binding.addressLayout.isErrorEnabled = true
                    binding.addressLayout.error = it.value
                }
                COUNTRY_ERROR_KEY -> {
                    binding.countryLayout.isErrorEnabled = true
                    binding.countryLayout.error = it.value
                }
                PHONE_ERROR_KEY -> {
                    binding.phoneLayout.isErrorEnabled = true
                    binding.phoneLayout.error = it.value
                    viewModel.updatePhoneError(true)
                }
            }
        }
    }
}
