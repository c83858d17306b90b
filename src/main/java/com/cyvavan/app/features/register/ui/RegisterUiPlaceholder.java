/*
 * Declares an empty final class with no fields or methods.
 */
package com.cyvavan.app.features.register.ui;

public final class RegisterUiPlaceholder {
}
