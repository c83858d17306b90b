/*
 * Empty final class with no members, fields or methods.
 */
package com.cyvavan.app.features.changepassword.api.dependency;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChangePasswordApiScopes {


}
