/*
 * Declares an empty final class with no fields or methods.
 */
package com.cyvavan.app.features.info.dependency;

public final class InfoDependencyHelper {
}
