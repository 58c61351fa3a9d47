/*
 * Shows a title and a RecyclerView of PermissionEntity rows. setPermissionsAdapter must run before
 * setPermissionsList, because the adapter field is lateinit and reading it earlier throws
 * UninitializedPropertyAccessException.
 */
package com.brilatix.mobileaccess.views

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.setTextViewColors
import com.brilatix.mobileaccess.databinding.ViewPermissionBinding
import com.brilatix.mobileaccess.entities.mobileaccess.PermissionEntity
import com.brilatix.mobileaccess.modules.dallanex.card.adapter.PermissionsAdapter

class PermissionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Created anew on each setPermissionsAdapter call, replacing the adapter on the list.
     */
    private lateinit var adapter: PermissionsAdapter
    private val binding: ViewPermissionBinding

    init {
        binding = ViewPermissionBinding.inflate(LayoutInflater.from(context), this, true)
        // Inflating with attach set adds binding.root as a child. Removing all views and adding it
        // again leaves it as the only child.
        removeAllViews()
        addView(binding.root)
    }

    fun setColor(color: Int?) {
        setTextViewColors(color, binding.titleText)
    }

    fun setFont(font: Typeface?) {
        applyFontToViews(font, binding.titleText)
    }

    fun setPermissionsAdapter(fontsProvider: FontsProvider, context: Context, localizedStrings: Map<String, String>?, fragment: Fragment) {
        adapter = PermissionsAdapter(fontsProvider, context, localizedStrings, fragment)
        // Uses the context parameter, which shadows the view's own context inside this method.
        binding.permissionList.layoutManager = LinearLayoutManager(context)
        binding.permissionList.adapter = adapter
    }

    fun setPermissionsDescription(description: String?) {
        binding.titleText.text = description
    }

    fun setPermissionsList(list: List<PermissionEntity>?) {
        // A null list is ignored, so the rows shown before stay in place.
        list?.let { adapter.submitList(it) }
    }
}
