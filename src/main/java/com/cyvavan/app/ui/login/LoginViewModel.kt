package com.cyvavan.app.ui.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.DisposableContainer
import auth.AuthRequest
import auth.Platform
import com.cyvavan.app.features.language.models.Language
import com.cyvavan.app.models.user.UserStatusResponse
import k1.y_2
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import app.preferences.UserPreferences
import s7.b_2
import s7.h_2
import s7.l_2
import service.ServiceDao
import app.network.UserApi
import java.util.HashMap

/**
 * Holds login, social sign-in and user-status state for the login screen, and sends one-off
 * results to the UI through eventFlow.
 */
class LoginViewModel(private val usersDao: UserApi, private val serviceDao: ServiceDao, private val userPreferences: UserPreferences) : ViewModel() {

	private val disposables = DisposableContainer()
	/**
	 * Once set, this is reused for the life of the ViewModel, so later login calls get it back
	 * even with different credentials.
	 */
	private var loginData: LoginData? = null
	private var userStatus: UserStatusResponse? = null

	data class LoginData(val apiKey: String?, val userId: String?)
	enum class Direction {
		UP, DOWN
	}

	private val loadingSubject = Q7.a_2.V<Boolean>()
	fun loading(): h_2<Boolean> = loadingSubject

	/**
	 * Read once at construction; updateLanguage re-reads it after the preference changes.
	 */
	private val languageLive = MutableLiveData(userPreferences.getLanguage2())
	val language: LiveData<Language> = languageLive
	private val directionLive = MutableLiveData<Direction>()
	val direction: LiveData<Direction> = directionLive
	/**
	 * No replay, so an event emitted while nothing collects eventFlow is lost rather than
	 * delivered later.
	 */
	private val eventChannel = MutableSharedFlow<LoginState>()
	val eventFlow: SharedFlow<LoginState> = eventChannel.asSharedFlow()

	fun emitApiKeyReceivedEvent(apiKey: String, userId: String) {
		viewModelScope.launch {
			// Platform is null here, unlike the social path, which passes the platform it signed
			// in with.
			eventChannel.emit(LoginState.AuthenticatedState(apiKey, userId, null))
		}
	}

	fun login(user: HashMap<String, String>): l_2<LoginData> {
		setLoading(true)
		// A cached login result is returned without a new request
		return loginData?.let {
			l_2.f(it)
		} ?: usersDao.login2(user).g { LoginData(it.key, it.user.id) }
			.d { loginData = it }
			.c { setLoading(false) }
	}

	fun registerDevice(deviceName: String, osVersion: String, otgAvailable: Boolean): b_2 {
		setLoading(true)
		return serviceDao.sendDeviceInfo(deviceName, osVersion, otgAvailable)
	}

	fun setDirection(direction: Direction?) {
		directionLive.m(direction)
	}

	fun sendSocialToken(accessToken: String?, secretToken: String?, platform: Platform) {
		setLoading(true)
		viewModelScope.launch {
			val response = try {
				// A null token is sent as y_2.a_2, a non-null one wrapped with y_2.c_2.
				disposables.socialSignIn(
					AuthRequest(
						platform,
						if (accessToken == null) y_2.a_2 else y_2.c_2(accessToken),
						if (secretToken == null) y_2.a_2 else y_2.c_2(secretToken)
					)
				)
			} catch (e: q1.a_2) {
				// Only q1.a_2 is caught here; any other exception leaves the coroutine without
				// emitting an event.
				eventChannel.emit(LoginState.ErrorState(null, platform))
				setLoading(false)
				return@launch
			}
			// A non-empty error list counts as failure even if user data came back, so errors are
			// checked before the user.
			response.d?.takeIf { it.isNotEmpty() }?.let {
				eventChannel.emit(LoginState.ErrorState(null, platform))
				setLoading(false)
				return@launch
			}
			val socialSignIn = response.c?.socialSignIn
			val user = socialSignIn?.user
			if (user != null) {
				eventChannel.emit(LoginState.AuthenticatedState(user.key(), user.id(), platform))
				setLoading(false)
				return@launch
			}
			// Neither errors nor an authenticated user: hand over the returned user data
			eventChannel.emit(LoginState.UserDataState(socialSignIn?.userData, platform))
			setLoading(false)
		}
	}

	fun updateLanguage() {
		languageLive.o(userPreferences.getLanguage2())
	}

	fun showError(message: String?, platform: Platform?) {
		viewModelScope.launch {
			eventChannel.emit(LoginState.ErrorState(message, platform))
		}
	}

	fun setLoading(showLoading: Boolean) {
		loadingSubject.f(showLoading)
	}

	fun getUserStatus(key: String): l_2<UserStatusResponse> {
		setLoading(true)
		// A cached status is returned without a new request
		return userStatus?.let {
			l_2.f(it)
		} ?: usersDao.getUserStatus(key).g { it.data }
			.d { userStatus = it }
			.c { setLoading(false) }
	}
}
