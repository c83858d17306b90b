/*
 * Loads the signed-in user's profile from an IProfileDetailsProvider, lets the user edit it in a
 * list of input items, and sends the edits back. All screen data lives in an immutable Model, and
 * every user action or provider response replaces it with a copy. buildState turns a Model into
 * either Loading or a Data list of displayable items plus an optional one-shot failure. Company
 * profiles show only a username and an email, while private profiles show a full name, email,
 * phone, address and country. The countries list is used to convert between the country value the
 * provider uses and the label the spinner shows.
 */
package com.cyvavan.app.features.profiledetails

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
import com.cyvavan.app.features.changepassword.list.items.TitleItem
import com.cyvavan.app.features.companydetails.list.items.SpinnerItem
import com.cyvavan.app.features.profiledetails.api.provider.IProfileDetailsProvider
import com.cyvavan.app.features.profiledetails.list.items.InputItem
import com.cyvavan.app.features.profiledetails.models.ProfileDetails
import kotlinx.coroutines.launch

/**
 * Each pair in countries has the provider's country value first and the label shown in the country
 * spinner second.
 */
class ProfileDetailsViewModel(
    private val provider: IProfileDetailsProvider,
    private val countries: List<Pair<String, String>>
) : CoreViewModel() {

    /**
     * This is internal so that code outside the class, in this module, can write to it. Observers
     * read only the public state.
     */
    internal val _state = MutableLiveData<State>()
    val state: LiveData<State> = _state

    /**
     * Wrapped in Event so that a saved-changes signal can be consumed once, not replayed.
     */
    private val _changesSaved = MutableLiveData<Event<Any>>()
    val changesSaved: LiveData<Event<Any>> = _changesSaved

    /**
     * Holds the last failure instance that buildState wrapped in an Event, so the same failure is
     * not raised twice.
     */
    private var shownFailure: Failure? = null

    /**
     * Every write to model goes through ProfileDetailsViewModelSpecialInlinedObservableClosure,
     * which is given this view model. The setters below therefore assign model instead of touching
     * _state.
     */
    private var model: Model by ProfileDetailsViewModelSpecialInlinedObservableClosure(Model(), this)

    /**
     * Loading is set before the fetch starts, so the first observed state is never empty.
     */
    init {
        _state.value = State.Loading
        getProfileDetails()
    }

    /**
     * Each field setter replaces model with a copy that differs only in that field. Error fields
     * are left alone until the next save.
     */
    internal fun actionAddressChanged(address: String) {
        model = model.copy(address = address)
    }

    internal fun actionCountryChanged(country: String) {
        model = model.copy(country = country)
    }

    internal fun actionEmailChanged(email: String) {
        model = model.copy(email = email)
    }

    internal fun actionFullNameChanged(fullName: String) {
        model = model.copy(fullName = fullName)
    }

    internal fun actionPhoneChanged(phone: String) {
        model = model.copy(phone = phone)
    }

    /**
     * Runs the save as a coroutine. Every exit path stores its outcome in model, and only full
     * success emits changesSaved.
     */
    internal fun actionSaveChanges() {
        launch {
            _state.value = State.Loading
            // profileDetails returns null when the fields required for the profile kind are
            // missing, for example a private profile with no phone. This is reported as a generic
            // failure.
            val details = model.profileDetails(countries) ?: kotlin.run {
                model = model.copy(
                    failure = Failure(
                        Failure.Kind.UNEXPECTED,
                        "Unexpected error happened while changing profile details"
                    )
                )
                return@launch
            }
            val response = provider.changeUserDetails(details)
            // The provider's own failure is replaced here by a generic UNEXPECTED failure, whereas
            // getProfileDetails passes the loading failure through unchanged.
            if (response.failure != null) {
                model = model.copy(
                    failure = Failure(
                        Failure.Kind.UNEXPECTED,
                        "Unexpected error happened while changing profile details"
                    )
                )
                return@launch
            }
            // A response with neither a failure nor data is treated as a failed save.
            val data = response.data ?: kotlin.run {
                model =
                    model.copy(
                        failure = Failure(
                            Failure.Kind.UNEXPECTED,
                            "Unexpected error happened while changing profile details"
                        )
                    )
                return@launch
            }
            // Only the first field error is shown; all other field errors are cleared
            data.error?.firstOrNull()?.let {
                // The error key picks which field error is set. An unknown key, for example
                // "password", turns into a general failure, and the existing field errors stay as
                // they were.
                when (it.key) {
                    // Private users edit the full name and company users the username, so the
                    // name error goes under the field that is shown.
                    "name" -> model = model.copy(
                        usernameError = if (model.fullName == null) it.value else null,
                        fullNameError = if (model.fullName != null) it.value else null,
                        emailError = null,
                        phoneError = null,
                        addressError = null,
                        countryError = null
                    )
                    "email" -> model = model.copy(
                        usernameError = null,
                        fullNameError = null,
                        emailError = it.value,
                        phoneError = null,
                        addressError = null,
                        countryError = null
                    )
                    "address" -> model = model.copy(
                        usernameError = null,
                        fullNameError = null,
                        emailError = null,
                        phoneError = null,
                        addressError = it.value,
                        countryError = null
                    )
                    "phone" -> model = model.copy(
                        usernameError = null,
                        fullNameError = null,
                        emailError = null,
                        phoneError = it.value,
                        addressError = null,
                        countryError = null
                    )
                    "country" -> model = model.copy(
                        usernameError = null,
                        fullNameError = null,
                        emailError = null,
                        phoneError = null,
                        addressError = null,
                        countryError = it.value
                    )
                    else -> model =
                        model.copy(
                            failure = Failure(
                                Failure.Kind.UNEXPECTED,
                                "Unexpected error happened while changing profile details"
                            )
                        )
                }
                // Returning here skips the success branch, so changesSaved is not emitted when the
                // server reported a field error.
                return@launch
            }
            // A save with no errors clears all field errors from an earlier attempt before
            // announcing success.
            model = model.copy(
                usernameError = null,
                fullNameError = null,
                emailError = null,
                phoneError = null,
                addressError = null,
                countryError = null
            )
            _changesSaved.value = Event(Any())
        }
    }

    internal fun actionUsernameChanged(username: String) {
        model = model.copy(username = username)
    }

    /**
     * Adds one item for each non-null field of the given model. The fields that were loaded
     * therefore decide which inputs appear, and the order is fixed: title, then the input fields,
     * then the save button.
     */
    internal fun buildState(model: Model): State {
        val items = mutableListOf<DisplayableItem>().apply {
            add(TitleItem(R.string.profile_details))
            // Username is only set for company profiles. It is shown with the first_name_last_name
            // label.
            if (model.username != null) {
                add(
                    InputItem(
                        R.string.first_name_last_name,
                        model.username,
                        model.usernameError,
                        InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE
                    ).apply {
                        // Each item's callback wraps this view model so edits reach the matching
                        // action method.
                        actionChanged = ProfileDetailsUsernameAction(this@ProfileDetailsViewModel)
                    }
                )
            }
            if (model.fullName != null) {
                add(
                    InputItem(
                        R.string.full_name,
                        model.fullName,
                        model.fullNameError,
                        InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE
                    ).apply {
                        actionChanged = ProfileDetailsFullNameAction(this@ProfileDetailsViewModel)
                    }
                )
            }
            if (model.email != null) {
                add(
                    InputItem(
                        R.string.email,
                        model.email,
                        model.emailError,
                        InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                    ).apply {
                        actionChanged = ProfileDetailsEmailAction(this@ProfileDetailsViewModel)
                    }
                )
            }
            if (model.phone != null) {
                add(
                    InputItem(
                        R.string.phone,
                        model.phone,
                        model.phoneError,
                        InputType.TYPE_CLASS_PHONE
                    ).apply {
                        actionChanged = ProfileDetailsPhoneAction(this@ProfileDetailsViewModel)
                    }
                )
            }
            if (model.address != null) {
                add(
                    InputItem(
                        R.string.address,
                        model.address,
                        model.addressError,
                        InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS,
                        true
                    ).apply {
                        actionChanged = ProfileDetailsAddressAction(this@ProfileDetailsViewModel)
                    }
                )
            }
            // The spinner shows only the labels (second), and model.country holds a label, or the
            // raw provider value when no pair matched.
            if (model.country != null) {
                add(
                    SpinnerItem(
                        R.string.country,
                        countries.map { it.second },
                        model.country,
                        model.countryError
                    ).apply {
                        actionChanged = ProfileDetailsCountryAction(this@ProfileDetailsViewModel)
                    }
                )
            }
            // The button is enabled only while canSaveChanges holds for the current model.
            add(
                ButtonItem(
                    R.string.save_changes,
                    model.canSaveChanges()
                ).apply {
                    action = ProfileDetailsSaveAction(this@ProfileDetailsViewModel)
                }
            )
        }
        // A failure is wrapped in an Event only if it is a different instance from shownFailure.
        // If state is rebuilt with the same failure object still in model, Data.failure is null,
        // so the error shows once. Any new Failure instance, even with equal content, is shown
        // again.
        return State.Data(
            items = items,
            failure = model.failure?.takeIf { it !== shownFailure }?.let { shownFailure = it; Event(it) })
    }

    /**
     * Loads the profile once, at init, and copies it into model. Success never clears an existing
     * failure.
     */
    private fun getProfileDetails() {
        launch {
            val response = provider.getProfileDetails()
            val failure = response.failure
            // The provider's failure is stored as is.
            if (failure != null) {
                model = model.copy(failure = failure)
                return@launch
            }
            val data = response.data ?: kotlin.run {
                model =
                    model.copy(
                        failure = Failure(
                            Failure.Kind.UNEXPECTED,
                            "Unexpected error happened while loading profile detail"
                        )
                    )
                return@launch
            }
            // The sealed type decides which fields become non-null, and therefore which inputs
            // buildState shows.
            when (data) {
                is ProfileDetails.Company -> {
                    model = model.copy(username = data.userName, email = data.email)
                }
                is ProfileDetails.Private -> {
                    // The provider's country value is matched to pair.first ignoring case, and its
                    // label is stored. With pair ("DE", "Germany"), "de" becomes "Germany", and an
                    // unmatched value such as "XX" is kept as "XX".
                    model = model.copy(
                        fullName = data.userName,
                        email = data.email,
                        phone = data.phone,
                        address = data.address,
                        country = countries.find { it.first.equals(data.country, true) }?.second
                            ?: data.country
                    )
                }
            }
        }
    }

    /**
     * null for a value field means the field does not apply to this profile, while an empty string
     * is an edited but empty field. Each error field holds the server message for its input.
     */
    data class Model(
        val username: String? = null,
        val usernameError: String? = null,
        val fullName: String? = null,
        val fullNameError: String? = null,
        val email: String? = null,
        val emailError: String? = null,
        val phone: String? = null,
        val phoneError: String? = null,
        val address: String? = null,
        val addressError: String? = null,
        val country: String? = null,
        val countryError: String? = null,
        val failure: Failure? = null
    ) {

        /**
         * Fields that are null are skipped, and each present field must not be blank. Phone is not
         * checked. For example, a company model with username "a" and email " " returns false.
         */
        fun canSaveChanges(): Boolean {
            username?.let { if (it.isBlank()) return false }
            fullName?.let { if (it.isBlank()) return false }
            email?.let { if (it.isBlank()) return false }
            // The address is set only for person data, which the server accepts only with an
            // address, so a shown address must not be blank.
            address?.let { if (it.isBlank()) return false }
            country?.let { if (it.isBlank()) return false }
            return true
        }

        /**
         * fullName is checked first, so a model with both fullName and username builds a Private
         * profile. Returns null when a required field of the chosen kind is missing.
         */
        fun profileDetails(countries: List<Pair<String, String>>): ProfileDetails? {
            fullName?.let {
                val userEmail = email ?: return null
                val userPhone = phone ?: return null
                val userAddress = address ?: return null
                val userCountry = country ?: return null
                // The label is mapped back to pair.first, so "Germany" is sent as "DE". A label
                // with no match is sent unchanged.
                return ProfileDetails.Private(
                    userName = it,
                    email = userEmail,
                    phone = userPhone,
                    address = userAddress,
                    country = countries.find { it.second == userCountry }?.first ?: userCountry
                )
            }
            // Reached only when fullName is null. A company profile needs just a username and an
            // email.
            username?.let {
                val userEmail = email ?: return null
                return ProfileDetails.Company(
                    userName = it,
                    email = userEmail
                )
            }
            return null
        }

    }

    /**
     * Loading carries no items. Data carries the full item list and a failure that is delivered
     * once.
     */
    sealed class State {

        data class Data(
            val items: List<DisplayableItem>,
            val failure: Event<Failure>? = null
        ) : State()

        object Loading : State()

    }

    class Factory(
        private val provider: IProfileDetailsProvider,
        private val countries: List<Pair<String, String>>
    ) : ViewModelProvider.NewInstanceFactory() {

        /**
         * Always builds a ProfileDetailsViewModel and casts it to whatever T was requested.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T = ProfileDetailsViewModel(
            provider = provider,
            countries = countries
        ) as T

    }

}
