/*
 * Backs the profile screen: it loads user, company, payment and screen data into a nullable view
 * and handles logout and avatar upload. bindView sets the view and unbindView clears it, so each
 * view call uses a safe call and does nothing while no view is bound. onViewCreated starts the
 * loads as separate coroutines and also tracks the screen; loadPayments runs again on resume.
 * Results are delivered inside withMainContext blocks, and failures are logged with Timber rather
 * than rethrown.
 */
package com.brilatix.modules.profile.v1.presenter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageDecoder
import android.net.Uri
import android.provider.MediaStore
import android.util.Base64
import androidx.compose.runtime.internal.StabilityInferred
import androidx.exifinterface.media.ExifInterface
import com.brilatix.R
import com.brilatix.core.data.repository.Resource
import com.brilatix.core.data.repository.Status
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.entities.track.v2.TrackScreensV2
import com.brilatix.core.modules.presenter.CommonPresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.core.utils.extensions.rotateAngle
import com.brilatix.entities.userinfo.UserUpdateEntity
import com.brilatix.macmanager.data.MACInterface
import com.brilatix.modules.profile.v1.contract.ProfileV1Contract
import com.brilatix.services.AuthRepository
import com.brilatix.services.BuildingsPublicRepository
import com.brilatix.services.CompaniesRepository
import com.brilatix.services.PaymentsRepository
import com.brilatix.services.ThemeRepository
import com.brilatix.services.TrackRepository
import com.brilatix.services.UserInfoRepository
import com.brilatix.utils.FilesUtils
import com.evradex.saltocontroller.repositories.SaltoHqoService
import java.io.ByteArrayOutputStream
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import timber.log.Timber

/**
 * trackRepository is only handed to CommonPresenter and is not kept as a field here.
 */
