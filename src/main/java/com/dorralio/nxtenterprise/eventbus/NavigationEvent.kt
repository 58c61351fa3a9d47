/*
 * Defines the closed set of navigation events; the only case is a back press.
 */
package com.dorralio.nxtenterprise.eventbus

sealed class NavigationEvent {
    object BackPressed : NavigationEvent()
}
