/*
 * Delegation adapter for the change-password list. AsyncListDiffer diffs new item lists off the
 * main thread, and each view type is drawn by its own delegate.
 */
package com.cyvavan.app.features.changepassword.list

import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.cyvavan.app.core.list.DisplayableItem
import com.cyvavan.app.features.changepassword.list.delegates.ButtonDelegate
import com.cyvavan.app.features.changepassword.list.delegates.PasswordDelegate
import com.cyvavan.app.features.changepassword.list.delegates.TitleDelegate
import com.cyvavan.app.features.changepassword.list.items.ButtonItem
import com.cyvavan.app.features.changepassword.list.items.PasswordItem

class ChangePasswordAdapter : AsyncListDifferDelegationAdapter<DisplayableItem>(DIFF) {

  /**
   * These ids key both the adapter delegates below and the decoration delegates in
   * ChangePasswordModule, so changing a value means changing both places.
   */
  object ViewType {

    const val PASSWORD_TYPE = 2
    const val BUTTON_TYPE = 3
    const val TITLE_TYPE = 1
  }

  init {
    delegatesManager
      .addDelegate(ViewType.BUTTON_TYPE, ButtonDelegate())
      .addDelegate(ViewType.PASSWORD_TYPE, PasswordDelegate())
      .addDelegate(ViewType.TITLE_TYPE, TitleDelegate())
  }

  private object DIFF : DiffUtil.ItemCallback<DisplayableItem>() {

    override fun areItemsTheSame(oldItem: DisplayableItem, newItem: DisplayableItem): Boolean {
      // Items are matched by itemId, and only matched pairs go on to the content check.
      return oldItem.itemId == newItem.itemId
    }

    override fun areContentsTheSame(oldItem: DisplayableItem, newItem: DisplayableItem): Boolean {
      return when {
        // Only type and error count for password rows, so a change to any other PasswordItem field
        // does not rebind the row.
        oldItem is PasswordItem && newItem is PasswordItem -> {
          oldItem.type == newItem.type && oldItem.error == newItem.error
        }
        oldItem is ButtonItem && newItem is ButtonItem -> {
          oldItem.isEnabled == newItem.isEnabled
        }
        else -> oldItem.itemHash == newItem.itemHash
      }
    }
  }
}
