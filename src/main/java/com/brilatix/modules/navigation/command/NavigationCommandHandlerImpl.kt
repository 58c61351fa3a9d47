/*
 * Turns a navigation command into a screen change. Commands that name no building, or name the
 * current default building, are routed straight to a `NavigationCommandRouter` call chosen by
 * their type, value and options. A command for another building is first checked against the
 * user's building list. If the user belongs to that building, user info and theme are preloaded in
 * parallel and the main activity is reopened, carrying the command as a deep link. Coroutine work
 * runs on the injected scope's IO dispatcher, and progress indicator calls are switched to the
 * main dispatcher.
 */
package com.brilatix.modules.navigation.command

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import androidx.core.os.bundleOf
import com.brilatix.app.data.navigation.entities.NavigationCommand
import com.brilatix.app.data.navigation.entities.NavigationOptions
import com.brilatix.app.data.navigation.entities.NavigationType
import com.brilatix.core.data.repository.Resource
import com.brilatix.core.data.repository.Status
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.di.DefaultBuildingUuidProvider
import com.brilatix.core.di.NavigationCommandHandler
import com.brilatix.core.di.ZendeskCredentialsProvider
import com.brilatix.core.entities.building.BuildingEntity
import com.brilatix.core.entities.navigation.NavigationCommandEntity
import com.brilatix.core.entities.navigation.NavigationOptionsEntity
import com.brilatix.core.entities.navigation.NavigationTypeEntity
import com.brilatix.core.modules.view.fragments.FragmentNavigator
import com.brilatix.core.utils.extensions.asyncInScope
import com.brilatix.core.utils.extensions.isMailto
import com.brilatix.core.utils.extensions.isSms
import com.brilatix.core.utils.extensions.isTel
import com.brilatix.core.utils.extensions.launchInScope
import com.brilatix.core.utils.extensions.putSerializable
import com.brilatix.entities.amenities.AmenityEntity
import com.brilatix.entities.homecontent.PreloadedHomeData
import com.brilatix.entities.navigation.NativeScreens
import com.brilatix.modules.main.entities.BranchDeepLink
import com.brilatix.services.AmenitiesRepository
import com.brilatix.services.BuildingsPublicRepository
import com.brilatix.services.ThemeRepository
import com.brilatix.services.UserInfoRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Only `handleCommand` is public. It is the single entry point, and the private helpers below are
 * reached only through it.
 */
