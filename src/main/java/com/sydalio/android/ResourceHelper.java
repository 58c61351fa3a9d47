/*
 * Resolves Android resources and strings from whatever object a caller has: a Context, Resources,
 * a platform or AndroidX Fragment, or a TypedArray. The first Context seen through initContext is
 * stored as the application context together with its Resources, and the listener's owner is
 * notified once. After that, resolveResources returns the cached Resources and ignores its
 * argument. When no Resources can be found, string lookups fall back to the TypedArray or to
 * calling a getString method reflectively, returning null on failure.
 */
package com.sydalio.android;

import android.annotation.SuppressLint;
import android.app.Application;
import android.app.Fragment;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;

import androidx.annotation.Nullable;

public class ResourceHelper implements ResourceSource {

	/**
	 * Set once by initContext to the application context; it stays null until a non-null context
	 * arrives.
	 */
	public Context context = null;
	public Resources resources = null;

	public final ContextSetListener listener;
	public final UnusedMarker fragmentHelper;

	public ResourceHelper(ALInternal.ContextListener listener) {
		this.listener = listener;
		fragmentHelper = new UnusedMarker();
	}

	/**
	 * With a TypedArray, resId is used as the attribute index. Otherwise the method looks up a
	 * public getString(int) or getString(int, Object[]) on the object's class, chosen by whether
	 * formatArgs is empty, and any exception yields null. formatArgs must not be null.
	 */
	public static @Nullable String getStringFallback(@Nullable Object object, Object[] formatArgs, int resId){
		if(object == null) {
			return null;
		}
		// fallback typedArray
		if (object instanceof TypedArray) {
			return ((TypedArray) object).getString(resId);
		}
		// fallback via reflection
		AppLog.warn("Warning 22 - getString fallback via reflection. Please contact Sydalio support.");
		String result = null;
		try {
			result = formatArgs.length == 0 ? (String)object.getClass().getMethod("getString", int.class).invoke(object, resId)
					: (String)object.getClass().getMethod("getString", int.class, Object[].class).invoke(object, resId, formatArgs);
		} catch (Exception ex) {
		}
		return result;
	}

	public int getResourceId(String res, String type, String packageName)
	{
		if (resources == null)
			return -1;

		int resourceId = resources.getIdentifier(res, type, packageName);

		// A name that parses as an integer equal to the returned id, such as name "42" giving id
		// 42, counts as not found and yields -1.
		if (resourceId != -1) {
			try {
				int resourcePlain = Integer.parseInt(res);
				if (resourcePlain == resourceId)
					return -1;
			} catch (NumberFormatException e) {
				// In most cases we are fine here and could safely ignore this execption
			}
		}
		return resourceId;
	}

	@Nullable
	public String getEntryNameFromContext(int resourceId, @Nullable Context context)
	{
		Resources res = null;
		if (context != null) {
			initContext(context);
			// After initContext the cached Resources exist, so resolveResources uses those rather
			// than res.
			res = context.getResources();
		}
		return getResourceEntryName(resourceId, res);
	}

	public @Nullable
	String getPackageNameFromContext(@Nullable Context context) {
		// Prefers the stored context. The argument is used, and stored, only when no context is
		// set yet.
		Context ctx = this.context != null ? this.context : context;
		if (ctx == null)
			return null;
		else if (this.context == null) {
			initContext(context);
		}
		return ctx.getPackageName();
	}

	public @Nullable String getPackageName(@Nullable Object object) {
		Context ctx = this.context;
		if (ctx == null && object != null) {
			if (object instanceof Context) {
				ctx = (Context) object;
			}else if (object instanceof Fragment) {
				ctx = ((Fragment) object).getContext();
				initContext(ctx);
			}
			else if (object instanceof androidx.fragment.app.Fragment) {
				ctx = ((androidx.fragment.app.Fragment) object).getContext();
				initContext(ctx);
			}
		}
		return getPackageNameFromContext(ctx);
	}

	public @Nullable String getString(int resId, @Nullable Object object){
		Resources res = resolveResources(object);
		if(res == null) {
			// fallback
			return getStringFallback(object, new Object[0], resId);
		}
		return res.getString(resId);
	}

	public @Nullable
	String getStringWithArgs(@Nullable Object object, Object[] formatArgs, int resId) {
		Resources res = resolveResources(object);
		if (res == null) {
			// fallback
			return getStringFallback(object, formatArgs, resId);
		}
		// Empty args use the plain lookup, so the string is returned without formatting.
		return formatArgs.length > 0
				? res.getString(resId, formatArgs)
				: res.getString(resId);
	}

	public @Nullable
	String[] getStringArray(int id, @Nullable Resources resources){
		Resources res = resolveResources(resources);
		if(res != null)	return res.getStringArray(id);
		// fallback
		if(resources != null) {
			try {
				return (String[]) resources.getClass().getMethod("getStringArray", int.class).invoke(resources, id);
			} catch (Exception ex) {
			}
		}
		return null;
	}

	@SuppressLint("NewApi")
	public @Nullable Resources resolveResources(@Nullable Object object){
		// Cached Resources win over the argument, so after the first context every call reads the
		// same application Resources.
		if(resources != null) return resources;
		if(object == null) return null;
		if(object instanceof Resources) return (Resources) object;
		else if (object instanceof Context) {
			Context context = (Context) object;
			initContext(context);
			return context.getResources();
		}
		if (object instanceof Fragment)
		{
			Fragment f = (Fragment)object;
			initContext(f.getContext());
			return f.getResources();
		}
		if (object instanceof androidx.fragment.app.Fragment)
		{
			androidx.fragment.app.Fragment f = (androidx.fragment.app.Fragment)object;
			initContext(f.getContext());
			return f.getResources();
		}
		return null;
	}

	public @Nullable String getResourceEntryName(int resId, @Nullable Object object){
		Resources res = resolveResources(object);
		if(res == null) {
			AppLog.debug("getResourceEntryName no resources found.");
			return null;
		}
		return res.getResourceEntryName(resId);
	}

	public void initContext(@Nullable Context context)
	{
		if (context == null)
		{
			AppLog.debug("The given context was null.");
			return;
		}
		if (this.context == null)
		{
			// An Application is kept as is; any other context is replaced by its application
			// context, so no activity or fragment context is held.
			this.context = (context instanceof Application) ? context : context.getApplicationContext();
			AppLog.debug("Context set.");

			// Runs only on the first assignment, so onContextSet fires once. The cast holds
			// because the constructor only accepts an ALInternal.ContextListener.
			if (listener != null)
				((ALInternal.ContextListener) listener).owner.onContextSet(this.context);
		}
		if (resources == null)
		{
			resources = this.context.getResources();
			AppLog.debug("Resources set.");
		}
	}
}
