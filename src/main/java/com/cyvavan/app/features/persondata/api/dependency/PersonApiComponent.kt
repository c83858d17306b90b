/*
 * Exposes the feature's person-data repository to dependents through a feature-scoped component
 * interface.
 */
package com.cyvavan.app.features.persondata.api.dependency

import com.cyvavan.app.core.dependency.scopes.FeatureScope
import com.cyvavan.app.features.persondata.api.repository.PersonDataRepository

@FeatureScope
interface PersonApiComponent {
    fun getPersonDataRepository(): PersonDataRepository
}
