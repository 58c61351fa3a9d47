/*
 * Declares two calls: attach, taking a context and an optional activity, and disconnect.
 */
package com.dallanex.kastlecontroller

import android.content.Context
import androidx.fragment.app.FragmentActivity

interface DallanexInterface {
    fun attach(context : Context, activity : FragmentActivity?)
    fun disconnect()
}
