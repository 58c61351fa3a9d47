/*
 * Groups the views of the company details screen into one value so they can be passed around
 * together. Backdrop, title, description, app bar, toolbar and scroll view are required. Every
 * other view is nullable and defaults to null, so a layout without it can still build the holder.
 */
package com.brilatix.modules.companydetails.view

import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton

data class CompanyDetailsViewHolder(
    val backdrop: ImageView,
    val title: TextView,
    val description: TextView,
    val mapButton: MaterialButton? = null,
    val companyLogo: ImageView? = null,
    val companyUrlButton: AppCompatImageView? = null,
    val appbar: AppBarLayout,
    val toolbar: Toolbar,
    val topLogo: RelativeLayout? = null,
    val nestedScrollView: NestedScrollView,
    val actionButton: AppCompatButton? = null,
    val locationGroup: Group? = null,
    val locationIcon: ImageView? = null,
    val addressFirstLine: TextView? = null,
    val openInMaps: TextView? = null,
    val toolbarTitle: TextView? = null,
) {

    /**
     * The empty companion adds no members. It only gives companion extension functions somewhere
     * to attach.
     */
    companion object
}
