/*
 * Defines the shared contract for profile list rows: a destination, icon and title ids, and an
 * optional settable callback that receives the destination.
 */
package com.cyvavan.app.features.myprofile.list.items

import com.cyvavan.app.core.list.DisplayableItem
import com.cyvavan.app.features.myprofile.model.MyProfileDestination

interface MyProfileItem : DisplayableItem {

    val destination: MyProfileDestination

    val iconId: Int

    val titleId: Int

    var action: ((MyProfileDestination) -> Unit)?
}
