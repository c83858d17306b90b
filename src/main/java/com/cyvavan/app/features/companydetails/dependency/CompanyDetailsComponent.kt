/*
 * Activity-scoped component that injects the company details screen. It takes the provider from
 * the API component and binds the activity, the country pairs and the raw language tags as
 * instances for the module.
 */
package com.cyvavan.app.features.companydetails.dependency

import com.cyvavan.app.core.dependency.scopes.ActivityScope
import com.cyvavan.app.features.companydetails.CompanyDetailsActivity
import com.cyvavan.app.features.companydetails.api.dependecy.CompanyDetailsApiComponent
import dagger.BindsInstance
import dagger.Component

@ActivityScope
@Component(
    modules = [CompanyDetailsModule::class],
    dependencies = [CompanyDetailsApiComponent::class]
)
interface CompanyDetailsComponent {

    fun inject(activity: CompanyDetailsActivity)

    @Component.Factory
    interface Factory {
        fun create(
            companyDetailsApiComponent: CompanyDetailsApiComponent,
            @BindsInstance activity: CompanyDetailsActivity,
            @BindsInstance countries: List<Pair<String, String>>,
            @BindsInstance languages: Array<String>
        ): CompanyDetailsComponent
    }
}
