/*
 * Describes a recycler row by a UUID, an identifier resource, a layout resource and getVH, which
 * builds a BaseHolder from a view.
 */
package com.dorralio.nxtenterprise.recyclerviews

import android.view.View
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import com.dorralio.nxtenterprise.utils.BaseHolder
import java.util.UUID

abstract class RecyclerItem(
    open val uuid: UUID,
    @IdRes @LayoutRes val identifier: Int,
    @LayoutRes val layout: Int
) {
    abstract fun getVH(view: View) : BaseHolder<*>
}
