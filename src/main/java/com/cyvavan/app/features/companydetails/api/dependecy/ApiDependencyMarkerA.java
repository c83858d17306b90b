/*
 * Empty final class with no fields, methods or behavior of its own.
 */
package com.cyvavan.app.features.companydetails.api.dependecy;

public final class ApiDependencyMarkerA {}
