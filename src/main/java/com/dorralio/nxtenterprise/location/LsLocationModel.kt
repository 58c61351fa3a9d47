/*
 * Holds the observable state behind a location screen: map expansion, address text, global
 * location availability, location permission and the map's state. Card visibility and location
 * usability are subjects derived from those sources through map and combine, not set directly.
 * Plain Boolean flags hold map behaviour such as centering and animation. MapState maps each state
 * to a toggle state and to a string form for Moshi.
 */
package com.dorralio.nxtenterprise.location

import com.zensarix.reactive.MultiSubject
import com.zensarix.reactive.Subject
import com.zensarix.reactive.combine
import com.zensarix.reactive.map
import com.dorralio.nxtenterprise.customviews.baseui.LsToggle
import com.dorralio.nxtenterprise.displayui.Model
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/**
 * Kotlin data classes need at least one constructor parameter; the Unit default lets the model be
 * built with no arguments.
 */
data class LsLocationModel(val dummyMemberForDataClass: Unit = Unit) : Model {
    var mapHasCenteredOnUser: Boolean = false
    var pinWillBeShown: Boolean = false

    /**
     * mapExpanded and address are given false and an empty string through pushIfEmpty; the other
     * MultiSubjects are not.
     */
    val mapExpanded = MultiSubject<Boolean>(null).also { it.pushIfEmpty(false) }
    val address = MultiSubject<String>(null).also { it.pushIfEmpty("") }
    val lastLocation = Subject<Location>()
    val mapModel = LsGoogleMapModel()
    val locationGloballyEnabled = MultiSubject<Boolean>(null)
    val mapState = MultiSubject<MapState>(null)
    /**
     * Built from three inputs: a non-blank address, mapExpanded, and whether mapState is
     * MapStateEnabled.
     */
    val addressCardShown: Subject<Boolean> = address.map { it.isNotBlank() }.combine(mapExpanded)
      .combine(mapState.map { it == MapState.MapStateEnabled })
    val centerCardShown: Subject<Boolean> = mapExpanded.combine(mapState.map { it == MapState.MapStateEnabled })
    var togglePositionIfLocationPermitted: Boolean = true
    val hasLocationPermission = MultiSubject<Boolean>(null)
    var mapShouldAnimate: Boolean = true
    val canUseLocation: Subject<Boolean> = locationGloballyEnabled.combine(hasLocationPermission)


    /**
     * Returns the map's last pin location only while mapState is MapStateEnabled; for example,
     * MapStateToggledOff gives null.
     */
    val locationOrNull get() = if (mapState.data == MapState.MapStateEnabled) mapModel.lastPinLocation.value else null

    /**
     * mapModel is not among the subjects listed here.
     */
    override fun unsubscribeAll() {
        lastLocation.unsubscribeAll()
        locationGloballyEnabled.unsubscribeAll()
        mapState.unsubscribeAll()
        hasLocationPermission.unsubscribeAll()
        canUseLocation.unsubscribeAll()
        addressCardShown.unsubscribeAll()
        centerCardShown.unsubscribeAll()
        address.unsubscribeAll()
        mapExpanded.unsubscribeAll()
    }

    sealed class MapState {
            /**
             * MapStateEnabled gives On, MapStateToggledOff gives Off, and the other three states
             * give Disabled.
             */
            val toggleState: LsToggle.State get() {
                return when (this) {
                    is MapStateEnabled -> LsToggle.State.On
                    is MapStateToggledOff -> LsToggle.State.Off
                    else -> LsToggle.State.Disabled
                }
            }


            object MapStateEnabled: MapState()
            object MapStateToggledOff : MapState()
            object MapStateLocationDisabledForApp : MapState()
            object MapStateLocationDisabledForAppDontAskAgain : MapState()
            object MapStateLocationGloballyDisabled : MapState()

            class MoshiAdapter {
                @ToJson
                fun toJson(mapState: MapState): String {
                    return when (mapState) {
                        is MapStateEnabled -> "mapstateenabled"
                        is MapStateToggledOff -> "mapstatetoggledoff"
                        is MapStateLocationDisabledForApp -> "mapstatelocationdisabledforapp"
                        is MapStateLocationDisabledForAppDontAskAgain -> "dontaskagain"
                        else -> "mapgloballydisabled"
                    }
                }

                @FromJson
                fun fromJson(s: String): MapState {
                    return when (s) {
                        "mapstateenabled" -> MapStateEnabled
                        "mapstatetoggledoff" -> MapStateToggledOff
                        "mapstatelocationdisabledforapp" -> MapStateLocationDisabledForApp
                        "dontaskagain" -> MapStateLocationDisabledForAppDontAskAgain
                        else-> MapStateLocationGloballyDisabled
                    }
                }
            }
    }
}
