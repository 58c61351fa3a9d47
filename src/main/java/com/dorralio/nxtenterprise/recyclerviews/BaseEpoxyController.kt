/*
 * Maps each item and its index through buildItemModel, then hands the whole model list to
 * addModels, which subclasses may override; null data adds no models.
 */
package com.dorralio.nxtenterprise.recyclerviews

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.TypedEpoxyController

abstract class BaseEpoxyController<T> : TypedEpoxyController<List<T>>() {

    open fun addModels(models: List<EpoxyModel<*>>) {
        super.add(models)
    }

    final override fun buildModels(data: List<T>?) {
        data?.mapIndexed { i, item -> buildItemModel(i, item) }?.let(::addModels)
    }

    abstract fun buildItemModel(currentPosition: Int, item: T): EpoxyModel<*>
}
