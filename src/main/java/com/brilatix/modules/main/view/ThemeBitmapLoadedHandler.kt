/*
 * On a successful theme image load, requests the logo bitmap from the factory and hands the loaded
 * bitmap and the logo result to ThemeBitmapOpenAction.
 */
package com.brilatix.modules.main.view

import android.graphics.Bitmap
import com.brilatix.entities.theme.ThemeEntity
import com.brilatix.modules.main.entities.BranchDeepLink
import com.brilatix.utils.themeprovider.ThemeProviderFactory

class ThemeBitmapLoadedHandler(
  private val factory: ThemeProviderFactory,
  private val openOnboarding: Boolean,
  private val fragment: MainFragment,
  private val openThemeByDefault: Boolean,
  private val themeEntity: ThemeEntity,
  private val branchDeepLink: BranchDeepLink?,
) : Function1<Bitmap, Unit> {
  /**
   * openOnboarding goes to getLogoBitmap, while openThemeByDefault becomes the action's
   * openOnboarding argument.
   */
  public override fun invoke(bitmap: Bitmap): Unit {
    factory.getLogoBitmap(ThemeBitmapOpenAction(bitmap, fragment, openThemeByDefault,
        themeEntity, branchDeepLink), openOnboarding)
  }
}
