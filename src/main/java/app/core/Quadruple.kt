/*
 * Holds four typed values as one serializable data value whose toString labels it Quad.
 */
package app.core

import java.io.Serializable

/**
 * A quadruple of elements.
 *
 */
data class Quadruple<out A, out B, out C, out D>(
        val first: A,
        val second: B,
        val third: C,
        val fourth: D
)
:
        Serializable
{
    override fun toString(): String = "Quad(first=$first, second=$second, third=$third, fourth=$fourth)"
}
