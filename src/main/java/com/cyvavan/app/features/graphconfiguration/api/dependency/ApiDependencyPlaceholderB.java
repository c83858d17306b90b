/*
 * An empty final class with no fields or methods of its own.
 */
package com.cyvavan.app.features.graphconfiguration.api.dependency;

public final class ApiDependencyPlaceholderB {}
