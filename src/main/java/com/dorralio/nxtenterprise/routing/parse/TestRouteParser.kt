/*
 * Parses "foo", any string, "baz" and an integer into a TestRoute, passes it through flatMapMany
 * to the query-parameter parsers, which set fields on that same route, then demands end of input.
 */
package com.dorralio.nxtenterprise.routing.parse

import com.dorralio.nxtenterprise.routing.TestRoute
import com.dorralio.nxtenterprise.routing.parse.BaseParsers as P

object TestRouteParser {

    val testRouteParser: Parser<TestRoute?>

    // Matches any one of the known query parameters and applies it to the route.
    val parseAnyQueryParamFun: (TestRoute) -> Parser<TestRoute?> = { route ->
        val parserList = queryParserFunList.map { it(route) }
        anyOf(parserList)
    }

    /**
     * Order is try order: anyOf chains with or, so "which" is tried before "what".
     */
    val queryParserFunList: List<((TestRoute) -> Parser<TestRoute?>)> =
        listOf({ route -> whichQueryParser(route) }, { route -> whatQueryParser(route) })

    /**
     * Stays below both properties: Kotlin initializes in textual order, and parseAnyQueryParamFun
     * is read here as a value.
     */
    init {
        testRouteParser =
            P.parseString("foo")
                .then(P.parseAnyString.flatMap { bar ->
                    P.parseString("baz").then(
                        P.parseAnyInt.flatMap { what ->
                            P.just(TestRoute(what, bar))
                        })})
                .flatMapMany(parseAnyQueryParamFun)
                .before(P.parseEndOfInput)
    }

    fun whatQueryParser(route: TestRoute) =
        P.parseString("what").then(P.parseAnyInteger.map {
            route.what = it
            route
        })

    fun whichQueryParser(route: TestRoute) =
        P.parseString("which").then(P.parseAnyString.map { parsedValue ->
            route.which = parsedValue
            route
        })
}