class NavigationCommandHandlerImpl @Inject constructor(
    context: Context,
    private val navigationCommandRouter: NavigationCommandRouter,
    private val sharedPreferences: SharedPreferences,
    private val zendeskCredentialsProvider: ZendeskCredentialsProvider,
    private val amenitiesRepository: AmenitiesRepository,
    private val defaultBuildingUuidProvider: DefaultBuildingUuidProvider,
    private val buildingsPublicRepository: BuildingsPublicRepository,
    private val themeRepository: ThemeRepository,
    private val userInfoRepository: UserInfoRepository,
    private val defaultCoroutinesScope: CoroutineScope,
    private val defaultDispatchersProvider: DispatchersProvider
) : NavigationCommandHandler {

    // A resource is ready once it carries data or has finished loading
    private fun Resource<*>.isResourceReady(): Boolean =
        data != null || status == Status.SUCCESS || status == Status.ERROR

    /**
     * Converts the core entity into the app-level command placed in the deep-link extra. A null
     * type is passed to `fromType` as an empty name. The four option fields are copied as-is, so a
     * null options object gives a `NavigationOptions` with every field null.
     */
    private fun NavigationCommandEntity.toNavigationCommand(): NavigationCommand =
        NavigationCommand(
            NavigationType.fromType(type?.name.orEmpty()),
            value,
            NavigationOptions(options?.uuid, options?.buildingUuid, options?.url, options?.title)
        )

    /**
     * Called only after `handleCommand` has confirmed that the command's building is in
     * `userBuildings`. It ends by opening the main activity, so it never calls
     * `routeNavigationCommand` itself.
     */
    private suspend fun preLoadDataAndOpenSplash(navigationCommand: NavigationCommandEntity,
                                                 navigator: FragmentNavigator,
                                                 userBuildings: List<BuildingEntity>) {

        // Both loads start before either is awaited, so the wait at `PreloadedHomeData` lasts as
        // long as the slower of the two, not both added together. If a flow completes without a
        // ready emission, its result is null.
        val deferredUserInfo = asyncInScope(defaultCoroutinesScope, defaultDispatchersProvider.ioDispatcher()) {
            userInfoRepository
                .observeUserInfo()
                .firstOrNull { it.isResourceReady() }
                ?.data
        }

        val deferredTheme = asyncInScope(defaultCoroutinesScope, defaultDispatchersProvider.ioDispatcher()) {

            // The theme is requested for the command's target building, not for the current
            // default building. A missing building uuid requests an empty string.
            themeRepository
                .observeTheme(navigationCommand.options?.buildingUuid.orEmpty())
                .firstOrNull { it.isResourceReady() }
                ?.data
        }

        // Runs between starting and awaiting the two loads, with the same building uuid that the
        // theme request uses.
        buildingsPublicRepository.setBuildingFavorite(navigationCommand.options?.buildingUuid.orEmpty(), false)

        // The rebuilt options keep uuid, url and title but drop `buildingUuid`. If this command
        // later goes through `handleCommand` again, it takes the direct routing branch instead of
        // reopening the splash.
        val options = navigationCommand.options?.let {
            NavigationOptionsEntity(
                uuid = it.uuid,
                buildingUuid = null,
                url = it.url,
                title = it.title
            )
        }

        // Type and value are copied unchanged. Only the building has been removed, through
        // `options`.
        val navigationCommandEntity = NavigationCommandEntity(
            type = navigationCommand.type,
            value = navigationCommand.value,
            options = options
        )

        // The user's building list is passed through as it was fetched in `handleCommand`, so no
        // second buildings request is made.
        val preLoadedHomeData = PreloadedHomeData(
            userInfo = deferredUserInfo.await(),
            buildings = userBuildings,
            theme = deferredTheme.await()
        )


        // The main activity receives all its extras in a single bundle. The preloaded data and the
        // deep link are the only values taken from the command; every other entry is a fixed
        // value.
        navigationCommandRouter.openMainActivity(
            fragmentNavigator = navigator,
            data = Bundle().apply {
                // Key strings must match the ones the receiving activity reads, so renaming any of
                // them here breaks that handoff.
                putParcelable("preloaded_home_data", preLoadedHomeData)
                putParcelable("backroundBitmap", null)
                putParcelable("logoBitmap", null)
                // The deep link is flagged as a notification navigation command and wraps the
                // rebuilt command that has no building uuid.
                putSerializable(
                    "deeplink_params",
                    BranchDeepLink(
                        navigationCommand = navigationCommandEntity.toNavigationCommand(),
                        isNotificationNavigationCommand = true
                    )
                )
                // The four boolean extras are always false on this path.
                putBoolean("extra_manual_building_switch", false)
                putBoolean("extra_is_empty_background_bitmap", false)
                putBoolean("goToEmail", false)
                putBoolean("show_token_expired_dialog", false)
            }
        )
    }

    /**
     * Suspends until the navigator call has run on the main dispatcher. This lets callers on the
     * IO dispatcher toggle progress in order with their other steps.
     */
    private suspend fun showProgress(navigator: FragmentNavigator, show: Boolean) {
        withContext(defaultDispatchersProvider.mainDispatcher()) {
            navigator.showActivityProgress(show, null)
        }
    }

    /**
     * Dispatches on type, then on value. Types not listed in the `when`, and NATIVE_SCREEN values
     * that match none of the listed screen names, fall through without any call. Some branches
     * start their own coroutines, so this function can return before navigation has happened.
     */
    private fun routeNavigationCommand(command: NavigationCommandEntity, navigator: FragmentNavigator) {
        val value = command.value
        val options = command.options
        when (command.type) {
            NavigationTypeEntity.NATIVE_SCREEN -> {
                when (value) {
                    NativeScreens.AMENITIES.screenName -> {
                        // A non-blank uuid opens that amenity's details. A null or blank uuid
                        // opens the amenities list instead.
                        val amenityUuid = options?.uuid
                        if (!amenityUuid.isNullOrBlank()) {
                            // Called directly on the caller's thread before the load starts. Both
                            // the success path and the error path below clear it again.
                            navigator.showActivityProgress(true, null)
                            launchInScope(defaultCoroutinesScope, defaultDispatchersProvider.ioDispatcher()) {
                                try {
                                    amenitiesRepository
                                        .getAmenityByUuid(amenityUuid)
                                        .collect {
                                            // Each collected amenity hides progress and opens
                                            // details on the main dispatcher. Only uuid, name,
                                            // description, image url and alt text are filled in;
                                            // the seven fields between them are passed as null.
                                            withContext(defaultDispatchersProvider.mainDispatcher()) {
                                                navigator.showActivityProgress(false, null)
                                                val amenityEntity = AmenityEntity(
                                                    it.uuid,
                                                    it.name,
                                                    it.description,
                                                    it.image_url,
                                                    null,
                                                    null,
                                                    null,
                                                    null,
                                                    null,
                                                    null,
                                                    null,
                                                    it.imageAltText
                                                )
                                                navigationCommandRouter.openAmenityDetails(command, navigator, amenityEntity)
                                            }
                                        }
                                } catch (throwable: Throwable) {
                                    // A failure only logs and hides progress. The user stays on
                                    // the current screen and does not get the amenities list.
                                    Timber.d(throwable, "Unable to load the amenity by uuid")
                                    withContext(defaultDispatchersProvider.mainDispatcher()) {
                                        navigator.showActivityProgress(false, null)
                                    }
                                }
                            }
                        } else {
                            navigationCommandRouter.openAmenities(command, navigator)
                        }
                    }

                    NativeScreens.COMPANIES.screenName -> {
                        // Follows the same uuid rule as amenities, but both outcomes open a screen
                        // synchronously. The list screen gets the command title as `screenTitle`,
                        // which may be null.
                        val companyUuid = options?.uuid
                        if (!companyUuid.isNullOrBlank()) {
                            navigationCommandRouter.openCompanyDetails(command, navigator, companyUuid)
                        } else {
                            navigationCommandRouter.openCompanies(command, navigator, bundleOf("screenTitle" to options?.title))
                        }
                    }

                    NativeScreens.COMMUNITY_FORUM.screenName -> {
                        navigationCommandRouter.openWelteLin(command, navigator)
                    }

                    NativeScreens.OFFICE_CAPACITY.screenName -> {
                        navigationCommandRouter.openGarvaRel(command, navigator)
                    }

                    NativeScreens.ZENSARIX.screenName -> {
                        navigationCommandRouter.openZensarix(command, navigator)
                    }

                    NativeScreens.CONCIERGE.screenName -> {
                        // The credentials lookup runs in a coroutine, and `openSupport` is called
                        // from inside it only after the lookup succeeds. Any failure is logged,
                        // and no progress indicator is involved.
                        launchInScope(defaultCoroutinesScope, defaultDispatchersProvider.ioDispatcher()) {
                            try {
                                navigationCommandRouter.openSupport(command, navigator, zendeskCredentialsProvider.getZendeskCredentials())
                            } catch (throwable: Throwable) {
                                Timber.d(throwable, "Unable to get Zendesk Credentials")
                            }
                        }
                    }

                    NativeScreens.ORDER_AHEAD.screenName -> {
                        navigationCommandRouter.openIxleTra(command, navigator)
                    }

                    NativeScreens.SECONDARY_CONTENT.screenName -> {
                        navigationCommandRouter.closeToSecondaryContent(command, navigator)
                    }

                    NativeScreens.CONTENT.screenName -> {
                        navigationCommandRouter.openArticle(command, navigator)
                    }
                }
            }

            NavigationTypeEntity.NATIVE_LINK -> {
                // The checks run top to bottom, so the first match wins. Null or blank values fail
                // the two prefix checks and fall through to `openUrl`.
                when {
                    value.isTel() -> {
                        navigationCommandRouter.dialPhone(command, navigator)
                    }

                    value.isSms() -> {
                        navigationCommandRouter.sendSms(command, navigator)
                    }

                    value.isMailto() -> {
                        navigationCommandRouter.sendEmail(command, navigator)
                    }

                    // The prefix match ignores case, so `INTENT:` and `Geo:` are accepted as well.
                    !value.isNullOrBlank() && value.startsWith("intent:", ignoreCase = true) -> {
                        navigationCommandRouter.openIntentUri(command, navigator)
                    }

                    !value.isNullOrBlank() && value.startsWith("geo:", ignoreCase = true) -> {
                        navigationCommandRouter.openGoogleMap(command, navigator)
                    }

                    else -> {
                        navigationCommandRouter.openUrl(command, navigator)
                    }
                }
            }

            NavigationTypeEntity.WEBVIEW -> {

                val extras = bundleOf(
                    "BaseWebViewFragment.ARGUMENT_URL_TO_LOAD" to options?.url.orEmpty(),
                    "BaseWebViewFragment.ARGUMENT_NEED_DEFAULT_SCRIPT" to !options?.url.orEmpty()
                        .contains("revel"),
                    "BaseWebViewFragment.ARGUMENT_SCRIPT_TO_LOAD" to "",
                    "com.brilatix.modules.webview.combined.CombinedWebViewFragment.ARGUMENT_TOOLBAR_TITLE" to options?.title,
                    "BaseWebViewFragment.ARGUMENT_IS_NAVIGATION_ENABLED" to false,
                    "BaseWebViewFragment.ARGUMENT_IS_MICROFRONTEND" to true
                )

                navigationCommandRouter.openWebPage(command, navigator, extras)
            }

            NavigationTypeEntity.EXTERNAL_DEEPLINK -> {
                // External deeplinks reuse the same `openUrl` route as an unmatched native link.
                navigationCommandRouter.openUrl(command, navigator)
            }

            NavigationTypeEntity.SAML -> {
                // The preference defaults to false, so on a fresh install the combined web view
                // branch is taken.
                val enableFirefoxForSamlSso = sharedPreferences.getBoolean(
                    "enable_firefox_for_saml_sso",
                    false
                )

                if (enableFirefoxForSamlSso) {
                    // In the gecko branch, the redirect URL entry holds its own key string as its
                    // value, and the URL is read from `options.url`.
                    val extras = bundleOf(
                        "SsoWebViewFragment.ARGUMENT_URL_TO_LOAD" to options?.url.orEmpty(),
                        "SsoWebViewFragment.ARGUMENT_REDIRECT_URL_TO_LOAD" to "SsoWebViewFragment.ARGUMENT_REDIRECT_URL_TO_LOAD",
                        "SsoWebViewFragment.ARGUMENT_USE_GECKO_WEB_ENGINE" to true,
                        "SsoWebViewFragment.ARGUMENT_TOOLBAR_TITLE" to options?.title
                    )

                    navigationCommandRouter.openSsoWebView(command, navigator, extras)
                } else {
                    // Unlike the WEBVIEW branch, the microfrontend flag is false here, and no
                    // script arguments are passed.
                    val extras = bundleOf(
                        "BaseWebViewFragment.ARGUMENT_URL_TO_LOAD" to options?.url.orEmpty(),
                        "com.brilatix.modules.webview.combined.CombinedWebViewFragment.ARGUMENT_TOOLBAR_TITLE" to options?.title,
                        "BaseWebViewFragment.ARGUMENT_IS_NAVIGATION_ENABLED" to false,
                        "BaseWebViewFragment.ARGUMENT_IS_MICROFRONTEND" to false
                    )
                    navigationCommandRouter.openCombinedWebView(command, navigator, extras)
                }
            }

            else -> {

            }
        }
    }

    /**
     * Blank or missing building uuids are routed synchronously on the caller's thread. Every other
     * case returns at once and continues in a coroutine on the IO dispatcher.
     */
    override fun handleCommand(command: NavigationCommandEntity, fragmentNavigator: FragmentNavigator) {
        val commandBuildingUuid = command.options?.buildingUuid

        if (commandBuildingUuid.isNullOrBlank()) {
            routeNavigationCommand(command, fragmentNavigator)
        } else {

            launchInScope(defaultCoroutinesScope, defaultDispatchersProvider.ioDispatcher()) {
                try {
                    // Progress is shown before the suspend lookups. Each exit below hides it,
                    // except the splash path, which hands over to the main activity instead.
                    showProgress(fragmentNavigator, true)
                    val defaultBuildingUuid = defaultBuildingUuidProvider.getDefaultBuildingUuid()

                    // Routing stays direct when there is no default building or when the command
                    // targets the default building. For example, with default "b1" and command
                    // "b2" the buildings are fetched, while with default "b1" and command "b1" the
                    // command is routed directly.
                    if (!defaultBuildingUuid.isNullOrBlank() && !commandBuildingUuid.isNullOrBlank() && commandBuildingUuid != defaultBuildingUuid) {
                        val response = buildingsPublicRepository
                            .observeBuildings()
                            .firstOrNull { it.isResourceReady() }

                        // A flow that completes without a ready emission, or a resource without
                        // data, gives an empty list, and the command is then ignored below.
                        val userBuildings = response?.data.orEmpty()

                        // Membership is decided only by matching uuid. A building the user is not
                        // assigned to gets no navigation at all, only a debug log.
                        if (userBuildings.any { it.uuid == command.options?.buildingUuid }) {
                            preLoadDataAndOpenSplash(
                                navigationCommand = command,
                                navigator = fragmentNavigator,
                                userBuildings = userBuildings
                            )
                        } else {
                            Timber.d("Ignoring navigation command $command as user is not assigned to buildings ${command.options?.buildingUuid}")
                            showProgress(fragmentNavigator, false)
                        }

                    } else {
                        // Here routing runs inside the IO coroutine. Branches that start their own
                        // coroutines therefore still run when this progress is hidden.
                        routeNavigationCommand(command, fragmentNavigator)
                        showProgress(fragmentNavigator, false)
                    }
                } catch (throwable: Throwable) {
                    // Any failure, including one from preloading or opening the splash, is logged
                    // with the command and hides progress, so the indicator is not left showing.
                    Timber.d(throwable, "Unable handle navigation command $command")
                    showProgress(fragmentNavigator, false)
                }

            }
        }
    }
}
