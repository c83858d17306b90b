/*
 * Enum of three render modes with no behavior attached.
 */
package app.render

enum class RenderMode {
    RENDER_OVERRIDE,

    RENDER_OPEN,

    RENDER_OPEN_OVERRIDE
}
