/*
 * Shows one company's details in one of two layouts, chosen by a boolean fragment argument: an
 * enhanced layout with an address block and an action button, or an older layout with a logo, a
 * map button and a URL button. onCreateView inflates the chosen layout and wraps its views in a
 * CompanyDetailsViewHolder, and every later method reaches views only through that holder. The
 * view asks the presenter to load the company by uuid, and the presenter calls back showCompany,
 * setLocalization, applyColors and applyFonts. showCompany scans the description for phone, SMS,
 * email and web matches and turns them into tappable spans.
 */
package com.brilatix.modules.companydetails.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.util.Linkify
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.webkit.URLUtil
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.core.view.updatePadding
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.entities.track.v2.MerchantDirectoryProperties
import com.brilatix.core.entities.track.v2.TrackEventTypeEntityV2
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.modules.view.fragments.BaseToolbarFragment
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.createRippleDrawable
import com.brilatix.core.utils.extensions.getActionBarSize
import com.brilatix.core.utils.extensions.getSerializableByKey
import com.brilatix.core.utils.extensions.getStatusBarHeight
import com.brilatix.core.utils.extensions.loadImage
import com.brilatix.core.utils.extensions.resolveBranch
import com.brilatix.core.utils.extensions.setTextViewColors
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.databinding.FragmentCompanyDetailsBinding
import com.brilatix.databinding.FragmentCompanyDetailsV2Binding
import com.brilatix.entities.company.CompanyEntity
import com.brilatix.modules.companydetails.contract.CompanyDetailsContract
import com.brilatix.modules.companydetails.di.CompanyDetailsComponent
import com.brilatix.modules.companydetails.di.DaggerCompanyDetailsComponent
import com.brilatix.modules.companydetails.presenter.CompanyDetailsPresenter
import com.brilatix.modules.home.view.IxroTorBehavior
import com.brilatix.utils.extensions.isValidWebUrl
import com.brilatix.utils.extensions.makeLinks
import com.brilatix.utils.extensions.makeLinksWithDetails
import com.brilatix.utils.extensions.makeLinksWithPrefix
import app.appbar.AppBarOffsetListener
import app.companydetails.click.CompanyActionListener
import app.companydetails.click.CompanyContactListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import java.util.UUID
import java.util.regex.Pattern
import javax.inject.Inject

/**
 * The view half of the company details contract; the presenter type parameter is cast to
 * CompanyDetailsPresenter wherever loading or tracking is needed.
 */
class CompanyDetailsFragment : BaseToolbarFragment<CompanyDetailsContract.Presenter, CompanyDetailsContract.View, FragmentCompanyDetailsBinding>(), CompanyDetailsContract.View {

    companion object {
        /**
         * Builds the fragment with the company, the enhanced-layout flag forced to true, and the
         * uuid of the page that led here, which may be null.
         */
        fun newInstance(company: CompanyEntity, priorPageViewUuid: String?): CompanyDetailsFragment =
            CompanyDetailsFragment().apply {
                arguments = bundleOf(
                    "amenity_entity" to company,
                    "enable_ui_enhancements" to true,
                    "prior_page_view_uuid" to priorPageViewUuid
                )
            }
    }

    /**
     * Cached so showCompany can read the "View details" label after setLocalization has run; null
     * until then.
     */
    private var localization: Map<String, String>? = null

    @Inject
    @JvmField
    var coroutineScope: CoroutineScope? = null

    @Inject
    @JvmField
    var dispatchersProvider: DispatchersProvider? = null
    /**
     * Cancelled in onDestroyView.
     */
    private val job = Job()
    /**
     * Set in onCreateView and replaced on each new view, so it always points at the views of the
     * current layout.
     */
    private var viewHolder: CompanyDetailsViewHolder? = null
    /**
     * Generated on first use and then fixed for this fragment instance, so every impression
     * tracked from it shares one page view id.
     */
    internal val pageViewTrackingUuid by lazy { UUID.randomUUID().toString() }

