/*
 * Declares an empty final class that holds no fields, methods or state.
 */
package com.cyvavan.app.features.subscriptions.api.dependency;

public final class SubscriptionApiHolder {
}
