/*
 * Implements the favorites editor presenter contract with empty bodies, so lifecycle callbacks,
 * view binding and localization requests are accepted but change no state and call nothing.
 */
package com.brilatix.liftoff.modules.favoriteseditor.presenter

import com.brilatix.core.modules.view.BaseView
import com.brilatix.liftoff.modules.favoriteseditor.contract.FavoritesEditorContract

class FavoritesEditorPresenter : FavoritesEditorContract.Presenter {

    override fun onViewCreated() {}

    override fun onViewDestroyed() {}

    override fun loadLocalization(keys: List<String>?) {}

    override fun <ViewType : BaseView> bindView(view: ViewType) {}

    override fun unbindView() {}
}
