/*
 * Empty final class with no fields, methods or behavior of its own.
 */
package com.cyvavan.app.features.companydetails.dependency;

public final class DependencyMarkerA {}
