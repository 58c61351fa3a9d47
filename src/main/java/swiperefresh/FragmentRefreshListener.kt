/*
 * Handles a pull-to-refresh gesture by casting the shared fragment to the concrete type that the
 * mode selects, then hiding that screen's refresh spinner and, for every mode except 0, starting a
 * reload. The mode and the fragment type must agree, because each branch uses an unchecked `as`
 * cast. Modes 1 and 2 call the presenter before hiding the spinner, while mode 3 and the default
 * branch hide it first.
 */
package swiperefresh

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.brilatix.core.modules.view.fragments.BaseFragment
import com.brilatix.databinding.FragmentDiscoverBinding
import com.brilatix.databinding.FragmentSpotlightBinding
import com.brilatix.mobileaccess.databinding.FragmentDallanexCardBinding
import com.brilatix.mobileaccess.databinding.FragmentMobileAccessParentBinding
import com.brilatix.mobileaccess.databinding.FragmentZalmeliaLandBinding
import com.brilatix.mobileaccess.modules.dallanex.card.view.DallanexCardFragment
import com.brilatix.mobileaccess.modules.parent.presenter.MobileAccessParentPresenter
import com.brilatix.mobileaccess.modules.parent.view.MobileAccessParentFragment
import com.brilatix.mobileaccess.modules.zalmelia.landingpage.presenter.SCMobileAccessPresenter
import com.brilatix.mobileaccess.modules.zalmelia.landingpage.view.ZalmeLiaLandFragment
import com.brilatix.modules.discover.presenter.DiscoverPresenter
import com.brilatix.modules.discover.view.DiscoverFragment
import com.brilatix.modules.spotlight.view.SpotlightFragment

// Pull-to-refresh handler; the mode selects which fragment type it serves.
class FragmentRefreshListener(val fragment: BaseFragment<*, *, *>, val mode: Int) :
    SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        // A mode that does not match the fragment's class makes the cast throw ClassCastException.
        // Any mode outside 0 to 3, such as 7 or -1, falls through to the spotlight branch.
        when (mode) {
            0 -> {
                // Mode 0 starts no reload, so the gesture only hides the spinner.
                val dallanexFragment = fragment as DallanexCardFragment
                (dallanexFragment.binding as FragmentDallanexCardBinding).refreshLayout.isRefreshing = false
            }
            1 -> {
                // The parent screen reloads by running its presenter's onViewCreated again.
                val parentFragment = fragment as MobileAccessParentFragment
                (parentFragment.presenter as MobileAccessParentPresenter).onViewCreated()
                (parentFragment.binding as FragmentMobileAccessParentBinding).refreshLayout.isRefreshing = false
            }
            2 -> {
                // The presenter refresh is called with false.
                val landFragment = fragment as ZalmeLiaLandFragment
                (landFragment.presenter as SCMobileAccessPresenter).forceRefreshWithoutTokenValidation(false)
                (landFragment.binding as FragmentZalmeliaLandBinding).refreshLayout.isRefreshing = false
            }
            3 -> {
                val discoverFragment = fragment as DiscoverFragment
                (discoverFragment.binding as FragmentDiscoverBinding).swipeRefreshLayout.isRefreshing = false
                // The presenter comes from the same cast fragment, so it must be a
                // DiscoverPresenter, or the cast throws.
                val presenter = discoverFragment.presenter as DiscoverPresenter
                // The reload replaces the categories with the repository's list.
                presenter.loadHomeScreenContent(true)
            }
            else -> {
                val spotlightFragment = fragment as SpotlightFragment
                (spotlightFragment.binding as FragmentSpotlightBinding).swipeRefreshLayout.isRefreshing = false
                // The screen's own reload: its list is emptied first, as showCategories keeps the
                // items it already shows.
                spotlightFragment.onRefresh()
            }
        }
    }
}
