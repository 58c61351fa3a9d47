/*
 * Base view model that turns ACTION values into work; unsubscribeModel forwards to the model's
 * unsubscribeAll.
 */
package com.dorralio.nxtenterprise.displayui

import com.zensarix.androidannotations.OpenForTesting

@OpenForTesting
abstract class VM<ACTION, MODEL : Model>(open val model: MODEL) {
    abstract fun handleActions(action: ACTION)

    fun unsubscribeModel() {
        model.unsubscribeAll()
    }
}
