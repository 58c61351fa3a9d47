/*
 * Runs the order-ahead menu screen for one company: a header with title, tagline, backdrop and
 * today's opening-hours text, a tabbed pager of menu categories, and a cart bar with item count
 * and subtotal. It implements the contract's view side, so methods such as showVendor,
 * showVendorMenu and showOrderItems fill the screen, while the presenter gets loadVendor and
 * loadOrder in onViewCreated and addItemToOrder when a menu page reports an addition. Localized
 * texts arrive once through setLocalization and are kept in a map that the later methods read, so
 * any text shown before then is null. The activity-result launchers are registered in onCreate,
 * before the view exists, so the auth launcher is ready when it is handed to the presenter.
 */
package com.brilatix.ixletra.modules.mainmenu.view

import androidx.activity.result.ActivityResult

import androidx.activity.result.ActivityResultCallback

import app.mainmenu.listeners.MainMenuActivityResultCallback

import android.content.Intent
import android.graphics.ColorFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.forEach
import androidx.core.view.isVisible
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.brilatix.core.entities.track.TrackEntity
import com.brilatix.core.entities.track.TrackEventType
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.modules.view.fragments.BaseToolbarFragment
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.applyToolbarFonts
import com.brilatix.core.utils.extensions.getSerializableByKey
import com.brilatix.core.utils.extensions.loadImage
import com.brilatix.core.utils.extensions.setTextViewColors
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.ixletra.R
import com.brilatix.ixletra.databinding.FragmentMainMenuBinding
import com.brilatix.ixletra.entities.category.CategoryEntity
import com.brilatix.ixletra.entities.company.CompanyEntity
import com.brilatix.ixletra.entities.menuitem.AddonEntity
import com.brilatix.ixletra.entities.menuitem.MenuItemEntity
import com.brilatix.ixletra.entities.order.AddItemBodyEntity
import com.brilatix.ixletra.entities.order.OrderItemsDataEntity
import com.brilatix.ixletra.entities.vendor.VendorEntity
import com.brilatix.ixletra.modules.deliverydetails.contract.DeliveryDetailsActivityResultContract
import com.brilatix.ixletra.modules.mainmenu.MenuItemDataAddedCallback
import com.brilatix.ixletra.modules.mainmenu.adapter.MenuViewPagerAdapter
import com.brilatix.ixletra.modules.mainmenu.contract.MainMenuContract
import com.brilatix.ixletra.modules.mainmenu.di.MainMenuComponent
import com.brilatix.ixletra.modules.mainmenu.di.MainMenuComponentProvider
import com.brilatix.ixletra.modules.mainmenu.presenter.MainMenuPresenter
import com.brilatix.ixletra.utils.extensions.formatPrice
import timber.log.Timber
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs

/**
 * Besides the contract view, it is the MenuItemDataAddedCallback, so category pages send item
 * additions here to be forwarded to the presenter.
 */
class MainMenuFragment : BaseToolbarFragment<MainMenuPresenter, MainMenuContract.View, FragmentMainMenuBinding>(), MainMenuContract.View, MenuItemDataAddedCallback {

    /**
     * Built on first use, normally in injectDependencies; the application context must implement
     * MainMenuComponentProvider or the cast throws ClassCastException, and requireActivity throws
     * if the fragment is not attached.
     */
    private val component: MainMenuComponent by lazy {
        (requireActivity().applicationContext as MainMenuComponentProvider).provideComponent(this)
    }

    /**
     * Read from the arguments on every access, not cached; null when there are no arguments or the
     * key is absent.
     */
    internal val companyEntity: CompanyEntity?
        get() = arguments?.getSerializableByKey("company_entity", CompanyEntity::class.java)

    /**
     * Null until setLocalization runs; every reader uses safe calls, so early lookups yield null
     * text rather than a crash.
     */
    private var localization: Map<String, String>? = null

    /**
     * Set by showVendor; showOrderItems prefers it and falls back to presenter.vendor for the
     * tracking fields.
     */
    private var vendor: VendorEntity? = null

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var authActivityResultLauncher: ActivityResultLauncher<Intent>

