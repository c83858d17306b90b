package inputs

import com.apollographql.apollo3.api.Optional

/**
 * The SocialSignInData input object: the social platform signed in with and its tokens. Absent
 * tokens are left out of the request.
 */
data class SocialDataInput(
    val platform: String,
    val accessToken: Optional<String?> = Optional.Absent,
    val secretToken: Optional<String?> = Optional.Absent
)
