/*
 * Serializable theme data that maps itself to the app's InitDataResponseTheme. The colors are
 * copied unchanged. The optional fonts holder is rebuilt as a FontsHolder whose header, title and
 * body fonts are each converted separately, copying only url and fontFamily.
 */
package com.brilatix.entities.webidentity

import com.brilatix.app.data.theme.entities.Font
import com.brilatix.app.data.theme.entities.FontsHolder
import com.brilatix.app.data.webidentity.entities.InitDataResponseTheme
import com.brilatix.entities.theme.FontsHolderEntity
import java.io.Serializable

/**
 * All fields are mutable with null defaults, so an empty instance can be created and filled in
 * later.
 */
data class InitDataResponseThemeEntity(
    var primary1: String? = null,
    var primary2: String? = null,
    var primaryFontColor: String? = null,
    var font: FontsHolderEntity? = null
) : Serializable {
    fun toInitDataResponseTheme(): InitDataResponseTheme {
        // A null font gives a null holder, while a holder with only body set yields a FontsHolder
        // with null header and title.
        return InitDataResponseTheme(
            primary1 = primary1,
            primary2 = primary2,
            primaryFontColor = primaryFontColor,
            font = font?.let { fontsHolderEntity ->
                FontsHolder(
                    header = fontsHolderEntity.header?.let { fontEntity ->
                        Font(
                            url = fontEntity.url,
                            fontFamily = fontEntity.fontFamily
                        )
                    },
                    title = fontsHolderEntity.title?.let { fontEntity ->
                        Font(
                            url = fontEntity.url,
                            fontFamily = fontEntity.fontFamily
                        )
                    },
                    body = fontsHolderEntity.body?.let { fontEntity ->
                        Font(
                            url = fontEntity.url,
                            fontFamily = fontEntity.fontFamily
                        )
                    }
                )
            }
        )
    }
}
