package com.brilatix.core.modules.primarycolorprovider

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's primary colour; implemented by com.brilatix.modules.primarycolorprovider.PrimaryColorProviderImpl.
 */
interface PrimaryColorProvider {
    fun getPrimaryColor(context: Context, sharedPreferences: SharedPreferences): Int
}
