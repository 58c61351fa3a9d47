package com.brilatix.modules.profile.v1.presenter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageDecoder
import android.net.Uri
import android.util.Base64
import androidx.compose.runtime.internal.StabilityInferred
import com.brilatix.R
import com.brilatix.core.data.repository.Resource
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.entities.track.v2.TrackScreensV2
import com.brilatix.core.modules.presenter.CommonPresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.macmanager.data.MACInterface
import com.brilatix.modules.profile.v1.contract.ProfileV1Contract
import com.brilatix.services.AuthRepository
import com.brilatix.services.BuildingsPublicRepository
import com.brilatix.services.CompaniesRepository
import com.brilatix.services.PaymentsRepository
import com.brilatix.services.ThemeRepository
import com.brilatix.services.TrackRepository
import com.brilatix.services.UserInfoRepository
import com.evradex.saltocontroller.repositories.SaltoHqoService
import java.io.ByteArrayOutputStream
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import timber.log.Timber

@StabilityInferred(parameters = 0)
class ProfileV1Presenter @Inject constructor(
    private val context: Context,
    private val router: ProfileV1Contract.Router,
    private val themeRepository: ThemeRepository,
    private val buildingsPublicRepository: BuildingsPublicRepository,
    private val authRepository: AuthRepository,
    private val userInfoRepository: UserInfoRepository,
    private val paymentsRepository: PaymentsRepository,
    private val companiesRepository: CompaniesRepository,
    private val localizationProvider: LocalizedStringsProvider,
    private val macManager: MACInterface,
    trackRepository: TrackRepository,
    private val saltoHqoService: SaltoHqoService,
    private val defaultCoroutinesScope: CoroutineScope,
    private val defaultDispatchersProvider: DispatchersProvider
) : CommonPresenter(defaultCoroutinesScope, defaultDispatchersProvider, trackRepository), ProfileV1Contract.Presenter {

    companion object

    private var view: ProfileV1Contract.View? = null

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // A view that isn't a ProfileV1Contract.View leaves view null, so later view calls do
        // nothing.
        this.view = view as? ProfileV1Contract.View
    }

    override fun loadLocalization(localizationKeys: List<String>?) {
        localizationKeys?.let { localizationProvider.loadStrings(it) { view?.setLocalization(it) } }
    }

    override fun onViewCreated() {
        loadLocalization(view?.getLocalizationKeys())

        // Each loader runs in its own coroutine, so a slow or failing one doesn't hold back the
        // others. loadPayments launches its own coroutine.
        launch {
            loadTheme()
        }

        launch {
            loadUserInfo()
        }

        loadPayments()

        launch {
            loadDefaultBuilding()
        }

        trackScreenWithHQOAnalytics(TrackScreensV2.MY_PROFILE)
    }

    override fun onViewDestroyed() = Unit

    override fun unbindView() {
        this.view = null
    }

    private suspend fun loadTheme() {

        // Online settings are fetched before the company bars are read from the repository.
        themeRepository.loadOnlineSettings()

        onMainThread {
            view?.setTheme(themeRepository.loadCompanyBars())
        }

    }

    private suspend fun loadUserInfo() {
        // The cached user is shown first and then replaced by the network result. If the network
        // call fails, the cached data stays.
        userInfoRepository.loadCache().onSuccess {
            view?.setUserInfo(it)
        }

        userInfoRepository.loadUserInfo().onSuccess {
            view?.setUserInfo(it)
        }
    }

    fun loadPayments() {
        launch {
            runCatching {
                // Both requests run concurrently. An exception from either one lands in onFailure
                // and shows the loading error.
                val defaultPaymentIdDeferred = async { paymentsRepository.getDefaultPaymentId() }
                val paymentCardsFlowDeferred = async { paymentsRepository.getPaymentCards() }

                val defaultPaymentId = defaultPaymentIdDeferred.await()
                val paymentCards = paymentCardsFlowDeferred.await()

                onMainThread {
                    // Resource states other than Success and Error leave the view unchanged.
                    when (paymentCards) {
                        is Resource.Success -> view?.showPaymentCards(paymentCards.data, defaultPaymentId)
                        is Resource.Error -> loadPaymentsError()
                        else -> Unit
                    }
                }
            }.onFailure {
                Timber.d(it, "Unable to load payments")
                onMainThread {
                    loadPaymentsError()
                }
            }
        }
    }

    private fun loadPaymentsError() {
        view?.showLoadingError()
    }

    /**
     * With no default building, nothing is shown.
     */
    private suspend fun loadDefaultBuilding() =
        buildingsPublicRepository.getDefaultBuilding()
            ?.let {
                onMainThread {
                    view?.showBuilding(it)
                }
            }

    fun handleLogoutClick() {
        view?.showLoading()

        launch {
            runCatching {
                authRepository.clearSession()
                Timber.d("logout succeed")
                // collect() suspends until the credentials flow completes, so the next steps wait
                // for it.
                macManager.observeActiveCredentials().collect()
                saltoHqoService.release()

                onMainThread {
                    view?.hideLoading()
                    router.openCompanyDetails()
                }
            }.onFailure {
                Timber.d(it, "logout error")
                // The failure path still drains the credentials flow and navigates away, so the
                // user always leaves the profile screen.
                macManager.observeActiveCredentials().collect()

                onMainThread {
                    view?.hideLoading()
                    router.openCompanyDetails()
                }
            }
        }
    }

    fun uploadProfilePicture(uri: Uri, isPhoto: Boolean) {
        view?.showLoading()
        launch {
            runCatching {
                // Camera photos are read as a raw stream, while picked images go through
                // ImageDecoder.
                val bitmap = when (isPhoto) {
                    true -> {
                        context.contentResolver.openInputStream(uri).use { imageStream ->
                            BitmapFactory.decodeStream(imageStream)
                        }
                    }
                    false -> {
                        val source =
                            ImageDecoder.createSource(context.contentResolver, uri)
                        ImageDecoder.decodeBitmap(source)
                    }
                }

                // The preview is shown before scaling and upload, so it stays on screen even if
                // the upload then fails.
                onMainThread {
                    view?.setUserPicture(bitmap)
                }

                val scaledBitmap = bitmap.encodeScaledBitmap()
                userInfoRepository.uploadProfilePicture(scaledBitmap)
            }.onSuccess {
                onMainThread {
                    view?.showSuccess(localizationProvider.getLocalizedStringByKey(context.resources.getString(R.string.profile_v1_profile_successfully_updated))) {}
                }
            }.onFailure {
                Timber.d(it, "uploadProfilePicture error")
                onMainThread {
                    view?.showLoadingError()
                }
            }
        }
    }

    /**
     * Scales so the longer side equals max_user_avatar_size_px, keeping the aspect ratio. With a
     * limit of 1000, a 4000x3000 image becomes 1000x750; images within the limit keep their size.
     */
    private fun Bitmap.encodeScaledBitmap(): String {
        val maxImageSize = context.resources.getInteger(R.integer.max_user_avatar_size_px)
        var newWidth = width
        var newHeight = height
        if (width >= height && width > maxImageSize) {
            newWidth = maxImageSize
            newHeight = (maxImageSize / (width.toDouble() / height)).toInt()
        } else if (height >= width && height > maxImageSize) {
            newHeight = maxImageSize
            newWidth = (maxImageSize / (height.toDouble() / width)).toInt()
        }
        val bitmap = Bitmap.createScaledBitmap(this, newWidth, newHeight, false)
        val imageBytes = ByteArrayOutputStream().run {
            // Quality 100 keeps the JPEG as close to the scaled bitmap as the format allows, so
            // size is cut only by the scaling.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, this)
            toByteArray()
        }
        // Base64.DEFAULT inserts line breaks into the encoded string.
        return Base64.encodeToString(imageBytes, Base64.DEFAULT)
    }


}
