package com.brilatix.modules.articleview.universal.view

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import app.appbar.AppBarOffsetListener
import app.clicklisteners.AddToCalendarClickListener
import app.clicklisteners.ArticleClickListener
import app.clicklisteners.BuildingClickListener
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.modules.connectivity.noconnection.view.NoConnectionDialogFragment
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.modules.view.fragments.BaseToolbarFragment
import com.brilatix.core.utils.extensions.getSerializableByKey
import com.brilatix.core.utils.extensions.parseDate
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.databinding.FragmentArticleViewBinding
import com.brilatix.entities.homecontent.CategoryInfoEntity
import com.brilatix.entities.homecontent.UniversalContentEntity
import com.brilatix.entities.richtext.SanitizedTagEntity
import com.brilatix.modules.articleview.universal.contract.UniversalArticleViewContract
import com.brilatix.modules.articleview.universal.di.DaggerUniversalArticleViewComponent
import com.brilatix.modules.articleview.universal.presenter.UniversalArticleViewPresenter
import com.brilatix.modules.midavo.view.MidaVoBottomSheet
import com.brilatix.modules.nopermissions.view.MissingCredentialsDialogFragment

/**
 * The universal article screen: one piece of content, loaded by the uuid of the CategoryInfoEntity
 * it is opened with, shown with the rich-text tags its building allows.
 */
