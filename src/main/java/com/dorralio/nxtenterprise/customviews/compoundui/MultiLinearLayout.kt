package com.dorralio.nxtenterprise.customviews.compoundui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/**
 * Wraps items into lines. Each line is a child LinearLayout in the orthogonal orientation, and
 * lines stack along this layout's orientation.
 */
abstract class MultiLinearLayout<ViewType: View, DataType> @JvmOverloads constructor(context: Context,
                                                           attrs: AttributeSet? = null,
                                                           defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Pixels between elements in the direction this layout scrolls.
     */
    var primaryMargin = 0

    /**
     * Pixels between elements in the direction orthogonal to the one this layout scrolls.
     */
    var secondaryMargin = 0

    /**
     * The list of data being presented by this view
     */
    var data = listOf<DataType>()

    /**
     * onLayout rebuilds the children only while this is true, so ordinary layout passes keep the
     * existing views.
     */
    private var dataIsStale = false

    /**
     * Create a new blank view container for an element of the Data list.
     */
    abstract fun createView(): ViewType

    /**
     * Bind an element of the data list to its view.
     */
    abstract fun bind(view: ViewType, data: DataType)

    /**
     * A line's length along its own orientation.
     */
    private fun getMeasuredSize(layout: LinearLayout): Int {
        return if (layout.orientation == LinearLayout.HORIZONTAL) {
            layout.measuredWidth
        } else {
            layout.measuredHeight
        }
    }

    private fun getOrthogonalOrientation(): Int {
        return if (orientation == LinearLayout.HORIZONTAL) {
            LinearLayout.VERTICAL
        } else {
            LinearLayout.HORIZONTAL
        }
    }

    /**
     * Lays the elements out in lines, starting a new line when the current one is full.
     */
    private fun layOutElements(currentLL: LinearLayout?, elements: List<DataType>, size: Int) {
        // Only lines after the first get primaryMargin on their leading edge. With three lines and
        // a margin of 8, the gaps are 8 and 8, with none before the first line.
        fun addLine(currentLL: LinearLayout) {
            addView(currentLL)
            // childCount already includes the line just added.
            if(childCount > 1) {
                val params = currentLL.layoutParams as MarginLayoutParams
                if(orientation == LinearLayout.VERTICAL) {
                    params.topMargin = primaryMargin
                } else {
                    params.leftMargin = primaryMargin
                }
                currentLL.layoutParams = params
            }
        }
        // Recursion ends here, and a trailing line is added only if it holds something.
        if (elements.isEmpty()) { // no more elements to lay out
            if (currentLL != null && currentLL.childCount != 0) {
                addLine(currentLL)
            }
            return
        }
        val v: ViewType = createView()
        bind(v, elements[0])
        if (currentLL != null) {
            currentLL.addView(v)

            // The first item in a line gets no secondary margin.
            if(currentLL.childCount > 1) {
                val params = v.layoutParams as MarginLayoutParams
                if(orientation == LinearLayout.VERTICAL) {
                    params.leftMargin = secondaryMargin
                } else {
                    params.topMargin = secondaryMargin
                }
                v.layoutParams = params
            }

            // UNSPECIFIED lets the line report the natural size of all its children plus their
            // margins.
            currentLL.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
            val measuredSize = getMeasuredSize(currentLL) // will be the size of all the children so far
            // With size 300, items 100 wide and a margin of 10, the line measures 100, then 210,
            // then 320, so the third item wraps.
            if (measuredSize <= size) {
                layOutElements(currentLL, elements.drop(1), size)
                return
            } else { // it was too big - an element alone on its line stays there anyway, otherwise it moves to a new line
                if(currentLL.childCount == 1) {
                    addLine(currentLL)
                    layOutElements(null, elements.drop(1), size)
                    return
                }
                // The view is dropped and elements[0] is kept, so that item is created and bound
                // again on a new line.
                currentLL.removeView(v)
                addLine(currentLL)
            }

        }
        // Recursion uses one frame per item plus one per line, so long lists deepen the stack.
        val currentLayout = LinearLayout(context)
        currentLayout.orientation = getOrthogonalOrientation()
        layOutElements(currentLayout, elements, size)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        if(dataIsStale) {
            dataIsStale = false
            removeAllViews()
            // Lines run across this layout, so a vertical layout 320 wide allows lines up to 320.
            val maxSize = if (orientation == HORIZONTAL) {
                b - t
            } else {
                r - l
            }
            layOutElements(null, data, maxSize )
        }
        super.onLayout(changed, l, t, r, b)
    }

    /**
     * Sets the data you want and queues a refresh of the view.
     */
    fun setDataAndRefresh(data: List<DataType>) {
        // List equality is element by element, so an equal list triggers no rebuild.
        if(this.data != data) {
            this.data = data
            dataIsStale = true
            requestLayout()
        }
    }
}
