/*
 * Marks whether a violation comment belongs to the driver or the manager.
 */
package app.violation

enum class CommentOwner {

    DRIVER, MANAGER
}
