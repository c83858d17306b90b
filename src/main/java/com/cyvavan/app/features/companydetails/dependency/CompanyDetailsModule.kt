/*
 * Supplies the screen's adapter, decoration manager and view model, and builds the view model
 * factory from the API provider, the bound countries and a language list derived from raw tags
 * using the activity's localization. Four of the five bindings are activity scoped, so each yields
 * one instance per component; the view model binding is left unscoped.
 */
package com.cyvavan.app.features.companydetails.dependency

import androidx.lifecycle.ViewModelProviders
import app.core.getLocalizedLanguageName
import com.cyvavan.app.core.dependency.scopes.ActivityScope
import com.cyvavan.app.core.list.decoration.ItemDecorationManager
import com.cyvavan.app.features.companydetails.CompanyDetailsActivity
import com.cyvavan.app.features.companydetails.CompanyDetailsViewModel
import com.cyvavan.app.features.companydetails.api.providers.ICompanyDetailsProvider
import com.cyvavan.app.features.companydetails.list.CompanyDetailsAdapter
import com.cyvavan.app.features.companydetails.list.decorations.ButtonDecorationDelegate
import com.cyvavan.app.features.companydetails.list.decorations.FirstInputDecorationDelegate
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class CompanyDetailsModule {

    @ActivityScope
    @Provides
    internal fun adapter(): CompanyDetailsAdapter = CompanyDetailsAdapter()

    /**
     * Countries and languages have the same type, List<Pair<String, String>>, so languages is
     * qualified by name to keep the two bindings apart.
     */
    @ActivityScope
    @Provides
    internal fun factory(
        provider: ICompanyDetailsProvider,
        countries: List<Pair<String, String>>,
        @Named("languages") languages: List<Pair<String, String>>
    ): CompanyDetailsViewModel.Factory = CompanyDetailsViewModel.Factory(provider, countries, languages)

    @ActivityScope
    @Provides
    internal fun itemDecorationManager(): ItemDecorationManager = ItemDecorationManager().apply {
        addDelegate(8, FirstInputDecorationDelegate())
        addDelegate(3, ButtonDecorationDelegate())
    }

    @ActivityScope
    @Provides
    @Named("languages")
    internal fun languages(
        languages: Array<String>,
        activity: CompanyDetailsActivity
    ): List<Pair<String, String>> =
        languages.map { tag -> tag to tag.getLocalizedLanguageName(activity) }

    /**
     * The factory is used only when the activity's view model store has no instance yet, so
     * repeated injection or a configuration change returns the existing view model.
     */
    @Provides
    internal fun viewModel(
        activity: CompanyDetailsActivity,
        factory: CompanyDetailsViewModel.Factory
    ): CompanyDetailsViewModel = ViewModelProviders.of(activity, factory).get(CompanyDetailsViewModel::class.java)
}
