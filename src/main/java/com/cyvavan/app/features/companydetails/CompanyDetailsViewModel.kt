/*
 * Backs a company details edit form. At construction it sets the state to Loading and loads the
 * company record from ICompanyDetailsProvider. Every field value and field error is kept in one
 * immutable Model, which buildState turns into a list of form items for the screen. Each action
 * method replaces the Model with a copy that holds one changed value, and the items built in
 * buildState carry actions that call back into this view model. Saving sends the Model to the
 * provider, turning country and language display names back into codes, then maps the reply onto a
 * single field error, a general failure or a saved event.
 */
package com.cyvavan.app.features.companydetails

import android.text.InputType
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.cyvavan.app.App
import com.cyvavan.app.R
import com.cyvavan.app.core.CoreViewModel
import com.cyvavan.app.core.Event
import com.cyvavan.app.core.list.DisplayableItem
import com.cyvavan.app.core.networking.Failure
import com.cyvavan.app.features.changepassword.list.items.ButtonItem
import com.cyvavan.app.features.companydetails.api.providers.ICompanyDetailsProvider
import com.cyvavan.app.features.companydetails.list.items.SpinnerItem
import com.cyvavan.app.features.companydetails.models.CompanyDetails
import com.cyvavan.app.features.profiledetails.list.items.FirstInputItem
import com.cyvavan.app.features.profiledetails.list.items.InputItem
import kotlinx.coroutines.launch

/**
 * countries and languages are lists of code and display name pairs. The first value is what the
 * server sends and receives, and the second is what the spinners list and what Model stores.
 */
