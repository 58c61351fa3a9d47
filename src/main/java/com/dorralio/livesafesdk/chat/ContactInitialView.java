/*
 * Contact badge that inflates its own layout, shows a contact's initials with an optional small
 * icon above them, and sets background and text color by watcher status. Child views are looked up
 * in onFinishInflate, which the framework calls after XML inflation and the code-only constructor
 * calls itself. It then applies the current icon and sets the status to LIST_MODE. populateView,
 * setIcon and updateContactStatus all need those lookups done first.
 */
package com.dorralio.livesafesdk.chat;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dorralio.livesafesdk.R;
import com.dorralio.livesafesdk.utils.NameUtils;

public final class ContactInitialView extends RelativeLayout {
    /**
     * Selects the background drawable and text color in updateContactStatus; LIST_MODE is the
     * default applied after inflation.
     */
    public enum WatcherStatus {
        PASSIVE,
        NOT_PRESENT,
        PRESENT,
        LIST_MODE
    }

    private WatcherStatus watcherStatus;
    private TextView tvInitials;
    private ImageView ivTopIcon;
    /**
     * Optional icon shown in ivTopIcon; null hides the image view.
     */
    private Drawable icon;

    public ContactInitialView(Context context, AttributeSet attrs,
                              int defStyle) {
        super(context, attrs, defStyle);
        inflateView(context, attrs);
        init(context);
    }

    public ContactInitialView(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflateView(context, attrs);
        init(context);
    }

    /**
     * For views created in code. onFinishInflate is not called by an inflater here, so it is
     * called directly to look up tvInitials and ivTopIcon, which populateView, setIcon and
     * updateContactStatus all need.
     */
    public ContactInitialView(Context context) {
        super(context);
        inflateView(context, null);
        init(context);
        onFinishInflate();
    }

    private void inflateView(Context context, AttributeSet attrs) {

        LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is true, so the layout's views become children of this view; attrs are not
        // used here.
        mInflater.inflate(R.layout.ls_initials_view, this, true);

    }

    private void init(Context context) {
        setGravity(Gravity.CENTER);
    }

    /**
     * With no icon the image view is hidden and the initials use text size 10; with an icon it is
     * shown and the text drops to 9. TextView.setTextSize(float) takes scaled pixels.
     */
    private void updateImage() {
        if(icon == null) {
            ivTopIcon.setVisibility(GONE);
            tvInitials.setTextSize(10);
        } else {
            ivTopIcon.setVisibility(VISIBLE);
            ivTopIcon.setImageDrawable(icon);
            tvInitials.setTextSize(9);
        }
    }

    public WatcherStatus getWatcherStatus() {
        return watcherStatus;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        tvInitials = (TextView) findViewById(R.id.tvInitials);
        ivTopIcon = (ImageView) findViewById(R.id.ivTopIcon);

        updateImage();

        // Gives every newly inflated view the LIST_MODE look; callers set another status
        // afterwards.
        updateContactStatus(WatcherStatus.LIST_MODE);
    }

    public void populateView(String contactName) {
        String initials = NameUtils.getInitials(contactName);
        tvInitials.setText(initials);
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
        updateImage();
    }

    /**
     * Stores the status first, so getWatcherStatus reflects it, then applies its background and
     * text color. A null status makes the switch throw a NullPointerException.
     */
    public void updateContactStatus(WatcherStatus status) {
        watcherStatus = status;
        switch (status) {
            case PASSIVE:
                // set passive background
                setBackground(ContextCompat.getDrawable(getContext(),
                        R.drawable.ls_gray_circle));
                tvInitials.setTextColor(ContextCompat.getColor(getContext(),
                        R.color.white));
                break;
            case PRESENT:
                // set watching background
                setBackground(ContextCompat.getDrawable(getContext(),
                        R.drawable.ls_selector_initials_watching_bk));
                tvInitials.setTextColor(ContextCompat.getColor(getContext(),
                        R.color.white));
                break;
            case NOT_PRESENT:
                // set invited background
                setBackground(ContextCompat.getDrawable(getContext(),
                        R.drawable.ls_selector_initials_invited_bk));

                tvInitials.setTextColor(ContextCompat.getColor(getContext(),
                        R.color.white));
                break;
            case LIST_MODE:
                // set default background
                setBackground(ContextCompat.getDrawable(getContext(),
                        R.drawable.ls_selector_initials_bk));

                // LIST_MODE uses a color state list instead of a single color, so the text color
                // can follow the view's state.
                tvInitials.setTextColor(ContextCompat.getColorStateList(
                        getContext(), R.color.gray_to_white));
                break;
        }
    }

}
