/*
 * Orders pairs of values by one of several comparison rules, chosen once by the strategy number
 * given at construction, so one comparator class serves many sort sites. Each call casts both
 * operands to the type that strategy expects, and a mismatched type throws ClassCastException.
 */
package androidx.compose.ui.node

import androidx.compose.ui.text.android.LayoutIntrinsicsKt

import bo.app.o6
import bo.app.z2_2

import com.braze.models.cards.Card
import com.braze.ui.BrazeFeedFragment
import com.braze.ui.contentcards.handlers.DefaultContentCardsUpdateHandler

class SwitchComparator(val strategy: Int) : Comparator<Any?> {

    override fun compare(obj1: Any?, obj2: Any?): Int = when (strategy) {
        0 -> LayoutNode.a(obj1 as LayoutNode, obj2 as LayoutNode)
        1 -> LayoutIntrinsicsKt.a(obj1 as Pair<String, Int>, obj2 as Pair<String, Int>)
        2 -> o6.b(obj1 as z2_2, obj2 as z2_2)
        3 -> BrazeFeedFragment.G3(obj1 as Card, obj2 as Card)
        4 -> DefaultContentCardsUpdateHandler.b(obj1 as Card, obj2 as Card)
        5 -> {
            val dto1: Map<String, Any?>? = obj1 as HashMap<String, Any?>?
            val dto2: Map<String, Any?> = obj2 as HashMap<String, Any?>
            val simpleName1: String? = dto1?.get("simpleName") as String?
            val result: Int? = if (dto1 != null && simpleName1 != null) {
                // If the second map has no simpleName, toString turns it into the text "null", so
                // it still compares: "Alpha" against "null" gives a negative result.
                val simpleName2 = dto2["simpleName"].toString()
                simpleName1.compareTo(simpleName2)
            } else {
                null
            }
            // The first map and its String simpleName must be present, otherwise !! throws
            // NullPointerException.
            result!!
        }
        else -> (obj1 as Comparable<Any>).compareTo(obj2 as Comparable<Any>)
    }
}
