/*
 * Dagger component for MyProfileActivity. Its factory takes the activity and UserPreferences as
 * bound instances, which MyProfileModule's providers then receive. inject fills the activity's
 * injected members, and ActivityScope makes each scoped binding a single instance per component.
 */
package com.cyvavan.app.features.myprofile.dependency

import app.preferences.UserPreferences
import com.cyvavan.app.core.dependency.scopes.ActivityScope
import com.cyvavan.app.features.myprofile.MyProfileActivity
import dagger.BindsInstance
import dagger.Component

@ActivityScope
@Component(
    modules = [MyProfileModule::class]
)
internal interface MyProfileComponent {

    @Component.Factory
    interface Factory {

        fun create(@BindsInstance activity: MyProfileActivity, @BindsInstance userPreferences: UserPreferences): MyProfileComponent

    }

    fun inject(activity: MyProfileActivity)

}
