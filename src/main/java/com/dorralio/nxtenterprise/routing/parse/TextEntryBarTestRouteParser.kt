/*
 * Parses the literal "textEntryBarTest" into a TextEntryBarTestRoute, runs flatMapMany with the
 * query-parameter parser, then requires end of input.
 */
package com.dorralio.nxtenterprise.routing.parse

import com.dorralio.nxtenterprise.customviews.textentry.testscreen.TextEntryBarTestRoute
import com.dorralio.nxtenterprise.routing.parse.BaseParsers as P

object TextEntryBarTestRouteParser {

    val textEntryBarTestRouteParser: Parser<TextEntryBarTestRoute?>

    val parseAnyQueryParamFun: (TextEntryBarTestRoute) -> Parser<TextEntryBarTestRoute?> = { route ->
        val parserList = queryParserFunList.map { it(route) }
        anyOf(parserList)
    }

    val queryParserFunList: List<((TextEntryBarTestRoute) -> Parser<TextEntryBarTestRoute?>)> =
        emptyList<((TextEntryBarTestRoute) -> Parser<TextEntryBarTestRoute?>)>()

    init {
        // TextEntryBarTestRoute() is evaluated once when this init runs, so P.just holds that one
        // instance for every parse rather than a new route per parse.
        textEntryBarTestRouteParser =
            P.parseString("textEntryBarTest")
                .then(P.just(TextEntryBarTestRoute()))
                .flatMapMany(parseAnyQueryParamFun)
                .before(P.parseEndOfInput)
    }

}
