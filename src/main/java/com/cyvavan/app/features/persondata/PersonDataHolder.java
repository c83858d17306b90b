/*
 * An empty final class with no fields or methods, holding no state.
 */
package com.cyvavan.app.features.persondata;

public final class PersonDataHolder {}
