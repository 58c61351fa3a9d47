/*
 * Binds R.layout.fragment_company_details, inflating and checking it in one step. inflate loads
 * the layout, adds it to the parent if asked, then looks up thirteen ids under the root in a fixed
 * order. The first id not found ends the method with a NullPointerException that names it.
 * Otherwise ten of the found views, together with the root cast to ConstraintLayout, are stored in
 * final fields. The constructor can also be called directly with views obtained elsewhere, and it
 * stores them without checks.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.brilatix.R;

public final class FragmentCompanyDetailsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ImageView backdrop;

    @NonNull
    public final ImageView companyLogo;

    @NonNull
    public final AppCompatImageView companyUrlButton;

    @NonNull
    public final TextView description;

    @NonNull
    public final MaterialButton mapButton;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final TextView title;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final RelativeLayout topLogo;

    /**
     * Arguments are stored as given, with no null checks. backdrop and companyLogo are both
     * ImageView, and description and title are both TextView, so swapping either pair still
     * compiles.
     */
    public FragmentCompanyDetailsBinding(@NonNull ConstraintLayout root, @NonNull AppBarLayout appBar,
            @NonNull ImageView backdrop, @NonNull ImageView companyLogo,
            @NonNull AppCompatImageView companyUrlButton, @NonNull TextView description,
            @NonNull MaterialButton mapButton, @NonNull NestedScrollView nestedScrollView,
            @NonNull TextView title, @NonNull Toolbar toolbar, @NonNull RelativeLayout topLogo) {
        this.root = root;
        this.appBar = appBar;
        this.backdrop = backdrop;
        this.companyLogo = companyLogo;
        this.companyUrlButton = companyUrlButton;
        this.description = description;
        this.mapButton = mapButton;
        this.nestedScrollView = nestedScrollView;
        this.title = title;
        this.toolbar = toolbar;
        this.topLogo = topLogo;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the inflated root that was passed as the first constructor argument.
        return root;
    }

    @NonNull
    public static FragmentCompanyDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent lets the inflater build the root's LayoutParams from it. attachToRoot
        // false keeps the returned view the layout root, and adding it to the parent is left to
        // the addView below.
        View root = inflater.inflate(R.layout.fragment_company_details, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true. The view is added before any
            // lookup runs, so it is already in the parent when a later lookup throws.
            parent.addView(root);
        }
        int id;
        missingId:
        {
            // Each step sets id first, so a break leaves id holding the id just searched. The
            // lookup uses R.id.appbar even though the field is named appBar.
            id = R.id.appbar;
            AppBarLayout appBar = ViewBindings.findChildViewById(root, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.backdrop;
            ImageView backdrop = ViewBindings.findChildViewById(root, id);
            if (backdrop == null) {
                break missingId;
            }

            // Lookups run in the order written, so when several ids are missing only the first one
            // reached is reported. For example, circle_collapsed_target is reported before
            // collapsing.
            id = R.id.circle_collapsed_target;
            Space circleCollapsedTarget = ViewBindings.findChildViewById(root, id);
            if (circleCollapsedTarget == null) {
                break missingId;
            }

            id = R.id.collapsing;
            CollapsingToolbarLayout collapsing = ViewBindings.findChildViewById(root, id);
            if (collapsing == null) {
                break missingId;
            }

            id = R.id.company_logo;
            ImageView companyLogo = ViewBindings.findChildViewById(root, id);
            if (companyLogo == null) {
                break missingId;
            }

            id = R.id.company_url_button;
            AppCompatImageView companyUrlButton = ViewBindings.findChildViewById(root, id);
            if (companyUrlButton == null) {
                break missingId;
            }

            id = R.id.container;
            ConstraintLayout container = ViewBindings.findChildViewById(root, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(root, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.map_button;
            MaterialButton mapButton = ViewBindings.findChildViewById(root, id);
            if (mapButton == null) {
                break missingId;
            }

            id = R.id.nested_scroll_view;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(root, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(root, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(root, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.top_logo;
            RelativeLayout topLogo = ViewBindings.findChildViewById(root, id);
            if (topLogo == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the layout root is not a ConstraintLayout.
            // The views are passed in the constructor's parameter order, not in lookup order.
            return new FragmentCompanyDetailsBinding((ConstraintLayout) root, appBar, backdrop, companyLogo,
                    companyUrlButton, description, mapButton, nestedScrollView, title, toolbar, topLogo);
        }
        // Reachable only through break missingId. getResourceName converts the int id of the
        // missing view into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
