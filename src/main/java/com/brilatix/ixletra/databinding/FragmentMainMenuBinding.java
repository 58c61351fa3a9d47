package com.brilatix.ixletra.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.brilatix.core.views.TopShadowView;

/**
 * Binding for one inflated layout. getRoot returns rootLayout, and all 18 constructor arguments
 * become final, non-null fields.
 */
public final class FragmentMainMenuBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ImageView headerImage;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    /**
     * contentGroup and footerGroup are ConstraintLayout Groups. Each pushes its visibility onto
     * every view it references, so setting one of those views directly can be undone by its Group.
     */
    @NonNull
    public final Group contentGroup;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TopShadowView topShadow;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView cartCountText;

    @NonNull
    public final TextView cartLabel;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView locationText;

    @NonNull
    public final TextView hoursText;

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final Group footerGroup;

    /**
     * pager and tabLayout are separate fields, and nothing in this binding links them.
     */
    @NonNull
    public final ViewPager2 pager;

    /**
     * Seven arguments are TextView (title, subtitle, description, cart count, cart label, location
     * and hours), so swapping any two of them still compiles.
     */
    public FragmentMainMenuBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull AppBarLayout appBar,
            @NonNull ImageView headerImage,
            @NonNull CollapsingToolbarLayout collapsingToolbar,
            @NonNull Group contentGroup,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull TextView descriptionText,
            @NonNull TopShadowView topShadow,
            @NonNull TabLayout tabLayout,
            @NonNull TextView cartCountText,
            @NonNull TextView cartLabel,
            @NonNull Toolbar toolbar,
            @NonNull TextView locationText,
            @NonNull TextView hoursText,
            @NonNull AppCompatButton actionButton,
            @NonNull Group footerGroup,
            @NonNull ViewPager2 pager) {
        this.rootLayout = rootLayout;
        this.appBar = appBar;
        this.headerImage = headerImage;
        this.collapsingToolbar = collapsingToolbar;
        this.contentGroup = contentGroup;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.topShadow = topShadow;
        this.tabLayout = tabLayout;
        this.cartCountText = cartCountText;
        this.cartLabel = cartLabel;
        this.toolbar = toolbar;
        this.locationText = locationText;
        this.hoursText = hoursText;
        this.actionButton = actionButton;
        this.footerGroup = footerGroup;
        this.pager = pager;
    }
}
