package com.cyvavan.app.features.deleteaccount.api.dependency;

/**
 * Empty final class with no members, state or behaviour declared.
 */
public final class DeleteAccountApiPlaceholderB {
}
