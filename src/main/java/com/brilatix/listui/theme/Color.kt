/*
 * Defines the app's fixed colour palette as ARGB constants, then maps named UI roles onto palette
 * entries so components read a role rather than a raw colour.
 */
package com.brilatix.listui.theme

import androidx.compose.ui.graphics.Color

val darkPrimary = Color(0xFFD0BCFF)
val darkSecondary = Color(0xFFCCC2DC)
val darkTertiary = Color(0xFFEFB8C8)

val lightPrimary = Color(0xFF6650A4)
val lightSecondary = Color(0xFF625B71)
val lightTertiary = Color(0xFF7D5260)

val charcoalPrimary = Color(0xFF2D3338)
val charcoalSecondary = Color(0xFF2D3338)
val slateGray = Color(0xFF696E72)
val charcoalTertiary = Color(0xFF2D3338)
val offWhite = Color(0xFFF6F7F8)
/**
 * Base and highlight stops of the shimmer gradient; the highlight forms the moving middle band.
 */
val shimmerBase = Color(0xFFEAECEE)
val shimmerHighlight = Color(0xFFF1F3F4)
val charcoalText = Color(0xFF2D3338)
val slateGrayText = Color(0xFF696E72)
val oceanBlue = Color(0xFF037CC2)
val deepNavy = Color(0xFF00263E)
val red = Color(0xFFEC003E)
/**
 * A leading byte below FF makes this and the other translucent entries partly transparent, so they
 * blend with what lies underneath.
 */
val slateGrayTranslucent = Color(0x25696E72)
val steelGray = Color(0xFF80929E)
val crimson = Color(0xFFC42561)
val green = Color(0xFF0CA883)
val translucentSteel = Color(0x338498AC)
val translucentNavy = Color(0x52274869)
val translucentDarkNavy = Color(0x94142C4B)
val darkNavy = Color(0xFF142C4B)
val linkBlue = Color(0xFF037CC2)
val brightBlue = Color(0xFF007CFA)
val mediumGray = Color(0xFF8E8D92)
val darkGray = Color(0xFF363636)

// Roles the list components and the mobile access screens read, taken from the palette above.
val textColor = charcoalText
val titleColor = charcoalText
val descriptionColor = slateGrayText
val messageColor = slateGrayText
val defaultColor = slateGray
val errorTextColor = charcoalText
val borderColor = translucentSteel
val circleColor = offWhite
/**
 * Roles are plain aliases, so editing deepNavy recolours all five button roles at once, while
 * giving one role its own colour means pointing only that alias elsewhere.
 */
val buttonColor = deepNavy
val buttonContainerColor = deepNavy
val primaryButtonColor = deepNavy
val errorSupportButtonColor = deepNavy
val unlockButtonColor = deepNavy
val unlockingColor = green
val errorBannerColor = crimson
