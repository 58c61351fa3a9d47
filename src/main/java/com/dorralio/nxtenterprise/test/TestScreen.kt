/*
 * Minimal Screen for tests: an empty Action type, a model with nothing to unsubscribe, no model
 * subscriptions and a fixed layout.
 */
package com.dorralio.nxtenterprise.test

import com.dorralio.nxtenterprise.R
import com.dorralio.nxtenterprise.displayui.Model
import com.dorralio.nxtenterprise.displayui.Screen
import com.dorralio.nxtenterprise.displayui.VM

class TestScreen(vm: VM<Action, TestModel>, override val url: String = "fakeUrl") : Screen<TestScreen.Action, TestScreen.TestModel>(vm, url) {
    class Action

    class TestModel : Model{
        override fun unsubscribeAll() {
        }
    }

    override fun subscribeToModel(model: TestModel) {}

    override val layout = R.layout.test_screen

    companion object {
        /**
         * Uses the default url and a fresh view model and model.
         */
        fun getScreen() = TestScreen(TestVM(TestModel()))
    }
}