class CompanyDetailsViewModel(
    private val provider: ICompanyDetailsProvider,
    private val countries: List<Pair<String, String>>,
    private val languages: List<Pair<String, String>>
) : CoreViewModel() {

    /**
     * Set to Loading in init; buildState produces the State.Data values that describe the filled
     * form.
     */
    internal val _state = MutableLiveData<State>()
    val state: LiveData<State> = _state

    /**
     * Receives a new Event only when the provider accepts a save, and the payload carries no data.
     */
    private val _changesSaved = MutableLiveData<Event<Any>>()
    val changesSave: LiveData<Event<Any>> = _changesSaved

    /**
     * Holds the last Failure that buildState wrapped for the screen. It is compared by reference,
     * so the same Failure object is turned into an Event only once.
     */
    private var shownFailure: Failure? = null

    /**
     * Every action and provider result replaces this whole value instead of changing it in place.
     * The delegate is given both the starting empty Model and this view model.
     */
    private var model: Model by CompanyDetailsViewModelSpecialInlinedObservableClosure(Model(), this)

    init {
        // Set before the fetch is launched, so the first value observers get is Loading rather
        // than null.
        _state.value = State.Loading
        getCompanyDetails()
    }

    internal fun actionBank(bank: String) {
        model = model.copy(bank = bank)
    }

    internal fun actionBankAccountNumber(bankAccountNumber: String) {
        model = model.copy(bankAccountNumber = bankAccountNumber)
    }

    internal fun actionCompanyNameChanged(companyName: String) {
        model = model.copy(companyName = companyName)
    }

    internal fun actionCountry(country: String) {
        model = model.copy(country = country)
    }

    internal fun actionEmailChanged(email: String) {
        model = model.copy(email = email)
    }

    internal fun actionInvoiceEmailsChanged(invoiceEmails: String) {
        model = model.copy(invoiceEmails = invoiceEmails)
    }

    internal fun actionLanguage(language: String) {
        model = model.copy(language = language)
    }

    internal fun actionLegalAddress(legalAddress: String) {
        model = model.copy(legalAddress = legalAddress)
    }

    internal fun actionPhoneChanged(phone: String) {
        model = model.copy(phone = phone)
    }

    internal fun actionRegistrationNumber(registrationNumber: String) {
        // The action is named for the registration number but writes Model.registerNumber, which
        // goes out as reg_number on save.
        model = model.copy(registerNumber = registrationNumber)
    }

    /**
     * Builds the request from the Model as it stands when the coroutine runs. Country and language
     * go out as codes, found by matching the stored display name against the second value of each
     * pair, with an empty string when no pair matches. Example: with countries = [("LV",
     * "Latvia")] and country "Latvia", country_iso is "LV"; with country "" it is "".
     */
    internal fun actionUpdateCompanyDetails() {
        launch {
            val response = provider.updateCompanyDetails(
                CompanyDetails(
                    name = model.companyName,
                    email = model.email,
                    phone_nr = model.phone,
                    country_iso = countries.firstOrNull { model.country == it.second }?.first
                        ?: "",
                    language = languages.firstOrNull { model.language == it.second }?.first ?: "",
                    invoice_emails = model.invoiceEmails,
                    reg_number = model.registerNumber,
                    vat_number = model.vatNumber,
                    bank = model.bank,
                    account = model.bankAccountNumber,
                    address = model.legalAddress
                )
            )

            // Branches are checked in order. A transport failure wins over any data, a server
            // error list wins over success, and a reply with neither data nor failure counts as
            // unexpected.
            when {
                response.failure != null -> {
                    model = model.copy(failure = response.failure)
                }
                response.data?.error != null -> {
                    // Only the first reported error is shown; its key picks which field error to
                    // set. withoutErrors clears every other field error, so a message from an
                    // earlier save does not remain. Example: if the first error has the EMAIL key
                    // and the value "invalid", emailError becomes "invalid" and all other errors
                    // become null.
                    val error = response.data.error.first()
                    model = when (error.key) {
                        ICompanyDetailsProvider.ErrorType.NAME.value -> {
                            model.withoutErrors().copy(companyNameError = error.value)
                        }
                        ICompanyDetailsProvider.ErrorType.EMAIL.value -> {
                            model.withoutErrors().copy(emailError = error.value)
                        }
                        ICompanyDetailsProvider.ErrorType.PHONE.value -> {
                            model.withoutErrors().copy(phoneError = error.value)
                        }
                        ICompanyDetailsProvider.ErrorType.COUNTRY_ISO.value -> {
                            model.withoutErrors().copy(countryError = error.value)
                        }
                        ICompanyDetailsProvider.ErrorType.LANGUAGE.value -> {
                            model.withoutErrors().copy(languageError = error.value)
                        }
                        ICompanyDetailsProvider.ErrorType.INVOICE_EMAILS.value -> {

                            model.withoutErrors().copy(invoiceEmailsError = error.value)

                        }
                        ICompanyDetailsProvider.ErrorType.REGISTRATION_NUMBER.value -> {
                            model.withoutErrors().copy(registerNumberError = error.value)
                        }
                        ICompanyDetailsProvider.ErrorType.VAT_NUMBER.value -> {
                            model.withoutErrors().copy(vatNumberError = error.value)
                        }
                        ICompanyDetailsProvider.ErrorType.BANK.value -> {
                            model.withoutErrors().copy(bankError = error.value)
                        }
                        ICompanyDetailsProvider.ErrorType.BANK_ACCOUNT.value -> {
                            model.withoutErrors().copy(bankAccountNumberError = error.value)
                        }
                        ICompanyDetailsProvider.ErrorType.LEGAL_ADDRESS.value -> {
                            model.withoutErrors().copy(legalAddressError = error.value)
                        }
                        else -> {
                            // An unknown key clears the field errors and shows a general
                            // UNEXPECTED failure instead.
                            model.withoutErrors().copy(
                                failure = Failure(
                                    kind = Failure.Kind.UNEXPECTED,
                                    message = "Unexpected error happened while updating details"
                                )
                            )
                        }
                    }
                }
                response.data != null -> {
                    // Success clears the field errors and any failure before the saved event is
                    // sent.
                    model = model.withoutErrors().copy(failure = null)
                    _changesSaved.value = Event(Any())
                }
                else -> {
                    // Unlike the branches above, this keeps the existing field errors and only
                    // sets the failure.
                    model = model.copy(
                        failure = Failure(
                            kind = Failure.Kind.UNEXPECTED,
                            message = "Unexpected error happened while updating details"
                        )
                    )
                }
            }
        }
    }

    internal fun actionVatNumber(vatNumber: String) {
        model = model.copy(vatNumber = vatNumber)
    }

    /**
     * Rebuilds the whole form from the Model it is given, not from the model property. Items come
     * in a fixed order: company name, then the other text inputs with legal address flagged as the
     * last input, then the country and language spinners, then the save button.
     */
    internal fun buildState(model: Model): State {
        val items = mutableListOf<DisplayableItem>()
        // The company name field is the only FirstInputItem. Each item's action holds this view
        // model, so edits come back through the action methods above.
        items.add(FirstInputItem(
            hintId = R.string.company_name,
            value = model.companyName,
            error = model.companyNameError,
            inputType = InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE
        ).apply {
            actionChanged = CompanyDetailsCompanyNameAction(this@CompanyDetailsViewModel)
        })

        items.add(InputItem(
            hintId = R.string.email,
            value = model.email,
            error = model.emailError,
            inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        ).apply {
            actionChanged = CompanyDetailsEmailAction(this@CompanyDetailsViewModel)
        })
        // Model.phone is nullable, so null is shown as an empty field.
        items.add(InputItem(
            hintId = R.string.phone,
            value = model.phone ?: "",
            error = model.phoneError,
            inputType = InputType.TYPE_CLASS_PHONE
        ).apply {
            actionChanged = CompanyDetailsPhoneAction(this@CompanyDetailsViewModel)
        })
        items.add(InputItem(
            hintId = R.string.invoice_emails,
            value = model.invoiceEmails,
            error = model.invoiceEmailsError,
            inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        ).apply {
            actionChanged = CompanyDetailsInvoiceEmailsAction(this@CompanyDetailsViewModel)
        })
        items.add(InputItem(
            hintId = R.string.register_number,
            value = model.registerNumber,
            error = model.registerNumberError,
            inputType = InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
        ).apply {
            actionChanged = CompanyDetailsRegistrationNumberAction(this@CompanyDetailsViewModel)
        })
        items.add(InputItem(
            hintId = R.string.vat_number,
            value = model.vatNumber,
            error = model.vatNumberError,
            inputType = InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
        ).apply {
            actionChanged = CompanyDetailsVatNumberAction(this@CompanyDetailsViewModel)
        })
        items.add(InputItem(
            hintId = R.string.bank,
            value = model.bank,
            error = model.bankError,
            inputType = InputType.TYPE_CLASS_TEXT
        ).apply {
            actionChanged = CompanyDetailsBankAction(this@CompanyDetailsViewModel)
        })
        items.add(InputItem(
            hintId = R.string.bank_account_number,
            value = model.bankAccountNumber,
            error = model.bankAccountNumberError,
            inputType = InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
        ).apply {
            actionChanged = CompanyDetailsBankAccountNumberAction(this@CompanyDetailsViewModel)
        })
        items.add(InputItem(
            hintId = R.string.legal_address,
            value = model.legalAddress,
            error = model.legalAddressError,
            inputType = InputType.TYPE_CLASS_TEXT,
            isLastInputItem = true
        ).apply {
            actionChanged = CompanyDetailsLegalAddressAction(this@CompanyDetailsViewModel)
        })

        // The spinner gets display names only, matching the names that Model stores for country
        // and language.
        items.add(SpinnerItem(
            hintId = R.string.country,
            items = countries.map { it.second },
            current = model.country,
            error = model.countryError
        ).apply {
            actionChanged = CompanyDetailsCountryAction(this@CompanyDetailsViewModel)
        })

        items.add(SpinnerItem(
            hintId = R.string.language,
            items = languages.map { it.second },
            current = model.language,
            error = model.languageError
        ).apply {
            actionChanged = CompanyDetailsLanguageAction(this@CompanyDetailsViewModel)
        })

        // The button is enabled only when canSaveChanges holds for the Model passed in.
        items.add(ButtonItem(
            titleId = R.string.save_changes,
            isEnabled = model.canSaveChanges()
        ).apply {
            action = CompanyDetailsUpdateAction(this@CompanyDetailsViewModel)
        })

        // A failure is wrapped in an Event the first time buildState sees that exact object, and
        // the object is then recorded in shownFailure. Later builds from the same Model pass null,
        // so the screen gets it once. A new Failure object is wrapped again even if its contents
        // are equal. Because shownFailure changes here, each call of buildState uses up a pending
        // failure.
        return State.Data(
            items = items,
            failure = model.failure?.takeIf { it !== shownFailure }?.let { shownFailure = it; Event(it) }
        )
    }

    /**
     * On failure only the failure field is set. A reply with neither data nor failure leaves the
     * Model unchanged.
     */
    private fun getCompanyDetails() {
        launch {
            val response = provider.companyDetails()

            when {
                response.failure != null -> {
                    model = model.copy(failure = response.failure)
                }
                response.data != null -> {
                    val companyDetails = response.data
                    // Missing optional server fields become empty strings, name and email are
                    // copied as they are, and phone may stay null. Country and language codes are
                    // matched ignoring case, so "lv" finds ("LV", "Latvia") and the Model stores
                    // "Latvia". A code with no match leaves the value empty, which makes
                    // canSaveChanges false.
                    model = model.copy(
                        companyName = companyDetails.name,
                        email = companyDetails.email,
                        phone = companyDetails.phone_nr,
                        invoiceEmails = companyDetails.invoice_emails ?: "",
                        registerNumber = companyDetails.reg_number ?: "",
                        vatNumber = companyDetails.vat_number ?: "",
                        bank = companyDetails.bank ?: "",
                        bankAccountNumber = companyDetails.account ?: "",
                        legalAddress = companyDetails.address ?: "",
                        country = countries.firstOrNull { companyDetails.country_iso.equals(it.first, ignoreCase = true) }?.second ?: "",
                        language = languages.firstOrNull { companyDetails.language.equals(it.first, ignoreCase = true) }?.second ?: ""

                    )
                }
            }
        }
    }

    /**
     * Loading has no content. Data holds the built items and an optional failure to show once.
     */
    sealed class State {
        object Loading : State()
        data class Data(
            val items: List<DisplayableItem>,
            val failure: Event<Failure>? = null
        ) : State()
    }

    /**
     * Field values start as empty strings and errors start as null. Each error belongs to the
     * field declared just before it and is only filled from a save reply, while failure holds a
     * general load or save failure.
     */
    data class Model(
        val companyName: String = INITIAL_INPUT_VALUE,
        val companyNameError: String? = null,
        val email: String = INITIAL_INPUT_VALUE,
        val emailError: String? = null,
        val phone: String? = INITIAL_INPUT_VALUE,
        val phoneError: String? = null,
        val invoiceEmails: String = INITIAL_INPUT_VALUE,
        val invoiceEmailsError: String? = null,
        val registerNumber: String = INITIAL_INPUT_VALUE,
        val registerNumberError: String? = null,
        val vatNumber: String = INITIAL_INPUT_VALUE,
        val vatNumberError: String? = null,
        val bank: String = INITIAL_INPUT_VALUE,
        val bankError: String? = null,
        val bankAccountNumber: String = INITIAL_INPUT_VALUE,
        val bankAccountNumberError: String? = null,
        val legalAddress: String = INITIAL_INPUT_VALUE,
        val legalAddressError: String? = null,
        val country: String = INITIAL_INPUT_VALUE,
        val countryError: String? = null,
        val language: String = INITIAL_INPUT_VALUE,
        val languageError: String? = null,
        val failure: Failure? = null
    ) {
        /** The same values with every field error cleared, so a new save result replaces old ones. */
        fun withoutErrors() = copy(
            companyNameError = null,
            emailError = null,
            phoneError = null,
            invoiceEmailsError = null,
            registerNumberError = null,
            vatNumberError = null,
            bankError = null,
            bankAccountNumberError = null,
            legalAddressError = null,
            countryError = null,
            languageError = null
        )

        /**
         * Requires company name, email, invoice emails, registration number, country and language
         * to be non-blank; phone, VAT number, bank and bank account are never checked. Preferences
         * are read through App.instance on each call, so the result can change with no change to
         * the Model.
         */
        fun canSaveChanges(): Boolean {
            if (companyName.isBlank()) return false
            if (email.isBlank()) return false
            if (invoiceEmails.isBlank()) return false
            if (registerNumber.isBlank()) return false
            val preferences = App.instance.userPreferencesComponent.userPreferences()
            // The legal address is only required once drivers or vehicles exist
            if (preferences.hasDrivers() || preferences.hasVehicles()) {
                if (legalAddress.isBlank()) return false
            }
            if (country.isBlank()) return false
            if (language.isBlank()) return false
            return true
        }
    }

    companion object {
        private const val INITIAL_INPUT_VALUE = ""
    }

    /**
     * Passes the same provider and lists to every view model it creates. modelClass is ignored: a
     * CompanyDetailsViewModel is always returned, cast to T without a check.
     */
    class Factory(
        private val provider: ICompanyDetailsProvider,
        private val countries: List<Pair<String, String>>,
        private val languages: List<Pair<String, String>>
    ) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return CompanyDetailsViewModel(provider, countries, languages) as T
        }
    }

}
