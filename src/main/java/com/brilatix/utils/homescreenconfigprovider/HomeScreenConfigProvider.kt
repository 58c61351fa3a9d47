/*
 * Exposes the home screen content configuration, which may be null.
 */
package com.brilatix.utils.homescreenconfigprovider

import com.brilatix.entities.homecontent.config.HomeContentConfigEntity

interface HomeScreenConfigProvider {

    val homeContentConfig: HomeContentConfigEntity?
}
