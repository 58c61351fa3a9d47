/*
 * Standalone Android helpers for UI setup, deep-link parsing and checks, push tokens, image
 * caching and analytics; they share no state beyond the objects passed in. For deep links,
 * parseDeepLink first rewrites string-encoded nested fields in place through
 * parseNestedJsonObject, then maps the JSON to a BranchDeepLink with Moshi, and getDeepLinkTags
 * reads building identifiers from such a result. getTokenSuspend turns the Firebase token task
 * into a coroutine and relies on the local Continuation.resumeWithException, so a second resume is
 * logged instead of thrown.
 */
package com.brilatix.utils.extensions

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ColorDrawable
import android.util.Patterns
import android.util.TypedValue
import android.webkit.URLUtil
import android.widget.EditText
import androidx.annotation.ColorInt
import coil.Coil
import coil.ImageLoader
import coil.decode.DecodeResult
import coil.decode.Decoder
import coil.fetch.SourceResult
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.request.Options
import com.faltenreich.skeletonlayout.SkeletonConfig
import com.google.firebase.FirebaseException
import com.google.firebase.messaging.FirebaseMessaging
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.app.data.navigation.entities.NavigationTypeMoshiAdapter
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.entities.track.v2.ContentCtaProperties
import com.brilatix.core.entities.track.v2.TrackEntityPropertiesV2
import com.brilatix.core.entities.track.v2.TrackEntityV2
import com.brilatix.core.entities.track.v2.TrackEventTypeEntityV2
import com.brilatix.core.entities.track.v2.TrackTypeEntityV2
import com.brilatix.core.modules.view.activities.BaseActivity
import com.brilatix.core.modules.view.fragments.BaseFragment
import com.brilatix.core.utils.extensions.launchInScope
import com.brilatix.modules.main.entities.BranchDeepLink
import com.brilatix.modules.main.entities.DeepLinkScreenMoshiAdapter
import com.brilatix.services.TrackRepository
import com.brilatix.utils.DisabledCopyPasteSelectionCallback
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import io.branch.referral.Defines
import kotlinx.coroutines.CoroutineScope
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import org.json.JSONObject
import timber.log.Timber
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Each non-null field loses long-press selection and the copy/paste action mode; null entries are
 * skipped and one callback instance is shared by all fields.
 */
fun BaseFragment<*, *, *>.disableCopyPaste(vararg texts: EditText?) {
    if (texts.isNullOrEmpty()) {
        return
    }
    val callback = DisabledCopyPasteSelectionCallback()
    texts.forEach { it?.run {
        isLongClickable = false
        setTextIsSelectable(false)
        customSelectionActionModeCallback = callback
    }}
}

fun isLocalLoggingEnabled(sharedPreferences: SharedPreferences): Boolean =
    sharedPreferences.getBoolean("IS_LOCAL_LOGGING_ENABLED", "null".equals("true", ignoreCase = true))

// Replaces a field that holds a JSON string with the parsed object
fun parseNestedJsonObject(fieldName: String, deepLinkJson: JSONObject) {
    // A missing field is left alone, so this is safe to call for optional keys.
    if (!deepLinkJson.has(fieldName))
        return
    // If the field already holds an object, this succeeds and nothing changes; a string or any
    // other type throws and leads to the parse below.
    try {
        deepLinkJson.getJSONObject(fieldName)
    } catch (err: Throwable) {
        // A value that is not valid JSON text fails here and is only logged, leaving the field as
        // it was.
        runCatching {
            val jsonObject = JSONObject(deepLinkJson.getString(fieldName))
            deepLinkJson.remove(fieldName)
            deepLinkJson.put(fieldName, jsonObject)
        }.onFailure { Timber.d(it, "Unable to parse branch deep link") }
    }
}

/**
 * Order is the buildingUuids list, then a non-blank buildingUuid, then a non-blank navigation
 * option; duplicates are kept, so list [a, b], single b and option c give [a, b, b, c].
 */
fun BranchDeepLink.getDeepLinkTags(): ArrayList<String> {
    val tags = ArrayList<String>()
    val buildingUuids = buildingUuids
    if (buildingUuids.isNullOrEmpty().not()) {
        tags.addAll(buildingUuids!!)
    }
    val buildingUuid = buildingUuid
    if (buildingUuid.isNullOrBlank().not()) {
        tags.add(buildingUuid!!)
    }
    navigationCommand?.options?.buildingUuid
        ?.takeIf { it.isNotBlank() }
        ?.run { tags.add(this) }
    return tags
}

