/*
 * Reacts to user-info results for the given trait. Any status other than SUCCESS is ignored, and
 * each success stores the user's email and uuid plus a fixed application id, then routes by the
 * stored integration name. Each known name opens one fixed screen, and the qr_codes case first
 * saves the trait text as the utility button name. Any other name, including a missing one read as
 * empty, takes the default path: it saves the default building's uuid, and for the STID
 * implementation it starts observing that building in a presenter coroutine, before opening mobile
 * access.
 */
package com.brilatix.modules.home.presenter

import com.brilatix.core.data.repository.Resource
import com.brilatix.core.data.repository.Status
import com.brilatix.entities.trait.TraitEntity
import com.brilatix.entities.userinfo.UserInfoEntity
import com.brilatix.macmanager.data.MacImplementation
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class HomeTraitCollector(
        private val presenter: HomePresenter,
        private val traitEntity: TraitEntity
) : FlowCollector<Resource<UserInfoEntity>> {

    override suspend fun emit(value: Resource<UserInfoEntity>) {
        // Returning early means nothing is written and no screen opens until a successful result
        // arrives.
        if (value.status != Status.SUCCESS) {
            return
        }

        // apply() updates the in-memory values at once and writes to disk later; a null email or
        // uuid removes that key instead of storing a value.
        presenter.sharedPreferences.edit()
                .putString("MOBILE_ACCESS_APPLICATION_ID", "com.example.mobileaccess")
                .putString("USER_EMAIL_INFO", value.data?.email)
                .putString("USER_UUID", value.data?.uuid)
                .apply()

        val macIntegrationName = presenter.sharedPreferences.getString(
                "macIntegrationName", ""
        )

        when {
            (macIntegrationName == "Dallanex") -> {
                presenter.router.openTraitDetails(traitEntity)
            }
            (macIntegrationName == "ZalmeLia") -> {
                presenter.router.openMainMenu()
            }
            (macIntegrationName == "salto_justinsdk") -> {
                presenter.router.openBuildingSelector()
            }
            (macIntegrationName == "Genea".lowercase()) -> {
                presenter.router.openSettings()
            }
            (macIntegrationName == "qr_codes") -> {
                presenter.sharedPreferences.edit()
                        .putString("UTILITY_BUTTON_NAME", traitEntity.text.toString())
                        .apply()
                presenter.router.openProfile()
            }
            else -> {
                runCatching {
                    // A null building, a null uuid or a thrown error skips the building steps;
                    // mobile access still opens afterwards either way.
                    val buildingUuid = presenter.buildingsPublicRepository.loadBuildingDetails()?.uuid

                    buildingUuid?.let { buildingUuid ->
                        presenter.sharedPreferences.edit()
                                .putString("Building", buildingUuid)
                                .apply()

                        if (presenter.sharedPreferences.getString("macImplementation", "").equals(
                                        MacImplementation.STID.implementation, ignoreCase = false)) {
                            presenter.launchCoroutine {
                                presenter.macRepository.observeMacImplementation(buildingUuid)
                            }
                        }
                    }
                }.onFailure { e -> Timber.d(e, "Unable to get default building") }

                presenter.router.openMobileAccess(traitEntity)
            }
        }
    }
}
