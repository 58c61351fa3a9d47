/*
 * Hooks into ViewPump inflation so that each inflated NavigationView has its menu localized. After
 * the chain inflates the view, the XML attributes are scanned for the menu resource, and its entry
 * name is passed with the view's Menu to ALInternal.localizeMenu.
 */
package com.sydalio.android;

import android.util.AttributeSet;
import android.view.Menu;
import android.view.View;

import com.google.android.material.navigation.NavigationView;

import io.github.inflationx.viewpump.InflateResult;
import io.github.inflationx.viewpump.Interceptor;

public class NavigationMenuInterceptor implements Interceptor{

	@Override
	public final InflateResult intercept(final Interceptor.Chain chain) {
		final InflateResult result = chain.proceed(chain.request());
		final View view = result.view();

		// NULL Pointer check
		if(view == null)
			return result;

		if((view instanceof NavigationView) && (result.attrs() != null)){

			try{
				final AttributeSet attrs = result.attrs();
				int menuId = 0;

				// Only an attribute named exactly "menu" with a non-zero resource id starts
				// localization; any exception is logged as a warning, and the inflated result is
				// still returned unchanged.
				for(int i = 0; i < attrs.getAttributeCount(); i++){
					final String attr_name = attrs.getAttributeName(i);
					if(attr_name.equals("menu")){
						menuId = attrs.getAttributeResourceValue(i, 0);
						if(menuId != 0){

							final Menu menu = ((NavigationView)view).getMenu();
							final ALInternal instance = ALInternal.getInstance();
							final String menuName = instance.contextHolder.getResourceEntryName(menuId, null);
							instance.localizeMenu(menuName, menu, true);
						}
					}
				}
			} catch (Exception ex){
				AppLog.warn("Error automatically translating navigation view menu: " + ex.getMessage());
			}
		}

		return result;
	}
}
