/*
 * Contract for push handlers: ordering priority, handling outcome, and whether to run after
 * success.
 */
package com.dorralio.nxtenterprise.notifications

import android.content.Context

interface PushHandler {
    fun getPriority(): PushPriority
    fun handlePush(push: LsPush, context: Context): Boolean
    fun shouldHandlePreviouslyHandledPush(): Boolean
}
