/*
 * Reports a failed order id and items load to the events listener.
 */
package com.brilatix.ixletra.modules.mainmenu.presenter

fun MainMenuPresenter.loadOrderError(throwable: Throwable) {
    embraceEventsListener.logException("Load order id, items failure", throwable)
}
