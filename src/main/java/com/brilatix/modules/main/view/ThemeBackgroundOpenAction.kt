/*
 * Ends the theme path with no loaded theme bitmap by passing null as the first image and the
 * received bitmap second to MainPresenter.openWithImages.
 */
package com.brilatix.modules.main.view

import android.graphics.Bitmap
import com.brilatix.entities.theme.ThemeEntity
import com.brilatix.modules.main.entities.BranchDeepLink
import com.brilatix.modules.main.presenter.MainPresenter

class ThemeBackgroundOpenAction(
  private val fragment: MainFragment,
  private val openOnboarding: Boolean,
  private val themeEntity: ThemeEntity,
  private val branchDeepLink: BranchDeepLink?,
) : Function1<Bitmap?, Unit> {
  /**
   * The fourth argument is true when imageUrl is null or empty.
   */
  public override fun invoke(themeBitmap: Bitmap?): Unit {
    (fragment.presenter as MainPresenter).openWithImages(null, themeBitmap, openOnboarding,
        themeEntity.imageUrl.isNullOrEmpty(), branchDeepLink)
  }
}
