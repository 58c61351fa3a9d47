/*
 * Sets up a fragment's own toolbar as the activity's support action bar. It sends both the up
 * button and the system back press to the parent fragment manager's back stack, and finishes the
 * activity when that stack is empty. onViewCreated installs the toolbar, hides its title and
 * builds the up indicator from layered drawables. onStart adds a back callback and onStop removes
 * it, so the callback exists only while the fragment is started.
 */
package com.brilatix.core.modules.view.fragments

import android.graphics.Color
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.viewbinding.ViewBinding
import com.brilatix.core.R
import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.view.BaseView

/**
 * Base class for {@link BaseFragment}s which have a toolbar.
 */
abstract class BaseToolbarFragment<PresenterType : BasePresenter, ViewType : BaseView, ViewBindingType : ViewBinding> : BaseFragment<PresenterType, ViewType, ViewBindingType>() {

    companion object {
        /**
         * Transparent marks "no tint", so setting iconTint to exactly Color.TRANSPARENT leaves the
         * back icon untinted.
         */
        const val noTint = Color.TRANSPARENT

        // Pops the back stack of the given fragment without the up-button flag.
        @JvmStatic
        fun tryPopBackStackOf(fragment: BaseToolbarFragment<*, *, *>): Boolean = fragment.tryPopBackStack(false)
    }

    private var backPressedCallback: OnBackPressedCallback? = null

    @DrawableRes private val backIconRes: Int = R.drawable.ic_toolbar_back

    /**
     * This is read only in onViewCreated, so a subclass must set it before the view is created.
     */
    @ColorInt
    protected var iconTint: Int = noTint

    private val displayHomeAsUp = true

    private val handlesBackPress = true

    @IdRes
    abstract fun getToolbarId(): Int

    @DrawableRes
    open fun getBackIconRes() = backIconRes

    /**
     * Pops one entry when the parent fragment manager holds any and returns true. It returns false
     * on an empty stack so callers finish the activity. setUp is true for the up button and false
     * for back presses, but this default ignores it.
     */
    open fun tryPopBackStack(setUp: Boolean): Boolean {
        if (parentFragmentManager.backStackEntryCount > 0) {
            parentFragmentManager.popBackStack()
            return true
        }
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so that onOptionsItemSelected receives the home (up) item.
        setHasOptionsMenu(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                if (!tryPopBackStack(true)) {
                    requireActivity().finish()
                }
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        if (handlesBackPress) {
            // Passing this as the lifecycle owner ties the callback to the fragment. The reference
            // is kept so onStop can remove it, and each start adds a new one.
            backPressedCallback = requireActivity().onBackPressedDispatcher.addCallback(this) {
                if (!tryPopBackStack(false)) {
                    requireActivity().finish()
                }
            }
        }
    }

    override fun onStop() {
        backPressedCallback?.remove()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without an AppCompatActivity there is no support action bar, so the toolbar setup is
        // skipped.
        val appCompatActivity = activity as? AppCompatActivity ?: return

        appCompatActivity.let {
            it.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            it.setSupportActionBar(view.findViewById<Toolbar>(getToolbarId()))

            it.supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(displayHomeAsUp)
                setDisplayShowTitleEnabled(false)

                // The overlay is layer 0 and the back icon is layer 1, so the icon draws on top.
                // SRC_ATOP colors only the icon's opaque pixels.
                val overlayDrawable = ResourcesCompat.getDrawable(it.resources, R.drawable.bg_toolbar_icon, null)
                if (iconTint != noTint) {
                    val backDrawable = ResourcesCompat.getDrawable(it.resources, getBackIconRes(), null)
                    backDrawable?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(iconTint, BlendModeCompat.SRC_ATOP)
                    setHomeAsUpIndicator(LayerDrawable(arrayOf(overlayDrawable, backDrawable)))
                } else {
                    val backDrawable = ResourcesCompat.getDrawable(it.resources, getBackIconRes(), null)
                    setHomeAsUpIndicator(LayerDrawable(arrayOf(overlayDrawable, backDrawable)))
                }
            }
        }
    }
}
