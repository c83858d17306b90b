/*
 * Three style constants; the enum carries no logic or data.
 */
package app.render

enum class OutputStyle {
    PRETTY,
    DEBUG,
    NONE
}
