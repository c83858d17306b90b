/*
 * Final class that declares no fields, methods or constructors.
 */
package com.cyvavan.app.features.profiledetails.api.dependency;

public final class ProfileDetailsApiPlaceholder {
}
