/*
 * Covers the user's session, push tokens, notifications, service reports and terms lookup. Calls
 * that need no session identify the app by appName or send only a body, while the others carry
 * apiKey as a query parameter. Completable is used wherever the caller only needs success or
 * failure.
 */
package com.cyvavan.app.api

import com.cyvavan.app.models.PushTokenResponse
import com.cyvavan.app.models.notifications.NotificationResponse
import com.cyvavan.app.models.user.ResetPasswordResponse
import com.cyvavan.app.models.user.TermsOfServiceResponse
import com.cyvavan.app.models.user.UserAuthorizeResponse
import com.cyvavan.app.models.user.UserStatusObjectResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Completable

interface UserService {

    @GET("api/v1/user/logout")
    fun logout(@Query("apiKey") apiKey: String): Completable

    @GET("api/v1/user/status")
    fun userStatus(@Query("apiKey") apiKey: String): Observable<UserStatusObjectResponse>

    /**
     * The email goes in the query string, not in a body, even though this is a POST.
     */
    @POST("api/v1/user/reset-password")
    fun resetPassword(@Query("email") email: String, @Query("appName") appName: String): Observable<ResetPasswordResponse>

    @POST("api/v1/user/authorize")
    fun login(@Body credentials: Map<String, String>, @Query("appName") appName: String)
            : Observable<UserAuthorizeResponse>

    @POST("api/v1/user/push-token")
    fun pushToken(@Body token: Map<String, String>): Single<PushTokenResponse>

    @GET("api/v1/user/notifications")
    fun notifications(@Query("apiKey") key: String)
            : Single<NotificationResponse>

    /**
     * This overload deletes a single notification by id, while the GET with the same name lists all
     * of them.
     */
    @POST("api/v1/user/notifications")
    fun notifications(@Query("apiKey") key: String, @Query("id") id: Long)
            : Completable

    @POST("api/v1/user/remove-token")
    fun removeToken(@Body token: Map<String, String>): Completable

    /**
     * Every field, including the free-form message and the debug log, is sent as an encoded query
     * parameter, so this POST carries no body.
     */
    @POST("api/v1/service/error/report")
    fun reportError(
        @Query("apiKey") apiKey: String,
        @Query("type") type: String,
        @Query("code") code: String,
        @Query("body") message: String,
        @Query("debug_data") cardLog: String
    ): Completable

    /**
     * Retrofit sends otgAvailable as the text true or false.
     */
    @POST("api/v1/service/stats/otg")
    fun sendDeviceInfo(
        @Query("deviceName") deviceName: String,
        @Query("osVersion") osVersion: String,
        @Query("otgAvailable") available: Boolean,
        @Query("appName") appName: String
    ): Completable

    /**
     * This uses the same endpoint as LanguageService.setLanguageAsync, but sends a plain map and
     * ignores any response body.
     */
    @POST("api/v1/user/language")
    fun setLanguage(@Body lang: Map<String, String>, @Query("apiKey") key: String): Completable

    /**
     * Both values are URL-encoded into the path: for example, language en and section privacy give
     * terms-of-use/en/privacy.
     */
    @GET("api/v1/user/terms-of-use/{language}/{section}")
    fun getTermsOfService(
        @Path("language") language: String,
        @Path("section") documentType: String,
        @Query("appName") appName: String
    ): Observable<TermsOfServiceResponse>

}
