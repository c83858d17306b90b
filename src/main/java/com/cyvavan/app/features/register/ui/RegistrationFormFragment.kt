/*
 * Runs the registration form by sharing RegisterViewModel with the host activity, pushing each
 * edit, checkbox and radio change into it, and mirroring its LiveData back into fields, errors,
 * labels and button state. All wiring happens in onViewCreated through setupUI, and every observer
 * is bound to viewLifecycleOwner, so it stops when the view is destroyed and the binding is
 * cleared. The state observer decides how the screen ends: a register success starts the success
 * screen, and a login success finishes the activity with a result carrying the API key and user
 * id. An error shows a snackbar over the form. The consent label under the checkbox is clickable
 * span text, rebuilt each time the user kind changes.
 */
package com.cyvavan.app.features.register.ui

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.cyvavan.app.App
import com.cyvavan.app.R
import com.cyvavan.app.SlackErrorReporter
import com.cyvavan.app.core.extensions.errorSnack
import com.cyvavan.app.features.register.models.UserKind
import com.cyvavan.app.features.register.success.RegisterSuccessActivity
import com.cyvavan.app.ui.conditions.TOSActivity
import app.databinding.SettingsFormBinding
import androidx.navigation.fragment.findNavController
import com.cyvavan.app.core.extensions.afterTextChanged
import app.core.KeyboardUtil
import app.core.ViewUtils

/**
 * Font family applied to every link span in this fragment, always with the NORMAL style.
 */
private const val FAMILY_NAME = "sans-serif-medium"

