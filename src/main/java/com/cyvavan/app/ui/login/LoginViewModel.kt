/*
 * Holds login-screen state: it sends password, social and device requests, caches the first
 * successful login result and user status, and reports progress through three channels. A
 * BehaviorSubject carries the loading flag, LiveData carries language and direction, and a
 * SharedFlow without replay carries one-off login outcomes. Each request method raises the loading
 * flag first; only the social sign-in coroutine clears it on every outcome, while elsewhere
 * clearing is left to error paths or callers via setLoading.
 */
package com.cyvavan.app.ui.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.DisposableContainer
import com.cyvavan.app.features.language.models.Language
import com.cyvavan.app.models.user.UserStatusResponse
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.exception.ApolloException
import inputs.SocialDataInput
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.BehaviorSubject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import app.preferences.UserPreferences
import model.SocialPlatform
import service.ServiceDao
import app.network.UserApi
import java.util.HashMap

class LoginViewModel(private val usersDao: UserApi, private val serviceDao: ServiceDao, private val userPreferences: UserPreferences) : ViewModel() {

	private val disposables = DisposableContainer()
	/**
	 * Set once login succeeds and never cleared here, so later login calls with any credentials
	 * get this same result.
	 */
	private var loginData: LoginData? = null
	/**
	 * Cached like loginData, so later calls with any key return the first status fetched.
	 */
	private var userStatus: UserStatusResponse? = null

	data class LoginData(val apiKey: String?, val userId: String?)
	enum class Direction {
		UP, DOWN
	}

	/**
	 * A BehaviorSubject replays the latest flag, so a late subscriber still learns whether a
	 * request is running.
	 */
	private val loadingSubject = BehaviorSubject.create<Boolean>()
	fun loading(): Observable<Boolean> = loadingSubject

	private val languageLive = MutableLiveData(userPreferences.getLanguage())
	val language: LiveData<Language> = languageLive
	private val directionLive = MutableLiveData<Direction>()
	val direction: LiveData<Direction> = directionLive
	/**
	 * With no replay or buffer, emit waits for every current collector, and events emitted with no
	 * collector are lost.
	 */
	private val eventChannel = MutableSharedFlow<LoginState>()
	val eventFlow: SharedFlow<LoginState> = eventChannel.asSharedFlow()

	/**
	 * The platform stays null here, unlike the social path, which always passes the platform used.
	 */
	fun emitApiKeyReceivedEvent(apiKey: String, userId: String) {
		viewModelScope.launch {
			eventChannel.emit(LoginState.AuthenticatedState(apiKey, userId, null))
		}
	}

	fun login(user: HashMap<String, String>): Single<LoginData> {
		setLoading(true)
		// A cached login result is returned without a new request
		return loginData?.let {
			Single.just(it)
		} ?: usersDao.login2(user).firstOrError().map { LoginData(it.key, it.user.id) }
			.doOnSuccess { loginData = it }
			.doOnError { setLoading(false) }
	}

	fun registerDevice(deviceName: String, osVersion: String, otgAvailable: Boolean): Completable {
		setLoading(true)
		// The Completable is returned unchanged, so the flag raised above stays set on both
		// outcomes.
		return serviceDao.sendDeviceInfo(deviceName, osVersion, otgAvailable)
	}

	fun setDirection(direction: Direction?) {
		directionLive.value = direction
	}

	fun sendSocialToken(accessToken: String?, secretToken: String?, platform: SocialPlatform) {
		setLoading(true)
		viewModelScope.launch {
			val response = try {
				// A null token is sent as Optional.Absent, a non-null one wrapped in Optional.Present.
				disposables.socialSignIn(
					SocialDataInput(
						platform.name,
						if (accessToken == null) Optional.Absent else Optional.Present(accessToken),
						if (secretToken == null) Optional.Absent else Optional.Present(secretToken)
					)
				)
			} catch (e: ApolloException) {
				// Only ApolloException is caught here; any other exception leaves the coroutine
				// without emitting an event.
				eventChannel.emit(LoginState.ErrorState(null, platform))
				setLoading(false)
				return@launch
			}
			// An empty error list counts as no errors, so the response goes on to the user checks.
			response.errors?.takeIf { it.isNotEmpty() }?.let {
				eventChannel.emit(LoginState.ErrorState(null, platform))
				setLoading(false)
				return@launch
			}
			val socialSignIn = response.data?.socialSignIn
			val user = socialSignIn?.user
			if (user != null) {
				eventChannel.emit(LoginState.AuthenticatedState(user.apiKey, user.id, platform))
				setLoading(false)
				return@launch
			}
			// Neither errors nor an authenticated user: hand over the returned user data
			eventChannel.emit(LoginState.UserDataState(socialSignIn?.userData, platform))
			setLoading(false)
		}
	}

	fun updateLanguage() {
		// postValue allows calls from any thread; the value reaches observers later on the main
		// thread.
		languageLive.postValue(userPreferences.getLanguage())
	}

	fun showError(message: String?, platform: SocialPlatform?) {
		viewModelScope.launch {
			eventChannel.emit(LoginState.ErrorState(message, platform))
		}
	}

	fun setLoading(showLoading: Boolean) {
		loadingSubject.onNext(showLoading)
	}

	fun getUserStatus(key: String): Single<UserStatusResponse> {
		setLoading(true)
		// A cached status is returned without a new request
		return userStatus?.let {
			Single.just(it)
		} ?: usersDao.getUserStatus(key).firstOrError().map { it.data }
			.doOnSuccess { userStatus = it }
			.doOnError { setLoading(false) }
	}
}
