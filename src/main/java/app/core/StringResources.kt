/*
 * Formats string resources with one or two integers and picks a singular or plural resource by
 * count, optionally with a leading comma.
 */
package app.core

import android.content.Context

fun Context.formatTwoNumbers(res: Int, number: Int, numberTwo: Int) = String.format(getString(res), number, numberTwo)
fun Context.formatOneNumber(res: Int, number: Int) = String.format(getString(res), number)

/**
 * Only a count of exactly 1 uses the singular resource; 0 and negative counts use the plural one.
 */
fun pluralize(ctx: Context, singular: Int, plural: Int, count: Int) = if (count == 1) ctx.formatOneNumber(singular, count) else ctx.formatOneNumber(plural, count)
/**
 * The title only decides whether the result starts with ", "; the title text itself is not part of
 * the result.
 */
fun pluralizeWithTitle(title: String, ctx: Context, singular: Int, plural: Int, count: Int) = if (title.isNotEmpty()) prefixedPlural(ctx, singular, plural, count) else pluralize(ctx, singular, plural, count)

fun prefixedPlural(ctx: Context, singular: Int, plural: Int, count: Int) = ", " + pluralize(ctx, singular, plural, count)
