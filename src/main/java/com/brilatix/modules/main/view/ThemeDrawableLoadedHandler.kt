/*
 * Responds to the drawable outcome of the theme image load by requesting the logo bitmap and
 * finishing through ThemeBackgroundOpenAction, so the presenter gets null in place of a loaded
 * bitmap.
 */
package com.brilatix.modules.main.view

import android.graphics.drawable.Drawable
import com.brilatix.entities.theme.ThemeEntity
import com.brilatix.modules.main.entities.BranchDeepLink
import com.brilatix.utils.themeprovider.ThemeProviderFactory

class ThemeDrawableLoadedHandler(
  private val factory: ThemeProviderFactory,
  private val openOnboarding: Boolean,
  private val fragment: MainFragment,
  private val openThemeByDefault: Boolean,
  private val themeEntity: ThemeEntity,
  private val branchDeepLink: BranchDeepLink?,
) : Function1<Drawable?, Unit> {
  public override fun invoke(drawable: Drawable?): Unit {
    // As in ThemeBitmapLoadedHandler, openThemeByDefault fills the action's openOnboarding slot
    // and openOnboarding goes to getLogoBitmap.
    factory.getLogoBitmap(ThemeBackgroundOpenAction(fragment, openThemeByDefault, themeEntity,
        branchDeepLink), openOnboarding)
  }
}
