/*
 * Runs after each ViewPump inflation. When the inflated view is a FrameLayout that
 * ALDeviceUtil.hasSuperclassNamed matches against BottomNavigationView, it looks for the menu
 * attribute. It then passes the view's Menu, together with the entry name of the menu resource, to
 * ALInternal.localizeMenu. The Menu is read by calling getMenu through reflection. Failures there
 * are only printed, so the inflation result is returned as produced.
 */
package com.sydalio.android;

import android.util.AttributeSet;
import android.view.Menu;
import android.view.View;
import android.widget.FrameLayout;

import java.lang.reflect.Method;

import io.github.inflationx.viewpump.InflateResult;
import io.github.inflationx.viewpump.Interceptor;

public class MenuLocalizeInterceptor implements Interceptor {
    public MenuLocalizeInterceptor() {
    }

    @Override
    public final InflateResult intercept(Interceptor.Chain chain) {
        // Inflation proceeds first. The interceptor only inspects the resulting view and
        // attributes and never replaces them.
        InflateResult result = chain.proceed(chain.request());
        View v = result.view();
        if (v == null) {
            return result;
        }

        boolean fitV = false;
        // The FrameLayout check is a cheap filter that runs before the superclass-name lookup.
        if(v instanceof FrameLayout)
            fitV = ALDeviceUtil.hasSuperclassNamed(v.getClass(), "BottomNavigationView");

        AttributeSet attrs = result.attrs();
        if (fitV && attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                attrs.getAttributeValue(i);
                final String aName = attrs.getAttributeName(i);
                switch (aName.hashCode()) {
                    /**
                     * Menu
                     */
                    case 3347807://"menu"
                        // Different attribute names can share a hash code, so the exact name is
                        // compared before acting.
                        if (!aName.equals("menu"))
                            break;
                        try {
                            // The view is matched by superclass name rather than by a compile-time
                            // type, so getMenu is called reflectively. If getMenu is absent, the
                            // exception is caught below.
                            Method getMenu = v.getClass().getMethod("getMenu");
                            Menu menu = (Menu) getMenu.invoke(v);
                            // Reads the menu resource id from the layout attribute, defaulting to
                            // 0 when the attribute is not a resource reference.
                            int menuId = attrs.getAttributeResourceValue(i, 0);
                            ALInternal internal = ALInternal.getInstance();
                            AppLog.info("localize BottomNavigationMenu!");
                            internal.localizeMenu(internal.contextHolder.getResourceEntryName(menuId, null), menu, false);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        break;
                }
            }
        }

        return result;
    }
}
