/*
 * Dispatches a view click to one of 25 handlers picked by an integer code, so a single listener
 * type serves Braze card views, list adapters, fragments and a chat tip view. Whoever builds a
 * TaggedClickListener fixes clickType, target and payload together. onClick casts target and
 * payload to the exact types that code expects and then calls into them. Most branches hand an
 * entity to an adapter or view-holder callback. Others start system activities, change list
 * selection or card state, and then refresh the adapter. Nothing is checked ahead of time, so a
 * code paired with objects of other types fails with ClassCastException only when the view is
 * clicked.
 */
package com.braze.ui.inappmessage.views

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import com.braze.models.cards.CaptionedImageCard
import com.braze.models.cards.BannerImageCard
import com.braze.models.cards.ShortNewsCard
import com.braze.models.cards.TextAnnouncementCard
import com.braze.ui.widget.CaptionedImageCardView
import com.braze.ui.widget.BannerImageCardView
import com.braze.ui.widget.ShortNewsCardView
import com.braze.ui.widget.TextAnnouncementCardView
import com.brilatix.entities.weltelin.WelteLinPostEntity
import com.brilatix.entities.homecontent.CategoryDataEntity
import com.brilatix.entities.homecontent.CategoryInfoEntity
import com.brilatix.entities.garvarel.OfficeRequestEntity
import com.brilatix.entities.payment.PaymentCardEntity
import com.brilatix.entities.shuttle.StopEntity
import com.brilatix.entities.signup.SignUpEntity
import com.brilatix.entities.updateblocker.UpdateBlockerWhitelabelEntity
import com.brilatix.macmanager.entities.CardEntity
import com.brilatix.macmanager.entities.CardState
import com.brilatix.miniappsdk.entities.PaymentEntity
import com.brilatix.miniappsdk.modules.payment.adapter.PaymentMethodAdapter
import com.brilatix.mobileaccess.entities.mobileaccess.PermissionEntity
import com.brilatix.mobileaccess.modules.card.adapter.CardListAdapter
import com.brilatix.mobileaccess.modules.dallanex.card.adapter.PermissionsAdapter
import com.brilatix.mobileaccess.utils.extentions.openAppSettings
import com.brilatix.mobileaccess.utils.openBluetoothSettings
import com.brilatix.modules.communityforumpost.comments.adapter.WelteLinPostCommentsAdapter
import com.brilatix.modules.communityforumpost.comments.adapter.CommunityPostReplyViewHolder
import com.brilatix.modules.communityforumpost.details.presenter.WelteLinPostPresenter
import com.brilatix.modules.communityforumpost.details.view.WelteLinPostFragment
import com.brilatix.modules.discover.adapter.FilterItemViewHolder
import com.brilatix.modules.farms.list.FarmListAdapter
import com.brilatix.modules.farms.list.FarmListViewHolder
import com.brilatix.modules.home.adapter.promoted.PromotedPostsAdapter
import com.brilatix.modules.nopermissions.view.MissingCredentialsDialogFragment
import com.brilatix.modules.officecapacitynative.adapter.OfficeRequestAdapter
import com.brilatix.modules.payment.adapter.PaymentsAdapter
import com.brilatix.modules.shuttle.stop.view.StopFragment
import com.brilatix.modules.signup.account.view.CreateAccountFragment
import com.brilatix.modules.signup.password.v1.view.CreatePasswordFragment
import com.brilatix.modules.signup.password.v2.view.SignupPasswordFragment
import com.brilatix.modules.updateblocker.presenter.UpdateBlockerPresenter
import com.brilatix.modules.updateblocker.view.UpdateBlockerFragment
import com.brilatix.ixletra.entities.company.CompanyEntity
import com.brilatix.ixletra.entities.menuitem.MenuItemEntity
import com.brilatix.ixletra.modules.common.companies.adapter.CompanyAdapter
import com.brilatix.ixletra.modules.common.inpersoncompanies.adapter.InPersonCompanyAdapter
import com.brilatix.ixletra.modules.menu.adapter.MenuItemAdapter
import com.dorralio.livesafesdk.chat.ChatTipDetailsView
import com.dorralio.livesafesdk.tip.MediaPreviewActivity
import com.dorralio.livesafesdk.tip.Tip

/**
 * Click listener shared by many views; [clickType] selects which handler runs
 * with [target] and [payload].
 */
