/*
 * Handles a tap on a possibly null building by passing its uuid to the presenter as a deep link,
 * then closing the start-side drawer.
 */
package com.brilatix.modules.main.view

import androidx.core.view.GravityCompat
import com.brilatix.core.entities.building.BuildingEntity
import com.brilatix.modules.main.contract.MainContract

internal class BuildingClickHandler(
  private val fragment: MainFragment,
) : Function1<BuildingEntity?, Unit> {
  public override fun invoke(building: BuildingEntity?): Unit {
    // A null building or a null uuid returns early, and the drawer stays open.
    val uuid = building?.uuid ?: return
    (fragment.presenter as MainContract.Presenter).handleDeepLink(uuid, true, null)
    fragment.viewHolder?.drawerLayout?.closeDrawer(GravityCompat.START)
  }
}
