package com.dorralio.nxtenterprise.utils

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.DeliveryMode
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.UniqueOnly
import com.airbnb.mvrx.ViewModelContext
import java.util.UUID

/**
 * In order to use the [Fragment] class as the Mavericks instance type hint so you don't have to
 * explicitly pass it.
 * In order for this to work the ViewModelContext must be of instance [FragmentViewModelContext]
 */
inline fun <reified F : Fragment> ViewModelContext.thisFragment() = (this as? FragmentViewModelContext)?.fragment as? F

/**
 *  Returns a random string identifier to use for [com.airbnb.mvrx.DeliveryMode]
 */
fun uniqueOnlyRandom(): DeliveryMode = UniqueOnly(UUID.randomUUID().toString())
