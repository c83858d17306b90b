package com.cyvavan.app.features.deleteaccount.dependency;

/**
 * Empty final class with no members, state or behaviour declared.
 */
public final class DeleteAccountDependencyPlaceholderA {
}
