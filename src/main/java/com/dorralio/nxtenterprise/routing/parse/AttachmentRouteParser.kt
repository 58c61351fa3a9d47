/*
 * Builds a parser that takes the token "attachments", yields a default AttachmentRoute, hands it
 * to parseAnyQueryParamFun via flatMapMany, then applies parseEndOfInput, which fails if tokens
 * remain.
 */
package com.dorralio.nxtenterprise.routing.parse

import com.dorralio.nxtenterprise.media.AttachmentRoute

object AttachmentRouteParser {
    /**
     * Empty, so parseAnyQueryParamFun always passes an empty list to anyOf.
     */
    val queryParserFunList: List<(AttachmentRoute) -> Parser<AttachmentRoute>> = listOf()

    val parseAnyQueryParamFun = { route: AttachmentRoute ->
        queryParserFunList.map {
            it.invoke(route)
        }.anyOf()
    }

    val attachmentRouteParser: Parser<AttachmentRoute> = with(BaseParsers) {
        parseString("attachments")
            .then(just(AttachmentRoute()))
            .flatMapMany(parseAnyQueryParamFun)
            .before(parseEndOfInput)
    }
}
