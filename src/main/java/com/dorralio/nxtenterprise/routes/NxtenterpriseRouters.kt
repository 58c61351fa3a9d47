/*
 * Builds one Router per URL parser and registers them with RouteManager. Every router follows the
 * same path: split the Route's url, parse it, unwrap the parsed FeatureRoute, then check the
 * optional args against the single type that route expects. A mismatch makes the router return
 * null even for a URL its parser matched, and matching args are attached to the route only through
 * a WeakReference. registerNxtenterpriseRouters passes all eight routers to RouteManager in a
 * fixed order.
 */
package com.dorralio.nxtenterprise.routes

import com.dorralio.annotations.NoArgs
import com.dorralio.nxtenterprise.customviews.optionsmenu.OptionsMenuArgs
import com.dorralio.nxtenterprise.media.AttachmentScreen
import com.dorralio.nxtenterprise.routing.FeatureRoute
import com.dorralio.nxtenterprise.routing.Route
import com.dorralio.nxtenterprise.routing.RouteManager
import com.dorralio.nxtenterprise.routing.Router
import com.dorralio.nxtenterprise.routing.TestArgs
import com.dorralio.nxtenterprise.routing.parse.AttachmentRouteParser
import com.dorralio.nxtenterprise.routing.parse.FullSizeTextEntryTestRouteParser
import com.dorralio.nxtenterprise.routing.parse.InheritedTestRouteParser
import com.dorralio.nxtenterprise.routing.parse.OptionsMenuScreenFeatureRouteParser
import com.dorralio.nxtenterprise.routing.parse.TestRouteParser
import com.dorralio.nxtenterprise.routing.parse.TestRouteWithArgsParser
import com.dorralio.nxtenterprise.routing.parse.TextEntryBarTestRouteParser
import com.dorralio.nxtenterprise.routing.parse.TextEntryTestRouteParser
import com.dorralio.nxtenterprise.routing.parse.splitUrl
import com.dorralio.nxtenterprise.routing.parse.value
import java.lang.ref.WeakReference

/**
 * Parses with InheritedTestRouteParser; args may be null or NoArgs.
 */
val inheritedTestRouteParserRouter = object : Router() {
    override fun getFeatureRoute(
        route: Route,
        args: Any?
    ): FeatureRoute<*>? {
        // A URL the parser does not match gives null here, and the router then returns null
        // whatever the args are; this local route shadows the parameter.
        val route = InheritedTestRouteParser.inheritedTestRouteParser.parse(splitUrl(route.url))?.value()
        // Null args skip the type check, so a matched URL is returned with whatever argsWR the
        // parser produced.
        if (args != null) {
            // Any other args type rejects the route: passing TestArgs here returns null even
            // though the URL matched.
            if (args !is NoArgs) return null
            // The args are held weakly, so the object can be collected once nothing else
            // references it; with a null route this does nothing.
            route?.argsWR = WeakReference(args)
        }
        return route
    }
}

/**
 * Same steps with TestRouteParser and NoArgs.
 */
val testRouteParserRouter = object : Router() {
    override fun getFeatureRoute(
        route: Route,
        args: Any?
    ): FeatureRoute<*>? {
        val route = TestRouteParser.testRouteParser.parse(splitUrl(route.url))?.value()
        if (args != null) {
            if (args !is NoArgs) return null
            route?.argsWR = WeakReference(args)
        }
        return route
    }
}

val testRouteWithArgsParserRouter = object : Router() {
    override fun getFeatureRoute(
        route: Route,
        args: Any?
    ): FeatureRoute<*>? {
        val route = TestRouteWithArgsParser.testRouteWithArgsParser.parse(splitUrl(route.url))?.value()
        if(args != null) {
            // This router alone accepts TestArgs; NoArgs or any other type returns null.
            if(args !is TestArgs) return null
            route?.argsWR = WeakReference(args)
        }
        return route
    }
}

val attachmentRouteParserRouter = object : Router() {
    override fun getFeatureRoute(
        route: Route,
        args: Any?
    ): FeatureRoute<*>? {
        val route = AttachmentRouteParser.attachmentRouteParser.parse(splitUrl(route.url))?.value()
        if (args != null) {
            // Only AttachmentScreen.AttachmentArgs is accepted for attachment routes.
            if (args !is AttachmentScreen.AttachmentArgs) return null
            route?.argsWR = WeakReference(args)
        }
        return route
    }
}

val optionsMenuScreenFeatureRouteParserRouter = object : Router() {
    override fun getFeatureRoute(
        route: Route,
        args: Any?
    ): FeatureRoute<*>? {
        val route = OptionsMenuScreenFeatureRouteParser.optionsMenuScreenFeatureRouteParser.parse(splitUrl(route.url))?.value()
        if (args != null) {
            // Only OptionsMenuArgs is accepted for routes from the options menu screen parser.
            if (args !is OptionsMenuArgs) return null
            route?.argsWR = WeakReference(args)
        }
        return route
    }
}

/**
 * The three text entry routers below repeat the NoArgs pattern, each with its own parser.
 */
val fullSizeTextEntryTestRouteParserRouter = object : Router() {
    override fun getFeatureRoute(
        route: Route,
        args: Any?
    ): FeatureRoute<*>? {
        val route = FullSizeTextEntryTestRouteParser.fullSizeTextEntryTestRouteParser.parse(splitUrl(route.url))?.value()
        if (args != null) {
            if (args !is NoArgs) return null
            route?.argsWR = WeakReference(args)
        }
        return route
    }
}

val textEntryTestRouteParserRouter = object : Router() {
    override fun getFeatureRoute(
        route: Route,
        args: Any?
    ): FeatureRoute<*>? {
        val route = TextEntryTestRouteParser.textEntryTestRouteParser.parse(splitUrl(route.url))?.value()
        if (args != null) {
            if (args !is NoArgs) return null
            route?.argsWR = WeakReference(args)
        }
        return route
    }
}

val textEntryBarTestRouteParserRouter = object : Router() {
    override fun getFeatureRoute(
        route: Route,
        args: Any?
    ): FeatureRoute<*>? {
        val route = TextEntryBarTestRouteParser.textEntryBarTestRouteParser.parse(splitUrl(route.url))?.value()
        if (args != null) {
            if (args !is NoArgs) return null
            route?.argsWR = WeakReference(args)
        }
        return route
    }
}


/**
 * Registers the eight top-level router objects; since each is created once, a second call passes
 * the same instances again.
 */
fun registerNxtenterpriseRouters() {
    RouteManager.registerRoute(inheritedTestRouteParserRouter)
    RouteManager.registerRoute(testRouteParserRouter)
    RouteManager.registerRoute(testRouteWithArgsParserRouter)
    RouteManager.registerRoute(attachmentRouteParserRouter)
    RouteManager.registerRoute(optionsMenuScreenFeatureRouteParserRouter)
    RouteManager.registerRoute(fullSizeTextEntryTestRouteParserRouter)
    RouteManager.registerRoute(textEntryTestRouteParserRouter)
    RouteManager.registerRoute(textEntryBarTestRouteParserRouter)
}
