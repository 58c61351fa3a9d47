/*
 * Parses the literal "testRouteWithArgs" into a TestRouteWithArgs, runs flatMapMany with the
 * query-parameter parser, then requires end of input.
 */
package com.dorralio.nxtenterprise.routing.parse

import com.dorralio.nxtenterprise.routing.TestRouteWithArgs
import com.dorralio.nxtenterprise.routing.parse.BaseParsers as P

object TestRouteWithArgsParser {

    val testRouteWithArgsParser: Parser<TestRouteWithArgs?>

    val parseAnyQueryParamFun: (TestRouteWithArgs) -> Parser<TestRouteWithArgs?> = { route ->
        val parserList = queryParserFunList.map { it(route) }
        anyOf(parserList)
    }

    /**
     * Empty, so anyOf over it returns P.failToParse() for every route and no query parameter can
     * match.
     */
    val queryParserFunList: List<((TestRouteWithArgs) -> Parser<TestRouteWithArgs?>)> =
        emptyList<((TestRouteWithArgs) -> Parser<TestRouteWithArgs?>)>()

    init {
        testRouteWithArgsParser =
            P.parseString("testRouteWithArgs")
                .then(P.just(TestRouteWithArgs()))
                .flatMapMany(parseAnyQueryParamFun)
                .before(P.parseEndOfInput)
    }

}
