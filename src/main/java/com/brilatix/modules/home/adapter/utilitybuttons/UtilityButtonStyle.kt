package com.brilatix.modules.home.adapter.utilitybuttons

enum class UtilityButtonStyle(val styleName: String) {
    DEFAULT("Default"),
    GRID("Grid"),
    CIRCLE("Circle");

    companion object {
        /**
         * Returns UtilityButtonStyle based on the provided style name.
         *
         * @param styleName The name of the style to match.
         * @return The matching UtilityButtonStyle, or DEFAULT if no match is found.
         */
        fun fromStyleName(styleName: String?): UtilityButtonStyle = when (styleName) {
            CIRCLE.styleName -> CIRCLE
            GRID.styleName -> GRID
            else -> DEFAULT
        }
    }
}
