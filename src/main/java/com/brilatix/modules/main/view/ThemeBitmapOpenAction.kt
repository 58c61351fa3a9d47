/*
 * Opens the main screen with both images: the captured loaded bitmap first and the callback's
 * bitmap second, forwarding the onboarding flag, the missing-URL flag and the deep link.
 */
package com.brilatix.modules.main.view

import android.graphics.Bitmap
import com.brilatix.entities.theme.ThemeEntity
import com.brilatix.modules.main.entities.BranchDeepLink
import com.brilatix.modules.main.presenter.MainPresenter

class ThemeBitmapOpenAction(
  private val bitmap: Bitmap,
  private val fragment: MainFragment,
  private val openOnboarding: Boolean,
  private val themeEntity: ThemeEntity,
  private val branchDeepLink: BranchDeepLink?,
) : Function1<Bitmap?, Unit> {
  /**
   * The presenter cast throws ClassCastException if the fragment's presenter is not a
   * MainPresenter.
   */
  public override fun invoke(themeBitmap: Bitmap?): Unit {
    (fragment.presenter as MainPresenter).openWithImages(bitmap, themeBitmap, openOnboarding,
        themeEntity.imageUrl.isNullOrEmpty(), branchDeepLink)
  }
}