    override fun getToolbarId(): Int = R.id.toolbar

    /**
     * Read from the arguments on every access rather than cached; it is null if the fragment was
     * created without the "amenity_entity" argument.
     */
    internal val company: CompanyEntity?
        get() = arguments?.getSerializableByKey("amenity_entity", CompanyEntity::class.java)

    /**
     * Defaults to false when there are no arguments or the key is absent.
     */
    internal val isUiEnhancementsEnabled: Boolean
        get() = arguments?.getBoolean("enable_ui_enhancements", false) ?: false

    /**
     * Built on first use; it needs an attached activity whose application is an HqoApplication,
     * otherwise the cast throws.
     */
    private val component: CompanyDetailsComponent by lazy {
        DaggerCompanyDetailsComponent.factory().create((activity?.application as HqoApplication).getAppComponent(), this)
    }

    /**
     * Always names the older binding, even though onCreateView below may inflate the enhanced one
     * instead.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCompanyDetailsBinding
        get() = FragmentCompanyDetailsBinding::inflate

    /**
     * Keys the base fragment fetches texts for; setLocalization reads a subset of them, and
     * "company_View_details" is read later in showCompany.
     */
    override fun getLocalizationKeys(): List<String> =
        listOf(
            "Open_in_maps",
            "company_View_details",
            "Accessibility_globe_icon_link_out_to_url",
            "company_Open_in_Maps",
            "company_View_Now",
            "Accessibility_back_button"
        )

    override val viewForBind get() = this

    override fun hideLoading() {
        showActivityProgress(false, null)
    }

    override fun injectDependencies() {
        component.inject(this)
    }

