/*
 * Turns a token list such as foo, x, baz, 3 into an InheritedTestRoute from the string and int
 * around baz, then uses flatMapMany to repeatedly apply one of the key-value query parsers, each
 * writing into that same route, and fails unless input then ends.
 */
package com.dorralio.nxtenterprise.routing.parse

import com.dorralio.nxtenterprise.routing.InheritedTestRoute
import com.dorralio.nxtenterprise.routing.parse.BaseParsers.just
import com.dorralio.nxtenterprise.routing.parse.BaseParsers.parseAnyInt
import com.dorralio.nxtenterprise.routing.parse.BaseParsers.parseAnyInteger
import com.dorralio.nxtenterprise.routing.parse.BaseParsers.parseAnyString
import com.dorralio.nxtenterprise.routing.parse.BaseParsers.parseEndOfInput
import com.dorralio.nxtenterprise.routing.parse.BaseParsers.parseString

object InheritedTestRouteParser {
    /**
     * Alternatives handed to anyOf, in the order why, which, what; a new query key needs its
     * function added here.
     */
    val queryParserFunList = listOf<(InheritedTestRoute) -> Parser<InheritedTestRoute>>(
        this::whyQueryParser,
        this::whichQueryParser,
        this::whatQueryParser
    )

    /**
     * The parser list is rebuilt per route, so each query parser mutates the route it was given.
     */
    val parseAnyQueryParamFun: (InheritedTestRoute) -> Parser<InheritedTestRoute> = { r: InheritedTestRoute ->
        anyOf(queryParserFunList.map { f ->
            f(r)
        })
    }

    /**
     * The route is created inside flatMap, so each parse reaching the int gets a new instance.
     */
    val inheritedTestRouteParser =
        parseString("foo").then(parseAnyString.flatMap { bar ->
            parseString("baz").then(parseAnyInt.flatMap { i ->
                just(InheritedTestRoute(i, bar))
            })
        }).flatMapMany(parseAnyQueryParamFun).before(parseEndOfInput)

    fun whatQueryParser(route: InheritedTestRoute): Parser<InheritedTestRoute> {
        return parseString("what").then(parseAnyInteger.map {
            route.what = it
            route
        })
    }

    fun whichQueryParser(route: InheritedTestRoute): Parser<InheritedTestRoute> {
        return parseString("which").then(parseAnyString.map {
            route.which = it
            route
        })
    }

    fun whyQueryParser(route: InheritedTestRoute): Parser<InheritedTestRoute> {
        return parseString("why").then(parseAnyString.map {
            route.why = it
            route
        })
    }
}
