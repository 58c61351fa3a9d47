/*
 * Parses the literal "textEntryTest" into a TextEntryTestRoute, runs flatMapMany with the
 * query-parameter parser, then requires end of input.
 */
package com.dorralio.nxtenterprise.routing.parse

import com.dorralio.nxtenterprise.customviews.textentry.testscreen.TextEntryTestRoute
import com.dorralio.nxtenterprise.routing.parse.BaseParsers as P

object TextEntryTestRouteParser {

    val textEntryTestRouteParser: Parser<TextEntryTestRoute?>

    val parseAnyQueryParamFun: (TextEntryTestRoute) -> Parser<TextEntryTestRoute?> = { route ->
        val parserList = queryParserFunList.map { it(route) }
        anyOf(parserList)
    }

    /**
     * Empty, so anyOf returns P.failToParse() for every route and no query parameter matches;
     * entries added here are tried in list order.
     */
    val queryParserFunList: List<((TextEntryTestRoute) -> Parser<TextEntryTestRoute?>)> =
        emptyList<((TextEntryTestRoute) -> Parser<TextEntryTestRoute?>)>()

    init {
        textEntryTestRouteParser =
            P.parseString("textEntryTest")
                .then(P.just(TextEntryTestRoute()))
                .flatMapMany(parseAnyQueryParamFun)
                .before(P.parseEndOfInput)
    }

}
