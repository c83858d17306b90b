package viewmodel

import androidx.lifecycle.ViewModel
import app.network.UserApi
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * Loads a legal document's HTML (`GET api/v1/user/terms-of-use/{language}/{section}`).
 */
class TermsViewModel(private val usersDao: UserApi) : ViewModel() {

    private val loadingSubject = BehaviorSubject.createDefault(true)

    /**
     * True while the document is loading; the screen sets it to false once the page has finished.
     */
    fun loading(): BehaviorSubject<Boolean> = loadingSubject

    fun loadDocument(language: String, documentType: String): Single<String> =
        usersDao.getTermsOfService2(language, documentType)
            .firstOrError()
            .doOnSubscribe { loadingSubject.onNext(true) }
}
