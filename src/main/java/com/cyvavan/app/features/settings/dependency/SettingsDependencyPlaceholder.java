package com.cyvavan.app.features.settings.dependency;

/**
 * Final class with no members; only the implicit constructor exists.
 */
public final class SettingsDependencyPlaceholder {
}
