/*
 * Shows one tip type as an icon and a label and reports clicks on it. init inflates the layout,
 * keeps the text and image views and sets a click handler on the container; setTipType stores the
 * type and fills the label and the icon, and the handler passes the stored type to the listener
 * set by setListener.
 */
package com.dorralio.livesafesdk.broadcast;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.request.RequestOptions;
import com.dorralio.livesafesdk.R;
import com.dorralio.livesafesdk.tip.TipType;

public class TipCircle extends FrameLayout{
    TextView text;
    ImageView circle;

    RfiLiteView.ClickListener clickListener = null;

    Context context;

    TipType tipType;

    public TipCircle(@NonNull Context context) {
        super(context);
        init(context);
    }

    public TipCircle(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TipCircle(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void setIconText(String str){
        text.setText(str);
    }

    /**
     * Loads the image from the URL with Glide into the icon view, with GIF animation turned off so
     * animated images do not play.
     */
    private void setImage(String url){
        RequestManager manager = Glide.with(context);
        RequestBuilder<Drawable> builder = manager.load(url);
        builder.apply(new RequestOptions()
                .set(GifOptions.DISABLE_ANIMATION, true))
                .into(circle);
    }

     public void init(Context context){
         this.context = context;
         LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
         inflater.inflate(R.layout.ls_tip_circle, this, true);
         text = (TextView) this.findViewById(R.id.tip_text);
         circle = (ImageView) this.findViewById(R.id.tip_icon);

         findViewById(R.id.container).setOnClickListener(new OnClickListener() {
             @Override
             public void onClick(View v) {
                 // Clicks do nothing until both a listener and a tip type are set.
                 if(clickListener != null && tipType != null){
                     clickListener.tipClicked(tipType);
                 }
             }
         });
    }

    public void setListener(RfiLiteView.ClickListener clickListener){
         this.clickListener = clickListener;
    }


    /**
     * The type is stored first, so a click after this call reports it; the name becomes the label
     * and the icon value is used as the image URL.
     */
    public void setTipType(TipType tipType){
         this.tipType = tipType;
         this.setIconText(tipType.getName());
         this.setImage(tipType.getIcon());
    }
}
