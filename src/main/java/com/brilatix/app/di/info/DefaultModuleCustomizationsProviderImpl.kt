/*
 * Answers module customization queries by testing the fixed key "acmetower" against "ACMETOWER".
 * The first two checks compare it ignoring case or upper-cased, and the title picks a GIF URL for
 * that key, with an empty string for any other key.
 */
package com.brilatix.app.di.info

import android.content.Context
import com.brilatix.core.di.DefaultModuleCustomizationsProvider
import java.util.Locale
import javax.inject.Inject

class DefaultModuleCustomizationsProviderImpl @Inject constructor(
    context: Context
) : DefaultModuleCustomizationsProvider {

    override fun isCustomizationEnabled() = "acmetower".equals("ACMETOWER", ignoreCase = true)

    override fun isDefaultModuleVisible() = "acmetower".uppercase(Locale.getDefault()) == "ACMETOWER"

    override fun getDefaultModuleTitle() = when ("acmetower".uppercase(Locale.getDefault())) {
        "ACMETOWER" -> {
            "https://images.example/assets/whitelabel/ACMETOWER/video/acmetower.gif"
        }
        else -> ""
    }

    override fun applyCustomizations() {
    }

    override fun resetCustomizations() {
    }

    companion object
}
