/*
 * Turns navigation commands into screen changes by starting app activities, pushing a fragment, or
 * handing intents to other apps. Each public method takes a NavigationCommandEntity and a
 * FragmentNavigator, and reads the command's value or options (title, url, uuid) to build the
 * target. Most methods launch from the navigator's current activity and do nothing when it has
 * none; openSupport instead asserts an activity with !!. Intents aimed at outside apps go through
 * safelyStartActivity, which checks that some activity can handle the intent and logs any failure
 * instead of throwing.
 */
package com.brilatix.modules.navigation.command

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.brilatix.R
import com.brilatix.core.entities.navigation.NavigationCommandEntity
import com.brilatix.core.entities.zendesk.ZendeskCredentials
import com.brilatix.core.modules.view.fragments.FragmentNavigator
import com.brilatix.core.utils.extensions.putSerializableExtra
import com.brilatix.entities.amenities.AmenityEntity
import com.brilatix.entities.company.CompanyEntity
import com.brilatix.entities.homecontent.CategoryInfoEntity
import com.brilatix.zensarix.modules.ZensarixActivity
import com.brilatix.modules.amenities.view.AmenitiesActivity
import com.brilatix.modules.amenitydetails.view.AmenityDetailsActivity
import com.brilatix.modules.articleview.ArticleViewActivity
import com.brilatix.modules.weltelin.view.WelteLinActivity
import com.brilatix.modules.companies.view.CompaniesActivity
import com.brilatix.modules.companydetails.view.CompanyDetailsFragment
import com.brilatix.modules.main.view.MainActivity
import com.brilatix.modules.officecapacitynative.view.GarvaRelActivity
import com.brilatix.modules.webview.combined.view.CombinedWebViewActivity
import com.brilatix.modules.webview.sso.SsoWebViewActivity
import com.brilatix.ixletra.IxleTraActivity
import javax.inject.Inject
import timber.log.Timber
import zendesk.core.AnonymousIdentity
import zendesk.core.Zendesk
import zendesk.support.Support
import zendesk.support.requestlist.RequestListActivity

class NavigationCommandRouterImpl @Inject constructor() : NavigationCommandRouter {

    /**
     * Restarts the app at MainActivity. CLEAR_TASK together with NEW_TASK removes the current
     * task's activities, so MainActivity becomes the only screen. The caller's bundle is modified
     * in place: it gains the handle_navigation_command flag before being copied into the intent.
     */
    override fun openMainActivity(
        fragmentNavigator: FragmentNavigator,
        bundle: Bundle
    ) {
        val activity = fragmentNavigator.getActivityInstance()

        val intent = Intent(activity, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        bundle.putBoolean("handle_navigation_command", true)
        intent.putExtras(bundle)
        activity?.startActivity(intent)
    }

    override fun openCompanies(
        command: NavigationCommandEntity,
        fragment: FragmentNavigator,
        bundle: Bundle
    ) {
        fragment.getActivityInstance()?.run {
            CompaniesActivity.start(this, bundle)
        }
    }

    override fun openGarvaRel(
        command: NavigationCommandEntity,
        fragment: FragmentNavigator
    ) {
        fragment.getActivityInstance()?.run {
            GarvaRelActivity.start(this, command.options?.title)
        }
    }

    override fun openZensarix(
        command: NavigationCommandEntity,
        fragment: FragmentNavigator
    ) {
        fragment.getActivityInstance()?.run {
            ZensarixActivity.start(this, command.options?.title)
        }
    }

    /**
     * Sends a local, in-process broadcast with the open_secondary_content action and then finishes
     * the current activity. Only receivers registered with LocalBroadcastManager for that action
     * react; the activity closes even if none is registered.
     */
    override fun closeToSecondaryContent(
        command: NavigationCommandEntity,
        fragment: FragmentNavigator
    ) {
        fragment.getActivityInstance()?.run {
            LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("open_secondary_content"))
            finish()
        }
    }

