/*
 * Routes a dialog button press to one of several screens, chosen by an integer action code passed
 * in with the target object. onClick switches on that code and casts the stored object to the type
 * that code expects. Most branches then dismiss the dialog and close or step back from the screen,
 * while a few call the screen's presenter or router instead. The caller must pair each code with
 * the matching object; a mismatch only fails with ClassCastException when the button is clicked.
 */
package app.exoplayer.ui

import android.content.DialogInterface
import com.sydalio.android.`$InternalALPlugin`
import com.google.android.exoplayer2.ui.TrackSelectionView
import com.brilatix.R
import com.brilatix.app.di.info.ContactUsFlowListenerImpl
import com.brilatix.core.di.ContactUsFlowListener
import com.brilatix.liftoff.modules.liftoffmain.view.LiftoffMainFragment
import com.brilatix.zensarix.modules.parent.view.ZensarixParentFragment
import com.brilatix.modules.addpayment.view.AddPaymentFragment
import com.brilatix.modules.articleview.universal.presenter.UniversalArticleViewPresenter
import com.brilatix.modules.articleview.universal.view.UniversalArticleViewFragment
import com.brilatix.modules.communityforumpost.comments.view.WelteLinPostCommentsFragment
import com.brilatix.modules.farms.router.FarmsDialogRouter
import com.brilatix.modules.farms.view.FarmsDialogFragment
import com.brilatix.modules.officecapacitynative.create.view.GarvaRelCreateFragment
import com.brilatix.modules.officecapacitynative.view.GarvaRelFragment
import com.brilatix.modules.settings.presenter.SettingsPresenter
import com.brilatix.modules.settings.view.SettingsFragment
import com.brilatix.modules.splash.v1.view.SplashV1Fragment
import com.brilatix.modules.splash.v2.view.SplashV2Fragment
import io.embrace.android.embracesdk.Embrace

/**
 * Both values are set once in the constructor and never change, so each instance serves one dialog
 * button.
 */
class DialogClickListener : DialogInterface.OnClickListener {

    /**
     * Picks the onClick branch and should be one of the companion constants; any other value falls
     * into the else branch.
     */
    private val fragmentAction :Int
    /**
     * Typed as Any; onClick casts it to the class that the action code expects.
     */
    private val fragmentObject: Any

    /**
     * The target object comes first and the action code second, which is the reverse of the field
     * order above.
     */
    constructor(fragment: Any, action: Int){
        this.fragmentAction = action
        this.fragmentObject = fragment
    }
    /**
     * Codes 0 to 11 each map to one named branch of onClick.
     */
    companion object {
        const val EXOPLAYER_ON_CLICK_ACTION = 0
        const val LIFTOFF_FRAGMENT_ON_CLICK_ACTION = 1
        const val ZENSARIX_PARENT_FRAGMENT_ON_CLICK_ACTION = 2
        const val CONTACT_US_FLOW_LISTENER_IMPL_ON_CLICK_ACTION = 3
        const val ADD_PAYMENT_FRAGMENT_ON_CLICK_ACTION = 4
        const val UNIVERSAL_ARTICLE_FRAGMENT_ON_CLICK_ACTION = 5
        const val COMMUNITY_FORUM_FRAGMENT_ON_CLICK_ACTION = 6
        const val FARMS_FRAGMENT_ON_CLICK_ACTION = 7
        const val CREATE_AMENITY_FRAGMENT_ON_CLICK_ACTION = 8
        const val CANCEL_AMENITY_FRAGMENT_ON_CLICK_ACTION = 9
        const val SETTINGS_FRAGMENT_ON_CLICK_ACTION = 10
        const val SPLASH_FRAGMENT_V1_CLOSE_APP_ACTION = 11
    }

