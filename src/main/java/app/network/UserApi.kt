/*
 * Makes account requests through UserService on the service() client. Most methods pass their
 * arguments straight through under the service's parameter names. Reset and terms responses are
 * mapped down to single strings by ResetPasswordMapper and TermsOfServiceMapper. No method sets a
 * scheduler, so each request runs wherever the caller subscribes.
 */
package app.network

import app.di.NetworkComponent
import com.cyvavan.app.App
import com.cyvavan.app.api.UserService
import com.cyvavan.app.models.user.UserAuthorizeResponse
import com.cyvavan.app.models.user.UserStatusObjectResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

class UserApi {

    private val client =
        NetworkComponent.builder()
            .module(App.instance.networkModule)
            .build()
            .service()

    /**
     * The raw apiKey is passed as the apiKey query.
     */
    fun getUserStatus(apiKey: String): Observable<UserStatusObjectResponse> {
        return client.create(UserService::class.java)
            .userStatus(apiKey = apiKey)
    }

    /**
     * The fixed appName "tahomotive" is also sent by resetPassword2 and getTermsOfService2; change
     * all three together.
     */
    fun login2(credentials: HashMap<String, String>): Observable<UserAuthorizeResponse> {
        // The credentials map is passed unchanged, and the full authorize response reaches the
        // subscriber.
        return client.create(UserService::class.java)
            .login(credentials = credentials, appName = "tahomotive")
    }

    /**
     * The key goes out as apiKey, and the Completable reports only whether logout succeeded.
     */
    fun logout2(key: String): Completable {
        return client.create(UserService::class.java)
            .logout(apiKey = key)
    }

    /**
     * The token map is posted unchanged as the body.
     */
    fun removeToken2(token: HashMap<String, String>): Completable {
        return client.create(UserService::class.java)
            .removeToken(token = token)
    }

    /**
     * Subscribers get only the status string from ResetPasswordMapper, not the rest of the
     * response.
     */
    fun resetPassword2(email: String): Observable<String> {
        return client.create(UserService::class.java)
            .resetPassword(email = email, appName = "tahomotive")
            .map(ResetPasswordMapper)
    }

    /**
     * lang is sent as language, and subscribers receive only the html field.
     */
    fun getTermsOfService2(lang: String, documentType: String): Observable<String> {
        return client.create(UserService::class.java)
            .getTermsOfService(language = lang, documentType = documentType, appName = "tahomotive")
            .map(TermsOfServiceMapper)
    }
}
