/*
 * A final class with an empty body; it declares no fields or methods.
 */
package com.cyvavan.app.features.payments.companypayments.api.dependency;

public final class CompanyPaymentsApiSentinel {
}
