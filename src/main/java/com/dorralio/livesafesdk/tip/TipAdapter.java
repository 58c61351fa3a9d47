package com.dorralio.livesafesdk.tip;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.request.RequestOptions;
import com.dorralio.livesafesdk.R;
import com.dorralio.livesafesdk.common.Theme;

import java.util.ArrayList;
import java.util.List;

/**
 * Simple RecyclerView.Adapter which loads tip history items, tinting the icon background with the
 * primary color it is given. Each item displays an icon for the type of tip, the type name and the
 * date the tip was created.
 */
public class TipAdapter extends RecyclerView.Adapter<TipAdapter.ViewHolder> {
    private Context mContext;
    private ArrayList<Tip> tipList;
    @Nullable
    private Theme theme;
    private Drawable circleBackground;
    private OnTipClickListener onTipClickListener;

    /**
     * Only the theme's primary color is used. The theme field itself is not set by either
     * constructor.
     */
    public TipAdapter(@NonNull Theme theme, Context context) {
        this(theme.getPrimaryColor(), context);
    }

    public TipAdapter(@ColorInt int colorPrimary, Context context) {
        this.mContext = context;
        // One drawable is tinted once and set on every row, so changing its filter changes all
        // rows at once.
        circleBackground = mContext.getResources().getDrawable(R.drawable.ls_blue_circle);
        circleBackground.setColorFilter(colorPrimary, PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    public int getItemCount() {
        // Reports zero items until setData has been called.
        return tipList != null ? tipList.size() : 0;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        final Tip tip = tipList.get(i);

        // Animation is disabled, so animated icons show a single still frame.
        Glide.with(mContext)
                .load(tip.getType().getIcon())
                .apply(new RequestOptions().set(GifOptions.DISABLE_ANIMATION, true))
                .into(holder.ivTypeIcon);

        holder.ivTypeIcon.setBackground(circleBackground);
        holder.tvTypeName.setText(tip.getType().getName());
        // isToday uses the device time zone. Tips from today show a time; older tips show a date.
        if (DateUtils.isToday(tip.getDateCreated().getTime())) {
            holder.tvTipDate.setText(com.dorralio.livesafesdk.utils.DateUtils.dateToString(tip.getDateCreated(), "hh:mm aa"));
        } else {
            holder.tvTipDate.setText(com.dorralio.livesafesdk.utils.DateUtils.dateToString(tip.getDateCreated(), "MM/dd/yyyy"));
        }
        // The listener is read at click time, so one set after binding still receives clicks.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTipClickListener != null) {
                    onTipClickListener.onTipClicked(tip);
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.ls_cell_tip_history, viewGroup, false);

        return new TipAdapter.ViewHolder(view);
    }

    /**
     * Every position reports the same id, -1.
     */
    public long getItemId(int position) {
        return -1;
    }

    /**
     * Simple View Holder for RecyclerView, supplies
     * {@link #onBindViewHolder(TipAdapter.ViewHolder, int)} with references to the TextViews and ImageView.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivTypeIcon;
        TextView tvTypeName, tvTipDate;

        public ViewHolder(View itemView) {
            super(itemView);
            ivTypeIcon = itemView.findViewById(R.id.ivTypeIcon);
            tvTypeName = itemView.findViewById(R.id.tvTypeName);
            tvTipDate = itemView.findViewById(R.id.tvTipDate);
        }
    }

    public void setData(List<Tip> tipList) {
        // Any other List type is copied into an ArrayList. An ArrayList is held
        // by reference, so later changes by the caller show up at the next rebind.
        this.tipList = tipList == null || tipList instanceof ArrayList
                ? (ArrayList<Tip>) tipList : new ArrayList<>(tipList);
        notifyDataSetChanged();
    }

    public void setOnTipClickListener(OnTipClickListener onTipClickListener) {
        this.onTipClickListener = onTipClickListener;
    }

    public interface OnTipClickListener {
        void onTipClicked(Tip tip);
    }

}
