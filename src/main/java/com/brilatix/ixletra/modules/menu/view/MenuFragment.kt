/*
 * Shows one category of a vendor's menu as a list and passes items the user adds on to the
 * enclosing fragment. Once the view exists, it asks the presenter to load the menu from the vendor
 * and category held in its arguments, and the presenter then calls showLoading, hideLoading and
 * showMenuItems. Tapping an item opens the item screen through the result contract. A returned
 * bundle is unpacked and forwarded to the parent fragment, which must implement
 * MenuItemDataAddedCallback.
 */
package com.brilatix.ixletra.modules.menu.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.ListAdapter
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.modules.view.fragments.BaseFragment
import com.brilatix.core.utils.extensions.getSerializableByKey
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.ixletra.databinding.FragmentMenuBinding
import com.brilatix.ixletra.entities.menuitem.MenuItemEntity
import com.brilatix.ixletra.entities.vendor.VendorEntity
import com.brilatix.ixletra.modules.mainmenu.MenuItemDataAddedCallback
import com.brilatix.ixletra.modules.menu.adapter.MenuItemAdapter
import com.brilatix.ixletra.modules.menu.contract.MenuContract
import com.brilatix.ixletra.modules.menu.di.MenuComponent
import com.brilatix.ixletra.modules.menu.di.MenuComponentProvider
import com.brilatix.ixletra.modules.menu.presenter.MenuPresenter
import com.brilatix.ixletra.modules.menuitem.contract.MenuItemActivityResultContract
import com.brilatix.ixletra.utils.extensions.addListDivider

class MenuFragment : BaseFragment<MenuPresenter, MenuContract.View, FragmentMenuBinding>(), MenuContract.View {

    companion object {
        /**
         * One page of the vendor's menu: the vendor and the category it lists, as the arguments
         * loadMenu and the item screen read.
         */
        fun newInstance(vendor: VendorEntity, categoryId: String?, categoryName: String?) = MenuFragment().apply {
            arguments = bundleOf("vendor" to vendor, "category_id" to categoryId, "category_name" to categoryName)
        }
    }

    /**
     * Built lazily on first use, in injectDependencies, when the activity is attached. The
     * application context must implement MenuComponentProvider, or the cast throws
     * ClassCastException.
     */
    private val component: MenuComponent by lazy {
        (requireActivity().applicationContext as MenuComponentProvider).createComponent(this)
    }

    /**
     * Set in onViewCreated from the parent fragment. The result callback uses it null-safely, so a
     * result that arrives while it is unset is dropped.
     */
    var dataAddedCallback: MenuItemDataAddedCallback? = null

    private lateinit var activityResultLauncher: ActivityResultLauncher<Bundle?>

    /**
     * Read from the arguments on every access rather than cached. It is null when the fragment was
     * built without newInstance.
     */
    val vendor: VendorEntity?
        get() = arguments?.getSerializableByKey("vendor", VendorEntity::class.java)

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMenuBinding
        get() = FragmentMenuBinding::inflate

    override fun getLocalizationKeys(): List<String> = listOf()

    override val viewForBind get() = this

    override fun injectDependencies() {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The launcher is registered in onCreate because AndroidX requires registration before the
        // fragment reaches STARTED. The contract only yields a non-null bundle for an OK result
        // with data, so data is null when the user backs out.
        activityResultLauncher = registerForActivityResult(MenuItemActivityResultContract()) { data ->
            data?.let {
                // The menu id and category values come from this fragment's own state, not from
                // the result, so the parent learns where the item was added from.
                dataAddedCallback?.onMenuItemAdded(
                    it.getSerializable("menu_item") as MenuItemEntity?,
                    it.getInt("quantity"),
                    it.getParcelableArrayList("addons"),
                    vendor?.menuIds?.first(),
                    arguments?.getString("category_id"),
                    arguments?.getString("category_name")
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every argument may be null when no vendor or category was passed; the presenter receives
        // them unchanged.
        presenter.loadMenu(
            vendorId = vendor?.companyUuid,
            menuName = vendor?.displayInfo?.title,
            menuId = vendor?.menuIds?.first(),
            categoryId = arguments?.getString("category_id"),
            categoryName = arguments?.getString("category_name")
        )
        // This runs after loadMenu, so it fails fast with RuntimeException if the host fragment
        // cannot receive added items.
        dataAddedCallback = if (parentFragment is MenuItemDataAddedCallback) {
            parentFragment as MenuItemDataAddedCallback
        } else {
            throw RuntimeException("$parentFragment must implement MenuItemDataAddedCallback")
        }
    }

    override fun applyColors() {
    }

    override fun applyFonts() {
    }

    override fun setLocalization(texts: Map<String, String>) {
    }

    override fun showLoading() {
        binding.fullScreenProgress.setVisible(true)
    }

    override fun hideLoading() {
        binding.fullScreenProgress.setVisible(false)
    }

    override fun showMenuItems(items: List<MenuItemEntity>) {
        // A fresh adapter is built on each call. Its click lambda captures the launcher and sends
        // the vendor, category id and tapped item id, the three keys createIntent reads.
        val menuItemAdapter: ListAdapter<MenuItemEntity, BaseViewHolder<MenuItemEntity>> = MenuItemAdapter(
            { menuItem ->
                activityResultLauncher.launch(bundleOf(
                    "vendor" to vendor,
                    "category_id" to arguments?.getString("category_id"),
                    "item_id" to menuItem.id
                ))
            },
            fontsProvider,
            colorsProvider,
            vendor
        )
        menuItemAdapter.submitList(items)
        with(binding.recyclerView) {
            // Adds a divider each time showMenuItems runs.
            this.addListDivider()
            adapter = menuItemAdapter
        }
    }
}
