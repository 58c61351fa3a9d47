/*
 * Post-processes ViewPump inflation results for Toolbar views, both AndroidX and framework. After
 * the rest of the chain inflates the view, it walks the XML attributes. For each title or subtitle
 * given as a resource reference, it passes the resource id and the view to $InternalALPlugin. A
 * style reference is opened so the android title and subtitle can be read from it. The inflate
 * result itself is returned unchanged.
 */
package com.sydalio.android;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import io.github.inflationx.viewpump.InflateResult;
import io.github.inflationx.viewpump.Interceptor;

public class ToolbarAttributeInterceptor implements Interceptor {

    @NonNull
    @Override
    public InflateResult intercept(Interceptor.Chain chain) {
        // The view is inflated first so its type and attributes can be inspected; any view that is
        // not a Toolbar passes straight through.
        InflateResult inflateResult = chain.proceed(chain.request());
        View view = inflateResult.view();

        if(view != null && (view instanceof androidx.appcompat.widget.Toolbar || view instanceof android.widget.Toolbar)) {
            AttributeSet attributeSet =inflateResult.attrs();
            if(attributeSet != null) {
                for (int index = 0; index < attributeSet.getAttributeCount(); index++) {
                    String value = attributeSet.getAttributeValue(index);
                    String attributeName = attributeSet.getAttributeName(index);

                    // Only values starting with @ are resource references; literal text titles are
                    // skipped because they have no id to pass.
                    if (value != null && value.startsWith("@")) {
                        switch (attributeName) {
                            case "title":
                            case "app:title":
                            case "android:title":
                                // getAttributeResourceValue returns the default 0 when the value
                                // is not a resource id.
                                $InternalALPlugin.setTitle(attributeSet.getAttributeResourceValue(index, 0), view);
                                break;
                            case "subtitle":
                            case "android:subtitle":
                            case "app:subtitle":
                                $InternalALPlugin.setSubtitle(attributeSet.getAttributeResourceValue(index, 0), view);
                                break;
                            case "style":
                                int[] set = { android.R.attr.title, android.R.attr.subtitle };
                                int id = attributeSet.getAttributeResourceValue(index, 0);
                                TypedArray a = inflateResult.context().obtainStyledAttributes(id, set);
                                try {
                                    // Indexes 0 and 1 follow the order of set; the -1 default
                                    // together with the > 0 check skips a style that lacks the
                                    // attribute.
                                    int titleId = a.getResourceId(0, -1);
                                    if (titleId > 0) {
                                        $InternalALPlugin.setTitle(titleId, view);
                                    }
                                    int stringId = a.getResourceId(1, -1);
                                    if (stringId > 0) {
                                        $InternalALPlugin.setSubtitle(stringId, view);
                                    }
                                } catch (Exception ignored) {}
                                finally {
                                    // The TypedArray is recycled in finally even when reading it
                                    // throws, and any such exception is ignored.
                                    a.recycle();
                                }
                                break;
                        }
                    }
                }
            }
        }
        return inflateResult;
    }
}