class UniversalArticleViewFragment : BaseToolbarFragment<UniversalArticleViewPresenter, UniversalArticleViewContract.View, FragmentArticleViewBinding>(),
    UniversalArticleViewContract.View, MidaVoBottomSheet.MidaVoListener {

    /**
     * Scroll range of the app bar, cached by AppBarOffsetListener on the first offset event.
     */
    var appBarScrollRange: Int = 0

    /**
     * Which side of 50% collapse AppBarOffsetListener last animated.
     */
    var isCollapsibleViewHidden: Boolean = false

    private var localization: Map<String, String>? = null

    /**
     * The content last shown; link actions and the call to action are handled for it.
     */
    var content: UniversalContentEntity? = null
        private set

    private val component by lazy {
        DaggerUniversalArticleViewComponent.factory()
            .create((activity?.application as HqoApplication).appComponent, this)
    }

    /**
     * Read from the arguments on every access; null when newInstance was given none.
     */
    private val article: CategoryInfoEntity?
        get() = arguments?.getSerializableByKey(ARG_ARTICLE, CategoryInfoEntity::class.java)

    private val isFromDeeplink: Boolean
        get() = arguments?.getBoolean(ARG_FROM_DEEPLINK, false) ?: false

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentArticleViewBinding
        get() = FragmentArticleViewBinding::inflate

    override val viewForBind: UniversalArticleViewContract.View
        get() = this

    override fun getToolbarId(): Int = R.id.toolbar

    override fun getLocalizationKeys(): List<String> = listOf(
        LOCALIZATION_KEY_ADD_TO_CALENDAR,
        LOCALIZATION_KEY_ERROR,
        LOCALIZATION_KEY_BACK,
        LOCALIZATION_KEY_RSVP,
        LOCALIZATION_KEY_CLAIM,
    )

    override fun injectDependencies() {
        component.injectFragment(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.contentBinding.appBar.addOnOffsetChangedListener(AppBarOffsetListener(this, 1))
        // The activity postponed its enter transition until the shared views are laid out.
        activity?.startPostponedEnterTransition()
        showLoadingState()
        article?.uuid?.let { presenter.fetchContent(it, isFromDeeplink) }
    }

    override fun applyColors() {
        binding.titleText.setTextColor(colorsProvider.getColor())
        binding.dateText.setTextColor(colorsProvider.getColor())
    }

    override fun applyFonts() {
        binding.titleText.typeface = fontsProvider.getBoldTypeface()
        binding.dateText.typeface = fontsProvider.getRegularTypeface()
        binding.actionButton.typeface = fontsProvider.getBoldTypeface()
    }

    override fun setLocalization(texts: Map<String, String>) {
        localization = texts
        binding.contentBinding.toolbar.navigationContentDescription = texts[LOCALIZATION_KEY_BACK]
        binding.contentLayout.findViewById<TextView>(R.id.add_to_calendar).text = texts[LOCALIZATION_KEY_ADD_TO_CALENDAR]
    }

    override fun showLoading() {
        showActivityProgress(true, null)
    }

    override fun hideLoading() {
        showActivityProgress(false, null)
    }

    override fun showLoadingState() {
        binding.contentLayout.setVisible(false)
        binding.contentBinding.swipeRefresh.isRefreshing = true
    }

    override fun setSwipeRefreshEnabled(enabled: Boolean) {
        binding.contentBinding.swipeRefresh.isEnabled = enabled
        if (!enabled) {
            binding.contentBinding.swipeRefresh.isRefreshing = false
        }
    }

    /**
     * Called with a mailto address (without its scheme): opens the mail composer for it.
     */
    override fun openEmailComposer(address: String) {
        startIntent(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$address")))
    }

    /**
     * Called with a tel: link: opens the dialer for it.
     */
    override fun openDialer(telLink: String) {
        startIntent(Intent(Intent.ACTION_DIAL, Uri.parse(telLink)))
    }

    /**
     * Called with an sms: link; without one, nothing is opened.
     */
    override fun openSmsComposer(smsLink: String?) {
        smsLink?.let { startIntent(Intent(Intent.ACTION_SENDTO, Uri.parse(it))) }
    }

    override fun showContentWithTags(content: UniversalContentEntity, tags: List<SanitizedTagEntity>) {
        this.content = content
        binding.contentBinding.swipeRefresh.isRefreshing = false
        binding.contentLayout.setVisible(true)
        binding.titleText.text = content.title
        binding.contentBinding.toolbarTitle?.text = content.title
        binding.dateText.text = content.displayStartAt
        binding.dateText.setVisible(!content.displayStartAt.isNullOrBlank())
        // Only the tags the building allows are rendered; ListTagHandler draws the list tags.
        binding.contentBinding.descriptionText.text = Html.fromHtml(
            sanitize(content.description.orEmpty(), tags),
            Html.FROM_HTML_MODE_COMPACT,
            null,
            ListTagHandler()
        )
        binding.contentBinding.descriptionText.movementMethod = LinkMovementMethod.getInstance()
        // An event with a start and an end can be added to the calendar; its address opens the map.
        val startDate = content.startAt.parseDate(DATE_SERVER_FORMAT)
        val endDate = content.endAt.parseDate(DATE_SERVER_FORMAT)
        val addToCalendar = binding.contentLayout.findViewById<TextView>(R.id.add_to_calendar)
        addToCalendar.setVisible(startDate != null && endDate != null)
        if (startDate != null && endDate != null) {
            addToCalendar.setOnClickListener(
                AddToCalendarClickListener(this, startDate, endDate, content.title.orEmpty(), content.description.orEmpty(), content.formattedAddress.orEmpty())
            )
        }
        val address = binding.contentLayout.findViewById<TextView>(R.id.address)
        address.text = content.formattedAddress
        address.setVisible(!content.formattedAddress.isNullOrBlank())
        address.setOnClickListener(BuildingClickListener(this, content.formattedAddress, content.longitude, content.latitude, 0))
        val ctaLabel = content.ctaLabel
        val ctaUrl = content.ctaUrl
        binding.actionButton.setVisible(!ctaLabel.isNullOrBlank() && !ctaUrl.isNullOrBlank())
        if (!ctaLabel.isNullOrBlank() && !ctaUrl.isNullOrBlank()) {
            binding.actionButton.text = ctaLabel
            binding.actionButton.setOnClickListener(ArticleClickListener(ctaUrl, this))
        }
        // An event that takes RSVPs or a claimable offer: the action opens the RSVP / claim sheet.
        if (content.isRsvpEnabled == true || content.isClaimable == true) {
            binding.actionButton.setVisible(true)
            binding.actionButton.text = ctaLabel?.takeIf { it.isNotBlank() }
                ?: localization?.get(if (content.isClaimable == true) LOCALIZATION_KEY_CLAIM else LOCALIZATION_KEY_RSVP)
            binding.actionButton.setOnClickListener {
                presenter.trackActionButtonClick(content) { presenter.router.navigateToContent(content, colorsProvider.getColor()) }
            }
        }
    }

    /**
     * The RSVP / claim sheet closed after an answer: the content is fetched again for its new state.
     */
    override fun onDismiss() {
        content?.uuid?.let { presenter.fetchContent(it, false) }
    }

    /**
     * While a share link is being made the pull-to-refresh is held off, as the share helpers do.
     */
    override fun setShareButtonEnabled(enabled: Boolean) {
        setSwipeRefreshEnabled(enabled)
    }

    /**
     * Shares a link to the content through the system chooser; the pull-to-refresh comes back once
     * the chooser is open.
     */
    override fun shareDeeplink(
        contentUuid: String?,
        contentType: String?,
        description: String?,
        userInfo: Any?,
        title: String?,
        imageUrl: String?,
        buildingUuid: String?
    ) {
        val link = Uri.Builder().scheme("app").authority("content").appendPath(contentUuid.orEmpty())
            .appendQueryParameter("content_type", contentType)
            .appendQueryParameter("building_uuid", buildingUuid)
            .build().toString()
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, title)
            putExtra(Intent.EXTRA_TEXT, listOfNotNull(title, description, link).joinToString("\n"))
        }
        presenter.router.openIntentChooser(intent)
        setSwipeRefreshEnabled(true)
    }

    override fun showMissingCredentialsDialog(type: MissingCredentialsDialogFragment.DialogType) {
        MissingCredentialsDialogFragment.newInstance(type).show(childFragmentManager, MISSING_CREDENTIALS_TAG)
    }

    override fun showNoConnectionDialog(
        dialogType: NoConnectionDialogFragment.DialogType,
        onDismissListener: DialogInterface.OnDismissListener?,
        repeatCallback: () -> Unit
    ) {
        presenter.router.showNoConnectionDialog(dialogType, parentFragmentManager, onDismissListener, repeatCallback)
    }

    private fun startIntent(intent: Intent) {
        // Nothing happens when no installed app handles the intent.
        intent.takeIf { it.resolveActivity(requireActivity().packageManager) != null }
            ?.also { startActivity(it) }
    }

    companion object {
        private const val ARG_ARTICLE = "article_entity"
        private const val ARG_FROM_DEEPLINK = "is_from_deeplink"
        private const val MISSING_CREDENTIALS_TAG = "MissingCredentialsDialogFragment"
        private const val LOCALIZATION_KEY_ADD_TO_CALENDAR = "add_to_calendar"
        private const val LOCALIZATION_KEY_ERROR = "error_warning_no_connection"
        private const val LOCALIZATION_KEY_BACK = "Accessibility_back_button"
        private const val LOCALIZATION_KEY_RSVP = "RSVP"
        private const val LOCALIZATION_KEY_CLAIM = "Claim"
        private const val DATE_SERVER_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"

        /**
         * A null article opens an empty screen; isFromDeeplink forces a fresh load.
         */
        fun newInstance(article: CategoryInfoEntity?, isFromDeeplink: Boolean) =
            UniversalArticleViewFragment().apply {
                arguments = bundleOf(ARG_ARTICLE to article, ARG_FROM_DEEPLINK to isFromDeeplink)
            }

        /**
         * Keeps the tags named in tags and drops every other tag, leaving its text. For example,
         * with only "b" allowed, "<b>x</b><i>y</i>" becomes "<b>x</b>y".
         */
        fun sanitize(html: String, tags: List<SanitizedTagEntity>): String {
            val allowed = tags.map { it.tag.lowercase() }.toSet()
            return TAG_PATTERN.replace(html) { match ->
                if (match.groupValues[1].lowercase() in allowed) match.value else ""
            }
        }

        private val TAG_PATTERN = Regex("</?([a-zA-Z][a-zA-Z0-9]*)[^>]*>")
    }
}

// Link actions for LinkClickListener: a phone number in two forms, an SMS link, an e-mail address and
// a web link.
internal fun telLinkAction(fragment: UniversalArticleViewFragment, value: String): () -> Unit =
    { fragment.openDialer("tel:$value") }

internal fun teleLinkAction(fragment: UniversalArticleViewFragment, value: String): () -> Unit =
    { fragment.openDialer("tel:${value.removePrefix("tele:")}") }

internal fun smsLinkAction(fragment: UniversalArticleViewFragment, value: String): () -> Unit =
    { fragment.openSmsComposer("smsto:${value.removePrefix("sms:")}") }

internal fun emailLinkAction(fragment: UniversalArticleViewFragment, value: String): () -> Unit =
    { fragment.openEmailComposer(value.removePrefix("mailto:")) }

internal fun webLinkAction(fragment: UniversalArticleViewFragment, value: String): () -> Unit =
    { fragment.presenter.router.openExternalLink(value, value) }
