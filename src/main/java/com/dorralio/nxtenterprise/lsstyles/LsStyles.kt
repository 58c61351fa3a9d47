/*
 * Global mutable holder for the current colors and text styles.
 */
package com.dorralio.nxtenterprise.lsstyles

import com.dorralio.nxtenterprise.lsstyles.color.LsColors

object LsStyles {
    var colors: LsColors = LsColors()
    var textStyles: TextStyles = TextStyles()
}
