/*
 * Empty final class with no members, state or behavior.
 */
package com.cyvavan.app.features.language.dependency;

public final class LanguageDependencyMarker {}
