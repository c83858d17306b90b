/*
 * Declares an empty final class with no fields, methods or state.
 */
package com.cyvavan.app.features.myprofile.dependency;

public final class MyProfileDependencyTag {}
