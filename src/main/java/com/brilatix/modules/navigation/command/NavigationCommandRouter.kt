/*
 * Declares the navigation actions that a navigation command can trigger. Each action takes the
 * command entity and a FragmentNavigator that gives access to the current screen. Implementations
 * decide, method by method, whether to start an activity, swap a fragment or hand off to another
 * app. Extra arguments such as a Bundle, a company uuid, an amenity or support credentials carry
 * data that the command entity alone does not.
 */
package com.brilatix.modules.navigation.command

import android.os.Bundle
import com.brilatix.core.entities.navigation.NavigationCommandEntity
import com.brilatix.core.entities.zendesk.ZendeskCredentials
import com.brilatix.core.modules.view.fragments.FragmentNavigator
import com.brilatix.entities.amenities.AmenityEntity

interface NavigationCommandRouter {

    /**
     * Unlike the other methods it takes no command entity, so any data the main screen needs must
     * travel in the bundle.
     */
    fun openMainActivity(
        fragmentNavigator: FragmentNavigator,
        data: Bundle
    )

    fun openCompanies(
        navigationCommand: NavigationCommandEntity,
        fragmentNavigator: FragmentNavigator,
        data: Bundle
    )

    fun openGarvaRel(
        navigationCommand: NavigationCommandEntity,
        fragmentNavigator: FragmentNavigator
    )

    fun openZensarix(
        navigationCommand: NavigationCommandEntity,
        fragmentNavigator: FragmentNavigator
    )

    fun closeToSecondaryContent(
        navigationCommand: NavigationCommandEntity,
        fragmentNavigator: FragmentNavigator
    )

    fun openWebPage(
        navigationCommand: NavigationCommandEntity,
        fragmentNavigator: FragmentNavigator,
        data: Bundle
    )

    fun openCombinedWebView(
        navigationCommand: NavigationCommandEntity,
        fragmentNavigator: FragmentNavigator,
        data: Bundle
    )

    fun sendSms(
        navigationCommand: NavigationCommandEntity,
        fragmentNavigator: FragmentNavigator
    )

    /**
     * The company is identified only by its uuid string, not by a full entity.
     */
    fun openCompanyDetails(
        navigationCommand: NavigationCommandEntity,
        fragmentNavigator: FragmentNavigator,
        companyUuid: String
    )

    fun openIxleTra(
        navigationCommand: NavigationCommandEntity,
        fragmentNavigator: FragmentNavigator
    )

    fun openGoogleMap(
        navigationCommand: NavigationCommandEntity,
        fragmentNavigator: FragmentNavigator
    )

    fun openUrl(
        navigationCommand: NavigationCommandEntity,
        fragmentNavigator: FragmentNavigator
    )

    fun openSsoWebView(
        navigationCommand: NavigationCommandEntity,
        fragmentNavigator: FragmentNavigator,
        data: Bundle
    )

    fun sendEmail(
        navigationCommand: NavigationCommandEntity,
        fragmentNavigator: FragmentNavigator
    )

    fun openWelteLin(
        navigationCommand: NavigationCommandEntity,
        fragmentNavigator: FragmentNavigator
    )

    fun openAmenities(
        navigationCommand: NavigationCommandEntity,
        fragmentNavigator: FragmentNavigator
    )

    fun dialPhone(
        navigationCommand: NavigationCommandEntity,
        fragmentNavigator: FragmentNavigator
    )

    fun openArticle(
        navigationCommand: NavigationCommandEntity,
        fragmentNavigator: FragmentNavigator
    )

    /**
     * Receives the amenity as a ready object rather than looking it up from the command.
     */
    fun openAmenityDetails(
        navigationCommand: NavigationCommandEntity,
        fragmentNavigator: FragmentNavigator,
        amenityEntity: AmenityEntity
    )

    fun openIntentUri(
        navigationCommand: NavigationCommandEntity,
        fragmentNavigator: FragmentNavigator
    )

    /**
     * The credentials carry both the account settings needed to start the support session and the
     * user's name and email used to identify that user.
     */
    fun openSupport(
        navigationCommand: NavigationCommandEntity,
        fragmentNavigator: FragmentNavigator,
        zendeskCredentials: ZendeskCredentials
    )
}
