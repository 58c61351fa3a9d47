/*
 * Callback that shows the fragment's no-connection dialog again when invoked.
 */
package com.brilatix.modules.main.view

internal class NoConnectionRetryAction(
  private val fragment: MainFragment,
) : Function0<Unit> {
  public override fun invoke(): Unit {
    fragment.showNoConnectionDialog()
  }
}
