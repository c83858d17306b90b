package report

import app.resid.b_2

class NavigateUpAdapter(private val function: () -> Boolean) :
  b_2.b_3 {
  /**
   * Every navigate-up call is passed to the wrapped function, and its result is returned
   * unchanged.
   */
  override fun onNavigateUp(): Boolean {
    return function()
  }
}
