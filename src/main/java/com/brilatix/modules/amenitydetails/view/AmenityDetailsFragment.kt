/*
 * Shows one amenity's details and turns the links in its description into actions. The amenity
 * travels as a serialized argument set by newInstance and is handed to the presenter in
 * onViewCreated. The presenter reaches back through the AmenityDetailsContract.View callbacks:
 * showAmenity fills the screen, setLocalization stores the translated texts, and composeEmail,
 * sendSms and dialPhone start outside apps. The localizations map stays null until setLocalization
 * runs, so the share text and the details label depend on that call having happened first.
 */
package com.brilatix.modules.amenitydetails.view

import android.view.ViewGroup
import android.view.LayoutInflater
import android.content.Intent
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import android.os.Bundle
import android.text.util.Linkify
import android.util.Patterns
import android.view.View
import android.webkit.URLUtil
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import com.google.android.material.appbar.AppBarLayout
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.modules.view.fragments.BaseToolbarFragment
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.createRippleDrawable
import com.brilatix.core.utils.extensions.ensureUrlScheme
import com.brilatix.core.utils.extensions.getSerializableByKey
import com.brilatix.core.utils.extensions.loadImage
import com.brilatix.core.utils.extensions.setTextViewColors
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.databinding.FragmentAmenityDetailsBinding
import com.brilatix.entities.amenities.AmenityEntity
import com.brilatix.modules.amenitydetails.contract.AmenityDetailsContract
import com.brilatix.modules.amenitydetails.di.DaggerAmenityDetailsComponent
import com.brilatix.modules.amenitydetails.presenter.AmenityDetailsPresenter
import com.brilatix.utils.extensions.makeLinks
import com.brilatix.utils.extensions.makeLinksWithDetails
import com.brilatix.utils.extensions.makeLinksWithPrefix
import java.util.regex.Pattern

class AmenityDetailsFragment : BaseToolbarFragment<AmenityDetailsPresenter, AmenityDetailsContract.View, FragmentAmenityDetailsBinding>(), AmenityDetailsContract.View {

    /**
     * Filled by setLocalization and read later by the share click and by parseLinks; until then,
     * lookups yield null.
     */
    private var localizations: Map<String, String>? = null

    /**
     * Built lazily on the first injectDependencies call; needs an attached activity whose
     * application is an HqoApplication, otherwise the cast throws.
     */
    private val component by lazy {
        DaggerAmenityDetailsComponent.factory().create(
            appComponent = (activity?.application as HqoApplication).getAppComponent(),
            fragment = this
        )
    }

    override fun getToolbarId() = R.id.toolbar

    /**
     * Read from the arguments on every access instead of being cached; it is null if the fragment
     * was not created through newInstance.
     */
    private val amenity: AmenityEntity?
        get() = arguments?.getSerializableByKey(ARGS_AMENITY, AmenityEntity::class.java)

    override val viewForBind get() = this

    /**
     * The keys this fragment expects in the map passed to setLocalization.
     */
    override fun getLocalizationKeys() = listOf(
        LOCALIZATION_KEY_COMPANY_VIEW_DETAILS,
        LOCALIZATION_KEY_COMPANY_DETAILS,
        LOCALIZATION_KEY_ERROR_DIALOG_HEADER,
        LOCALIZATION_KEY_ERROR_NO_CONNECTION,
        LOCALIZATION_KEY_OK,
        LOCALIZATION_SHARE_LINK,
        LOCALIZATION_KEY_ACCESSIBILITY_BACK_BUTTON,
        LOCALIZATION_KEY_ACCESSIBILITY_AMENITY_SHARE_BUTTON
    )

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentAmenityDetailsBinding
        get() = FragmentAmenityDetailsBinding::inflate

