package app.network

import app.di.NetworkComponent
import com.cyvavan.app.App
import com.cyvavan.app.api.UserService
import com.cyvavan.app.models.user.UserAuthorizeResponse
import com.cyvavan.app.models.user.UserStatusObjectResponse
import s7.b_2
import s7.l_2

class UserApi {

    private val client =
        NetworkComponent.builder()
            .module(App.instance.networkModule)
            .build()
            .rxRetrofit

    /**
     * The raw apiKey is passed as authorization.
     */
    fun getUserStatus(apiKey: String): l_2<UserStatusObjectResponse> {
        return client.b(UserService::class.java)
            .userStatus(authorization = apiKey)
    }

    /**
     * The fixed type "tahomotive" is also sent by resetPassword2 and getTermsOfService2; change
     * all three together.
     */
    fun login2(credentials: HashMap<String, String>): l_2<UserAuthorizeResponse> {
        return client.b(UserService::class.java)
            .login(body = credentials, type = "tahomotive")
    }

    fun logout2(key: String): b_2 {
        return client.b(UserService::class.java)
            .logout(beKey = key)
    }

    /**
     * The token map is posted unchanged as postData.
     */
    fun removeToken2(token: HashMap<String, String>): b_2 {
        return client.b(UserService::class.java)
            .removeToken(postData = token)
    }

    /**
     * Only the response status string reaches the caller.
     */
    fun resetPassword2(email: String): l_2<String> {
        return client.b(UserService::class.java)
            .resetPassword(email = email, type = "tahomotive")
            .g(ResetPasswordMapper)
    }

    fun getTermsOfService2(lang: String, documentType: String): l_2<String> {
        return client.b(UserService::class.java)
            .getTermsOfService(lang = lang, slug = documentType, type = "tahomotive")
            .g(TermsOfServiceMapper)
    }
}
