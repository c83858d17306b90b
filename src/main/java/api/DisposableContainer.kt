package api

import app.billing.SocialSignInMutation
import app.config.ApiConfig
import com.apollographql.apollo3.ApolloClient
import inputs.SocialDataInput

/**
 * GraphQL client of the login screen: signs in with a social platform's token.
 */
class DisposableContainer {

    private val apolloClient = ApolloClient.Builder()
        .serverUrl(ApiConfig.graphqlUrl("https://api.example/graphql"))
        .addHttpHeader("X-TCH-App-Name", "sample-app")
        .build()

    suspend fun socialSignIn(socialData: SocialDataInput) =
        apolloClient.mutation(SocialSignInMutation(socialData)).execute()
}
