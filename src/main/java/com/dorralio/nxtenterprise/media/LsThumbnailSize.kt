/*
 * Defines the fixed thumbnail sizes, each with pixel dimensions and a lowercase name from
 * toString, and picks one to fit a requested box.
 */
package com.dorralio.nxtenterprise.media

sealed class LsThumbnailSize {
    abstract val width: Int
    abstract val height: Int

    class Xsmall : LsThumbnailSize() {
        override val width = 36
        override val height = 36

        override fun toString(): String = "xsmall"
    }

    class Small : LsThumbnailSize() {
        override val width = 180
        override val height = 120

        override fun toString(): String = "small"
    }

    class Medium : LsThumbnailSize() {
        override val width = 200
        override val height = 132

        override fun toString(): String = "medium"
    }

    class Large : LsThumbnailSize() {
        override val width = 240
        override val height = 160

        override fun toString(): String = "large"
    }

    class Gallery : LsThumbnailSize() {
        override val width = 630
        override val height = 630

        override fun toString(): String = "gallery"
    }

    companion object {
        /**
         * Checks the sizes from smallest to largest and takes the first that covers both
         * dimensions. For example, 190x100 skips Xsmall and Small (180 < 190) and returns Medium,
         * while anything over 630 in either dimension falls back to Gallery.
         */
        fun getThumbnailSize(width: Int, height: Int): LsThumbnailSize {
            return listOf(
                Xsmall(),
                Small(),
                Medium(),
                Large(),
                Gallery()
            ).firstOrNull { it.width >= width && it.height >= height }
                ?: Gallery()
        }
    }
}
