package app.config

/**
 * Where the backend is. The system property `api.base.url` (set by tests and the start command)
 * points the app at another server (its GraphQL endpoint too); otherwise the given default stays.
 */
class ApiConfig(defaultBaseUrl: String) {
    val baseUrl: String = System.getProperty(BASE_URL_PROPERTY) ?: defaultBaseUrl

    companion object {
        const val BASE_URL_PROPERTY = "api.base.url"

        /** The GraphQL endpoint: `graphql` on the server that the setting names, else [default]. */
        fun graphqlUrl(default: String): String = System.getProperty(BASE_URL_PROPERTY)?.let { it + "graphql" } ?: default
    }
}