    /**
     * Chooses the layout once per view creation from isUiEnhancementsEnabled and builds a holder
     * over only that layout's views, so holder fields that belong to the other layout are reached
     * only through safe calls.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return if (isUiEnhancementsEnabled) {
            val binding: FragmentCompanyDetailsV2Binding = FragmentCompanyDetailsV2Binding.inflate(
                inflater,
                container,
                false
            )
            // The enhanced layout supplies the address, open-in-maps, action button and toolbar
            // title views, but no map button, logo or URL button.
            viewHolder = CompanyDetailsViewHolder(
                binding.backdrop,
                binding.title,
                binding.description,
                appbar = binding.appBar,
                toolbar = binding.toolbar,
                nestedScrollView = binding.nestedScrollView,
                actionButton = binding.actionButton,
                locationGroup = binding.locationGroup,
                locationIcon = binding.locationIcon,
                addressFirstLine = binding.address1Line,
                openInMaps = binding.openInMaps,
                toolbarTitle = binding.toolbarTitle
            )
            binding.root
        } else {
            val binding: FragmentCompanyDetailsBinding = FragmentCompanyDetailsBinding.inflate(
                inflater,
                container,
                false
            )

            // The older layout is passed positionally and supplies the map button, logo, URL
            // button and top logo instead of the enhanced-only views.
            viewHolder = CompanyDetailsViewHolder(
                binding.backdrop,
                binding.title,
                binding.description,
                binding.mapButton,
                binding.companyLogo,
                binding.companyUrlButton,
                binding.appBar,
                binding.toolbar,
                binding.topLogo,
                binding.nestedScrollView,
            )
            binding.root
        }
    }

    override fun onDestroyView() {
        // Cancels the job before the base class tears the view down.
        job.cancel()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewHolder?.apply {
            // Pushes the toolbar below the status bar by adding its height to the existing top
            // margin; for example a margin of 0 and a 72 px status bar gives 72.
            val params = (toolbar?.layoutParams as CollapsingToolbarLayout.LayoutParams?)?.apply {
                topMargin += requireContext().getStatusBarHeight()
            }
            toolbar?.layoutParams = params
            // The top logo is given the same layout params object as the toolbar, so both get the
            // same adjusted margin.
            topLogo?.layoutParams = params
        }

        viewHolder?.apply {
            // Twice the action bar height less the double padding; for example 2 × 168 − 48 = 288
            // px of top padding keeps the backdrop content clear of the toolbar.
            val height = (requireActivity().getActionBarSize() * 2) - resources.getDimensionPixelSize(R.dimen.default_double_padding)
            backdrop.updatePadding(top = height)

            (appbar.layoutParams as CoordinatorLayout.LayoutParams).behavior.let { behavior ->
                if (behavior is AppBarLayout.Behavior) {
                    //make the app bar cover only 2/5 of the screen
                    appbar.layoutParams?.let {
                        // Height without the system bars, cut to two fifths using integer
                        // division; for example (2400 − 100 − 50) / 5 × 2 = 450 × 2 = 900 px.
                        val windowMetrics = requireActivity().windowManager.currentWindowMetrics
                        val insets = windowMetrics.windowInsets
                            .getInsets(WindowInsets.Type.systemBars())
                        it.height = (windowMetrics.bounds.height() - insets.bottom - insets.top) / 5 * 2
                    }
                    // Needed so the new height takes effect on a bar that has already been laid
                    // out.
                    appbar.requestLayout()
                    if (isUiEnhancementsEnabled) {
                        // The enhanced layout reacts to collapse through an offset listener; the
                        // older layout instead reads collapse progress from the logo's own
                        // behavior and switches to dark system bar icons once progress is above
                        // zero.
                        appbar.addOnOffsetChangedListener(AppBarOffsetListener(this, 2))
                    } else {
                        ((companyLogo?.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior as? IxroTorBehavior)
                            ?.onProgressChanged = { progress ->
                                setDarkSystemBar(progress.toFloat() > 0F)
                            }
                    }
                }
            }
        }

        // Nothing loads or gets tracked when the company or its uuid is missing.
        company?.uuid?.let { uuid ->
            (presenter as CompanyDetailsPresenter).loadCompanyInfo(uuid)
            // The impression event is sent only for the enhanced layout, linking this page's uuid
            // to the prior page uuid, or to an empty string when none was passed.
            if (isUiEnhancementsEnabled) {
                (presenter as CompanyDetailsPresenter).trackEventHelixV2(
                    TrackEventTypeEntityV2.COMPANY_DIRECTORY_COMPANY_VIEW_IMPRESSION,
                    MerchantDirectoryProperties(
                        pageViewUuid = pageViewTrackingUuid,
                        priorPageViewUuid = arguments?.getString("prior_page_view_uuid", ""),
                        companyUuid = company?.uuid
                    )
                )
            }
        }
    }

    override fun setLocalization(texts: Map<String, String>) {
        // Stored before the views are touched, so a later showCompany can use the labels even if
        // the holder is not ready yet.
        this.localization = texts
        viewHolder?.apply {
            mapButton?.text = texts["Open_in_maps"]
            companyUrlButton?.contentDescription = texts["Accessibility_globe_icon_link_out_to_url"]
            actionButton?.text = texts["company_View_Now"]
            openInMaps?.text = texts["company_Open_in_Maps"]
            // The toolbar is the only view here written without a safe call, since both layouts
            // supply one.
            toolbar.navigationContentDescription = texts["Accessibility_back_button"]
        }
    }

    override fun showCompany(company: CompanyEntity) {
        // The name goes to three places: the body title, the activity's action bar, and the
        // enhanced layout's toolbar title when it exists.
        val title = company.name

        viewHolder?.title?.text = title
        (activity as? AppCompatActivity)?.supportActionBar?.title = title

        viewHolder?.apply {
            toolbarTitle?.text = title

            // The link scanning runs only when a description exists. The three prefixed patterns
            // capture lazily from the prefix up to the next whitespace or the end, so "call
            // tele:5551234 now" captures "5551234".
            company.description?.let { description ->

                val phonePattern = "tele:(.*?)($|\\s)"
                // Matches bare North American style numbers such as "555-123-4567", "(555)
                // 123-4567" or "+1 555.123.4567"; it is scanned on its own, so it can also match
                // digits that follow a prefix.
                val phonePatternWithOutPrefix = "(\\+\\d{1,2}\\s)?\\(?\\d{3}\\)?[\\s.-]\\d{3}[\\s.-]\\d{4}"
                val textPhonePattern = "sms:(.*?)($|\\s)"
                val emailPattern = "mailto:(.*?)($|\\s)"

                val phonePatternMatcher = Pattern.compile(phonePattern).matcher(description)
                val phonePatternWithOutPrefixMatcher = Pattern.compile(phonePatternWithOutPrefix).matcher(description)
                val textPhonePatternMatcher = Pattern.compile(textPhonePattern).matcher(description)
                val emailPatternMatcher = Pattern.compile(emailPattern).matcher(description)

                // The platform email and web patterns scan the same description independently of
                // the prefixed ones.
                val emailMatcher = Patterns.EMAIL_ADDRESS.matcher(description)
                val linkMatcher = Patterns.WEB_URL.matcher(description)

                // The lists are grouped by the span helper that applies them: prefixed matches
                // keep their prefix beside the captured value, bare numbers stay as plain text,
                // and emails and URLs share the detailed-label helper.
                val separateEmailsAndUrls = mutableListOf<Pair<String, CompanyContactListener>>()
                val separateContactNumbersWithoutPrefix = mutableListOf<Pair<String, CompanyContactListener>>()
                val separateWithPrefixes =
                    mutableListOf<Pair<Pair<String, String>, CompanyContactListener>>()

                // the last listener argument selects the kind of contact link
                while (phonePatternMatcher.find()) {
                    // Group 1 is the value after "tele:", and it is tagged with listener kind 0.
                    phonePatternMatcher.group(1)?.let {
                        separateWithPrefixes.add(
                            Pair(
                                Pair("tele:", it),
                                CompanyContactListener(
                                    this@CompanyDetailsFragment,
                                    it,
                                    0
                                )
                            )
                        )
                    }
                }

                while (phonePatternWithOutPrefixMatcher.find()) {
                    // The whole match is the number, and it is tagged with kind 1.
                    phonePatternWithOutPrefixMatcher.group()?.let {
                        separateContactNumbersWithoutPrefix.add(
                            Pair(
                                it,
                                CompanyContactListener(
                                    this@CompanyDetailsFragment,
                                    it,
                                    1
                                )
                            )

                        )
                    }
                }

                // "sms:" captures are tagged with kind 2 and share the prefixed list with "tele:"
                // and "mailto:".
                while (textPhonePatternMatcher.find()) {
                    textPhonePatternMatcher.group(1)?.let {
                        separateWithPrefixes.add(
                            Pair(
                                Pair("sms:", it),
                                CompanyContactListener(
                                    this@CompanyDetailsFragment,
                                    it,
                                    2
                                )
                            )
                        )
                    }
                }

                // "mailto:" captures are tagged with kind 3.
                while (emailPatternMatcher.find()) {
                    emailPatternMatcher.group(1)?.let {
                        separateWithPrefixes.add(
                            Pair(
                                Pair("mailto:", it),
                                CompanyContactListener(
                                    this@CompanyDetailsFragment,
                                    it,
                                    3
                                )
                            )
                        )
                    }
                }

                // find links and email matches
                while (emailMatcher.find()) {
                    // Bare email addresses found by the platform pattern are tagged with kind 4.
                    emailMatcher.group()?.let {
                        separateEmailsAndUrls.add(
                            Pair(
                                it,
                                CompanyContactListener(
                                    this@CompanyDetailsFragment,
                                    it,
                                    4
                                )
                            )
                        )
                    }
                }

                while (linkMatcher.find()) {
                    linkMatcher.group()?.let {
                        val matchStartIndex = linkMatcher.start()
                        if (URLUtil.isValidUrl(it) && ((matchStartIndex > 0 && description[matchStartIndex - 1] != '@') || matchStartIndex == 0)) {
                            separateEmailsAndUrls.add(
                                Pair(
                                    it,
                                    CompanyContactListener(
                                        this@CompanyDetailsFragment,
                                        it,
                                        5
                                    )
                                )
                            )
                        }
                    }
                }

                // Inside this block the description view is the holder's field, while the
                // description without a qualifier is the company's text.
                this.description?.let { descriptionView ->
                    descriptionView.text = description
                    // The helpers run in a fixed order after the text is set: prefixed links
                    // first, then bare numbers, then emails and URLs, which use the cached "View
                    // details" text or the string resource when no localization has arrived.
                    descriptionView.makeLinksWithPrefix(*separateWithPrefixes.toTypedArray())
                    descriptionView.makeLinks(*separateContactNumbersWithoutPrefix.toTypedArray())
                    descriptionView.makeLinksWithDetails(
                        localization?.get("company_View_details")
                            ?: getString(R.string.company_View_details),
                        *separateEmailsAndUrls.toTypedArray())
                    // Linkify runs last with all link types, after the custom spans are in place.
                    Linkify.addLinks(descriptionView, Linkify.ALL)
                }
            }
            Linkify.addLinks(this.description, Linkify.ALL)
            // The two URL builders are chosen between by isUiEnhancementsEnabled. The logo variant
            // fills in the logo radius for all four corners, and the other prefers the hero image
            // and falls back to the logo. Blank inputs produce an empty string.
            resolveBranch(
                showFalse = {
                    val logoRadius = resources.getDimensionPixelSize(R.dimen.company_logo_radius)
                    company.logoUrl?.takeIf { it.isNotBlank() }?.let { logo ->
                        "https://images.example/%s?mask=corners&corner-radius=%s,%s,%s,%s".format(
                            logo,
                            logoRadius,
                            logoRadius,
                            logoRadius,
                            logoRadius
                        )
                    } ?: ""
                },
                showTrue = {
                    (company.heroImageUrl?.takeIf { it.isNotBlank() } ?: company.logoUrl?.takeIf { it.isNotBlank() })?.let { image ->
                        "https://images.example/%s".format(image)
                    } ?: ""
                },
                condition = isUiEnhancementsEnabled
            ).takeIf { it.isNotEmpty() && URLUtil.isValidUrl(it) }?.also {
                // Loads only when the built string is non-empty and a valid URL, so a company with
                // no usable image leaves the backdrop untouched.
                backdrop.loadImage(
                    url = it,
                    placeholder = R.drawable.loading_image_transparent_progress_medium,
                )
            }

            if (!isUiEnhancementsEnabled) {
                // Only the older layout has a separate logo view, and it loads the logo without
                // the corner mask.
                company.logoUrl?.takeIf { it.isNotEmpty() }?.let {
                    companyLogo?.loadImage(
                        url = "https://images.example/%s".format(it),
                        placeholder = R.drawable.loading_image_progress_medium
                    )
                }
            }

            // Both coordinates have to be non-empty; the address text alone never makes the map
            // controls appear.
            val showMap = company.latitude.isNullOrEmpty().not() && company.longitude.isNullOrEmpty().not()
            if (isUiEnhancementsEnabled) {
                if (showMap) {
                    // Joins the non-blank address parts with ", " and then trims the trailing
                    // separator; for example "1 Main St", "Boston", a blank state and no zipcode
                    // give "1 Main St, Boston".
                    val addressText = buildString {
                        company.address1?.takeIf { it.isNotBlank() }?.let { append(it).append(", ") }
                        company.city?.takeIf { it.isNotBlank() }?.let { append(it).append(", ") }
                        company.state?.takeIf { it.isNotBlank() }?.let { append(it).append(", ") }
                        company.zipcode?.takeIf { it.isNotBlank() }?.let { append(it) }
                    }.removeSuffix(", ")
                    // When every address part is blank, the line is hidden but the location group
                    // and its open-in-maps action still show.
                    if (addressText.isNotBlank()) {
                        addressFirstLine?.text = addressText
                        addressFirstLine.setVisible(true)
                    } else {
                        addressFirstLine.setVisible(false)
                    }
                    // The enhanced layout uses action kind 0 for open-in-maps, and the older map
                    // button uses kind 1.
                    openInMaps?.setOnClickListener(
                        CompanyActionListener(
                            this@CompanyDetailsFragment,
                            company,
                            0
                        )
                    )
                    locationGroup.setVisible(true)
                    mapButton?.setVisible(false)
                } else {
                    mapButton?.setVisible(false)
                    locationGroup.setVisible(false)
                }
            } else {
                mapButton?.apply {
                    if (showMap) {
                        setOnClickListener(
                            CompanyActionListener(
                                this@CompanyDetailsFragment,
                                company,
                                1
                            )
                        )
                    }
                    // Visibility is set even without coordinates, so the older map button is
                    // hidden in that case and has no listener attached.
                    setVisible(showMap)
                }
                locationGroup.setVisible(false)
            }

            // The enhanced layout shows the action button with kind 2, and the older one shows the
            // URL button with kind 3. Each branch hides the other layout's button, and both
            // buttons are hidden when the URL is not valid.
            val showWebLink = company.url.isValidWebUrl()

            if (showWebLink) {
                if (isUiEnhancementsEnabled) {
                    actionButton?.let {
                        val context = requireContext()
                        // The ripple background is tinted with the primary color, so it is rebuilt
                        // each time showCompany runs.
                        it.background = createRippleDrawable(getPrimaryColor(), context)
                        it.setOnClickListener(
                            CompanyActionListener(
                                this@CompanyDetailsFragment,
                                company,
                                2
                            )
                        )
                        it.setVisible(true)
                    }
                    companyUrlButton?.setVisible(false)
                } else {
                    companyUrlButton?.setOnClickListener(
                        CompanyActionListener(
                            this@CompanyDetailsFragment,
                            company,
                            3
                        )
                    )
                    actionButton?.setVisible(false)
                    companyUrlButton?.setVisible(true)
                }
            } else {
                companyUrlButton?.setVisible(false)
                actionButton?.setVisible(false)
            }
        }
    }

    override fun applyColors() {
        viewHolder?.apply {
            // The fallbacks to title and description replace views this layout does not have, so
            // no null is passed; those views simply get the color twice.
            setTextViewColors(
                colorsProvider.getColor(),
                title,
                description,
                toolbarTitle ?: title,
                addressFirstLine ?: description
            )
        }
    }

    /**
     * openInMaps, the address line, the action button and the toolbar title exist only in the
     * enhanced layout, and mapButton only in the older one; the calls receive whichever of them
     * this layout provides.
     */
    override fun applyFonts() {
        viewHolder?.apply {
            applyFontToViews(fontsProvider.getRegularTypeface(), openInMaps)
            applyFontToViews(fontsProvider.getRegularTypeface(), addressFirstLine, actionButton, toolbarTitle)
            applyFontToViews(fontsProvider.getBoldTypeface(), title)
            applyFontToViews(fontsProvider.getBoldTypeface(), description)
            applyFontToViews(fontsProvider.getRegularTypeface(), mapButton)
        }

    }

    override fun showLoading() {
        showActivityProgress(true, null)
    }

    /**
     * ACTION_SENDTO with bare "mailto:" data limits handlers to email apps, and the address is
     * passed separately as a one-element EXTRA_EMAIL array.
     */
    fun sendEmail(email: String) {
        val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
        }

        // When no app can handle the intent, nothing happens and no error is shown.
        if (emailIntent.resolveActivity(requireActivity().packageManager) != null) {
            startActivity(emailIntent)
        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in rather than placing the call, and the
     * number is appended to "tel:" unchanged.
     */
    fun dialPhone(phone: String) {
        val intent = Intent(Intent.ACTION_DIAL).apply {
            data = Uri.parse("tel:$phone")
        }
        // As with email, the intent is started only when some activity resolves it.
        if (intent.resolveActivity(requireActivity().packageManager) != null) {
            startActivity(intent)
        }
    }
}
