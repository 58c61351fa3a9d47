/*
 * Runs after ViewPump inflates a view. For TextView instances, or views with a superclass named
 * TextInputLayout, it passes the resource ids behind the layout's text and hint attributes to
 * $InternalALPlugin.setText and setHint. Only attribute values starting with "@" are handled, so
 * literal text in the XML is left as inflated.
 */
package com.sydalio.android;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import io.github.inflationx.viewpump.InflateResult;
import io.github.inflationx.viewpump.Interceptor;

public class TextTranslationInterceptor implements Interceptor {

    @Override
	public final InflateResult intercept(final Interceptor.Chain chain) {
        final InflateResult result = chain.proceed(chain.request());
        final View view = result.view();
        // TextInputLayout is detected by class name through ALDeviceUtil.hasSuperclassNamed. The
        // check is skipped for TextViews, so each view is treated as only one kind.
        final boolean textInputLayout = !(view instanceof TextView) && view != null && ALDeviceUtil.hasSuperclassNamed(view.getClass(), "TextInputLayout");

        if (view instanceof TextView || textInputLayout) {
            final AttributeSet attrs = result.attrs();

            if (attrs != null) {
                for (int i = 0; i < attrs.getAttributeCount(); i++) {
                    final String content = attrs.getAttributeValue(i);
                    final String attr_name = attrs.getAttributeName(i);

                    if ((content != null) && content.startsWith("@")) {
                        switch (attr_name) {
                            case "android:hint":
                            case "hint":
                                $InternalALPlugin.setHint(attrs.getAttributeResourceValue(i, 0), view);
                                break;
                            case "android:text":
                            case "text":
                                // A TextInputLayout gets only its hint; its text attribute is not
                                // forwarded.
                                if (!textInputLayout) $InternalALPlugin.setText(attrs.getAttributeResourceValue(i, 0), view);
                                break;
                            case "style": {
                                if (!textInputLayout) {
                                    final int[] attrs2 = {
                                            android.R.attr.text,
                                            android.R.attr.hint
                                    };

                                    // For a style reference, the style's text (index 0) and hint
                                    // (index 1) are read. getResourceId returns -1 for whatever
                                    // the style leaves unset, so only positive ids are applied,
                                    // and the TypedArray is recycled afterwards.
                                    final TypedArray a = result.context().obtainStyledAttributes(attrs.getAttributeResourceValue(i, 0), attrs2);
                                    int strId = a.getResourceId(0, -1);
                                    int hintId = a.getResourceId(1, -1);
                                    if (strId > 0) $InternalALPlugin.setText(strId, view);
                                    if (hintId > 0) $InternalALPlugin.setHint(hintId, view);
                                    a.recycle();
                                }
                            }
                        }
                    }
                }
            }
        }

        return result;
    }
}
