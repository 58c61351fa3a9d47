/*
 * Reacts to a collapsing app bar's offset for one of five screens, chosen by the action code. At
 * full collapse it shows a title and tints or shades toolbar parts, and it undoes these otherwise.
 * The article case also caches the scroll range on the fragment and scales a view at the halfway
 * point, using a fragment flag kept across events.
 */
package app.appbar

import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.view.ViewCompat
import com.google.android.material.appbar.AppBarLayout
import com.brilatix.core.R
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.modules.amenitydetails.view.AmenityDetailsFragment
import com.brilatix.modules.articleview.universal.view.UniversalArticleViewFragment
import com.brilatix.modules.companydetails.view.CompanyDetailsViewHolder
import com.brilatix.ixletra.modules.mainmenu.view.MainMenuFragment
import com.brilatix.ixletra.modules.menuitem.view.MenuItemFragment
import kotlin.math.abs

// action picks the screen whose collapsing app bar this listener serves
class AppBarOffsetListener(
    private val target: Any,
    private val action: Int
) : AppBarLayout.OnOffsetChangedListener {

    /**
     * AppBarLayout reports offset 0 when fully expanded, down to minus totalScrollRange when fully
     * collapsed. So abs(offset) - totalScrollRange == 0 holds only at full collapse: with a range
     * of 300, offset -300 shows the title and -299 hides it.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, offset: Int) {
        // Codes 0 to 3 pick fixed target types and any other value falls to MenuItemFragment; a
        // target of a different type throws ClassCastException on the first event.
        when (action) {
            0 -> {
                val fragment = target as AmenityDetailsFragment
                fragment.binding.amenityToolbarTitle.setVisible(
                    abs(offset) - fragment.binding.appbar.totalScrollRange == 0)
            }
            1 -> {
                val fragment = target as UniversalArticleViewFragment
                val appBarCollapsed = abs(offset) - fragment.binding.contentBinding.appBar.totalScrollRange == 0

                fragment.binding.contentBinding.toolbarTitle?.setVisible(appBarCollapsed)

                // The collapsed flag is passed on every event, not only when it changes.
                fragment.setDarkSystemBar(appBarCollapsed)

                // The range is read from the event's layout once and kept on the fragment; a
                // stored nonzero value is reused even if the layout's range later changes.
                if (fragment.appBarScrollRange == 0) {
                    fragment.appBarScrollRange = appBarLayout!!.totalScrollRange
                }

                // Integer percent scrolled, truncated: range 300 with offset -150 gives 50 and
                // hides the view, while -149 gives 14900 / 300 = 49 and keeps it shown.
                val percentage: Int = abs(offset) * 100 /  fragment.appBarScrollRange
                // isCollapsibleViewHidden records which side of 50% was last animated. Each crossing then
                // starts exactly one shrink or grow animation rather than one for every offset
                // event.
                if (percentage >= 50 && !fragment.isCollapsibleViewHidden) {
                    fragment.isCollapsibleViewHidden = true
                    ViewCompat.animate(fragment.binding.contentBinding.collapsibleView)
                        .scaleY(0f)
                        .scaleX(0f)
                        .start()
                }
                if (percentage < 50 && fragment.isCollapsibleViewHidden) {
                    fragment.isCollapsibleViewHidden = false
                    ViewCompat.animate(fragment.binding.contentBinding.collapsibleView)
                        .scaleY(1f)
                        .scaleX(1f)
                        .start()
                }
            }
            2 -> {
                val holder = target as CompanyDetailsViewHolder
                holder.toolbarTitle.setVisible(abs(offset) - holder.appbar.totalScrollRange == 0)
            }
            3 -> {
                val fragment = target as MainMenuFragment
                val activity = fragment.activity as? AppCompatActivity
                // At full collapse the shadow, tint and title are applied together, and every
                // other offset removes all three.
                if (abs(offset) - fragment.binding.appbar.totalScrollRange == 0) {
                    val filter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        fragment.resources.getColor(R.color.collapsed_toolbar_elements, null),
                        BlendModeCompat.SRC_ATOP)

                    fragment.binding.shadowView.setVisible(true)
                    fragment.setMenuIconsColorFilter(filter)
                    activity?.supportActionBar?.setDisplayShowTitleEnabled(true)
                } else {
                    fragment.setMenuIconsColorFilter(null)
                    activity?.supportActionBar?.setDisplayShowTitleEnabled(false)
                    fragment.binding.shadowView.setVisible(false)
                }
            }
            else -> {
                val fragment = target as MenuItemFragment
                val activity = fragment.activity as? AppCompatActivity
                if (abs(offset) - fragment.binding.appbar.totalScrollRange == 0) {
                    val filter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        fragment.resources.getColor(R.color.collapsed_toolbar_elements, null),
                        BlendModeCompat.SRC_ATOP)

                    // The navigation icon is tinted directly here, and the expanded branch clears
                    // that filter rather than passing null.
                    fragment.binding.toolbar.navigationIcon?.colorFilter = filter
                    fragment.applyIconColorFilter(filter)
                    activity?.supportActionBar?.setDisplayShowTitleEnabled(true)
                } else {
                    fragment.binding.toolbar.navigationIcon?.clearColorFilter()
                    fragment.applyIconColorFilter(null)
                    activity?.supportActionBar?.setDisplayShowTitleEnabled(false)
                }
            }
        }
    }
}
