/*
 * Routes the Genea module by finishing the activity that hosts its fragment.
 */
package com.brilatix.mobileaccess.modules.genea.router

import com.brilatix.mobileaccess.modules.genea.contract.GeneaContract
import com.brilatix.mobileaccess.modules.genea.view.GeneaFragment

import javax.inject.Inject

class GeneaRouter @Inject constructor(private val fragment: GeneaFragment) : GeneaContract.Router {

    override fun finish() {
        // If the fragment is detached, activity is null and nothing finishes.
        fragment.activity?.finish()
    }
}