    /**
     * di is the dialog that was clicked and i is the button index; only the ExoPlayer branch reads
     * i.
     */
    override fun onClick(di: DialogInterface, i: Int) {
        when (fragmentAction) {
            EXOPLAYER_ON_CLICK_ACTION -> {
                // Forwards the view, dialog and index unchanged; this branch does not dismiss the
                // dialog itself.
                TrackSelectionView.a(fragmentObject as TrackSelectionView, di, i)
            }
            LIFTOFF_FRAGMENT_ON_CLICK_ACTION -> {
                // Same as the screen's Go Back button: the dialog closes, then the screen goes back.
                di.dismiss()
                (fragmentObject as LiftoffMainFragment).activity?.onBackPressed()
            }
            ZENSARIX_PARENT_FRAGMENT_ON_CLICK_ACTION -> {
                // requireActivity throws IllegalStateException if the fragment is detached,
                // whereas the Liftoff branch's activity?. call just skips.
                di.dismiss()
                (fragmentObject as ZensarixParentFragment).requireActivity().finish()
            }
            CONTACT_US_FLOW_LISTENER_IMPL_ON_CLICK_ACTION -> {
                // Cast first to the interface and then to ContactUsFlowListenerImpl to reach its
                // context, so any other implementation fails on the second cast.
                val listener = fragmentObject as ContactUsFlowListener
                Embrace.getInstance().logError(
                    `$InternalALPlugin`.getFormattedString(R.string.mobile_access_error_get_cards, (listener as ContactUsFlowListenerImpl).context)
                )
                // The dialog closes only after the error string has been logged to Embrace.
                di.dismiss()
            }
            ADD_PAYMENT_FRAGMENT_ON_CLICK_ACTION -> {
                // Only the dialog is passed on here, not the button index.
                // Leaving after the exit confirmation is the screen's forced exit, the one
                // showPaymentAdded takes.
                di.dismiss()
                (fragmentObject as AddPaymentFragment).showPaymentAdded()
            }
            // No dismiss here; the presenter must be a UniversalArticleViewPresenter, and its
            // router finishes the screen.
            UNIVERSAL_ARTICLE_FRAGMENT_ON_CLICK_ACTION -> {
                ((fragmentObject as UniversalArticleViewFragment).presenter as UniversalArticleViewPresenter).router.finish()
            }
            COMMUNITY_FORUM_FRAGMENT_ON_CLICK_ACTION -> {
                // Pops the parent fragment manager's back stack, returning to the previous
                // fragment rather than finishing the activity.
                di.dismiss()
                (fragmentObject as WelteLinPostCommentsFragment).parentFragmentManager.popBackStack()
            }
            FARMS_FRAGMENT_ON_CLICK_ACTION -> {
                // The presenter's router must be a FarmsDialogRouter for this cast to succeed.
                di.dismiss()
                ((fragmentObject as FarmsDialogFragment).presenter.router as FarmsDialogRouter).finish()
            }
            CREATE_AMENITY_FRAGMENT_ON_CLICK_ACTION -> {
                // As in the community forum branch, this goes back one fragment instead of closing
                // the activity.
                di.dismiss()
                (fragmentObject as GarvaRelCreateFragment).parentFragmentManager.popBackStack()
            }
            // Closes the whole host activity, not just this fragment.
            CANCEL_AMENITY_FRAGMENT_ON_CLICK_ACTION -> {
                di.dismiss()
                (fragmentObject as GarvaRelFragment).requireActivity().finish()
            }
            // The dialog is not dismissed here; the presenter must be a SettingsPresenter, and it
            // runs the confirmed cache clear.
            SETTINGS_FRAGMENT_ON_CLICK_ACTION -> {
                ((fragmentObject as SettingsFragment).presenter as SettingsPresenter).handleClearCacheConfirmed()
            }
            // Finishes the host activity without dismissing the dialog first.
            SPLASH_FRAGMENT_V1_CLOSE_APP_ACTION -> {
                (fragmentObject as SplashV1Fragment).requireActivity().finish()
            }
            // Any other action closes the app from the second splash screen
            else -> {
                (fragmentObject as SplashV2Fragment).requireActivity().finish()
            }
        }
    }
}
