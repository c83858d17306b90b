/*
 * Returns a fixed product page URL as a constant string.
 */
package app.core

fun productUrl(): String {
	return "https://store.example/products/card-reader"
}
