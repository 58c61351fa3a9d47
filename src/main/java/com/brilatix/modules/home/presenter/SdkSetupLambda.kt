/*
 * Waits for the MAC manager to report that setup is done, then starts the reader flow for the
 * implementation stored in shared preferences. Each sync status event becomes a proceed flag. On
 * proceed, OPENPATH launches its setup block, STID starts scanning with a ReaderScanningListener,
 * and any other value watches the scanning state and launches a card status check once scanning
 * stops. Failures are logged at debug level and are not rethrown.
 */
package com.brilatix.modules.home.presenter

import com.brilatix.macmanager.data.MacImplementation
import com.brilatix.macmanager.entities.MACResponseType
import timber.log.Timber

internal class SdkSetupLambda(private val presenter: HomePresenter) {
    suspend operator fun invoke() {
        try {
            presenter.macManager.observeSyncStatus()
                .collect {
                    val proceed = when (it.type) {
                        // Proceeds only for a ("status", "true") pair, and because toBoolean
                        // ignores case, "TRUE" also proceeds.
                        MACResponseType.IS_SETUP -> it.params.first == "status" && (it.params.second as String).toBoolean()
                        // A fatal error saying Bluetooth is not enabled also proceeds, while every
                        // other event type is skipped.
                        MACResponseType.FATAL_ERROR -> it.params.second == "Bluetooth not enabled"
                        else -> return@collect
                    }

                    if (proceed) {
                        val currentImplementation =
                            presenter.sharedPreferences.getString("macImplementation", "")
                        when (currentImplementation) {
                            MacImplementation.OPENPATH.implementation -> {
                                presenter.launchCoroutine(openPathSetupBlock(presenter))
                            }
                            MacImplementation.STID.implementation -> {
                                presenter.launchCoroutine {
                                    presenter.macManager.startScanning(presenter.view?.getHostActivity(), { }, ReaderScanningListener(), false)
                                }
                            }
                            else -> {
                                try {
                                    // This inner collect suspends the outer one, so further sync
                                    // events wait until this flow completes or fails.
                                    presenter.macManager.observeIsScanning()
                                        .collect {
                                            if (it.type == MACResponseType.IS_SCANNING) {
                                                if (it.params.second == false) {
                                                    presenter.launchCoroutine(GetCardStatusBlock(presenter))
                                                }
                                            }
                                        }
                                } catch (t: Throwable) {
                                    // Inner failures are logged here, so the outer collection
                                    // keeps running.
                                    Timber.d(t, "IsScanning failure")
                                }
                            }
                        }
                    } else return@collect

                }
        } catch (t: Throwable) {
            Timber.d(t, "IsSetup failure")
        }
    }
}