/**
 * Starts from the library defaults and overrides corner radius, duration, angle and both colours
 * from resources; each call returns a new config.
 */
fun Context.createSkeletonConfig(): SkeletonConfig {
    val shimmerCornerRadius: Float = resources.getDimensionPixelSize(R.dimen.home_screen_v4_carousel_item_corners_radius).toFloat()
    val shimmerDuration: Long = resources.getInteger(R.integer.home_v4_skeleton_shimmer_duration).toLong()
    val shimmerAngle: Int = resources.getInteger(R.integer.home_v4_skeleton_shimmer_angle)
    val shimmerPrimaryLight: Int = getColor(R.color.shimmer_mask_color)
    val shimmerSecondaryLight: Int = getColor(R.color.shimmer_color)

    val config = SkeletonConfig.default(this)
    config.maskCornerRadius = shimmerCornerRadius
    config.shimmerDurationInMillis = shimmerDuration
    config.shimmerAngle = shimmerAngle
    config.maskColor = shimmerPrimaryLight
    config.shimmerColor = shimmerSecondaryLight
    return config
}

suspend fun getTokenSuspend(): String {
    // A failed or canceled task fires the complete listener as well as the failure or cancel
    // listener, so a second resume can happen; the wrapped resume calls log it instead of
    // crashing.
    return suspendCoroutine { continuation ->
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener {
                if (it.isSuccessful) {
                    runCatching {
                        continuation.resume(it.result)
                    }.onFailure {
                        Timber.d(it, "Unable to resume continuation")
                    }
                } else {
                    Timber.d(it.exception, "Fetching FCM registration token not succeeded")
                    // A generic exception is used when the task carries none.
                    continuation.resumeWithException(
                        it.exception
                            ?: FirebaseException("Fetching FCM registration token not succeeded")
                    )
                }
            }
            .addOnCanceledListener {
                val exception = FirebaseException("Fetching FCM registration token canceled")
                Timber.d(exception, "Fetching FCM registration token canceled")
                continuation.resumeWithException(exception)
            }
            .addOnFailureListener {
                Timber.d(it, "Fetching FCM registration token failed")
                continuation.resumeWithException(it)
            }
    }
}

/**
 * Resolves the theme's actionBarSize to pixels, e.g. 56dp at density 3 gives 168; a theme without
 * the attribute falls back to the default toolbar height dimension.
 */
fun Context.getActionBarSize(): Int {
    val typedValue = TypedValue()
    return if (theme.resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
        TypedValue.complexToDimensionPixelSize(typedValue.data, resources.displayMetrics)
    } else {
        resources.getDimensionPixelSize(R.dimen.default_toolbar_height) // fallback
    }
}

/**
 * True only if the Branch extras carry a +url on a listed host and the intent's own data URI uses
 * the tenant scheme; any missing piece gives false.
 */
fun Intent.isAllowedHostDeepLink(): Boolean {
    // Missing extras, blank data or malformed JSON all become an empty string, not an exception.
    val branchJson = runCatching {
        val extras = extras
        val dataStr = extras?.getString(Defines.IntentKeys.BranchData.key, "") ?: ""
        if (dataStr.isNotBlank()) JSONObject(dataStr).optString("+url", "") else ""
    }.getOrElse { "" }

    if (branchJson.isBlank()) {
        return false
    }

    val allowedHosts = listOf(
        "tenant.app.example",
        "test.app.example"
    )

    // Anything okhttp cannot parse as an http or https URL is rejected.
    val httpUrl = branchJson.toHttpUrlOrNull() ?: return false
    val isAllowedHost = allowedHosts.any {
        it.lowercase() == httpUrl.host.lowercase()
    }
    if (!isAllowedHost) {
        return false
    }

    val scheme = data?.scheme?.lowercase()
    return scheme == "tenant".lowercase()
}

/**
 * Uses the remote flag when the application is HqoApplication and its client exists, otherwise the
 * same key in shared preferences; any missing step gives false.
 */
