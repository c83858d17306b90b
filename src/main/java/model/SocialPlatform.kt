package model

/**
 * The social platforms a user can sign in with. The constant name is the platform value sent to
 * the server; [displayName] is shown in messages.
 */
enum class SocialPlatform(val displayName: String) {
    GOOGLE("Google"),
    FACEBOOK("Facebook");

    fun label(): String = displayName
}
