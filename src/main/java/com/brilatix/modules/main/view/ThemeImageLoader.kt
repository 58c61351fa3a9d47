/*
 * Starts the theme image chain for an image path. It builds a ThemeProviderFactory and loads the
 * formatted URL as a bitmap, registering an error callback plus handlers for the bitmap and
 * drawable outcomes. Both handlers share the factory, so whichever fires fetches the logo from it
 * and ends in MainPresenter.openWithImages.
 */
package com.brilatix.modules.main.view

import android.content.Context
import com.brilatix.core.utils.extensions.loadImageAsBitmap
import com.brilatix.entities.theme.ThemeEntity
import com.brilatix.modules.main.entities.BranchDeepLink
import com.brilatix.utils.extensions.ThemeImageErrorCallback
import com.brilatix.utils.themeprovider.ThemeProviderFactory

class ThemeImageLoader(
  private val context: Context,
  private val themeEntity: ThemeEntity,
  private val openThemeByDefault: Boolean,
  private val openOnboarding: Boolean,
  private val fragment: MainFragment,
  private val openOnboardingTest: Boolean,
  private val themeEntityTest: ThemeEntity,
  private val branchDeepLink: BranchDeepLink?,
) : Function1<String, Unit> {
  public override fun invoke(url: String): Unit {
    // A fresh factory is built on each call from the base theme values, while the handlers receive
    // the test-named values.
    val themeProviderFactory =
        ThemeProviderFactory(context, themeEntity, openThemeByDefault, openOnboarding)
    // url fills the template's single %s; the handlers get openThemeByDefault as openOnboarding
    // and openOnboardingTest as openThemeByDefault.
    context.loadImageAsBitmap("https://images.example/%s".format(url), ThemeImageErrorCallback,
        ThemeBitmapLoadedHandler(themeProviderFactory, openThemeByDefault, fragment,
        openOnboardingTest, themeEntityTest, branchDeepLink), ThemeDrawableLoadedHandler(themeProviderFactory,
        openThemeByDefault, fragment, openOnboardingTest, themeEntityTest, branchDeepLink))
  }
}
