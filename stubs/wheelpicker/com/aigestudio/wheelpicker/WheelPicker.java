// Stand-in for WheelPicker (cn.aigestudio.wheelpicker, not served by Maven Central): a plain View
// that keeps the picker's data, its selected position and its listener; it draws no wheel.
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WheelPicker extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    private List data = new ArrayList();
    private int selectedItemPosition;
    private int visibleItemCount = 7;
    private int itemSpace;
    private OnItemSelectedListener onItemSelectedListener;

    public WheelPicker(Context context) { super(context); }

    public WheelPicker(Context context, AttributeSet attrs) { super(context, attrs); }

    public List getData() { return data; }

    public void setData(List data) {
        this.data = data;
        selectedItemPosition = 0;
    }

    public int getSelectedItemPosition() { return selectedItemPosition; }

    public void setSelectedItemPosition(int position, boolean animated) {
        selectedItemPosition = Math.max(0, Math.min(position, data.size() - 1));
    }

    /**
     * This stub never calls the listener, whereas the library calls it when a scroll settles on an
     * item.
     */
    public void setOnItemSelectedListener(OnItemSelectedListener listener) { onItemSelectedListener = listener; }

    public OnItemSelectedListener getOnItemSelectedListener() { return onItemSelectedListener; }

    public int getVisibleItemCount() { return visibleItemCount; }

    public void setVisibleItemCount(int count) { visibleItemCount = count; }

    public int getItemSpace() { return itemSpace; }

    public void setItemSpace(int space) { itemSpace = space; }

    /**
     * This and the appearance setters below do nothing here, whereas the library keeps each value
     * and redraws the wheel.
     */
    public void setIndicator(boolean hasIndicator) { }

    public void setIndicatorColor(int color) { }

    public void setSelectedItemTextColor(int color) { }

    public void setAtmospheric(boolean hasAtmospheric) { }

    public void setSameWidth(boolean hasSameWidth) { }

    public void setTypeface(Typeface typeface) { }

    public void setItemTextSize(int size) { }

    public void setItemTextColor(int color) { }
}
