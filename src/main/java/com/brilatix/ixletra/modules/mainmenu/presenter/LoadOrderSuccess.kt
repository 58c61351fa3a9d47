/*
 * Shows the loaded order items in the view, passing null for the other three arguments.
 */
package com.brilatix.ixletra.modules.mainmenu.presenter

import com.brilatix.ixletra.entities.order.OrderItemsDataEntity

fun MainMenuPresenter.loadOrderSuccess(orderItemsDataEntity: OrderItemsDataEntity) {
    view?.showOrderItems(orderItemsDataEntity, null, null, null)
}
