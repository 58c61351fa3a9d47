/*
 * Builds the home screen configuration by parsing a bundled JSON asset with Moshi and converting
 * it into domain entities.
 */
package com.brilatix.utils.homescreenconfigprovider

import android.content.Context
import com.brilatix.app.data.homecontent.entities.config.HomeContentConfig
import com.brilatix.core.utils.extensions.readAssetAsString
import com.brilatix.entities.homecontent.config.ConfigContentEntity
import com.brilatix.entities.homecontent.config.HomeContentConfigEntity
import com.squareup.moshi.Moshi
import javax.inject.Inject

class HomeScreenConfigProviderImpl @Inject constructor(private val context: Context) : HomeScreenConfigProvider {

    /**
     * The asset is read and parsed again on every access, with nothing cached. A null read is
     * parsed as an empty string, and a null parse result throws at !! rather than returning null.
     */
    override val homeContentConfig: HomeContentConfigEntity?
        get() {
            val json = context.readAssetAsString(FILE_HOME_CONFIG)
            val homeContentConfig = Moshi.Builder().build().adapter(HomeContentConfig::class.java).fromJson(json ?: "")!!

            val configContentEntities = homeContentConfig.content?.map { configContent ->
                ConfigContentEntity(
                    name = configContent.name?.toDomainEntity(),
                    endpoint = configContent.endpoint,
                    categories = configContent.categories,
                    content = configContent.content
                )
            }

            return HomeContentConfigEntity(
                header = homeContentConfig.header,
                utilityButtons = homeContentConfig.utilityButtons,
                content = configContentEntities
            )
        }

    private companion object {
        private const val FILE_HOME_CONFIG = "home_screen_config.json"
    }
}
