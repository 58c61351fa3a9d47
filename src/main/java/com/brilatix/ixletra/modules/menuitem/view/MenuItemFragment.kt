/*
 * Shows one menu item's details in a collapsing-toolbar screen and hands the item back to the
 * calling activity when the add-to-cart action is chosen. onViewCreated asks the presenter for
 * details, using the vendor and ids taken from the fragment arguments. The contract callbacks
 * showItem and setLocalization then fill the layout, and showItem keeps the entity in shownItem
 * for the later result. An app-bar offset listener tints the toolbar icons with the provider
 * colour only while the bar is fully collapsed.
 */
package com.brilatix.ixletra.modules.menuitem.view

import android.app.Activity
import android.content.Intent
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.google.android.material.appbar.AppBarLayout
import com.brilatix.core.modules.view.fragments.BaseToolbarFragment
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.applyToolbarFonts
import com.brilatix.core.utils.extensions.loadImage
import com.brilatix.core.utils.extensions.setTextViewColors
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.core.utils.extensions.getSerializableByKey
import com.brilatix.ixletra.R
import com.brilatix.ixletra.databinding.FragmentMenuItemBinding
import com.brilatix.ixletra.entities.menuitem.MenuItemEntity
import com.brilatix.ixletra.entities.vendor.VendorEntity
import com.brilatix.ixletra.modules.menuitem.contract.MenuItemContract
import com.brilatix.ixletra.modules.menuitem.di.MenuItemComponent
import com.brilatix.ixletra.modules.menuitem.di.MenuItemComponentProvider
import com.brilatix.ixletra.modules.menuitem.presenter.MenuItemPresenter
import com.brilatix.ixletra.utils.extensions.formatPrice
import kotlin.math.abs

class MenuItemFragment : BaseToolbarFragment<MenuItemPresenter, MenuItemContract.View, FragmentMenuItemBinding>(), MenuItemContract.View {
    /**
     * Built on first access, which is normally from injectDependencies. The cast needs the
     * application object to implement MenuItemComponentProvider; otherwise it throws
     * ClassCastException.
     */
    private val component: MenuItemComponent by lazy {
        (requireActivity().applicationContext as MenuItemComponentProvider).createComponent(this)
    }

    private var localization: Map<String, String>? = null

    /**
     * Stays null until showItem runs, and it is the value put into the add-to-cart result.
     */
    private var shownItem: MenuItemEntity? = null

    override fun getToolbarId() = R.id.toolbar

    override fun showItemCount(count: Int) {
        // The count goes through formatPrice with the vendor currency. The currency is null when
        // there is no vendor argument.
        binding.total.text = requireContext().formatPrice(count, getVendor()?.currency)
    }

    /**
     * Returns null when the arguments are missing or hold no "vendor" entry, so every caller goes
     * through safe calls.
     */
    fun getVendor() = arguments?.getSerializableByKey("vendor", VendorEntity::class.java)

    fun applyIconColorFilter(colorFilter: ColorFilter?) {
        val menu = binding.toolbar.menu
        menu.let {
            val size = it.size()
            // Each toolbar menu item is visited in turn. A non-null filter mutates the icon first,
            // so the tint stays on this drawable instance instead of spreading through shared
            // drawable state. A null filter clears any earlier tint.
            repeat(size) { i ->
                val item = it.getItem(i)
                val icon = item.icon
                if (colorFilter != null) {
                    icon?.mutate()
                    icon?.setColorFilter(colorFilter)
                } else {
                    item.icon?.clearColorFilter()
                }
            }
        }
    }

    override fun applyColors() = with(binding) {
        setTextViewColors(colorsProvider.getColor(), title)
    }

