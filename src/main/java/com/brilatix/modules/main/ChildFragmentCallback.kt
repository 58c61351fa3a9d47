/*
 * Calls a child screen makes on its host for home or category selection and for passing its
 * toolbar.
 */
package com.brilatix.modules.main

import androidx.appcompat.widget.Toolbar
import com.brilatix.entities.homecontent.CategoryDataEntity

interface ChildFragmentCallback {

    fun onHomeSelected()

    fun onCategorySelected(category: CategoryDataEntity)

    fun setToolbar(toolbar: Toolbar)

    fun setupToolbar(toolbar: Toolbar)
}
