/*
 * Plain enum with three constants and no behavior of its own.
 */
package app.render

enum class MemberFilter {
    ALL,

    ONLY_NON_SYNTHESIZED,

    NONE
}
