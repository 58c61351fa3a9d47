package com.ixbenia.sdk.core.di

import android.content.Context

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import java.lang.ref.WeakReference
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.WeakHashMap

import k3.DateSerializer
import k3.DateDeserializer

import kotlin.reflect.KClass

/**
 * For supplying dependencies according to Kotlin
 */
internal object GlobalDependency {
	//region CONTEXT
	lateinit var weakContext: WeakReference<Context>

	val context: Context
		get() = weakContext.get() ?: throw IllegalStateException("Please use init() method before using DI")

	/**
	 * The first client's context, kept weakly; the same reference the DI reads.
	 */
	var applicationContext: WeakReference<Context>?
		get() = if (::weakContext.isInitialized) weakContext else null
		set(value) { value?.let { weakContext = it } }

	fun init(context: Context) {
		weakContext = WeakReference(context.applicationContext ?: context)
	}
	//endregion

	//region CACHE / SESSION
	private val instanceCache: MutableMap<KClass<*>, Any> = WeakHashMap()
	//endregion

	//region JSON
	//Instance cache
	val gson: Gson
		get() = instanceCache.getOrPut(Gson::class) {
			GsonBuilder().apply {
				// Both Date adapters share this one formatter, so reads and writes use the same
				// pattern.
				val timeZoneDateFormatter = dateFormat
				registerTypeAdapter(
					Date::class.java,
					DateDeserializer(timeZoneDateFormatter)
				) //For deserializing (reading)
				registerTypeAdapter(
					Date::class.java,
					DateSerializer(timeZoneDateFormatter)
				) //For serializing (writing)
			}.create()
		} as Gson

	val dateFormat: DateFormat
		get() = instanceCache.getOrPut(DateFormat::class) {
			// The pattern has no zone field, so dates are read and written in the device's default
			// time zone.
			SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
		} as DateFormat

	//endregion
}
