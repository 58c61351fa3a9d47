/*
 * Turns each navigation request of the article view's router contract into an Android action, all
 * through the one injected UniversalArticleViewFragment: a bottom sheet on its child fragment
 * manager, fragment pushes via navigateToFragment, activity starts, a local broadcast and Branch
 * short-link generation. The router keeps no state beyond that fragment reference, so each call
 * depends on the fragment's attachment at the moment it runs. Methods that guard with
 * fragment.activity?. do nothing when it is detached, while those using requireContext or
 * requireActivity throw. The launches of URL-built or caller-supplied intents catch
 * ActivityNotFoundException and only log it.
 */
package com.brilatix.modules.articleview.universal.router

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.brilatix.core.modules.connectivity.noconnection.view.NoConnectionDialogFragment
import com.brilatix.core.utils.extensions.putSerializableExtra
import com.brilatix.entities.amenities.AmenityEntity
import com.brilatix.entities.company.CompanyEntity
import com.brilatix.entities.homecontent.CategoryInfoEntity
import com.brilatix.entities.homecontent.UniversalContentEntity
import com.brilatix.entities.trait.TraitEntity
import com.brilatix.modules.amenitydetails.view.AmenityDetailsActivity
import com.brilatix.modules.articleview.universal.contract.UniversalArticleViewContract
import com.brilatix.modules.articleview.universal.view.UniversalArticleViewFragment
import com.brilatix.modules.weltelin.view.WelteLinActivity
import com.brilatix.modules.companydetails.view.CompanyDetailsFragment
import com.brilatix.modules.midavo.view.MidaVoBottomSheet
import com.brilatix.modules.officecapacitynative.view.GarvaRelActivity
import com.brilatix.modules.webview.combined.view.CombinedWebViewActivity
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.LinkProperties
import javax.inject.Inject
import timber.log.Timber