class RegistrationFormFragment : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws a
     * NullPointerException outside that window.
     */
    private var _binding: SettingsFormBinding? = null
    private val binding get() = _binding!!

    /**
     * Scoped to the host activity, so this fragment and RegistrationLanguageFragment work on the
     * same instance when both run in one activity.
     */
    private val viewModel: RegisterViewModel by activityViewModels()

    /**
     * Selects which link text getSpannableText builds: the sign-in line, or the consent line for
     * the private or the business kind.
     */
    private enum class LoginSpannableText {
        SIGN_IN,
        CHECKBOX_DRIVER,
        CHECKBOX_BUSINESS
    }

    private fun getSpannableText(type: LoginSpannableText): SpannableString = when (type) {
        LoginSpannableText.SIGN_IN -> setSignInClickableText()
        LoginSpannableText.CHECKBOX_DRIVER -> setDriverClickableText()
        LoginSpannableText.CHECKBOX_BUSINESS -> setBusinessClickableText()
    }

    /**
     * Finishes the activity with result code 12 and both ids as extras, either of which may be
     * null; if the fragment has no activity, nothing happens.
     */
    private fun openDashboard(apiKey: String?, userId: String?) {
        activity?.let {
            val resultIntent = Intent().apply {
                putExtra("param_api_key", apiKey)
                putExtra("param_user_id", userId)
            }

            it.setResult(12, resultIntent)
            it.finish()
        }
    }

    /**
     * Starts the success screen on top; unlike openDashboard, it leaves the registration activity
     * running.
     */
    private fun openSuccessActivity() {
        val intent = Intent(requireActivity(), RegisterSuccessActivity::class.java)
        startActivity(intent)
    }

    /**
     * Builds the business consent text with three links, to terms of service, privacy policy and
     * personal data processing, each opening TOSActivity with its own document_type extra. The
     * arguments fill the resource's placeholders in the order given, so reordering them changes
     * which slot gets which text.
     */
    private fun setBusinessClickableText(): SpannableString {
        val text = getString(
            R.string.register_terms_signup_business,
            getString(R.string.register_tcs),
            "tahomotive".replaceFirstChar { it.uppercase() },
            getString(R.string.register_policy),
            getString(R.string.register_pdp)
        )
        val spannableText = SpannableString(text)
        val termsOfUseText = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(requireActivity(), TOSActivity::class.java).apply {
                    putExtra("document_type", "terms_of_service")
                }
                activity?.startActivity(intent)
            }

            // Runs after the base ClickableSpan styling and overrides it, so the link is drawn in
            // the general text colour and the medium font, with no underline.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.typeface = Typeface.create(
                    FAMILY_NAME,
                    Typeface.NORMAL
                )
                ds.color = ContextCompat.getColor(requireContext(), R.color.text_general)
                ds.isUnderlineText = false
            }
        }

        spannableText.setSpan(
            termsOfUseText,
            spannableText.indexOf(getString(R.string.register_tcs)),
            spannableText.indexOf(getString(R.string.register_tcs)) + getString(R.string.register_tcs).length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val privacyPolicyText = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(requireActivity(), TOSActivity::class.java).apply {
                    putExtra("document_type", "privacy_policy")
                }
                activity?.startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.typeface = Typeface.create(FAMILY_NAME, Typeface.NORMAL)
                ds.color = ContextCompat.getColor(requireContext(), R.color.text_general)
                ds.isUnderlineText = false
            }
        }

        spannableText.setSpan(
            privacyPolicyText,
            spannableText.indexOf(getString(R.string.register_policy)),
            spannableText.indexOf(getString(R.string.register_policy)) + getString(R.string.register_policy).length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Third link, present only in the business text; the driver text has no personal-data
        // link.
        val personalDataText = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(requireActivity(), TOSActivity::class.java).apply {
                    putExtra("document_type", "personal_data_processing")
                }
                activity?.startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.typeface = Typeface.create(FAMILY_NAME, Typeface.NORMAL)
                ds.color = ContextCompat.getColor(requireContext(), R.color.text_general)
                ds.isUnderlineText = false
            }
        }

        spannableText.setSpan(
            personalDataText,
            spannableText.indexOf(getString(R.string.register_pdp)),
            spannableText.indexOf(getString(R.string.register_pdp)) + getString(R.string.register_pdp).length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannableText
    }

    /**
     * Same pattern as the business text, with two links and a different argument order: the
     * capitalized literal comes first here, so each string resource must order its placeholders to
     * match.
     */
    private fun setDriverClickableText(): SpannableString {
        val text = getString(
            R.string.register_terms_signup_driver,
            "tahomotive".replaceFirstChar { it.uppercase() },
            getString(R.string.register_tcs),
            getString(R.string.register_policy)
        )
        val spannableText = SpannableString(text)
        val termsOfUseText = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(requireActivity(), TOSActivity::class.java).apply {
                    putExtra("document_type", "terms_of_service")
                }
                activity?.startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.typeface = Typeface.create(
                    FAMILY_NAME,
                    Typeface.NORMAL
                )
                ds.color = ContextCompat.getColor(requireContext(), R.color.text_general)
                ds.isUnderlineText = false
            }
        }

        spannableText.setSpan(
            termsOfUseText,
            spannableText.indexOf(getString(R.string.register_tcs)),
            spannableText.indexOf(getString(R.string.register_tcs)) + getString(R.string.register_tcs).length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val privacyPolicyText = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(requireActivity(), TOSActivity::class.java).apply {
                    putExtra("document_type", "privacy_policy")
                }
                activity?.startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.typeface = Typeface.create(FAMILY_NAME, Typeface.NORMAL)
                ds.color = ContextCompat.getColor(requireContext(), R.color.text_general)
                ds.isUnderlineText = false
            }
        }

        spannableText.setSpan(
            privacyPolicyText,
            spannableText.indexOf(getString(R.string.register_policy)),
            spannableText.indexOf(getString(R.string.register_policy)) + getString(R.string.register_policy).length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannableText
    }

    /**
     * The login link, found by its first occurrence, finishes the activity when tapped; no result
     * is set here, so the starter receives the activity's default result.
     */
    private fun setSignInClickableText(): SpannableString {
        val text = getString(R.string.register_sign_in, getString(R.string.register_login))
        val spannableText = SpannableString(text)
        val loginText = object : ClickableSpan() {
            override fun onClick(widget: View) {
                requireActivity().finish()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.typeface = Typeface.create(FAMILY_NAME, Typeface.NORMAL)
                ds.color = ContextCompat.getColor(requireContext(), R.color.text_general)
                ds.isUnderlineText = false
            }
        }

        spannableText.setSpan(
            loginText,
            spannableText.indexOf(getString(R.string.register_login)),
            spannableText.indexOf(getString(R.string.register_login)) + getString(R.string.register_login).length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableText
    }

    /**
     * LinkMovementMethod routes taps to the ClickableSpans, which otherwise render but never fire;
     * the transparent highlight stops a tapped link from being tinted.
     */
    private fun setTexts() {
        binding.run {
            // secondLabel only gets click handling here; its text is set later by the userKind
            // observer.
            secondLabel.movementMethod = LinkMovementMethod.getInstance()
            secondLabel.highlightColor = Color.TRANSPARENT
            firstLabel.text = getSpannableText(LoginSpannableText.SIGN_IN)
            firstLabel.movementMethod = LinkMovementMethod.getInstance()
            firstLabel.highlightColor = Color.TRANSPARENT
        }
    }

    /**
     * Pushes each keystroke and checkbox change into the view model; the observers in
     * setupObservers echo values back, guarded so that identical text is not rewritten.
     */
    private fun setupChangeListeners() {
        binding.firstEdit.afterTextChanged { viewModel.updateCompanyName(it) }
        binding.secondEdit.afterTextChanged { viewModel.updateFullName(it) }
        binding.thirdEdit.afterTextChanged { viewModel.updateEmail(it) }

        // CompoundButton fires this only when the checked state actually changes, so the
        // isPolicyAccepted observer setting an unchanged value does not loop back.
        binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            viewModel.updatePolicyAgreement(isChecked)
        }
    }

    private fun setupClickListeners() {
        binding.apply {
            // Fires for user taps and also when the userKind observer checks a radio. Every switch
            // clears the policy agreement, because the consent label swaps to the other kind's
            // links. It then stores the driver flag before updating the kind: the first radio
            // means BUSINESS and not driver, the second means PRIVATE and driver. Any other id
            // only hides the keyboard and clears the agreement.
            radioGroup.setOnCheckedChangeListener { _, checkedId ->
                KeyboardUtil.hideKeyboard(requireActivity())
                viewModel.updatePolicyAgreement(false)
                when (checkedId) {
                    firstRadio.id -> {
                        App.instance.userPreferencesComponent.userPreferences().setRegistrationFormDriver(false)
                        viewModel.updateUserKind(UserKind.BUSINESS)
                    }

                    secondRadio.id -> {
                        App.instance.userPreferencesComponent.userPreferences().setRegistrationFormDriver(true)
                        viewModel.updateUserKind(UserKind.PRIVATE)
                    }
                }
            }

            // Enabled state comes from the isRegisterButtonEnabled observer; the outcome of
            // registration returns through the state observer.
            thirdButton.setOnClickListener {
                viewModel.registerClicked()
            }

            // secondDropdown shows the language and firstDropdown the country, matching the
            // observers that fill in their text.
            secondDropdown.setOnClickListener {
                findNavController().navigate(
                    R.id.action_registrationFormFragment_to_languageFragment
                )
            }

            firstDropdown.setOnClickListener {
                findNavController().navigate(
                    R.id.action_registrationFormFragment_to_countryFragment
                )
            }

            // Hidden on every view creation; nothing in this class makes them visible again.
            firstButton.visibility = View.GONE
            firstImage.visibility = View.GONE
            secondButton.visibility = View.GONE
            secondImage.visibility = View.GONE
        }
    }

    // Currently not attached to any view.
    private fun onGoogleLoginClicked(view: View) {
        activity?.let {
            // Result code 10 here and 11 in onFbLoginClicked differ from the 12 used by
            // openDashboard, so each finish path reports its own code.
            it.setResult(10)
            it.finish()
        }
    }

    // Currently not attached to any view.
    private fun onFbLoginClicked(view: View) {
        activity?.let {
            it.setResult(11)
            it.finish()
        }
    }

    /**
     * Maps each error LiveData to its input layout: company name to first, country to second,
     * email to third, language to fourth, and full name to fifth. A null or empty value clears the
     * error by disabling it; any other text is set as the error, which also turns error display
     * on.
     */
    private fun setupErrorObservers() {
        viewModel.run {
            errorCompanyName.observe(viewLifecycleOwner) { error ->
                if (error.isNullOrEmpty()) binding.firstInputLayout.isErrorEnabled =
                    false else binding.firstInputLayout.error = error
            }
            errorFullName.observe(viewLifecycleOwner) { error ->
                if (error.isNullOrEmpty()) binding.fifthInputLayout.isErrorEnabled =
                    false else binding.fifthInputLayout.error = error
            }
            errorEmail.observe(viewLifecycleOwner) { error ->
                if (error.isNullOrEmpty()) binding.thirdInputLayout.isErrorEnabled =
                    false else binding.thirdInputLayout.error = error
            }
            errorLanguage.observe(viewLifecycleOwner) { error ->
                if (error.isNullOrEmpty()) binding.fourthInputLayout.isErrorEnabled =
                    false else binding.fourthInputLayout.error = error
            }
            errorCountry.observe(viewLifecycleOwner) { error ->
                if (error.isNullOrEmpty()) binding.secondInputLayout.isErrorEnabled =
                    false else binding.secondInputLayout.error = error
            }
        }
    }

    private fun setupObservers() {
        viewModel.run {
            // SuccessRegister starts a new screen, while SuccessLogin finishes the activity. An
            // Error whose failure has a null message shows nothing and leaves the progress bar up
            // if it was showing.
            state.observe(viewLifecycleOwner) { state ->
                when (state) {
                    RegisterViewModel.State.Idle -> showRegistrationForm()
                    RegisterViewModel.State.Loading -> showLoading()
                    RegisterViewModel.State.SuccessRegister -> openSuccessActivity()
                    is RegisterViewModel.State.SuccessLogin -> openDashboard(state.apiKey, state.userId)
                    is RegisterViewModel.State.Error -> {
                        state.failure.message?.let { showErrorSnackBar(it) }
                    }
                }
            }

            // Checking a radio fires the radio group listener, which clears the agreement and sets
            // the kind again. The isChecked guard means this happens only when the view disagrees
            // with the model, which stops the echo on the next emission. Only BUSINESS shows the
            // company name field; a null kind changes nothing.
            userKind.observe(viewLifecycleOwner) { userKind ->
                when (userKind) {
                    UserKind.PRIVATE -> {
                        if (binding.secondRadio.isChecked.not()) binding.secondRadio.isChecked = true
                        showCompanyName(false)
                        binding.secondLabel.text = getSpannableText(LoginSpannableText.CHECKBOX_DRIVER)
                    }

                    UserKind.BUSINESS -> {
                        if (binding.firstRadio.isChecked.not()) binding.firstRadio.isChecked = true
                        showCompanyName(true)
                        binding.secondLabel.text = getSpannableText(LoginSpannableText.CHECKBOX_BUSINESS)
                    }

                    else -> {} // No action needed
                }
            }

            // Writes the model's value only when it differs from the field, so text the user just
            // typed and pushed up is not set back, which would reset the cursor.
            companyName.observe(viewLifecycleOwner) { companyName ->
                if (binding.firstEdit.text.toString() != companyName) {
                    binding.firstEdit.setText(companyName)
                }
            }

            fullName.observe(viewLifecycleOwner) { fullName ->
                if (binding.secondEdit.text.toString() != fullName) {
                    binding.secondEdit.setText(fullName)
                }
            }

            email.observe(viewLifecycleOwner) { email ->
                if (binding.thirdEdit.text.toString() != email) {
                    binding.thirdEdit.setText(email)
                }
            }

            // Language and country are pairs whose second element is the display name
            // (RegistrationLanguageFragment stores the code first); null shows an empty field.
            language.observe(viewLifecycleOwner) { language ->
                binding.secondDropdown.setText(language?.second ?: "")
            }

            country.observe(viewLifecycleOwner) { country ->
                binding.firstDropdown.setText(country?.second ?: "")
            }

            isPolicyAccepted.observe(viewLifecycleOwner) { isAccepted ->
                binding.checkBox.isChecked = isAccepted
            }

            isRegisterButtonEnabled.observe(viewLifecycleOwner) { isEnabled ->
                binding.thirdButton.isEnabled = isEnabled
            }
        }
    }

    /**
     * Observers are registered before the listeners. Because they are bound to viewLifecycleOwner,
     * though, LiveData delivers values only once the view reaches STARTED, after this method has
     * wired every listener, so changes the observers make to the views also reach those listeners.
     */
    private fun setupUI() {
        setTexts()

        // These are the layouts that show the country and language errors.
        ViewUtils.hideEndIcons(
            binding.secondInputLayout,
            binding.fourthInputLayout,
        )

        setupObservers()
        setupErrorObservers()
        setupClickListeners()
        setupChangeListeners()

        val context = requireContext()
        ViewUtils.tintCheckBoxes(
            context,
            binding.secondRadio,
            binding.firstRadio,
            binding.checkBox
        )
    }

    private fun showCompanyName(show: Boolean) {
        binding.firstInputLayout.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Restores the form first, so the snackbar is not left over a hidden scroll view with the
     * progress bar showing, then passes the same text to SlackErrorReporter.
     */
    private fun showErrorSnackBar(errorText: String) {
        showRegistrationForm()
        binding.contentLayout.errorSnack(errorText)
        SlackErrorReporter.reportErrorMessage(errorText)
    }

    /**
     * The loading and form views are exclusive: one is VISIBLE while the other is GONE.
     */
    private fun showLoading() {
        binding.scrollView.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE
    }

    private fun showRegistrationForm() {
        binding.scrollView.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = SettingsFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared because the fragment can outlive its view; keeping the binding would hold on to
        // the destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
    }
}
