/*
 * Maps a mini-app display name to a drawable resource ID for its icon, or to null when no icon is
 * known. The class has no state and no dependencies, so the empty injectable constructor lets the
 * injection framework create it. Callers get an ID through the GecinaIconsProvider interface and
 * can use it in any order.
 */
package com.brilatix.utils.gecinaiconsprovider

import androidx.annotation.DrawableRes
import com.brilatix.R
import com.brilatix.core.services.GecinaIconsProvider
import javax.inject.Inject

class GecinaIconsProviderImpl @Inject constructor() : GecinaIconsProvider {
    @DrawableRes
    override fun getIconResId(name: String): Int? = when (name.trim()) {
        MINIAPP_BADGE -> R.drawable.ic_gecina_badge
        MINIAPP_COLIS -> R.drawable.ic_gecina_colis
        // SamFM and Maintenance share one icon, as Service Requests MiniApp does further down, so
        // changing that drawable affects all three names.
        MINIAPP_SAMFM -> R.drawable.ic_gecina_maintenance
        MINIAPP_MAINTENANCE -> R.drawable.ic_gecina_maintenance
        MINIAPP_CONCIERGERIE -> R.drawable.ic_gecina_conciergerie
        MINIAPP_PARKING -> R.drawable.ic_gecina_autopartage
        MINIAPP_TICKETS_RESTO -> R.drawable.ic_tickets_resto
        // Three names resolve to the same café-and-fridge drawable.
        MINIAPP_FRIGOS_CONNECTES -> R.drawable.ic_gecina_youfirst_caf__and_frigo
        MINIAPP_RESTAURANT -> R.drawable.ic_gecina_youfirst_caf__and_frigo
        MINIAPP_YOUFIRST_CAFE -> R.drawable.ic_gecina_youfirst_caf__and_frigo
        MINIAPP_YOUFIRST_MANAGER -> R.drawable.ic_gecina_youfirst_manager
        MINIAPP_VIRTUAL_VISITS -> R.drawable.ic_visite_virtuelle
        MINIAPP_TRANSPORT -> R.drawable.ic_gecina_transport
        MINIAPP_AMENITIES -> R.drawable.ic_gecina_bureau
        MINIAPP_CASIERS -> R.drawable.ic_gecina_colis
        MINIAPP_MEETING_ROOMS -> R.drawable.ic_gecina_salle_de_r_union
        MINIAPP_SPORT_ROOM -> R.drawable.ic_gecina_salle_de_sport
        MINIAPP_BEPARK -> R.drawable.ic_gecina_autopartage
        MINIAPP_SPOTLIGHT_TAB -> R.drawable.ic_gecina_bureau
        MINIAPP_VISITOR_REGISTRATION -> R.drawable.ic_gecina_gestion_visiteurs
        MINIAPP_VISITOR_REGISTRATION_MINIAPP -> R.drawable.ic_gecina_gestion_visiteurs
        MINIAPP_SERVICE_REQUESTS -> R.drawable.ic_gecina_maintenance
        MINIAPP_RESOURCE_BOOKING -> R.drawable.ic_gecina_salle_de_r_union
        MINIAPP_WALLET -> R.drawable.ic_wallet_miniapp
        else -> null
    }

    /**
     * The keys are private, so callers must send exactly these literals.
     */
    private companion object {
        private const val MINIAPP_BADGE = "Badge"
        private const val MINIAPP_COLIS = "Colis"
        private const val MINIAPP_SAMFM = "SamFM"
        private const val MINIAPP_MAINTENANCE = "Maintenance"
        private const val MINIAPP_CONCIERGERIE = "Conciergerie"
        private const val MINIAPP_PARKING = "Parking"
        private const val MINIAPP_TICKETS_RESTO = "Tickets resto"
        /**
         * Accented characters such as "é" must match code point for code point. Trimming does not
         * normalize them.
         */
        private const val MINIAPP_FRIGOS_CONNECTES = "Frigo connectés"
        private const val MINIAPP_RESTAURANT = "Restaurant"
        private const val MINIAPP_YOUFIRST_CAFE = "YouFirst café"
        private const val MINIAPP_YOUFIRST_MANAGER = "YouFirst Manager"
        private const val MINIAPP_VIRTUAL_VISITS = "Visite virtuelle"
        private const val MINIAPP_TRANSPORT = "Transport"
        private const val MINIAPP_AMENITIES = "Amenities"
        private const val MINIAPP_CASIERS = "Casiers"
        private const val MINIAPP_MEETING_ROOMS = "Salle de réunion"
        private const val MINIAPP_SPORT_ROOM = "Salle de sport"
        private const val MINIAPP_BEPARK = "Bepark"
        private const val MINIAPP_SPOTLIGHT_TAB = "Spotlight tab"
        private const val MINIAPP_VISITOR_REGISTRATION = "Visitor Registration"
        /**
         * The plain and "MiniApp" forms of visitor registration are separate keys that map to one
         * icon. Each needs its own branch.
         */
        private const val MINIAPP_VISITOR_REGISTRATION_MINIAPP = "Visitor Registration MiniApp"
        private const val MINIAPP_SERVICE_REQUESTS = "Service Requests MiniApp"
        private const val MINIAPP_RESOURCE_BOOKING = "Resource Booking MiniApp"
        private const val MINIAPP_WALLET = "Wallet MiniApp"
    }
}
