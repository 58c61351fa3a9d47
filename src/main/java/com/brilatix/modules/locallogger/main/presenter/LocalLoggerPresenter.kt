/*
 * Drives the local logger screen. It holds a nullable reference to the bound view, loads localized
 * strings for the keys that view reports and pushes them back to it. It also splits a string-array
 * resource of SDK names into enabled and disabled lists, asking LocalLoggerListener whether each
 * matched SDK's log is exported. bindView must run before onViewCreated, because the keys are read
 * from the view and a null view means no load.
 */
package com.brilatix.modules.locallogger.main.presenter

import android.content.Context
import com.brilatix.R
import com.brilatix.core.di.LocalLoggerListener
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.macmanager.data.MacImplementation
import com.brilatix.modules.locallogger.main.contract.LocalLoggerContract
import javax.inject.Inject

class LocalLoggerPresenter @Inject constructor(
        private val context: Context,
        private val localizationProvider: LocalizedStringsProvider,
        private val localLoggerListener: LocalLoggerListener
) : LocalLoggerContract.Presenter {
    private var view: LocalLoggerContract.View? = null
    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // A view that does not implement LocalLoggerContract.View is stored as null by the safe
        // cast, so later callbacks are skipped instead of failing.
        this.view = view as? LocalLoggerContract.View
    }

    override fun loadLocalization(localizationKeys: List<String>?) {
        localizationKeys?.let {
            // The view is read when the strings arrive, so if unbindView ran first, the result is
            // dropped.
            localizationProvider.loadStrings(it) { localizedStrings ->
                view?.run {
                    setLocalization(localizedStrings)
                    onLocalizationLoaded()
                }
            }
        }
    }

    override fun onViewCreated() {
        loadLocalization(view?.getLocalizationKeys())
    }

    override fun onViewDestroyed() {

    }

    override fun unbindView() {
        // Clearing the reference makes any localization result still pending do nothing.
        this.view = null
    }

    fun filterSdks(isEnabledSDKs: Boolean): List<String> {
        // If resources or the array are unavailable, the list is empty and both results come back
        // empty.
        val allSdks = context.resources?.getStringArray(R.array.all_sdk_list)?.toList() ?: emptyList()
        val enabledSdks = mutableListOf<String>()
        val disabledSdks = mutableListOf<String>()
        for (s in allSdks) {
            // The test is whether the lowercased entry occurs inside the implementation
            // identifier, not the reverse. One entry can pass several of the checks below and be
            // added more than once, even to both lists.
            if (MacImplementation.HID.implementation.contains(s.lowercase(), ignoreCase = false)) {
                if (localLoggerListener.isLogExported(MacImplementation.HID.implementation)) {
                    enabledSdks.add(s)
                } else {
                    disabledSdks.add(s)
                }
            }

            if (MacImplementation.OPENPATH.implementation.contains(s.lowercase(), ignoreCase = false)) {
                if (localLoggerListener.isLogExported(MacImplementation.OPENPATH.implementation)) {
                    enabledSdks.add(s)
                } else {
                    disabledSdks.add(s)
                }
            }

            // Case-sensitive, and the entry must occur within "ZalmeLia": "Swift" matches,
            // "zalmelia" does not.
            if ("ZalmeLia".contains(s, ignoreCase = false)) {
                if (localLoggerListener.isLogExported("ZalmeLia")) {
                    enabledSdks.add(s)
                } else {
                    disabledSdks.add(s)
                }
            }

            if (MacImplementation.STID.implementation.contains(s.lowercase(), ignoreCase = false)) {
                if (localLoggerListener.isLogExported(MacImplementation.STID.implementation)) {
                    enabledSdks.add(s)
                } else {
                    disabledSdks.add(s)
                }
            }

            // As above, the whole entry must appear inside the literal, with case respected.
            if ("Dallanex".contains(s, ignoreCase = false)) {
                if (localLoggerListener.isLogExported("Dallanex")) {
                    enabledSdks.add(s)
                } else {
                    disabledSdks.add(s)
                }
            }

            if ("ZensaRix".contains(s, ignoreCase = false)) {
                if (localLoggerListener.isLogExported("ZensaRix")) {
                    enabledSdks.add(s)
                } else {
                    disabledSdks.add(s)
                }
            }

            if ("Salto".contains(s, ignoreCase = false)) {
                if (localLoggerListener.isLogExported("Salto")) {
                    enabledSdks.add(s)
                } else {
                    disabledSdks.add(s)
                }
            }

            // Entries mentioning elevator are gated by the "Liftoff" export flag, not by a name
            // match against it.
            if (s.lowercase().contains("elevator", ignoreCase = false)) {
                if (localLoggerListener.isLogExported("Liftoff")) {
                    enabledSdks.add(s)
                } else {
                    disabledSdks.add(s)
                }
            }

            // QR entries skip the listener and always go to the enabled list.
            if (s.lowercase().contains("qr", ignoreCase = false)) {
                enabledSdks.add(s)
            }

            if (s.contains("Genea", ignoreCase = false)) {
                if (localLoggerListener.isLogExported("Genea")) {
                    enabledSdks.add(s)
                } else {
                    disabledSdks.add(s)
                }
            }

            // This entry always goes to the disabled list. An entry that passes none of the checks
            // appears in neither list.
            if (s.contains("Additional Browser SDKs", ignoreCase = false)) {
                disabledSdks.add(s)
            }
        }

        // Both lists keep the resource's order.
        return if (isEnabledSDKs) enabledSdks else disabledSdks.toList()
    }
}