    override fun applyFonts() = with(binding) {
        fontsProvider.applyToolbarFonts(collapsingToolbarLayout)

        val solidFontTypeface = fontsProvider.getSolidTypeface()
        applyFontToViews(
            solidFontTypeface,
            title, description, moreInfoDescription, total, moreInfoTitle
        )
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMenuItemBinding
        get() = FragmentMenuItemBinding::inflate

    /**
     * This is the only key requested, and setLocalization reads it back for the more-info heading.
     */
    override fun getLocalizationKeys(): List<String> {
        return listOf("Order_Ahead_More_Info")
    }

    override val viewForBind get() = this

    override fun hideLoading() {
        showActivityProgress(false, null)
    }

    override fun injectDependencies() {
        component.inject(this)
    }

    override fun showItem(entity: MenuItemEntity) {
        shownItem = entity
        val info = entity.displayInfo
        binding.title.text = info?.title
        (activity as? AppCompatActivity)?.supportActionBar?.title = info?.title
        binding.description.text = info?.description1

        // image2 is used only when image1 is null, not when it is blank. For example, an image1 of
        // "" with image2 set gives "", which takes the no-image branch.
        val imageUrl = info?.image1 ?: info?.image2

        // With no image, the title is cleared and the bar collapses to its content height. Scroll
        // flags of 0 stop the toolbar from expanding or collapsing on scroll.
        if (imageUrl.isNullOrBlank()) {
            (activity as? AppCompatActivity)?.supportActionBar?.title = ""
            binding.appbar.run {
                setExpanded(false)
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            (binding.collapsingToolbarLayout.layoutParams as AppBarLayout.LayoutParams).scrollFlags = 0
        } else {
            binding.backdrop.loadImage(
                url = imageUrl,
                placeholder = R.drawable.loading_image_progress_medium
            )
        }

        // The total shows only for a positive price; a null or 0 price hides it.
        entity.price?.takeIf { it > 0 }?.let { price ->
            binding.total.text = requireContext().formatPrice(price, getVendor()?.currency)
        } ?: run { binding.total.setVisible(false) }

        // A null or empty description2 hides both the more-info heading and its text.
        info?.description2.takeIf { it.isNullOrEmpty().not() }?.let {
            binding.moreInfoDescription.text = info?.description2
        } ?: run {
            binding.moreInfoTitle.setVisible(false)
            binding.moreInfoDescription.setVisible(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.loadDetails(
            vendorId = getVendor()?.companyUuid,
            menuId = getVendor()?.menuIds?.first(),
            categoryId = arguments?.getString("category_id"),
            itemId = arguments?.getString("item_id")
        )
        binding.appbar.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                // Tint the toolbar icons once the app bar is fully collapsed
                val isCollapsed = abs(verticalOffset) >= appBarLayout.totalScrollRange
                // For example, with a totalScrollRange of 300, an offset of -300 counts as
                // collapsed and -299 does not. Without a provider colour, the filter is cleared in
                // both states.
                val color = colorsProvider.getColor()
                applyIconColorFilter(
                    if (isCollapsed && color != null) PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP) else null
                )
            }
        )
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // This is the single toolbar action, and it is always shown as an icon or text rather than
        // placed in the overflow menu.
        menu.add(Menu.NONE, R.id.add_to_cart, Menu.NONE, R.string.add_to_cart).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
    }

    // The toolbar's action hands the shown item back to the menu screen: one, with no add-ons.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Other menu ids, such as home navigation, fall through to the base handling.
        if (item.itemId != R.id.add_to_cart) return super.onOptionsItemSelected(item)
        requireActivity().setResult(Activity.RESULT_OK, Intent().putExtra("result_data", bundleOf("menu_item" to shownItem, "quantity" to 1)))
        // setResult runs before finish so the calling activity receives the bundle.
        requireActivity().finish()
        return true
    }

    override fun setLocalization(texts: Map<String, String>) {
        // The map is kept for the life of the fragment, and only the more-info title uses it here.
        localization = texts
        binding.moreInfoTitle.text = texts["Order_Ahead_More_Info"]
    }

    override fun showLoading() {
        showActivityProgress(true, null)
    }

    companion object
}
