/*
 * Matches the optionsmenu token, yields an OptionsMenuScreenFeatureRoute, tries query parsers via
 * flatMapMany, then requires end of input.
 */
package com.dorralio.nxtenterprise.routing.parse

import com.dorralio.nxtenterprise.customviews.optionsmenu.OptionsMenuScreenFeatureRoute
import com.dorralio.nxtenterprise.routing.parse.BaseParsers.just
import com.dorralio.nxtenterprise.routing.parse.BaseParsers.parseEndOfInput
import com.dorralio.nxtenterprise.routing.parse.BaseParsers.parseString

object OptionsMenuScreenFeatureRouteParser {
    /**
     * Empty, so no query keys exist yet; parseAnyQueryParamFun reads this list when called.
     */
    val queryParserFunList: List<(OptionsMenuScreenFeatureRoute) -> Parser<OptionsMenuScreenFeatureRoute>> = listOf()

    val parseAnyQueryParamFun: (OptionsMenuScreenFeatureRoute) -> Parser<OptionsMenuScreenFeatureRoute> = { r: OptionsMenuScreenFeatureRoute ->
        anyOf(queryParserFunList.map { f ->
            f(r)
        })
    }

    /**
     * The route is built once when this object initializes, so every successful parse returns that
     * same instance.
     */
    val optionsMenuScreenFeatureRouteParser =
        parseString("optionsmenu").then(
            just(OptionsMenuScreenFeatureRoute())
        ).flatMapMany(parseAnyQueryParamFun).before(parseEndOfInput)
}
