/*
 * Shows up to three tip types as TipCircle views inflated from a layout and forwards their clicks.
 * init inflates the layout and collects the three circles in order; displayTipTypes fills them
 * from the front of a list and hides the rest, and setListener gives every circle the same
 * ClickListener.
 */
package com.dorralio.livesafesdk.broadcast;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorralio.livesafesdk.R;
import com.dorralio.livesafesdk.tip.TipType;

import java.util.ArrayList;
import java.util.List;

public class RfiLiteView extends FrameLayout {

    TipCircle one;
    TipCircle two;
    TipCircle three;

    List<TipCircle> circles;

    public RfiLiteView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public RfiLiteView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RfiLiteView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    public void displayTipTypes(@NonNull List<TipType> tipList){
        int size = tipList.size();
        for (int i = 0; i < 3; i++){
            TipCircle circle = circles.get(i);
            // The index is past the list when size - 1 < i; e.g. a list of 2 shows circles one and
            // two and hides three, an empty list hides all three, and items past the third are
            // ignored.
            if(size - 1 < i){
                circle.setVisibility(GONE);

            }else{
                TipType tipType = tipList.get(i);
                circle.setVisibility(VISIBLE);
                circle.setTipType(tipType);
            }
        }

    }

    public void init(Context context){
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.ls_rfi_lite, this, true);
        one = (TipCircle) this.findViewById(R.id.circle_one);
        two = (TipCircle) this.findViewById(R.id.circle_two);
        three = (TipCircle) this.findViewById(R.id.circle_three);

        // The order one, two, three fixes which tip goes in which circle in displayTipTypes.
        circles = new ArrayList<>();
        circles.add(one);
        circles.add(two);
        circles.add(three);
    }

    /**
     * Relies on init having filled circles; a circle only calls the listener once it has a tip
     * type.
     */
    public void setListener(ClickListener clickListener){
        for (TipCircle circle : circles){
            circle.setListener(clickListener);
        }
    }

    public interface ClickListener{
        void tipClicked(TipType tip);
    }
}
