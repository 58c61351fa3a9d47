/*
 * Zero-argument callback that shows the fragment's no-connection dialog on invocation.
 */
package com.brilatix.modules.main.view

internal class NoConnectionRetryFallbackAction(
  private val fragment: MainFragment,
) : Function0<Unit> {
  public override fun invoke(): Unit {
    fragment.showNoConnectionDialog()
  }
}
