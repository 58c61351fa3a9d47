package com.brilatix.utils.colorsprovider

import android.content.Context
import androidx.core.content.ContextCompat
import com.brilatix.R
import com.brilatix.core.services.ColorsProvider
import javax.inject.Inject

/**
 * The app's primary colour, for the accents that screens draw with it.
 */
class ColorsProviderImpl @Inject constructor(
    private val context: Context
) : ColorsProvider {

    override fun getColor(): Int = ContextCompat.getColor(context, R.color.color_primary)
}
