/*
 * An empty final class with no fields or methods of its own.
 */
package com.cyvavan.app.features.graphconfiguration.dependency;

public final class DependencyPlaceholderA {}
