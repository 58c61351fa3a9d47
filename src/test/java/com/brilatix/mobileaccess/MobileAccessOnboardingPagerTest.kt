package com.brilatix.mobileaccess

import android.graphics.Typeface
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.brilatix.core.di.TrackEventListener
import com.brilatix.core.entities.track.v2.TrackEntityV2
import com.brilatix.core.entities.track.v2.TrackScreensV2
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.mobileaccess.modules._switch.adapter.MobileAccessSwitchAdapter
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The switch screen's part: a fragment whose view is the pager. */
class PagerHost : Fragment() {
    lateinit var pager: ViewPager2
    override fun onCreateView(inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: android.os.Bundle?): View =
        ViewPager2(inflater.context).also { pager = it }
}

/** The onboarding pager of the mobile access switch screen, page by page. */
@RunWith(RobolectricTestRunner::class)
class MobileAccessOnboardingPagerTest {

    @Test
    fun pagerShowsTheUnlockPageThenTheTroublePage() {
        val tracked = mutableListOf<TrackScreensV2?>()
        val tracker = object : TrackEventListener {
            override fun onTrackEventV2(event: TrackEntityV2) { tracked.add(event.properties.screen) }
            override fun onTrackEvent(event: com.brilatix.core.entities.track.TrackEntity) {}
        }
        val fonts = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FontsProvider::class.java)) { _, method, _ ->
            if (method.returnType == Typeface::class.java) Typeface.DEFAULT else null
        } as FontsProvider
        val colors = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ColorsProvider::class.java)) { _, method, _ ->
            if (method.returnType == Integer.TYPE) 0xFF2D3338.toInt() else null
        } as ColorsProvider
        val texts = mapOf(
            "mobile_access_screen_onboarding_slide_one_hid_title" to "Unlock with your phone",
            "mobile_access_screen_onboarding_slide_one_hid_sub_title" to "Hold it near the reader",
            "mobile_access_screen_onboarding_having_trouble_hid" to "Having trouble?",
            "mobile_access_screen_onboarding_slide_three_hid_sub_title" to "Turn on location"
        )
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = PagerHost()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val pager = host.pager
        pager.adapter = MobileAccessSwitchAdapter(host, texts, fonts, colors, 0xFF037CC2.toInt(), true, tracker)
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        pager.layout(0, 0, 1080, 1920)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(2, pager.adapter!!.itemCount)
        // FragmentStateAdapter tags the page of item n "f<n>".
        fun shownTexts() = host.childFragmentManager.findFragmentByTag("f${pager.currentItem}")!!.requireView().let { page ->
            listOf(R.id.title_text, R.id.description_text, R.id.action_text, R.id.message_text)
                .mapNotNull { page.findViewById<TextView>(it)?.text?.toString() }
        }
        assertEquals(listOf("Unlock with your phone", "Hold it near the reader"), shownTexts())

        pager.setCurrentItem(1, false)
        shadowOf(Looper.getMainLooper()).idle()
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        pager.layout(0, 0, 1080, 1920)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Having trouble?", "Turn on location"), shownTexts())
        // Each page reports its own screen; the location hint shows the location image.
        assertEquals(listOf(TrackScreensV2.MAC_ONBOARDING_PAGE_1, TrackScreensV2.MAC_ONBOARDING_PAGE_2), tracked.distinct())
        assertEquals(View.VISIBLE, host.childFragmentManager.findFragmentByTag("f1")!!.requireView().findViewById<View>(R.id.icon_image).visibility)
    }
}
