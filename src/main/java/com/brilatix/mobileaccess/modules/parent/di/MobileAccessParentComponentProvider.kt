/*
 * Creates a MobileAccessParentComponent around the given fragment; the implementer decides how the
 * component is built.
 */
package com.brilatix.mobileaccess.modules.parent.di

import com.brilatix.mobileaccess.modules.parent.view.MobileAccessParentFragment

interface MobileAccessParentComponentProvider {

    fun createComponent(fragment: MobileAccessParentFragment): MobileAccessParentComponent
}
