/*
 * Declares a feature-scoped component contract with one getter that exposes the company payments
 * repository binding.
 */
package com.cyvavan.app.features.payments.companypayments.api.dependency

import com.cyvavan.app.core.dependency.scopes.FeatureScope
import com.cyvavan.app.features.payments.companypayments.api.repository.CompanyPaymentsRepository

@FeatureScope
interface CompanyPaymentsApiComponent {
    val companyPaymentsRepository: CompanyPaymentsRepository
}