    override fun injectDependencies() {
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val viewBinding = binding as FragmentAmenityDetailsBinding

        // Without an amenity argument the presenter is never given anything to load.
        amenity?.let {
            presenter.handleAmenityEntity(it)
        }

        // The LayerDrawable draws its layers in array order, so the toolbar background circle sits
        // beneath the share icon.
        viewBinding.amenityShareButton.setImageDrawable(
            LayerDrawable(
                arrayOf(
                    ResourcesCompat.getDrawable(resources, com.brilatix.core.R.drawable.bg_toolbar_icon, null),
                    ResourcesCompat.getDrawable(resources, com.brilatix.core.R.drawable.ic_toolbar_share, null)
                )
            )
        )

        // A missing uuid is sent as an empty string; the share text is null if localizations have
        // not arrived yet.
        viewBinding.amenityShareButton.setOnClickListener {
            amenity?.let {
                presenter.makeShareDeeplink(
                    it.name, it.description, it.imageUrl, it.uuid ?: "", localizations?.get(LOCALIZATION_SHARE_LINK)
                )
            }
        }

        viewBinding.appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            viewBinding.run {
                // The offset reaches -totalScrollRange only when fully collapsed, e.g. a range of
                // 300 gives collapsed at -300 and expanded at 0, so the toolbar title shows only
                // in the collapsed state.
                val isCollapsed = verticalOffset == -appbar.totalScrollRange
                // The binding field is nullable, so this view can be absent from the inflated
                // layout and the safe call skips it.
                amenityToolbarTitle?.setVisible(isCollapsed)
            }
        })
    }

    override fun showLoading() {
        showActivityProgress(true, null)
    }

    override fun hideLoading() {
        showActivityProgress(false, null)
    }

    override fun showAmenity(amenity: AmenityEntity) {
        binding.run {
            title.text = amenity.name
            amenityToolbarTitle?.text = amenity.name

            amenity.description?.let { description ->
                parseLinks(this.description, description, amenity.uuid ?: "")
            }
            Linkify.addLinks(this.description, Linkify.ALL)

            (amenity.imageUrl ?: this@AmenityDetailsFragment.amenity?.imageUrl)?.let {
                backdrop.loadImage(
                    "https://cdn.example/%s".format(it),
                    placeholder = R.drawable.loading_image_progress_medium
                )
            }

            val actionLabel = amenity.ctaLabel
            val actionLink = amenity.ctaUrl
            // NativeLink and Deeplink amenities open their link in the browser; other types get a
            // button only when both label and link are non-blank, and setActionButton repeats that
            // check for every caller.
            if (amenity.attachableType == "NativeLink" || amenity.attachableType == "Deeplink") {
                setActionButton(actionLabel, actionLink, amenity.uuid ?: "", true)
            } else if (!actionLabel.isNullOrBlank() && !actionLink.isNullOrBlank()) {
                setActionButton(actionLabel, actionLink, amenity.uuid ?: "")
            }
            // An empty alt text leaves the image's existing content description in place.
            amenity.imageAltText?.takeIf { it.isNotEmpty() }?.let {
                backdrop.contentDescription = it
            }
        }
    }

    // Makes tele:, sms: and mailto: prefixed values, e-mail addresses and web URLs in the text clickable
    private fun parseLinks(textView: TextView, description: String, amenityUuid: String) {
        // The lazy group stops at the first whitespace or the end of text, e.g. "tele:5551234 now"
        // yields "5551234".
        val teleMatcher = Pattern.compile("tele:(.*?)(\$|\\s)").matcher(description)
        // Matches ten-digit numbers with an optional one- or two-digit country code, e.g. "+1
        // (555) 123-4567" or "555.123.4567".
        val phoneMatcher =
            Pattern.compile("(\\+\\d{1,2}\\s)?\\(?\\d{3}\\)?[\\s.-]\\d{3}[\\s.-]\\d{4}").matcher(description)
        val smsMatcher = Pattern.compile("sms:(.*?)(\$|\\s)").matcher(description)
        val mailtoMatcher = Pattern.compile("mailto:(.*?)(\$|\\s)").matcher(description)
        val emailMatcher = Patterns.EMAIL_ADDRESS.matcher(description)
        val urlMatcher = Patterns.WEB_URL.matcher(description)

        // Each link's listener tracks the click first; its type picks the action (see
        // LinkClickListener).
        val prefixedLinks = ArrayList<Pair<Pair<String, String>, View.OnClickListener>>()
        val phoneLinks = ArrayList<Pair<String, View.OnClickListener>>()
        val links = ArrayList<Pair<String, View.OnClickListener>>()

        // The last argument of LinkClickListener tells which pattern found the link: 0 tele:, 1
        // bare phone number, 2 sms:, 3 mailto:, 4 e-mail address, 5 web URL.
        while (teleMatcher.find()) {
            teleMatcher.group(1)?.let { link ->
                prefixedLinks.add(("tele:" to link) to LinkClickListener(this, amenityUuid, link, 0))
            }
        }
        while (phoneMatcher.find()) {
            phoneMatcher.group(0)?.let { link ->
                phoneLinks.add(link to LinkClickListener(this, amenityUuid, link, 1))
            }
        }
        while (smsMatcher.find()) {
            smsMatcher.group(1)?.let { link ->
                prefixedLinks.add(("sms:" to link) to LinkClickListener(this, amenityUuid, link, 2))
            }
        }
        while (mailtoMatcher.find()) {
            mailtoMatcher.group(1)?.let { link ->
                prefixedLinks.add(("mailto:" to link) to LinkClickListener(this, amenityUuid, link, 3))
            }
        }
        while (emailMatcher.find()) {
            emailMatcher.group(0)?.let { link ->
                links.add(link to LinkClickListener(this, amenityUuid, link, 4))
            }
        }
        while (urlMatcher.find()) {
            urlMatcher.group(0)?.let { link ->
                val index = description.indexOf(link)
                // a URL directly preceded by '@' belongs to an e-mail address
                if (URLUtil.isValidUrl(link) && (index > 1 && description[index - 1] != '@' || index == 0)) {
                    links.add(link to LinkClickListener(this, amenityUuid, link, 5))
                }
            }
        }

        // The plain description is set first so the link extensions that follow work on this text.
        textView.text = description
        textView.makeLinksWithPrefix(*prefixedLinks.toTypedArray())
        textView.makeLinks(*links.toTypedArray())
        val detailsText = localizations?.get(LOCALIZATION_KEY_COMPANY_VIEW_DETAILS)
            ?: getString(R.string.company_View_details)
        // Falls back to the bundled string resource when localizations are not loaded yet.
        textView.makeLinksWithDetails(detailsText, *links.toTypedArray())
        Linkify.addLinks(textView, Linkify.ALL)
    }

    /**
     * The forceOpenInBrowser flag is passed through to PostActionClickListener, and the button
     * stays hidden when the label or the link is blank.
     */
    private fun setActionButton(
        ctaLabel: String?,
        ctaLink: String?,
        amenityUuid: String,
        forceOpenInBrowser: Boolean = false
    ) {
        if (ctaLabel.isNullOrBlank() || ctaLink.isNullOrBlank()) {
            return
        }
        binding.run {
            // The ripple is tinted with the primary colour so the button matches the theme.
            val rippleDrawable = createRippleDrawable(getPrimaryColor(), requireContext())
            actionButton.background = rippleDrawable
            actionButton.setVisible(true)
            actionButton.text = ctaLabel
            // The click is tracked, then the link opens (see PostActionClickListener).
            actionButton.setOnClickListener(
                PostActionClickListener(this@AmenityDetailsFragment, amenityUuid, ctaLabel, ctaLink, forceOpenInBrowser)
            )
        }
    }

    /**
     * Stores the full map for later lookups; a key missing from the map sets a null text or
     * description.
     */
    override fun setLocalization(texts: Map<String, String>) {
        localizations = texts
        binding.run {
            descriptionTitle.text = texts[LOCALIZATION_KEY_COMPANY_DETAILS]
            toolbar.setNavigationContentDescription(texts[LOCALIZATION_KEY_ACCESSIBILITY_BACK_BUTTON])
            amenityShareButton.contentDescription = texts[LOCALIZATION_KEY_ACCESSIBILITY_AMENITY_SHARE_BUTTON]
        }
    }

    override fun applyColors() {
        binding.run {
            // One text colour is applied to all four text views.
            val textColor = colorsProvider.getColor()
            setTextViewColors(textColor,
                title,
                descriptionTitle,
                description,
                amenityToolbarTitle)
        }
    }

    override fun applyFonts() {
        binding.run {
            applyFontToViews(fontsProvider.getRegularTypeface(), description)
            applyFontToViews(
                fontsProvider.getBoldTypeface(),
                title,
                descriptionTitle,
                actionButton,
                amenityToolbarTitle
            )
        }
    }

    /**
     * ACTION_SENDTO with a bare "mailto:" URI limits the choice to e-mail apps, and the address
     * goes in EXTRA_EMAIL.
     */
    override fun composeEmail(email: String) {
        Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
        }.takeIf {
            // If no app can handle the intent it is dropped silently; this avoids
            // ActivityNotFoundException from startActivity.
            it.resolveActivity(requireActivity().packageManager) != null
        }?.also {
            startActivity(it)
        }
    }

    override fun sendSms(number: String) {
        Intent(Intent.ACTION_SENDTO).apply {
            // The smsto: scheme opens a messaging app addressed to the number, with the same
            // resolve check guarding against having no handler.
            data = Uri.parse("smsto:$number")
        }.takeIf { it.resolveActivity(requireActivity().packageManager) != null }
            ?.also { startActivity(it) }
    }

    override fun dialPhone(number: String) {
        Intent(Intent.ACTION_DIAL).apply {
            // ACTION_DIAL only fills in the dialer and does not place the call, so it needs no
            // call permission.
            data = Uri.parse("tel:$number")
        }.takeIf { it.resolveActivity(requireActivity().packageManager) != null }
            ?.also { startActivity(it) }
    }

    companion object {
        private const val ARGS_AMENITY = "amenity_entity"
        private const val LOCALIZATION_KEY_COMPANY_VIEW_DETAILS = "company_View_details"
        private const val LOCALIZATION_KEY_COMPANY_DETAILS = "More_Information"
        private const val LOCALIZATION_KEY_ERROR_DIALOG_HEADER = "notifications_page_pop_up_header_warning"
        private const val LOCALIZATION_KEY_ERROR_NO_CONNECTION = "error_warning_no_connection"
        private const val LOCALIZATION_KEY_OK = "OK"
        private const val LOCALIZATION_SHARE_LINK = "share_link_text"
        private const val LOCALIZATION_KEY_ACCESSIBILITY_BACK_BUTTON = "Accessibility_back_button"
        private const val LOCALIZATION_KEY_ACCESSIBILITY_AMENITY_SHARE_BUTTON = "Accessibility_share_button"

        /**
         * This is the only way shown to attach the amenity; the entity is stored under
         * ARGS_AMENITY and read back by the amenity getter.
         */
        fun newInstance(entity: AmenityEntity) = AmenityDetailsFragment().apply {
            arguments = bundleOf(ARGS_AMENITY to entity)
        }
    }
}
