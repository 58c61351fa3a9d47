/*
 * Holds organization-specific texts and flags that Gson fills from server JSON keys, most of them
 * readable from outside but not writable. The two getters fill a missing server text from a string
 * resource, reading the context through ZensaRixSDK.getInstance(). That means the SDK must be set
 * up before either getter runs with no stored text.
 */
package com.dorralio.livesafesdk.organization

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.dorralio.livesafesdk.R
import com.dorralio.livesafesdk.base.ZensaRixSDK

class OrganizationCustomization {
    @field:SerializedName("hintText") var hintText: String? = null
        private set
    @field:SerializedName("chatText") var chatText: String? = null
        private set
    @field:SerializedName("safeRideHint") var safeRideHint: String? = null
        private set
    @field:SerializedName("tipSelectTitle") var tipSelectTitle: String? = null
        private set
    @field:SerializedName("addEventResponseMessage") private var tipSubmittedPopupMessage: String? = null
    @field:SerializedName("isAnonymousDisabled") var isAnonymousDisabled: Boolean = false
        private set
    @field:SerializedName("beforeCallSecurityTitle") var beforeCallSecurityTitle: String? = null
    @field:SerializedName("beforeCallSecurityMessage") var beforeCallSecurityMessage: String? = null
    @field:SerializedName("emergencyText") private var emergencyText: String? = null
    /**
     * Defaults to true when the key is absent, because Gson builds this class with its no-argument
     * constructor.
     */
    @field:SerializedName("callEnabledinSW") val isCallEnabledinSW: Boolean = true

    // A blank server message is replaced by the fallback text, which is then cached.
    @JvmOverloads
    fun getTipSubmittedPopupMessage(fallback: (Context) -> String = { context ->
        context.getString(R.string.default_tip_submitted_popup_message)
    }): String {
        return tipSubmittedPopupMessage?.takeIf { it.isNotBlank() } ?: fallback(ZensaRixSDK.getInstance().context)
            .also { tipSubmittedPopupMessage = it }
    }

    /**
     * Unlike the tip message, only an empty string falls back here, so a whitespace-only
     * emergencyText is returned unchanged. The resource text is stored back so later calls skip
     * the lookup.
     */
    fun getEmergencyText() = emergencyText?.takeIf { it.isNotEmpty() }
        ?: ZensaRixSDK.getInstance().context.getString(R.string.message_police_hint_text).also {
            emergencyText = it
        }
}
