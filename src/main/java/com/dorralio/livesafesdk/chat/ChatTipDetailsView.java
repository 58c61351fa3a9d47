/*
 * Shows a tip's summary inside the chat screen: its id, type, creation time, description, media
 * indicators and a location line. Each constructor inflates the layout into this view, and
 * onFinishInflate caches the child views, so setTip only works after inflation has finished.
 * setTip fills the text views, then starts two asynchronous Rx chains, one over the tip's media
 * and one reverse-geocoding its coordinates. Their results go to TipDetailsAction instances tagged
 * 0 and 1, and the two static methods at the end update the media indicator and the location text.
 */
package com.dorralio.livesafesdk.chat;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.helpers.Helpers;

import com.dorralio.livesafesdk.R;
import com.dorralio.livesafesdk.location.ReverseGeocodeObservable;
import com.dorralio.livesafesdk.tip.Media;
import com.dorralio.livesafesdk.tip.MediaIndicatorView;
import com.dorralio.livesafesdk.tip.MediaPreviewActivity;
import com.dorralio.livesafesdk.tip.Tip;
import com.dorralio.livesafesdk.utils.DateUtils;

import java.util.List;

import rx.Observable;
import rx.internal.operators.OnSubscribeFromIterable;

public final class ChatTipDetailsView extends LinearLayout {
    private TextView tvTipId;
    private TextView tvType;
    private TextView tvTime;
    private TextView tvDetails;
    private MediaIndicatorView mediaIndicatorView;
    private TextView tvLocation;

    public ChatTipDetailsView(Context context) {
        super(context);
        inflate(context);
    }

    public ChatTipDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context);
    }

    public ChatTipDetailsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflate(context);
    }

    private void inflate(Context context) {
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaches the layout's children to this LinearLayout, which is then set vertical.
        inflater.inflate(R.layout.ls_chat_details_view, this, true);
        setOrientation(LinearLayout.VERTICAL);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        tvTipId = (TextView) findViewById(R.id.tvTipId);
        tvType = (TextView) findViewById(R.id.tvType);
        tvTime = (TextView) findViewById(R.id.tvTime);
        tvDetails = (TextView) findViewById(R.id.tvDetails);
        mediaIndicatorView = (MediaIndicatorView) findViewById(R.id.mediaIndicatorView);
        tvLocation = (TextView) findViewById(R.id.tvLocation);
    }

    /**
     * A null tip leaves every field as it is.
     */
    public void setTip(Tip tip) {
        if (tip != null) {
            // The text that the layout gives each view is used as a format pattern, so it must
            // hold one specifier that fits the argument.
            tvTipId.setText(String.format(tvTipId.getText().toString(), tip.getId()));
            tvType.setText(String.format(tvType.getText().toString(), tip.getType().getName()));
            tvTime.setText(String.format(tvTime.getText().toString(),
                    DateUtils.dateToString(tip.getDateCreated(), "yyyy-MM-dd hh:mm a")));
            tvDetails.setText(getContext().getString(R.string.chat_details_details) + tip.getDescription());

            // load media indicators and options
            mediaIndicatorView.setTipId(tip);

            // load media for tip
            final List<Media> media = tip.getMedia();
            // Emits each media item, sets the tip's id on it, then gathers the items back into one
            // list for TipDetailsAction; errors are printed only.
            Observable.unsafeCreate(new OnSubscribeFromIterable<>(media))
                    .doOnNext((Media mediaItem) -> mediaItem.setTipId(tip.getId()))
                    .doOnNext((Media mediaItem) -> { })
                    .toList()
            .subscribe(new TipDetailsAction(this, tip, 0), (Throwable e) -> e.printStackTrace());

            // get location

            if (tip.getLatLng() != null) {
                // The location pattern is filled either with the geocoded address or, when
                // geocoding fails, with the coordinate text.
                String locationText  = getContext().getString(R.string.chat_details_location);
                // Latitude is formatted first, then longitude.
                String latLngText = String.format(getContext().getString(R.string.chat_details_latlng),
                        tip.getLatLng().latitude, tip.getLatLng().longitude);
                // If geocoding fails, the error is printed and the location falls back to the
                // formatted coordinates.
                ReverseGeocodeObservable.create(getContext(), tip.getLatLng())
                        .map(new Helpers())
                        .doOnError((Throwable e) -> e.printStackTrace())
                        .subscribe(new TipDetailsAction(this, locationText, 1),
                                (Throwable t) -> tvLocation.setText(String.format(locationText, latLngText)));
            } else {
                // Tips without coordinates show a fixed no-location string and start no geocoding.
                tvLocation.setText(getContext().getString(R.string.chat_details_view_no_location));
            }
        }
    }

    /**
     * The tip's media are loaded: the indicator counts them and opens the preview on click.
     */
    static void onTipMediaLoaded(ChatTipDetailsView view, Tip tip, List list) {
        view.mediaIndicatorView.updateAll(tip.getMedia());
        view.mediaIndicatorView.setOnClickListener(v -> {
            // The preview receives the tip's media list, whose items had the tip id set in setTip.
            Intent intent = MediaPreviewActivity.createIntent(view.getContext(), tip.getMedia(), false);
            view.getContext().startActivity(intent);
        });
    }

    /**
     * The tip's address is known: it fills the location pattern.
     */
    static void setLocationText(ChatTipDetailsView view, String locationText, Object address) {
        // The address is formatted into the pattern through its string form.
        view.tvLocation.setText(String.format(locationText, address));
    }
}