@StabilityInferred(parameters = 0)
class UniversalArticleViewRouter @Inject constructor(
    val fragment: UniversalArticleViewFragment,
) : UniversalArticleViewContract.Router {

    override fun finish() {
        fragment.activity?.finish()
    }

    /**
     * Shows the content in a MidaVoBottomSheet that receives the entity and colour through its
     * arguments bundle. It is attached to the child fragment manager, so its lifetime follows this
     * fragment.
     */
    override fun navigateToContent(
        entity: UniversalContentEntity,
        primaryColor: Int,
    ) {
        MidaVoBottomSheet()
            .apply {
                arguments = bundleOf(
                    ARGUMENT_CONTENT_ENTITY to entity,
                    ARGUMENT_PRIMARY_COLOR to primaryColor,
                )
            }
            .show(fragment.childFragmentManager, TAG)
    }

    override fun openCompanyProfile(entity: CompanyEntity) {
        fragment.navigateToFragment(
            CompanyDetailsFragment.newInstance(entity, null),
            emptyMap(),
            true
        )
    }

    /**
     * Sends the open-secondary-content action as an in-process LocalBroadcastManager broadcast and
     * then closes the host activity. When the fragment has no activity, no broadcast is sent and
     * finish() is also a no-op.
     */
    override fun openHomeScreen() {
        fragment.activity?.run {
            LocalBroadcastManager.getInstance(this).sendBroadcast(
                Intent(ACTION_OPEN_SECONDARY_CONTENT)
            )
        }
        finish()
    }

    override fun closeScreen() {
        WelteLinActivity.start(fragment.activity)
    }

    /**
     * Attaches a Play Store details URL for the package id as the $android_url control parameter,
     * then requests a short URL from Branch. The callback runs once Branch answers; the generated
     * URL and any error are not passed to it, so the caller cannot tell success from failure.
     */
    override fun shareBranchContent(
        branchObject: BranchUniversalObject,
        callback: () -> Unit
    ) {
        val context: Context =
            fragment.requireContext()
        val linkProperties: LinkProperties =
            LinkProperties()
        linkProperties.addControlParameter(
            ANDROID_URL_KEY,
            String.format(
                ANDROID_PACKAGE_NAME_TEMPLATE,
                "com.example.workplace"
            )
        )
        branchObject.generateShortUrl(
            context,
            linkProperties
        ) { _, _ ->
            callback.invoke()
        }
    }

    /**
     * The local val named fragment shadows the property, which is why the push below has to go
     * through this.fragment.
     */
    override fun openWebPage(pageName: String, url: String) {
        val info = CategoryInfoEntity(url, pageName)
        val fragment = UniversalArticleViewFragment.newInstance(info, false)
        this.fragment.navigateToFragment(fragment, emptyMap(), true)
    }

    /**
     * Hands the URL to whatever app handles ACTION_VIEW for it. When none is installed the
     * exception is logged and nothing is shown; other exceptions are not caught.
     */
    override fun openDocument(url: String) {
        try {
            fragment.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(url)
                )
            )
        } catch (exception: ActivityNotFoundException) {
            Timber.d(exception, ERROR_MESSAGE)
        }
    }

    /**
     * Without an attached activity no intent is built and nothing opens.
     */
    override fun openAmenityDetail(amenityEntity: AmenityEntity) {
        fragment.activity?.let {
            val intent = Intent(it, AmenityDetailsActivity::class.java).apply {
                putSerializableExtra(amenityEntity, ARGUMENT_AMENITY_ENTITY)
            }
            it.startActivity(intent)
        }
    }

    override fun openDeepLink(url: String, title: String?) {
        val fragmentArguments = bundleOf(
            ARGUMENT_IS_ALLOW_FILE_ACCESS to true,
            ARGUMENT_TOOLBAR_TITLE to title,
            ARGUMENT_URL_TO_LOAD to url,
            ARGUMENT_NEED_DEFAULT_SCRIPT to !(url.isBlank() || url.contains(GOOGLE_DOCS_LINK)
                    || url.contains(REVEL_LINK) || Uri.parse(url).host?.contains(INSTAGRAM) != false),
            ARGUMENT_IS_NAVIGATION_ENABLED to false,
            ARGUMENT_IS_MICROFRONTEND to false,
        )
        CombinedWebViewActivity.start(fragment.activity, fragmentArguments)
    }

    override fun openIntentChooser(intent: Intent) {
        try {
            fragment.requireActivity().startActivity(intent)
        } catch (exception: ActivityNotFoundException) {
            Timber.d(exception, ERROR_MESSAGE)
        }
    }

    /**
     * setFlags replaces every flag already set on the intent. NEW_TASK with CLEAR_TASK then starts
     * the target in a fresh task and clears the existing one.
     */
    override fun startActivityIntent(intent: Intent) {
        try {
            fragment.requireActivity().startActivity(intent.setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK
                        or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
        } catch (exception: ActivityNotFoundException) {
            Timber.d(exception, ERROR_MESSAGE)
        }
    }

    /**
     * Unlike openDeepLink, this call always turns the default script off and enables navigation
     * and the microfrontend mode.
     */
    override fun openExternalLink(url: String, title: String) {
        CombinedWebViewActivity.start(
            fragment.requireContext(),
            bundleOf(
                ARGUMENT_URL_TO_LOAD to url,
                ARGUMENT_TOOLBAR_TITLE to title,
                ARGUMENT_NEED_DEFAULT_SCRIPT to false,
                ARGUMENT_IS_NAVIGATION_ENABLED to true,
                ARGUMENT_IS_MICROFRONTEND to true,
            )
        )
    }

    /**
     * Reuses a dialog that is already in the fragment manager by calling hideLoading on it. The
     * elvis branch shows a new dialog only when find yields null, or when hideLoading itself
     * yields null.
     */
    override fun showNoConnectionDialog(
        dialogType: NoConnectionDialogFragment.DialogType,
        fragmentManager: FragmentManager,
        listener: DialogInterface.OnDismissListener?,
        repeatCallback: () -> Unit,
    ) {
        NoConnectionDialogFragment.find(fragmentManager)?.hideLoading()
            ?: NoConnectionDialogFragment.show(dialogType, fragmentManager, listener, repeatCallback)
    }

    override fun dismissNoConnectionDialog(fragmentManager: FragmentManager) {
        (NoConnectionDialogFragment.find(fragmentManager))?.dismiss()
    }

    /**
     * A null trait still starts GarvaRelActivity, passing a null utility name.
     */
    override fun openTraitDetail(traitEntity: TraitEntity?) {
        val activity: FragmentActivity = fragment.requireActivity()
        GarvaRelActivity.start(activity, traitEntity?.utilityName)
    }

    companion object {
        private const val ARGUMENT_CONTENT_ENTITY = "content_entity"
        private const val ARGUMENT_PRIMARY_COLOR = "primary_color"
        private const val TAG = "MidaVoBottomSheet"
        private const val ACTION_OPEN_SECONDARY_CONTENT = "open_secondary_content"
        /**
         * The backslash keeps Kotlin from reading $ as a string template, so the key is the
         * literal text $android_url.
         */
        private const val ANDROID_URL_KEY = "\$android_url"
        private const val ANDROID_PACKAGE_NAME_TEMPLATE = "https://play.google.com/store/apps/details?id=%s"
        private const val ERROR_MESSAGE = "Unable to start activity"
        private const val ARGUMENT_AMENITY_ENTITY = "amenity_entity"
        /**
         * Bundle keys are matched by exact string, so these values must stay identical to the keys
         * the receiving web view screen looks up.
         */
        private const val ARGUMENT_IS_ALLOW_FILE_ACCESS = "BaseWebViewFragment.ARGUMENT_ALLOW_FILE_ACCESS"
        private const val ARGUMENT_TOOLBAR_TITLE =
            "com.brilatix.modules.webview.combined.CombinedWebViewFragment.ARGUMENT_TOOLBAR_TITLE"
        private const val ARGUMENT_URL_TO_LOAD = "BaseWebViewFragment.ARGUMENT_URL_TO_LOAD"
        private const val ARGUMENT_NEED_DEFAULT_SCRIPT = "BaseWebViewFragment.ARGUMENT_NEED_DEFAULT_SCRIPT"
        private const val ARGUMENT_IS_NAVIGATION_ENABLED = "BaseWebViewFragment.ARGUMENT_IS_NAVIGATION_ENABLED"
        private const val ARGUMENT_IS_MICROFRONTEND = "BaseWebViewFragment.ARGUMENT_IS_MICROFRONTEND"
        /**
         * These three are substring tests in openDeepLink, so any URL that merely contains "revel"
         * anywhere is also excluded from the default script.
         */
        private const val GOOGLE_DOCS_LINK = "docs.google.com/gview?embedded=true&url="
        private const val REVEL_LINK = "revel"
        private const val INSTAGRAM = "instagram.com"
    }
}