    override fun openWebPage(
        command: NavigationCommandEntity,
        fragment: FragmentNavigator,
        bundle: Bundle
    ) {
        fragment.getActivityInstance()?.run {
            CombinedWebViewActivity.start(this, bundle)
        }
    }

    /**
     * Starts the same activity with the same bundle as openWebPage.
     */
    override fun openCombinedWebView(
        command: NavigationCommandEntity,
        fragment: FragmentNavigator,
        bundle: Bundle
    ) {
        fragment.getActivityInstance()?.run {
            CombinedWebViewActivity.start(this, bundle)
        }
    }

    /**
     * The command value is used as the recipient after smsto:, so a value of 12345 yields the URI
     * smsto:12345.
     */
    override fun sendSms(
        command: NavigationCommandEntity,
        fragment: FragmentNavigator
    ) {
        safelyStartActivity(
            fragment,
            Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse("smsto:${command.value}")
            }
        )
    }

    /**
     * Stays in the current activity and pushes a details fragment onto the back stack, so Back
     * returns to the previous fragment. The CompanyEntity carries only the uuid.
     */
    override fun openCompanyDetails(
        command: NavigationCommandEntity,
        fragment: FragmentNavigator,
        companyUuid: String
    ) {
        fragment.navigateTo(
            fragment = CompanyDetailsFragment.newInstance(CompanyEntity(uuid = companyUuid), null),
            addToBackStack = true
        )
    }

    override fun openIxleTra(
        command: NavigationCommandEntity,
        fragment: FragmentNavigator
    ) {
        fragment.getActivityInstance()?.run {
            val title = command.options?.title
            IxleTraActivity.start(this, title, emptyList())
        }
    }

    /**
     * setPackage limits resolution to that one package. If it is not installed, resolveActivity in
     * safelyStartActivity returns null and nothing opens.
     */
    override fun openGoogleMap(
        command: NavigationCommandEntity,
        fragment: FragmentNavigator
    ) {
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse(command.value)
        ).apply {
            setPackage("com.google.android.apps.maps")
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        safelyStartActivity(fragment, intent)
    }

    /**
     * A missing url becomes an empty string, so Uri.parse never receives null.
     */
    override fun openUrl(
        command: NavigationCommandEntity,
        fragment: FragmentNavigator
    ) {
        safelyStartActivity(
            fragmentNavigator = fragment,
            intent = Intent(Intent.ACTION_VIEW, Uri.parse(command.options?.url.orEmpty()))
        )
    }

    override fun openSsoWebView(
        command: NavigationCommandEntity,
        fragment: FragmentNavigator,
        bundle: Bundle
    ) {
        fragment.getActivityInstance()?.run {
            startActivity(SsoWebViewActivity.createIntent(this, bundle))
        }
    }

    /**
     * The recipient goes in EXTRA_EMAIL rather than in the URI. replace removes every occurrence
     * of mailto:, so mailto:x becomes x. A null value leaves a one-element array that holds null.
     */
    override fun sendEmail(
        command: NavigationCommandEntity,
        fragment: FragmentNavigator
    ) {
        safelyStartActivity(
            fragment,
            Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse("mailto:")
                putExtra(Intent.EXTRA_EMAIL, arrayOf(command.value?.replace("mailto:", "")))
            }
        )
    }

    /**
     * Parses an intent: URI and reshapes it before launch. If parsing throws, the error is only
     * logged and nothing starts.
     */
    override fun openIntentUri(
        command: NavigationCommandEntity,
        fragment: FragmentNavigator
    ) {
        runCatching {
            Intent.parseUri(command.value, Intent.URI_INTENT_SCHEME).apply {
                // BROWSABLE plus cleared component and selector make the intent resolve only
                // through its action, data and categories, and only to activities that declare
                // they accept browsable intents.
                addCategory(Intent.CATEGORY_BROWSABLE)
                component = null
                selector = null
                // AND with the inverted mask clears the four URI-grant bits and keeps all other
                // bits. For example, NEW_TASK plus GRANT_READ_URI_PERMISSION becomes NEW_TASK
                // alone.
                flags = flags and (
                    Intent.FLAG_GRANT_READ_URI_PERMISSION or
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                        Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or
                        Intent.FLAG_GRANT_PREFIX_URI_PERMISSION
                    ).inv()
            }
        }.onSuccess { safelyStartActivity(fragment, it) }
            .onFailure { Timber.d(it, "Unable to parse intent uri") }
    }

    override fun openWelteLin(
        command: NavigationCommandEntity,
        fragment: FragmentNavigator
    ) {
        fragment.getActivityInstance()?.run {
            WelteLinActivity.start(this)
        }
    }

    /**
     * The call order matters: Zendesk is initialised, then Support is initialised on it, the
     * identity is set, and only then is the request list shown. Unlike the other methods, this one
     * throws a NullPointerException when the navigator has no activity.
     */
    override fun openSupport(
        command: NavigationCommandEntity,
        fragment: FragmentNavigator,
        zendeskCredentials: ZendeskCredentials
    ) {
        Zendesk.INSTANCE.init(
            fragment.getActivityInstance()!!,
            zendeskCredentials.zendeskUrl,
            zendeskCredentials.zendeskAppId,
            zendeskCredentials.zendeskClientId
        )
        Support.INSTANCE.init(Zendesk.INSTANCE)

        // The display name comes from the support_user_name string resource, formatted with the
        // first and last name.
        val identity = AnonymousIdentity.Builder()
            .withNameIdentifier(
                fragment.getActivityInstance()!!.getString(
                    R.string.support_user_name,
                    zendeskCredentials.firstName,
                    zendeskCredentials.lastName
                )
            )
            .withEmailIdentifier(zendeskCredentials.email)
            .build()

        Zendesk.INSTANCE.setIdentity(identity)

        RequestListActivity.builder().show(fragment.getActivityInstance()!!)
    }

    override fun openAmenities(
        command: NavigationCommandEntity,
        fragment: FragmentNavigator
    ) {
        // The title may be null. bundleOf still stores the title key, with a null value.
        val data = bundleOf(
            "title" to command.options?.title
        )
        AmenitiesActivity.start(fragment.getActivityInstance(), data)
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call, so no
     * call permission is needed.
     */
    override fun dialPhone(
        command: NavigationCommandEntity,
        fragment: FragmentNavigator
    ) {
        safelyStartActivity(
            fragment,
            Intent(Intent.ACTION_DIAL).apply {
                data = Uri.parse(command.value)
            })
    }

    override fun openArticle(
        command: NavigationCommandEntity,
        fragmentNavigator: FragmentNavigator
    ) {
        // Builds a CategoryInfoEntity from the uuid alone, with an empty second field. A missing
        // uuid becomes an empty string.
        ArticleViewActivity.launch(
            activity = fragmentNavigator.getActivityInstance(),
            article = CategoryInfoEntity(uuid = command.options?.uuid.orEmpty(), ""),
            isFromDeeplink = true,
            sharedElements = emptyMap()
        )
    }

    override fun openAmenityDetails(
        command: NavigationCommandEntity,
        fragment: FragmentNavigator,
        amenityEntity: AmenityEntity
    ) {
        fragment.getActivityInstance()?.run {
            // The entity is attached as a serializable extra under amenity_entity, so whatever
            // reads it must use that same key.
            startActivity(
                Intent(
                    this,
                    AmenityDetailsActivity::class.java
                ).apply { putSerializableExtra(amenityEntity, "amenity_entity") }
            )
        }
    }

    /**
     * Starts the intent only if some activity resolves it, so an unhandled intent is skipped
     * silently. runCatching also catches exceptions thrown while starting and logs them at debug
     * level instead of crashing. A missing activity means nothing happens.
     */
    private fun safelyStartActivity(
        fragmentNavigator: FragmentNavigator,
        intent: Intent
    ) {
        runCatching {
            fragmentNavigator.getActivityInstance()?.run {
                if (intent.resolveActivity(packageManager) != null) {
                    startActivity(intent)
                }
            }
        }.onFailure { Timber.d(it, "Unable to start activity") }
    }
}
