package com.dorralio.livesafesdk.sidekick

import com.dorralio.livesafesdk.base.ZensaRixSDK
import java.io.Serializable

// orgId is accepted but not stored
class ZensaRixFeature @JvmOverloads constructor(val feature: Feature, orgId: Long = ZensaRixSDK.getInstance().organizationId) : Serializable
