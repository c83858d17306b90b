/*
 * Enum naming the three password inputs: old, new and repeated new.
 */
package com.cyvavan.app.features.changepassword.model

enum class PasswordType {
    OLD, NEW, NEW_REPEATED
}
