/*
 * Declares an empty final class that carries no fields or methods.
 */
package com.cyvavan.app.features.register.confirm.api.dependency;

public final class ConfirmApiMarkerOne
{
    
}
