package extensions

import androidx.appcompat.app.ActionBar

/**
 * Shows [title] as the screen's action-bar title.
 */
fun ActionBar.setActionBarTitle(title: String) {
    this.title = title
}