@StabilityInferred(parameters = 0)
class ProfileV1Presenter @Inject constructor(
    private val context: Context,
    val router: ProfileV1Contract.Router,
    internal val themeRepository: ThemeRepository,
    internal val buildingsPublicRepository: BuildingsPublicRepository,
    private val authRepository: AuthRepository,
    internal val userInfoRepository: UserInfoRepository,
    internal val paymentsRepository: PaymentsRepository,
    internal val companiesRepository: CompaniesRepository,
    private val localizationProvider: LocalizedStringsProvider,
    private val macManager: MACInterface,
    trackRepository: TrackRepository,
    private val saltoHqoService: SaltoHqoService,
    private val defaultCoroutinesScope: CoroutineScope,
    private val defaultDispatchersProvider: DispatchersProvider
) : CommonPresenter(defaultCoroutinesScope, defaultDispatchersProvider, trackRepository), ProfileV1Contract.Presenter {

    companion object {}

    internal var view: ProfileV1Contract.View? = null

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // The as? cast leaves view null for a view of any other type instead of throwing.
        this.view = view as? ProfileV1Contract.View
    }

    override fun loadLocalization(localizationKeys: List<String>?) {
        // Null keys skip loading entirely; the callback reads the view at delivery time, so an
        // unbound view drops the strings.
        localizationKeys?.let { localizationProvider.loadStrings(it) { view?.setLocalization(it) } }
    }

    override fun onViewCreated() {
        loadLocalization(view?.getLocalizationKeys())

        // Each block gets its own launch so the loads run concurrently and none waits for another;
        // loadPayments launches internally.
        launch {
            loadThemeBlock()
        }

        launch {
            loadUserInfo()
        }

        loadPayments()

        launch {
            loadDefaultBuildingBlock()
        }

        trackScreen(TrackScreensV2.MY_PROFILE)
    }

    override fun onViewDestroyed() = Unit

    override fun unbindView() {
        this.view = null
    }

    fun loadPayments() {
        launch {
            runCatching {
                // Both requests start before either is awaited, so they run in parallel within
                // this coroutine.
                val defaultPaymentIdDeferred = async { loadDefaultPaymentId() }
                val paymentCardsFlowDeferred = async { loadPaymentCards() }

                val defaultPaymentId = defaultPaymentIdDeferred.await()
                val paymentCards = paymentCardsFlowDeferred.await()

                withMainContext {
                    when (paymentCards.status) {
                        // On SUCCESS with a null default id the screen shows no card; any status
                        // other than SUCCESS or ERROR leaves the view unchanged.
                        Status.SUCCESS -> defaultPaymentId?.let { showSelectedPaymentCard(paymentCards, it) } ?: showNoPaymentCard()
                        Status.ERROR -> loadPaymentsError()
                        else -> Unit
                    }
                }
            }.onFailure {
                // An exception from either deferred lands here, and the screen falls back to
                // showing no card.
                Timber.d(it, "Unable to load payments")
                withMainContext {
                    loadPaymentsError()
                }
            }
        }
    }

    private fun loadPaymentsError() {
        // A failed load is shown the same way as having no card.
        showNoPaymentCard()
    }

    fun onViewResumed() {
        // Back from the payment screens the chosen card may have changed.
        loadPayments()
    }

    fun handleLogoutClick() {
        view?.showLoading()

        launch {
            runCatching {
                authRepository.clearSession()
                Timber.d("logout succeed")
                // collect() suspends until the credentials flow completes, so release and routing
                // wait for it.
                macManager.observeActiveCredentials().collect()
                saltoHqoService.release()

                withMainContext {
                    view?.hideLoading()
                    router.openCompanyDetails()
                }
            }.onFailure {
                Timber.d(it, "logout error")
                // Here the Salto service is not released, but routing still happens, so logout
                // always ends on company details.
                macManager.observeActiveCredentials().collect()

                withMainContext {
                    view?.hideLoading()
                    router.openCompanyDetails()
                }
            }
        }
    }

    /**
     * Keeps the aspect ratio and caps the longer side at the resource limit; with a limit of 500,
     * a 2000x1000 image takes the first branch and becomes 500x250. A square image over the limit
     * takes the first branch. An image within the limit keeps its size but is still re-encoded as
     * JPEG at quality 100. Base64.DEFAULT inserts line breaks into the output.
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
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, this)
            toByteArray()
        }
        return Base64.encodeToString(imageBytes, Base64.DEFAULT)
    }



    private suspend fun CoroutineScope.loadUserInfo() {
        try {
            // Building details come first because the employee lookup needs the building uuid, and
            // an empty string is passed if it is null.
            val buildingEntity = buildingsPublicRepository.loadBuildingDetails()
            val companiesDeferred = async {
                companiesRepository.loadCompanyEmployees(buildingEntity.uuid.orEmpty())
            }
            // Cached data is shown while the flow reports LOADING. first() ends at the first
            // emission with data whose status is not LOADING, so an error emission that carries
            // data also ends it. If the flow completes without such an emission, first() throws
            // and the catch below logs it.
            val userInfoDeferred = async {
                userInfoRepository.observeUserInfo()
                    .onEach {
                        // Show cached user info while the fresh one is still loading
                        if (it.status == Status.LOADING) {
                            it.data?.let { info ->
                                withMainContext {
                                    view?.showUserAndCompany(userInfo = info, company = null)
                                }
                            }
                        }
                    }.first { it.data != null && it.status != Status.LOADING }
            }
            val companies = companiesDeferred.await()
            val userInfo = userInfoDeferred.await()
            val (companyData, userInfoData) = Pair(companies, userInfo)
            // company is null when no employee entry's uuid matches the user's companyUuid; the
            // user is still shown.
            val company = companyData.find { it.uuid == userInfoData?.data?.companyUuid }
            userInfoData?.data?.let {
                withMainContext {
                    view?.showUserAndCompany(userInfo = it, company = company)
                }
            }
        } catch (t: Throwable) {
            Timber.d(t, "Unable to load user info")
        }
    }

    fun uploadProfilePicture(uri: Uri, isPhoto: Boolean) {
        view?.showLoading()
        launch {
            runCatching {
                // A camera photo is decoded from a stream and other images go through
                // ImageDecoder. A stream that BitmapFactory cannot decode yields null, which fails
                // on the non-null Bitmap and goes to onFailure.
                var bitmap: Bitmap = when (isPhoto) {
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
                // The uri is opened a second time because the first stream was closed after
                // decoding. If it cannot be opened, orientation becomes UNDEFINED and the bitmap
                // stays unrotated.
                val ei: ExifInterface? = context.contentResolver.openInputStream(uri)?.use {
                    ExifInterface(it)
                }
                val orientation: Int = ei?.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
                        ?: ExifInterface.ORIENTATION_UNDEFINED

                // Only the three pure rotations are handled; mirrored and other orientations pass
                // through unchanged.
                bitmap = when (orientation) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> bitmap.rotateAngle(90F)
                    ExifInterface.ORIENTATION_ROTATE_180 -> bitmap.rotateAngle(180F)
                    ExifInterface.ORIENTATION_ROTATE_270 -> bitmap.rotateAngle(270F)
                    else -> bitmap
                }

                val encodedImage = bitmap.encodeScaledBitmap()
                // The encoded string is sent as the form field base64_image.
                val image = MultipartBody.Part.createFormData("base64_image", encodedImage)
                val imageEntity = userInfoRepository.uploadProfileImage(image)

                // The returned profile from updateUser becomes updatedProfile in onSuccess, which
                // supplies the avatar URL shown.
                userInfoRepository.updateUser(UserUpdateEntity(avatarUrl = imageEntity.path), mapOf())
            }.onSuccess { updatedProfile ->
                // View calls need the main thread. A camera photo is deleted only after both
                // network calls succeed, so a failed upload keeps the file.
                withMainContext {
                    // remove image
                    if (isPhoto) {
                        FilesUtils.deleteUri(context, uri)
                    }
                    view?.hideLoading()
                    view?.showAvatar(updatedProfile.avatarUrl)
                }
            }.onFailure {
                // On failure the loading indicator is hidden and the camera file is kept.
                Timber.d(it, "Unable to upload profile picture")
                withMainContext {
                    view?.hideLoading()
                }
            }
        }
    }
}
