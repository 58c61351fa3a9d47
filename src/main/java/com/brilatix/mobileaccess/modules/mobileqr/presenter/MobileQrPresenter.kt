/*
 * Fetches an access token and turns it into a QR image for the view. onViewCreated loads localized
 * strings and calls generateNewQrCode. That method calls the repository in a coroutine, then
 * builds a bitmap on the main context: an IMAGE value is decoded from base64, and a URL value is
 * encoded as a QR code. The bound view gets the image or an empty string, the time left until
 * expiry, and an alert type.
 */
package com.brilatix.mobileaccess.modules.mobileqr.presenter

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.graphics.BitmapFactory
import android.provider.Settings
import android.util.Base64
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.di.DefaultModuleCustomizationsProvider
import com.brilatix.core.di.LocalLoggerListener
import com.brilatix.core.modules.presenter.CommonPresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.core.services.TrackRepositoryV2
import com.brilatix.macmanager.utils.isBluetoothEnabled
import com.brilatix.macmanager.utils.logLocalMessage
import com.brilatix.mobileaccess.entities.mobileaccess.QrCodeResponseDataType
import com.brilatix.mobileaccess.entities.shared.WarningAlertType
import com.brilatix.mobileaccess.modules.mobileqr.contract.MobileQrContract
import com.brilatix.mobileaccess.services.MobileAccessRepository
import com.journeyapps.barcodescanner.BarcodeEncoder
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber
import javax.inject.Inject

class MobileQrPresenter @Inject constructor(
    private val logger: LocalLoggerListener,
    private val localizedStrings: LocalizedStringsProvider,
    private val repository: MobileAccessRepository,
    private val preferences: SharedPreferences,
    private val context: Context,
    private val moduleCustomizations: DefaultModuleCustomizationsProvider,
    trackRepository: TrackRepositoryV2,
    private val coroutineScope: CoroutineScope,
    private val dispatchers: DispatchersProvider,
) : CommonPresenter(coroutineScope, dispatchers, trackRepository),
    MobileQrContract.Presenter {

    /**
     * Set by bindView and stays null when the bound view does not implement MobileQrContract.View,
     * so every later view call does nothing.
     */
    private var view: MobileQrContract.View? = null

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        this.view = view as? MobileQrContract.View
    }

    /**
     * A null key list skips loading; otherwise the strings go to whatever view is bound when the
     * callback runs.
     */
    override fun loadLocalization(keys: List<String>?) {
        keys?.let {
            localizedStrings.loadStrings(keys) { localization ->
                view?.setLocalization(localization)
            }
        }
    }

    /**
     * The first fetch has retry enabled, so an initial failure offers TRY_AGAIN.
     */
    override fun onViewCreated() {
        loadLocalization(view?.getLocalizationKeys())
        generateNewQrCode(true)
    }

    /**
     * retryEnabled only chooses the failure alert (true gives TRY_AGAIN, false gives
     * CONTACT_SUPPORT); the method never retries by itself.
     */
    @SuppressLint("HardwareIds")
    fun generateNewQrCode(retryEnabled: Boolean) {
        launchCoroutine {
            try {
                // A missing macInstanceUuid preference falls back to the empty default, and the
                // device's ANDROID_ID is sent as uniqueId.
                val response = repository.getAccessToken(
                    macInstanceId = preferences.getString("macInstanceUuid", "").orEmpty(),
                    uniqueId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
                )

                withMainContext {
                    // Each branch catches its own errors and yields null, so a bad value or
                    // another type becomes an empty string after the elvis while the view is still
                    // told NO_ERROR.
                    val qr = when (response.type) {
                        QrCodeResponseDataType.IMAGE -> try {
                            val base64String = response.value
                            if (!base64String.isNullOrBlank()) {
                                // Drops everything up to the first comma before decoding
                                val base64Image = base64String.substring(base64String.indexOf(",").coerceAtLeast(0))
                                    .trim()
                                    .removePrefix(",")
                                    .trim()
                                // Example: for "data:image/png;base64,AAAA" only "AAAA" is
                                // decoded; with no comma, indexOf gives -1, which is coerced to 0,
                                // so the whole trimmed value is decoded.
                                val bytes = Base64.decode(base64Image, Base64.DEFAULT)
                                // decodeByteArray returns null for bytes that are not a supported
                                // image, and the elvis then turns that into an empty string.
                                BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                            } else {
                                null
                            }
                        } catch (throwable: Throwable) {
                            Timber.d(throwable, "Unable to convert base64 string to bitmap")
                            null
                        }
                        QrCodeResponseDataType.URL -> try {
                            val qrText = response.value
                            if (!qrText.isNullOrBlank()) {
                                // The text is drawn as a 1024 by 1024 QR bitmap with a quiet zone
                                // of one module.
                                BarcodeEncoder().encodeBitmap(
                                    qrText,
                                    BarcodeFormat.QR_CODE,
                                    1024,
                                    1024,
                                    mapOf(EncodeHintType.MARGIN to 1)
                                )
                            } else {
                                null
                            }
                        } catch (throwable: Throwable) {
                            Timber.d(throwable, "Unable to convert string to qr code bitmap")
                            null
                        }
                        else -> null
                    } ?: ""

                    // expiresAt is compared with epoch milliseconds. Example: expiresAt = now +
                    // 30000 gives 30000, while a missing expiresAt gives a large negative value.
                    val expiryTimeInMillis = (response.expiresAt ?: 0L) - System.currentTimeMillis()

                    view?.showQrCode(
                        qrCode = qr,
                        remainingTimeInMillis = expiryTimeInMillis,
                        warningAlertType = WarningAlertType.NO_ERROR,
                        hideDigitalKeysButton = false
                    )
                }
            } catch (throwable: Throwable) {
                // Only failures outside the per-branch catches, such as a failed token request,
                // reach here; the view gets an empty code, zero time and a hidden keys button.
                Timber.d(throwable, "Unable to generate QR code")
                withMainContext {
                    view?.showQrCode(
                        qrCode = "",
                        remainingTimeInMillis = 0L,
                        warningAlertType = if (retryEnabled) WarningAlertType.TRY_AGAIN else WarningAlertType.CONTACT_SUPPORT,
                        hideDigitalKeysButton = true
                    )
                }
            }
        }
    }

    /** The contact-support alert button: kept in the local log before the e-mail app opens. */
    fun onContactSupportClicked() {
        // Logs the tap locally under the "MobileQr" tag with the current Bluetooth-enabled state.
        logLocalMessage(logger, preferences, "MobileQr", "contact_support", isBluetoothEnabled())
    }

    override fun unbindView() {}

}
