/*
 * Handles a selected building by passing its uuid to the presenter's deep link handling and then
 * closing the start-side drawer.
 */
package com.brilatix.modules.main.view

import androidx.core.view.GravityCompat
import com.brilatix.core.entities.building.BuildingEntity
import com.brilatix.modules.main.contract.MainContract

internal class BuildingSelectedHandler(
  private val fragment: MainFragment,
) : Function1<BuildingEntity, Unit> {
  public override fun invoke(building: BuildingEntity): Unit {
    // The building itself is never null here; a null uuid returns before any navigation.
    val uuid = building.uuid ?: return
    (fragment.presenter as MainContract.Presenter).handleDeepLink(uuid, true, null)
    fragment.viewHolder?.drawerLayout?.closeDrawer(GravityCompat.START)
  }
}
