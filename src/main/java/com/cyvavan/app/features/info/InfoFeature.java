/*
 * Declares an empty final class with no fields or methods.
 */
package com.cyvavan.app.features.info;

public final class InfoFeature {
}