fun BaseActivity<*>.isScreenRecordingDisabled(): Boolean {
    if (application as? HqoApplication != null) {
        val client = HqoApplication.getLaunchDarklyClient()
        if (client != null) {
            return client.boolVariation("Disable-Screen-Recording", false)
        }
    }
    val hqoApplication = application as? HqoApplication
    return hqoApplication?.sharedPreferences?.getBoolean("Disable-Screen-Recording", false) ?: false
}

/**
 * Null or blank gives false; otherwise the string must be http or https and fully match the
 * platform web URL pattern.
 */
fun String?.isValidWebUrl(): Boolean {
    return this?.isNotBlank() == true &&
            URLUtil.isNetworkUrl(this) &&
            Patterns.WEB_URL.matcher(this).matches()
}

/**
 * Mutates the receiver, replacing string-encoded navigation_command and sdk_module with objects so
 * the adapters see nested JSON.
 */
fun JSONObject?.parseDeepLink(): BranchDeepLink? {
    if (this == null)
        return null

    parseNestedJsonObject("navigation_command", this)
    parseNestedJsonObject("sdk_module", this)

    val jsonString = this.toString()
    if (jsonString.isBlank())
        return null

    // Any mapping failure returns null; a new Moshi instance is built on every call.
    return runCatching {
        Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .add(NavigationTypeMoshiAdapter())
            .add(DeepLinkScreenMoshiAdapter())
            .build()
            .adapter(BranchDeepLink::class.java)
            .fromJson(jsonString)
    }.getOrNull()
}

/**
 * Enqueue returns at once and the result is ignored, so a failed load is never reported to the
 * caller.
 */
fun Context.preloadImagesFromNetwork(imageUrl: String) {
    val request = ImageRequest.Builder(this)
        .data(imageUrl)
        .memoryCachePolicy(CachePolicy.ENABLED)
        .diskCachePolicy(CachePolicy.ENABLED)
        .networkCachePolicy(CachePolicy.ENABLED)
        // Skips real decoding; the request only fills the caches
        .decoderFactory(object : Decoder.Factory {
            override fun create(
                result: SourceResult,
                options: Options,
                imageLoader: ImageLoader
            ): Decoder {
                return object : Decoder {
                    override suspend fun decode(): DecodeResult {
                        return DecodeResult(
                            drawable = ColorDrawable(Color.BLACK),
                            isSampled = false
                        )
                    }
                }
            }
        })
        .build()

    Coil.imageLoader(this).enqueue(request)
}

/**
 * A resume that throws, as on an already resumed continuation, is logged rather than propagated.
 */
fun <T> Continuation<T>.resumeWithException(exception: Throwable) {
    runCatching {
        resumeWith(Result.failure(exception))
    }.onFailure {
        Timber.d(it, "Unable to resume continuation with exception")
    }
}

/**
 * Each pixel takes the given colour but keeps its own alpha (SRC_IN), so a half-transparent pixel
 * becomes the tint at half opacity.
 */
fun Bitmap.tintBitmap(@ColorInt color: Int): Bitmap {
    val paint = Paint().apply {
        colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
    }
    val bitmapResult = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    Canvas(bitmapResult).apply {
        drawBitmap(this@tintBitmap, 0f, 0f, paint)
    }
    // The source is recycled; callers must use only the returned bitmap afterwards.
    this.recycle()
    return bitmapResult
}

/**
 * Saves a content-CTA click event, nulls included, on the IO dispatcher without waiting for it.
 */
fun trackCtaClick(
    trackRepository: TrackRepository,
    defaultCoroutinesScope: CoroutineScope,
    defaultDispatchersProvider: DispatchersProvider,
    contentUuid: String?,
    ctaUrl: String?,
    ctaType: String?,
    ctaButtonLabel: String?
) {
    launchInScope(defaultCoroutinesScope, defaultDispatchersProvider.ioDispatcher()) {
        val event = TrackEntityV2(
            type = TrackTypeEntityV2.TYPE_ACTION,
            eventType = TrackEventTypeEntityV2.CONTENT_CTA_CLICK,
            properties = TrackEntityPropertiesV2(
                contentCtaProperties = ContentCtaProperties(
                    contentUuid = contentUuid,
                    ctaUrl = ctaUrl,
                    ctaType = ctaType,
                    ctaButtonLabel = ctaButtonLabel
                )
            )
        )
        trackRepository.saveTrack(event)
    }
}

