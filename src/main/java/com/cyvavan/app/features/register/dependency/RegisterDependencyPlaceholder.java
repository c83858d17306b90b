/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package com.cyvavan.app.features.register.dependency;

public final class RegisterDependencyPlaceholder {
}
