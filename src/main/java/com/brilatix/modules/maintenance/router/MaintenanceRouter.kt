/*
 * Opens a fixed destination activity for each trait action of the maintenance screen, launched
 * from the activity that hosts the injected MaintenanceFragment. The destination is set by which
 * method is called, not by the TraitEntity passed in. Four methods launch through
 * Helpers.startActivityOf inside fragment.activity?.run, so they start nothing while the fragment
 * is detached. The other two pass the nullable host activity straight to the destination's own
 * start function.
 */
package com.brilatix.modules.maintenance.router

import app.helpers.Helpers
import com.brilatix.entities.trait.TraitEntity
import com.brilatix.mobileaccess.modules.MobileAccessActivity
import com.brilatix.mobileaccess.modules.genea.GeneaActivity
import com.brilatix.mobileaccess.modules.dallanex.DallanexModuleActivity
import com.brilatix.mobileaccess.modules.mobileqr.MobileQrActivity
import com.brilatix.mobileaccess.modules.salto.SaltoActivity
import com.brilatix.mobileaccess.modules.zalmelia.landingpage.view.ZalmeLiaLandActivity
import com.brilatix.modules.maintenance.contract.MaintenanceContract
import com.brilatix.modules.maintenance.view.MaintenanceFragment
import javax.inject.Inject

class MaintenanceRouter @Inject constructor(private val fragment: MaintenanceFragment) :
    MaintenanceContract.Router {
    override fun openTraitDetails(module: TraitEntity) {
        // The host activity may be null here; the target's start function receives it unchecked
        // and decides what null means.
        DallanexModuleActivity.start(fragment.activity)
    }

    override fun openTraitGallery(module: TraitEntity) {
        // Inside run the host activity is the receiver, so this is the Context handed to the
        // launcher.
        fragment.activity?.run {
            Helpers.startActivityOf(this, ZalmeLiaLandActivity::class.java)
        }
    }

    override fun openTraitRequest(module: TraitEntity) {
        fragment.activity?.run {
            Helpers.startActivityOf(this, GeneaActivity::class.java)
        }
    }

    override fun openTraitChat(module: TraitEntity) {
        fragment.activity?.run {
            Helpers.startActivityOf(this, SaltoActivity::class.java)
        }
    }

    override fun openTraitList(module: TraitEntity) {
        MobileAccessActivity.start(fragment.activity)
    }

    override fun openTraitMap(module: TraitEntity) {
        fragment.activity?.run {
            Helpers.startActivityOf(this, MobileQrActivity::class.java)
        }
    }
}
