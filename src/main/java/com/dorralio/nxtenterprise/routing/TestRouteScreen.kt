/*
 * Builds a new stub Screen on each call, with an anonymous VM and Model whose hooks do nothing,
 * url "hi" and layout 0. The JvmName puts these top-level functions in the JVM class TestRouteKt.
 */
@file:JvmName("TestRouteKt")

package com.dorralio.nxtenterprise.routing

import com.dorralio.nxtenterprise.displayui.Model
import com.dorralio.nxtenterprise.displayui.Screen
import com.dorralio.nxtenterprise.displayui.VM

/**
 * Builds a stub screen used by the test routes.
 */
fun getTestScreen(): Screen<String, Model> = object : Screen<String, Model>(
    vm = object : VM<String, Model>(
        model = object : Model {
            override fun unsubscribeAll() {}
        }
    ) {
        override fun handleActions(action: String) {
        }
    },
    url = "hi"
) {
    // Subscribing does nothing, so model changes never reach this screen.
    override fun subscribeToModel(model: Model) {
    }

    override val layout = 0
}
