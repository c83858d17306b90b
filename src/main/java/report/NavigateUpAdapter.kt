/*
 * Adapts a Boolean-returning lambda into a navigate-up listener that returns its result unchanged.
 */
package report

import androidx.navigation.ui.AppBarConfiguration

class NavigateUpAdapter(private val function: () -> Boolean) :
  AppBarConfiguration.OnNavigateUpListener {
  override fun onNavigateUp(): Boolean {
    return function()
  }
}
