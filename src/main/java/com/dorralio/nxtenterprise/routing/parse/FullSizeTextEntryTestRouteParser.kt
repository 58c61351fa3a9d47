/*
 * Builds a parser that takes the token "fullSizeTextEntryTest", yields a default
 * FullSizeTextEntryTestRoute, passes it to parseAnyQueryParamFun via flatMapMany, then applies
 * parseEndOfInput.
 */
package com.dorralio.nxtenterprise.routing.parse

import com.dorralio.nxtenterprise.customviews.textentry.testscreen.FullSizeTextEntryTestRoute

object FullSizeTextEntryTestRouteParser {
    /**
     * No query-parameter parsers are registered, so the list given to anyOf is empty.
     */
    val queryParserFunList: List<(FullSizeTextEntryTestRoute) -> Parser<FullSizeTextEntryTestRoute>> = listOf()

    val parseAnyQueryParamFun = { route: FullSizeTextEntryTestRoute ->
        queryParserFunList.map {
            it.invoke(route)
        }.anyOf()
    }

    val fullSizeTextEntryTestRouteParser: Parser<FullSizeTextEntryTestRoute> = with(BaseParsers) {
        parseString("fullSizeTextEntryTest")
            .then(just(FullSizeTextEntryTestRoute()))
            .flatMapMany(parseAnyQueryParamFun)
            .before(parseEndOfInput)
    }
}