    companion object {
        // Returns null for null input or text that does not match HH:mm:ss, such as "9:30". Only
        // hour, minute and second are set, so results sit on the same base day as the current time
        // built in showVendor and compare directly.
        private fun parseTime(time: String?, timezone: TimeZone): Date? {
            // A fresh formatter per call, since SimpleDateFormat instances are not thread-safe to
            // share.
            val dateFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
            dateFormat.timeZone = timezone

            try {
                time?.let {
                    return dateFormat.parse(it)
                }
            } catch (e: ParseException) {
                // A parse failure is logged and falls through to the null return.
                Timber.e(e)
            }

            return null
        }

        // Formats with the locale's short time style, for example "9:30 AM" in a US locale; using
        // the same zone as parsing shows the clock time that was parsed.
        private fun formatTime(date: Date, timezone: TimeZone): String {
            val timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT, Locale.getDefault())
            timeFormat.timeZone = timezone
            return timeFormat.format(date)
        }

        // Uses the given time zone, such as the vendor's.
        private fun getCurrentDayName(timezone: TimeZone): String? {
            // The names built here must equal day.toString() of the hours entries, because
            // showVendor matches today by string equality.
            val dayOfWeek = Calendar.getInstance(timezone).get(Calendar.DAY_OF_WEEK)

            return when (dayOfWeek) {
                Calendar.SUNDAY -> "SUNDAY"
                Calendar.MONDAY -> "MONDAY"
                Calendar.TUESDAY -> "TUESDAY"
                Calendar.WEDNESDAY -> "WEDNESDAY"
                Calendar.THURSDAY -> "THURSDAY"
                Calendar.FRIDAY -> "FRIDAY"
                Calendar.SATURDAY -> "SATURDAY"
                else -> null
            }
        }
    }

    override fun getToolbarId(): Int = R.id.toolbar

    /**
     * Sets both the collapsing layout's title view and the support action bar title; the action
     * bar part is skipped when the host is not an AppCompatActivity or has no support action bar.
     */
    private fun setToolbarTitle(title: String?) {
        binding.run {
            // Written as this.title because, inside binding.run, a bare title would resolve to the
            // String parameter instead of the binding's view.
            this.title.text = title
            (activity as? AppCompatActivity)?.supportActionBar?.title = title
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMainMenuBinding
        get() = FragmentMainMenuBinding::inflate

    /**
     * Keys whose texts this screen reads from the localization map, including the cart, hours and
     * weekday texts.
     */
    override fun getLocalizationKeys(): List<String> {
        return listOf(
            "Order_Ahead_No_Items_Found_Title",
            "Order_Ahead_No_Items_Found_Subtitle",
            "Open_in_maps",
            "Order_Ahead_No_Items_Found_Title",
            "Order_Ahead_No_Items_Found_Subtitle",
            "Open_in_maps",
            "Order_Ahead_No_Open_Hours",
            "Order_Ahead_Open_Today",
            "Order_Ahead_Closed_Open_Later",
            "Order_Ahead_Closed_Today",
            "Order_Ahead_FRIDAY",
            "Order_Ahead_MONDAY",
            "Order_Ahead_SATURDAY",
            "Order_Ahead_SUNDAY",
            "Order_Ahead_THURSDAY",
            "Order_Ahead_TUESDAY",
            "Order_Ahead_WEDNESDAY",
            "Order_Ahead_Updating_Cart",
            "Order_Ahead_View_Cart",
            "Order_Ahead_Items",
            "Order_Ahead_Change_Address",
            "Order_Ahead_Delivery"
        )
    }

    /**
     * Touching component here triggers the lazy build from the application context.
     */
    override fun injectDependencies() = component.inject(this)

    override val viewForBind
        get() = this

    override fun showLoading() {
        showActivityProgress(true, null)
    }

    /**
     * While the cart updates, the cart button shows the updating text in place of the view-cart
     * text.
     */
    override fun showCartUpdating() {
        binding.run {
            viewCardButton.text = localization?.get("Order_Ahead_Updating_Cart")
        }
    }

    /**
     * Puts back the view-cart text that showOrderItems also sets.
     */
    override fun hideCartUpdating() {
        binding.run {
            viewCardButton.text = localization?.get("Order_Ahead_View_Cart")
        }
    }

    override fun hideLoading() {
        showActivityProgress(false, null)
    }

    /**
     * Fills the header from the company passed in the arguments, usable before the vendor is
     * loaded, then shows the empty-state group.
     */
    override fun showCompanyInfo() {
        setToolbarTitle(companyEntity?.name)
        binding.run {
            tagline.text = companyEntity?.tagline
        }
        // A null hero URL leaves the backdrop as it was.
        loadBackdrop(companyEntity?.heroImageUrl)
        showEmptyState()
    }

    /**
     * Toolbar fonts go through the provider, the title gets the regular typeface and the remaining
     * texts the solid one.
     */
    override fun applyFonts() {
        binding.run {
            fontsProvider.applyToolbarFonts(collapsingToolbarLayout)
            applyFontToViews(fontsProvider.getRegularTypeface(), title)
            applyFontToViews(fontsProvider.getSolidTypeface(), 
                tagline,
                openHours,
                emptyStateTitle,
                emptyStateSubtitle,
                totalQuantity,
                totalPrice,
                viewCardButton
            )
        }
    }

    /**
     * Keeps the map for later lookups and fills the empty-state texts at once; a missing key
     * leaves its view with null text.
     */
    override fun setLocalization(texts: Map<String, String>) {
        this.localization = texts

        binding.run {
            emptyStateTitle.text = texts["Order_Ahead_No_Items_Found_Title"]
            emptyStateSubtitle.text = texts["Order_Ahead_No_Items_Found_Subtitle"]
        }
    }

    /**
     * Activity-result registration has to happen while the fragment is being created, before it
     * starts. The second argument to MainMenuActivityResultCallback is 0 for the delivery-details
     * result and 1 for the auth result, and each cast matches that contract's output type.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        @Suppress("UNCHECKED_CAST")
        registerForActivityResult(DeliveryDetailsActivityResultContract(), MainMenuActivityResultCallback(this, 0) as ActivityResultCallback<Bundle?>)

        // Kept in a field so onViewCreated can pass it to presenter.loadVendor.
        @Suppress("UNCHECKED_CAST")
        authActivityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            MainMenuActivityResultCallback(this, 1) as ActivityResultCallback<ActivityResult>
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both loads use the company uuid from the arguments, which may be null.
        presenter.loadVendor(companyEntity?.uuid, authActivityResultLauncher)
        presenter.loadOrder(companyEntity?.uuid)

        binding.appbar.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                val maxScroll = appBarLayout.totalScrollRange
                // Fraction of the header collapsed: with a scroll range of 300, an offset of -300
                // gives 1 and shows the shadow, and -150 gives 0.5 and hides it. A range of 0
                // gives 0/0, NaN, which fails both checks and leaves the shadow as it is.
                val percentage = abs(verticalOffset).toFloat() / maxScroll.toFloat()

                // The visibility checks avoid setting the same state again on every scroll
                // callback.
                if (percentage == 1f && !binding.shadowView.isVisible) {
                    binding.shadowView.isVisible = true
                } else if (percentage < 1f && binding.shadowView.isVisible) {
                    binding.shadowView.isVisible = false
                }
            }
        )
    }

    /**
     * The URL is inserted into a string-resource format before loading, with a progress
     * placeholder shown meanwhile; a null URL does nothing.
     */
    private fun loadBackdrop(url: String?) {
        url?.let {
            binding.run {
                backdrop.loadImage(
                    url = getString(R.string.default_image_url_builder, url),
                    placeholder = R.drawable.loading_image_progress_medium
                )
            }
        }
    }

    // Tints the toolbar menu icons, or clears the tint when no filter is given
    internal fun setMenuIconsColorFilter(colorFilter: ColorFilter?) {
        binding.toolbar.menu.forEach { item ->
            val icon = item.icon
            if (colorFilter != null) {
                // mutate gives this icon its own drawable state, so the tint does not spread to
                // other users of the same drawable.
                icon?.mutate()
                icon?.colorFilter = colorFilter
            } else {
                item.icon?.clearColorFilter()
            }
        }
    }

    /**
     * A null order changes nothing, and an order without items hides the cart bar. Otherwise the
     * bar's visibility before the update tells whether this is the first item, which sends the
     * order-started tracking event only when the bar goes from hidden to shown.
     */
    override fun showOrderItems(
        orderItemsDataEntity: OrderItemsDataEntity?,
        menuId: String?,
        menuCategoryId: String?,
        menuCategoryName: String?
    ) {
        orderItemsDataEntity?.let { order ->
            if (order.items.isNullOrEmpty()) {
                binding.viewCardGroup.setVisible(false)
            } else {
                binding.run {
                    // Read before viewCardGroup is made visible below; swapping the order would
                    // mean the event is never sent.
                    val isOrderEmpty = viewCardGroup.visibility == View.GONE

                    order.apply {
                        if (isOrderEmpty) {
                            // The event describes the first item of the order, with menu name and
                            // vendor id taken from this fragment's vendor or else the presenter's.
                            presenter
                                .trackEventListener.onTrackEvent(
                                    TrackEntity(
                                        TrackEventType.ORDER_AHEAD_ORDER_STARTED,
                                        mapOf(
                                            Pair("menu_id", menuId),
                                            Pair("menu_name", vendor?.displayInfo?.title ?: presenter.vendor?.displayInfo?.title),
                                            Pair("menu_category_id", menuCategoryId),
                                            Pair("menu_category", menuCategoryName),
                                            Pair("menu_item_id", items?.firstOrNull()?.id),
                                            Pair("menu_item_name", items?.firstOrNull()?.displayInfo?.title),
                                            Pair("menu_item_quantity", items?.firstOrNull()?.quantity),
                                            Pair("menu_status", status),
                                            Pair("transaction_currency", totalSummary?.currencyType),
                                            Pair("transaction_total", totalSummary?.total),
                                            Pair("vendor_id", vendor?.companyId ?: presenter.vendor?.companyId)
                                        )
                                    )
                                )
                        }
                    }

                    viewCardGroup.setVisible(true)
                    viewCardButton.text = localization?.get("Order_Ahead_View_Cart")

                    order.apply {
                        // Counts item entries, not quantities: two entries with quantity 3 each
                        // show "2" followed by the items text.
                        val itemCount = items?.size ?: 0
                        val subTotalMessage = "$itemCount ${localization?.get("Order_Ahead_Items")}"

                        totalQuantity.text = subTotalMessage
                        // A null subtotal leaves the price text null; otherwise it is formatted
                        // with the vendor's currency.
                        totalPrice.text = totalSummary?.subtotal?.let {
                            // Qualified so the fragment's vendor field is read from inside the
                            // order's apply receiver.
                            requireContext().formatPrice(it, this@MainMenuFragment.vendor?.currency)
                        }
                    }
                }
            }
        }
    }

    /**
     * Puts one tab per category, then an adapter over the same list, so tab position and page
     * position refer to the same category.
     */
    override fun showVendorMenu(vendor: VendorEntity, categories: List<CategoryEntity>) {
        categories.forEach { _ ->
            binding.tabs.addTab(binding.tabs.newTab())
        }

        binding.viewPager.adapter = MenuViewPagerAdapter(fragment = this, vendor = vendor, categories = categories)
        // Keeps every category page alive; the list must not be empty, because ViewPager2 rejects
        // a limit of 0 with IllegalArgumentException.
        binding.viewPager.offscreenPageLimit = categories.size

        TabLayoutMediator(binding.tabs, binding.viewPager) { tab, position ->
            tab.text = categories[position].displayInfo?.title
        }.attach()
    }

    /**
     * Stores the vendor and refreshes the header. The opening-hours text is built only when
     * localization has already arrived; otherwise openHours keeps its previous text.
     */
    override fun showVendor(vendor: VendorEntity) {
        this.vendor = vendor

        setToolbarTitle(vendor.displayInfo?.title)
        binding.run {
            tagline.text = vendor.tagline
            loadBackdrop(vendor.heroImageUrl)

            localization?.let {
                openHours.text =
                    if (vendor.hoursOfOperationEntities.isNullOrEmpty())
                        it["Order_Ahead_No_Open_Hours"]
                    else {
                        // An unrecognized time zone ID gives GMT, so all times below would be read
                        // in GMT.
                        val timeZone = TimeZone.getTimeZone(vendor.timezone)

                        // Get the current day of the week
                        val currentDay = getCurrentDayName(timeZone)

                        // Get the current time
                        val currentTime = Calendar.getInstance(timeZone).let { calendar ->
                            val hours = calendar.get(Calendar.HOUR_OF_DAY)
                            val minutes = calendar.get(Calendar.MINUTE)
                            val seconds = calendar.get(Calendar.SECOND)

                            // clear wipes the date fields, so 14:05:30 today becomes 14:05:30 on
                            // the calendar's base day in the vendor zone, the same base day
                            // parseTime produces.
                            calendar.clear()
                            calendar.set(Calendar.HOUR_OF_DAY, hours)
                            calendar.set(Calendar.MINUTE, minutes)
                            calendar.set(Calendar.SECOND, seconds)

                            calendar.time
                        }

                        // Find the opening hours for the current day
                        val todayOpeningTime = vendor.hoursOfOperationEntities.find { it.day.toString() == currentDay }
                        // No entry for today leaves both times null, which sends the text to the
                        // next-day branch.
                        val openingTime = parseTime(todayOpeningTime?.startTime, timeZone)
                        // With hours 09:00:00-17:00:00, noon gives the open-today text with the
                        // range, 08:00 the closed-opens-later text and 18:00 the next-day text.
                        // With 18:00:00-02:00:00, 01:00 counts as open. At exactly the opening
                        // second, after is false, so the closed-opens-later text appears.
                        val closingTime = parseTime(todayOpeningTime?.endTime, timeZone)

                        // Hours that run past midnight have a closing time before the opening time.
                        val isOvernight = openingTime != null && closingTime != null && closingTime.before(openingTime)

                        // The else branch covers three cases: no entry for today, a start or end
                        // time that fails to parse, or now at or after a same-day closing.
                        if (openingTime != null && closingTime != null && (isOvernight || currentTime.before(closingTime))) {
                            // Reaching here means now is before closing or the hours run past
                            // midnight, so failing this check means the vendor has not opened yet today.
                            if (if (isOvernight) currentTime.after(openingTime) || currentTime.before(closingTime) else currentTime.after(openingTime) && currentTime.before(closingTime)) {
                                "${it["Order_Ahead_Open_Today"]} ${formatTime(openingTime, timeZone)}-${formatTime(closingTime, timeZone)}"
                            } else {
                                "${it["Order_Ahead_Closed_Open_Later"]} ${formatTime(openingTime, timeZone)}-${formatTime(closingTime, timeZone)}"
                            }
                        } else {
                            // If the closing time has passed, find the next day's opening time
                            val currentDay = getCurrentDayName(timeZone)
                            // indexOfFirst gives -1 when today has no entry, making the next index
                            // 0, the first entry.
                            val currentDayIndex = vendor.hoursOfOperationEntities.indexOfFirst { it.day.toString() == currentDay }
                            // The next day is the next entry in list order, wrapping to the start:
                            // with three entries and today at index 2, index 0 is used.
                            val nextDayIndex = if (currentDayIndex + 1 < vendor.hoursOfOperationEntities.size) currentDayIndex + 1 else 0

                            // The index always exists because this branch runs only when the list
                            // is non-empty.
                            val nextDayOpeningTime = vendor.hoursOfOperationEntities[nextDayIndex]
                            // A start or end time that fails to parse shows up as "null" in the
                            // interpolated text.
                            val nextOpeningTime = parseTime(nextDayOpeningTime.startTime, timeZone)?.let { formatTime(it, timeZone) }
                            val nextClosingTime = parseTime(nextDayOpeningTime.endTime, timeZone)?.let { formatTime(it, timeZone) }

                            // The localization key comes from a string-resource format applied to
                            // the entry's day, and a missing key gives null text.
                            val key =  getString(R.string.order_ahead_localized_string_key_format, nextDayOpeningTime.day)
                            val closedToday = it["Order_Ahead_Closed_Today"]
                            val nextDay = it[key]
                            "$closedToday $nextDay $nextOpeningTime - $nextClosingTime"
                        }
                    }
            }
        }
    }

    /**
     * Forwards the item to the presenter with the company uuid from the arguments. Before sending,
     * each addon's quantity in the passed list is overwritten in place with the item quantity, so
     * quantity 3 sets every addon to 3.
     */
    override fun onMenuItemAdded(menuItemEntity: MenuItemEntity?, quantity: Int?, addons: ArrayList<AddonEntity>?, menuId: String?, menuCategoryId: String?, menuCategoryName: String?) {
        presenter.addItemToOrder(
            companyId = companyEntity?.uuid,
            addItemBody = AddItemBodyEntity(
                id = menuItemEntity?.id,
                addons = addons?.apply {
                    forEach {
                        it.quantity = quantity
                    }
                },
                companyId = companyEntity?.uuid,
                parentIds = menuItemEntity?.parentIds,
                price = menuItemEntity?.price,
                displayInfo = menuItemEntity?.displayInfo,
                quantity = quantity
            ),
            menuId = menuId,
            menuCategoryId = menuCategoryId,
            menuCategoryName = menuCategoryName
        )
    }

    /**
     * Shows the empty-state group, whose texts setLocalization fills.
     */
    override fun showEmptyState() {
        with(binding) {
            emptyStateGroup.setVisible(true)
        }
    }

    /**
     * Only the collapsing title takes the provider's color.
     */
    override fun applyColors() {
        setTextViewColors(colorsProvider.getColor(), binding.title)
    }
}
