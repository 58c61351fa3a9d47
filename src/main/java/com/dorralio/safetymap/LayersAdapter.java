/*
 * Shows map layers as a RecyclerView list of toggles whose selected state is persisted through a
 * MapLayerStore. Binding reads each layer's selection from the store to style its row. A click
 * flips the row's selected flag, writes the change to the store, restyles the name and then
 * reports the new state to the LayerClickListener. Rows ignore clicks until a listener has been
 * set.
 */
package com.dorralio.safetymap;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dorralio.safetymap.layers.MapLayer;

import io.embrace.android.embracesdk.ViewSwazzledHooks;

import java.util.List;

public class LayersAdapter extends RecyclerView.Adapter<LayersAdapter.ViewHolder> {

    private Context context;
    private List<MapLayer> layers;
    private MapLayerStore mapLayerStore;
    private LayerClickListener layerClickListener;

    public LayersAdapter(Context context) {
        this.context = context;
        // The store loads the saved deselected names once, here. This adapter therefore answers
        // from its own store object's in-memory list.
        mapLayerStore = new MapLayerStore(context);
    }

    @Override
    public int getItemCount() {
        // Before setData is called there is no list, and the adapter reports zero rows.
        return layers != null ? layers.size() : 0;
    }

    public void setData(List<MapLayer> data) {
        layers = data;
        // The whole list is replaced, so every row is redrawn rather than only the changed ones.
        notifyDataSetChanged();
    }

    public void setLayerClickListener(LayersAdapter.LayerClickListener layerClickListener) {
        this.layerClickListener = layerClickListener;
    }

    @Override
    public void onBindViewHolder(LayersAdapter.ViewHolder holder, final int position) {
        final MapLayer mapLayer = layers.get(position);
        holder.tvName.setText(mapLayer.getName());
        holder.ivIcon.setImageDrawable(mapLayer.getIcon());
        // Icons are tinted white whatever the selection; only the name color follows it.
        holder.ivIcon.setColorFilter(ContextCompat.getColor(context, R.color.white));
        // A layer counts as selected unless its name was saved as deselected, so layers never
        // toggled start selected.
        boolean isSelected = mapLayerStore.isLayerSelected(mapLayer.getName());
        holder.itemView.setSelected(isSelected);

        if (isSelected) {
            holder.tvName.setTextColor(ContextCompat.getColor(context, R.color.black));
        } else {
            holder.tvName.setTextColor(ContextCompat.getColor(context, R.color.sw_dark_gray));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Lets the Embrace SDK's click instrumentation see the click before it is handled.
                ViewSwazzledHooks.OnClickListener._preOnClick(this, view);
                // Without a listener the click changes nothing, not even the stored selection.
                if (layerClickListener != null) {
                    // The view state is flipped first, so the store update and text color both
                    // follow the state the user just produced.
                    view.setSelected(!view.isSelected());

                    if (view.isSelected()) {
                        mapLayerStore.layerSelected(mapLayer.getName());
                        holder.tvName.setTextColor(ContextCompat.getColor(context, R.color.black));
                    } else {
                        mapLayerStore.layerDeselected(mapLayer.getName());
                        holder.tvName.setTextColor(ContextCompat.getColor(context, R.color.sw_dark_gray));
                    }
                    // The listener receives the state after the toggle: true means the layer is
                    // now selected.
                    layerClickListener.onLayerClicked(view.isSelected(), layers.get(position));
                }
            }
        });
    }

    @Override
    public LayersAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layer = LayoutInflater.from(context).inflate(R.layout.filter_item, parent, false);
        return new LayersAdapter.ViewHolder(layer);
    }

    /**
     * Holds the row's title and icon views so binding does not repeat findViewById.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        ImageView ivIcon;

        public ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tvLayerTitle);
            ivIcon = view.findViewById(R.id.ivIcon);
        }
    }

    /**
     * Callback for row clicks. filterEnabled carries the row's selected state after the click.
     */
    public interface LayerClickListener {
        void onLayerClicked(boolean filterEnabled, MapLayer mapLayer);
    }
}
