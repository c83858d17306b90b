/*
 * Declares an empty final class with no members beyond the implicit constructor.
 */
package com.cyvavan.app.features.profiledetails.dependency;

public final class ProfileDetailsDependencyHolder {
}
