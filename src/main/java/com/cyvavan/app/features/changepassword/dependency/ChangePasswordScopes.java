/*
 * Empty final class with no members, holding neither state nor behavior.
 */
package com.cyvavan.app.features.changepassword.dependency;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChangePasswordScopes {


}
