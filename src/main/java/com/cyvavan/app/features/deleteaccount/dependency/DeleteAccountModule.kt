/*
 * Builds the activity-scoped objects of the delete-account screen. These are a view-model factory
 * wrapping the provider, the view model obtained through that factory, the list adapter, and an
 * item decoration manager keyed by the adapter's view types. Each lives once per
 * DeleteAccountComponent, so the activity's fields share the same instances.
 */
package com.cyvavan.app.features.deleteaccount.dependency

import androidx.lifecycle.ViewModelProviders
import com.cyvavan.app.core.dependency.scopes.ActivityScope
import com.cyvavan.app.core.list.decoration.ItemDecorationManager
import com.cyvavan.app.features.deleteaccount.DeleteAccountActivity
import com.cyvavan.app.features.deleteaccount.DeleteAccountViewModel
import com.cyvavan.app.features.deleteaccount.api.providers.IDeleteAccountProvider
import com.cyvavan.app.features.deleteaccount.list.DeleteAccountAdapter
import com.cyvavan.app.features.deleteaccount.list.decorations.ButtonDecorationDelegate
import com.cyvavan.app.features.deleteaccount.list.decorations.DescriptionDecorationDelegate
import com.cyvavan.app.features.deleteaccount.list.decorations.TitleDecorationDelegate
import dagger.Module
import dagger.Provides

@Module
class DeleteAccountModule {

    //----------------------------------------------------------------------------------------------
    // Public Methods
    //----------------------------------------------------------------------------------------------

    @Provides
    @ActivityScope
    internal fun factory(
        provider: IDeleteAccountProvider
    ): DeleteAccountViewModel.Factory = DeleteAccountViewModel.Factory(provider)

    /**
     * ViewModelProviders returns the view model already stored for this activity if there is one.
     * The factory, and with it the provider, is used only when the view model is first created,
     * and the instance outlives configuration changes.
     */
    @Provides
    @ActivityScope
    internal fun viewModel(
        activity: DeleteAccountActivity,
        factory: DeleteAccountViewModel.Factory
    ): DeleteAccountViewModel = ViewModelProviders.of(activity, factory)
        .get(DeleteAccountViewModel::class.java)

    @Provides
    @ActivityScope
    internal fun adapter(): DeleteAccountAdapter = DeleteAccountAdapter()

    /**
     * Decorations are keyed by DeleteAccountAdapter.ViewType constants. TITLE, DESCRIPTION and
     * BUTTON rows get a delegate here; company, subtitle and password rows have none registered.
     */
    @Provides
    @ActivityScope
    internal fun itemDecorationManager(): ItemDecorationManager =
        ItemDecorationManager().apply {
            addDelegate(DeleteAccountAdapter.ViewType.TITLE_TYPE, TitleDecorationDelegate())
            addDelegate(
                DeleteAccountAdapter.ViewType.DESCRIPTION_TYPE,
                DescriptionDecorationDelegate()
            )
            addDelegate(DeleteAccountAdapter.ViewType.BUTTON_TYPE, ButtonDecorationDelegate())
        }

}
