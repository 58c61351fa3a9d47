/*
 * Defers one of several fixed calls behind a single Runnable: the constructor stores three untyped
 * operands c, d and e plus an integer selector b, and run() casts the operands to the types that
 * selector expects and passes them on. Which operand fills which parameter differs between cases,
 * so whoever builds an instance must pair b with operands in the matching order. A wrong type
 * fails with ClassCastException only when run() executes, not at construction. Any selector
 * outside 0 to 7 falls into the last branch and evaluates JavaScript in a WebView.
 */
package androidx.room

import android.view.View
import android.view.ViewParent
import android.webkit.ValueCallback
import android.webkit.WebView
import android.widget.ListView
import androidx.viewpager2.widget.ViewPager2
import com.braze.events.FeedUpdatedEvent
import com.braze.ui.BrazeFeedFragment
import com.braze.ui.BrazeXamarinFormsFeedFragment
import com.braze.ui.inappmessage.views.InAppMessageImmersiveBaseView
import com.google.android.exoplayer2.analytics.AnalyticsCollector
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.google.android.gms.common.util.BiConsumer
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.brilatix.modules.home.view.carousel.PromoPostsPagerIndicator
import com.brilatix.modules.home.view.carousel.ViewPagerIndicatorListener

class e(
    @JvmField val c: Any?,
    @JvmField val d: Any?,
    @JvmField val e: Any?,
    @JvmField val b: Int,
) : Runnable {

    override fun run() {
        // The selector is read on every run, so one instance repeats the same call each time; for
        // example b = 6 with c a BiConsumer, d a key and e a ConfigContainer calls accept(d, e).
        when (b) {
            0 -> {
                QueryInterceptorDatabase.g(
                    (c as QueryInterceptorDatabase),
                    (d as String),
                    (e as Array<Any>)
                )
            }
            1 -> {
                QueryInterceptorDatabase.j(
                    (c as QueryInterceptorDatabase),
                    (d as String),
                    (e as List<*>)
                )
            }
            2 -> {
                // Cases 2 and 3 pass e first and the fragment c last, the reverse of the field
                // order.
                BrazeFeedFragment.K3(
                    (e as ListView),
                    (d as FeedUpdatedEvent),
                    (c as BrazeFeedFragment)
                )
            }
            3 -> {
                BrazeXamarinFormsFeedFragment.d(
                    (e as ListView),
                    (d as FeedUpdatedEvent),
                    (c as BrazeXamarinFormsFeedFragment)
                )
            }
            4 -> {
                InAppMessageImmersiveBaseView.b(
                    (c as View),
                    (d as InAppMessageImmersiveBaseView),
                    (e as ViewParent)
                )
            }
            5 -> {
                // This case reads only c and d, and e is ignored; the collector receives the
                // dispatcher's a and b fields rather than the dispatcher itself.
                val dispatcher = c as MediaSourceEventListener.EventDispatcher
                val collector = d as AnalyticsCollector
                collector.v(
                    dispatcher.a,
                    dispatcher.b
                )
                for (analyticsListener: AnalyticsListener in collector.b) {
                    analyticsListener.javaClass // NoOp
                }
            }
            6 -> {
                (c as BiConsumer<String, ConfigContainer>).accept(
                    (d as String),
                    (e as ConfigContainer)
                )
            }
            7 -> {
                PromoPostsPagerIndicator.attachToPager2(
                    (c as PromoPostsPagerIndicator),
                    (d as ViewPager2),
                    (e as ViewPagerIndicatorListener)
                )
            }
            else -> {
                (c as WebView).evaluateJavascript(
                    (d as String),
                    (e as ValueCallback<String>)
                )
            }
        }
    }
}
