package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.core.EmailValidator
import app.network.UserApi
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * State of the password reset form: email validation and the reset request
 * (`POST api/v1/user/reset-password`).
 */
class ResetPasswordViewModel(private val usersDao: UserApi) : ViewModel() {

    private val emailErrorLive = MutableLiveData<Boolean>()
    private val loadingSubject = BehaviorSubject.createDefault(false)

    fun emailError(): LiveData<Boolean> = emailErrorLive

    fun loading(): Observable<Boolean> = loadingSubject

    /**
     * True when [email] is a valid address; an invalid one raises the email error.
     */
    fun validateEmail(email: String): Boolean {
        val valid = EmailValidator.isValidEmail(email)
        emailErrorLive.value = !valid
        return valid
    }

    /**
     * Sends the reset request and emits the response status; loading is shown while it runs.
     */
    fun requestReset(email: String): Single<String> =
        usersDao.resetPassword2(email)
            .firstOrError()
            .doOnSubscribe { loadingSubject.onNext(true) }
            .doFinally { loadingSubject.onNext(false) }
}
