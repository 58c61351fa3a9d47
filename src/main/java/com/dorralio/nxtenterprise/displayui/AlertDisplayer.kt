/*
 * Abstraction for showing an AlertData dialog in a given Context.
 */
package com.dorralio.nxtenterprise.displayui

import android.content.Context

interface AlertDisplayer {
    fun display(context: Context, data: AlertData)
}
