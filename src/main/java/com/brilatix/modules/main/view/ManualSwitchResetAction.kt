/*
 * Suspend action that clears the fragment's manualBuildingSwitch flag without using the scope.
 */
package com.brilatix.modules.main.view

import kotlinx.coroutines.CoroutineScope

internal class ManualSwitchResetAction(
  private val fragment: MainFragment,
) : suspend (CoroutineScope) -> Unit {
  public override suspend fun invoke(scope: CoroutineScope): Unit {
    fragment.manualBuildingSwitch = false
  }
}