class TaggedClickListener(
    val clickType: Int,
    val target: Any?,
    val payload: Any?,
) : View.OnClickListener {
    /**
     * The clicked view is not read; every branch works only from clickType, target and payload, so
     * the same listener can be set on any view.
     */
    override fun onClick(view: View) {
        // Codes 0 to 23 have their own branches; any other value, negative ones included, falls to
        // the else branch and is handled as a chat tip click.
        when (clickType) {
            // Braze's full in-app message passes the click on to the message's clickable view.
            0 -> (payload as View).performClick()
            // Braze's card views handle a click on their card through the listener onSetCard gave
            // them (handleCardClick with the card's action).
            1 -> (target as CaptionedImageCardView).performClick()
            2 -> (target as BannerImageCardView).performClick()
            3 -> (target as ShortNewsCardView).performClick()
            4 -> (target as TextAnnouncementCardView).performClick()
            // Codes 5, 14, 15, 21, 22 and 23 are plain forwards: target is an adapter and payload
            // is the entity its callback takes.
            5 -> {
                (target as PaymentMethodAdapter).onItemClick.invoke(payload as PaymentEntity)
            }
            6 -> {
                // For code 6, target is the card and payload is its adapter, the reverse of the
                // plain forwarding codes where target is the adapter.
                val cardEntity = target as CardEntity
                val cardListAdapter = payload as CardListAdapter
                val onCardClick = cardListAdapter.onCardClick
                val currentState = cardEntity.state
                val cardNumber = cardEntity.cardNumber
                val id = cardEntity.id
                // A click walks the card through its states: READY becomes ACTIVE, DONE goes back
                // to READY, and GECINA keeps its state; any other state is left alone with no
                // callback.
                when (currentState) {
                    // Here the callback fires only when both id and cardNumber are non-empty,
                    // unlike GECINA, which passes them through even if empty.
                    CardState.READY -> {
                        cardEntity.state = CardState.ACTIVE
                        // Example: a READY card with id "7" and an empty cardNumber still becomes
                        // ACTIVE, but onCardClick is not called.
                        if (id.isNotEmpty() && cardNumber.isNotEmpty()) {
                            onCardClick.invoke(id, cardNumber)
                        }
                    }

                    CardState.DONE -> {
                        cardEntity.state = CardState.READY
                    }

                    CardState.GECINA -> {
                        onCardClick.invoke(id, cardNumber)
                    }

                    else -> Unit
                }
                // The state was changed on the entity in place, so the whole list is redrawn to
                // show it; this also runs when the state did not change.
                cardListAdapter.notifyDataSetChanged()
            }
            7 -> {
                val permissionEntity = target as PermissionEntity
                val permissionsAdapter = payload as PermissionsAdapter
                val context = permissionsAdapter.context
                val fragment = permissionsAdapter.fragment
                // The branch is chosen by the entity's permission string, which is matched against
                // Android permission names or two plain string keys; anything unmatched opens the
                // app's settings page.
                when (permissionEntity.permission) {
                    Manifest.permission.ACTIVITY_RECOGNITION -> openBluetoothSettings(fragment)
                    Manifest.permission.BLUETOOTH_CONNECT -> context.openAppSettings(fragment)
                    "mobile_access_screen_MobileAccessError_enableNfc" ->
                        fragment.startActivity(Intent(Settings.ACTION_NFC_SETTINGS))

                    Manifest.permission.BLUETOOTH_SCAN -> context.openAppSettings(fragment)
                    "mobile_access_screen_MobileAccessError_enableBluetooth" -> openBluetoothSettings(fragment)

                    else -> context.openAppSettings(fragment)
                }
                // The list is redrawn right after the settings screen is launched, before the user
                // comes back from it.
                permissionsAdapter.notifyDataSetChanged()
            }
            8 -> {
                val commentsAdapter = target as WelteLinPostCommentsAdapter
                (payload as CommunityPostReplyViewHolder).let {
                    // The item is looked up by the holder's layout position at click time, so it
                    // matches the list as currently laid out rather than the position it had when
                    // bound.
                    val item = commentsAdapter.currentList[it.layoutPosition]
                    commentsAdapter.onReplyClick.invoke(item)
                }
            }
            9 -> {
                // The fragment's presenter is cast to WelteLinPostPresenter, which receives the
                // post whose comments were tapped.
                val welteLinPostFragment = target as WelteLinPostFragment
                WelteLinPostFragment.Companion.let {
                    val post = payload as WelteLinPostEntity
                    (welteLinPostFragment.presenter as WelteLinPostPresenter).handleCommentsClick(post)
                }
            }
            10 -> {
                (target as FilterItemViewHolder).let {
                    val item = payload as CategoryDataEntity
                    it.onClick.invoke(item)
                }
            }
            11 -> {
                val farmListAdapter = target as FarmListAdapter
                val holder = payload as FarmListViewHolder
                // The previous row is marked for redraw before selectedPosition moves; rebinding
                // happens later, so both the previous and the new row are bound against the
                // updated selection. Example: with selection 2, a click on row 5 marks row 2, sets
                // selectedPosition to 5, calls onItemClick(5) and marks row 5.
                farmListAdapter.notifyItemChanged(farmListAdapter.selectedPosition)
                farmListAdapter.selectedPosition = holder.layoutPosition
                farmListAdapter.onItemClick.invoke(farmListAdapter.selectedPosition)
                farmListAdapter.notifyItemChanged(farmListAdapter.selectedPosition)
            }
            // Promoted posts pass their CategoryInfoEntity with an empty map as the callback's
            // second argument.
            12 -> {
                (target as PromotedPostsAdapter.PromotedPostsAdapterViewHolder).onItemClickListener.invoke(
                    payload as CategoryInfoEntity,
                    emptyMap()
                )
            }
            13 -> {
                MissingCredentialsDialogFragment.Companion.let {
                    val fragment = target as MissingCredentialsDialogFragment
                    val supportMail = payload as String
                    // ACTION_SENDTO with a bare mailto: URI limits handlers to apps that send to
                    // an address; the support address goes in EXTRA_EMAIL as a one-element array.
                    val intent = Intent(Intent.ACTION_SENDTO).apply {
                        data = Uri.parse("mailto:")
                        putExtra(Intent.EXTRA_EMAIL, arrayOf<String>(supportMail))
                    }
                    // If no app can handle the intent, the click does nothing instead of throwing
                    // ActivityNotFoundException.
                    if (intent.resolveActivity(fragment.requireActivity().packageManager) != null) {
                        fragment.startActivity(intent)
                    }
                }
            }
            14 -> {
                (target as OfficeRequestAdapter).onClick.invoke(payload as OfficeRequestEntity)
            }
            15 -> {
                (target as PaymentsAdapter).onItemClick.invoke(payload as PaymentCardEntity)
            }
            16 -> {
                StopFragment.Companion.let {
                    val stopFragment = target as StopFragment
                    val stopEntity = payload as StopEntity?
                    val context = stopFragment.getActivity()
                    // When the fragment has no activity, getActivity returns null and the whole
                    // branch does nothing.
                    val packageManager = context?.getPackageManager()
                    packageManager?.let {
                        val latitude = stopEntity?.latitude
                        // The geo URI is built as "geo:latitude,longitude"; for example, a stop at
                        // 48.85 and 2.35 gives "geo:48.85,2.35".
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("geo:$latitude,${stopEntity?.longitude}"))
                        // Setting the package pins the intent to that one maps app; if it is not
                        // installed, resolveActivity returns null and no map opens.
                        intent.setPackage("com.google.android.apps.maps")
                        if (intent.resolveActivity(it) != null) {
                            stopFragment.startActivity(intent)
                        }
                    }
                }
            }
            // Codes 17 and 18 hand the SignUpEntity payload to the fragment's own submit method;
            // the Companion.let block only wraps the call.
            17 -> CreateAccountFragment.Companion.let {
                (target as CreateAccountFragment).submitForm(payload as SignUpEntity)
            }
            18 -> CreatePasswordFragment.Companion.let {
                (target as CreatePasswordFragment).submitEntity(payload as SignUpEntity)
            }
            19 -> {
                SignupPasswordFragment.Companion.let {
                    // The sign-up code comes from the fragment's arguments. It is null when there
                    // are no arguments, and Bundle.getInt's default of 0 when the key is absent.
                    val signUpEntity = payload as SignUpEntity
                    (target as SignupPasswordFragment).onSignUpClicked(
                        signUpEntity,
                        target.getArguments()
                            ?.getInt("argument_sign_up_code")
                    )
                }
            }
            20 -> {
                UpdateBlockerFragment.Companion.let {
                    val updateBlockerWhitelabelEntity = payload as UpdateBlockerWhitelabelEntity?
                    val router =
                        ((target as UpdateBlockerFragment).presenter as UpdateBlockerPresenter).router
                    // The whitelabel URL is tried exactly as given first; with a null entity it is
                    // null.
                    val androidUrl = updateBlockerWhitelabelEntity?.androidUrl
                    val baseFragment = router.fragment
                    // If no activity can view androidUrl, the catch builds a Play Store web
                    // address from androidUrl with its first nine characters dropped and starts
                    // that instead.
                    try {
                        baseFragment.startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(androidUrl)
                            )
                        )
                    } catch (_: ActivityNotFoundException) {
                        baseFragment.startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(
                                    "https://play.google.com/store/apps/" + androidUrl?.substring(
                                        9
                                    )
                                )
                            )
                        )
                    }
                }
            }
            // Codes 21 and 22 both carry a CompanyEntity but call different callbacks: onItemClick
            // on CompanyAdapter and onCompanyClick on InPersonCompanyAdapter.
            21 -> {
                (target as CompanyAdapter).onItemClick.invoke(payload as CompanyEntity)
            }
            22 -> {
                (target as InPersonCompanyAdapter).onCompanyClick.invoke(payload as CompanyEntity)
            }
            23 -> {
                (target as MenuItemAdapter).onItemClick.invoke(payload as MenuItemEntity)
            }
            else -> {
                // The tip's media open in the preview, as the details view's media indicator does.
                val chatTipDetailsView = target as ChatTipDetailsView
                // createIntent receives the view's own context, tip.media and false, and the
                // activity is started from that same context.
                val tip = payload as Tip
                chatTipDetailsView.context.startActivity(
                    MediaPreviewActivity.createIntent(chatTipDetailsView.context, tip.media, false)
                )
            }
        }
    }
}
