/*
 * Declares an empty open base class that RoundingImpl extends.
 */
package app.rounding

open class RoundingBase
