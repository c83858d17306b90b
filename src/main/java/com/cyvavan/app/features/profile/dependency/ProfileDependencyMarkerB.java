/*
 * Declares an empty final class with no fields or methods.
 */
package com.cyvavan.app.features.profile.dependency;

public final class ProfileDependencyMarkerB {
}
