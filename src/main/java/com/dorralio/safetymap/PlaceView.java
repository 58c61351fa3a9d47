/*
 * Custom RelativeLayout that inflates the place layout into itself. setPlace stores the given
 * Place and copies its title, subtitle and description into the layout's text views.
 */
package com.dorralio.safetymap;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class PlaceView extends RelativeLayout {

    private Place place;

    public PlaceView(Context context) {
        super(context);
        inflate(context);
        // Only the code-only constructor calls onFinishInflate itself. When the view is created
        // from XML, the framework calls it after inflation.
        onFinishInflate();
    }

    public PlaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context);
    }

    public PlaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context);
    }

    public Place getPlace() {
        return place;
    }

    public void inflate(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing true attaches the inflated layout's views as children of this RelativeLayout.
        inflater.inflate(R.layout.view_place, this, true);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }

    public void setPlace(Place place) {
        this.place = place;

        // The text views are looked up on every call. setPlace needs a non-null place and a layout
        // that contains these three ids.
        TextView title = (TextView) findViewById(R.id.safeMap_bottomSheet_text_title);
        title.setText(place.getTitle());
        TextView subTitle = (TextView) findViewById(R.id.safeMap_bottomSheet_text_subtitle);
        subTitle.setText(place.getSubTitle());

        TextView description = (TextView) findViewById(R.id.tvDescription);
        description.setText(place.getDescription());
    }
}
