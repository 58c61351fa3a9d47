package com.dorralio.nxtenterprise.customviews.optionsmenu

import android.view.View
import androidx.annotation.LayoutRes
import com.dorralio.nxtenterprise.R
import com.dorralio.nxtenterprise.animation.AnimationHierarchy
import com.dorralio.nxtenterprise.displayui.Screen
import com.dorralio.nxtenterprise.displayui.VM
import com.dorralio.nxtenterprise.lsstyles.LsStyles
import com.dorralio.nxtenterprise.lsstyles.TextStyleSpec

/**
 * The route string matches the one OptionsMenuScreenFeatureRoute registers.
 */
class OptionsMenuScreen(vm: VM<Actions, OptionsMenuModel>): Screen<OptionsMenuScreen.Actions, OptionsMenuModel>(vm, "zensarix://optionsmenu") {

    var optionsMenuView: OptionsMenuView? = null

    /**
     * Only the menu panel animates on entry; the dimmed backdrop is not in the hierarchy.
     */
    override val defaultAnimationHierarchy: AnimationHierarchy?
        get() = AnimationHierarchy.Builder()
            .add(root?.findViewById(R.id.menu_option_view))
            .build()

    @LayoutRes
    override val layout: Int = R.layout.options_menu_screen

    override fun subscribeToModel(model: OptionsMenuModel) {
        // Looks the view up in root, so it needs the inflated layout; each call is skipped if root
        // or the view is null.
        optionsMenuView = root?.findViewById(R.id.menu_option_view)
        optionsMenuView?.setButtons(model.buttons)
        optionsMenuView?.setTitle(model.title ?: R.string.not_used, model.overrideContentDescriptionForTitle) //NOT_USED shouldn't ever be used since the title should never be null.
        // get()!! throws if the weakly held listener has already been collected.
        optionsMenuView?.setClickListener(model.clickListener.get()!!)
        optionsMenuView?.configureTitleStyle(TextStyleSpec(textColor = LsStyles.textStyles.textDarkGrey, textSize = 22F))

        // A tap on the dimmed area outside the menu is routed to the back-press handling.
        root?.apply {
            this.findViewById<View?>(R.id.options_menu_screen_transparent)?.apply {
                this.setBackgroundColor(LsStyles.colors.textEntryScreenBackgroundMask)
                this.setOnClickListener {
                    activityWrapper.uiManager.handleOnBackPressed()
                }
            }
        }

        optionsMenuView?.setOnClickListener {
            //Consume click events here that fall within the bounds of the [optionsMenuView] window. This window holds the buttons and
            //the title. We don't want click events to fall through here and be registered by the window below this menu.
        }
    }

    sealed class Actions
}
