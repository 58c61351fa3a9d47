package com.brilatix.miniappsdk.data.api.entities

/**
 * The currency of an operation's financial value. CurrencyAdapter writes it as its value.
 */
enum class Currency(val value: String) {
    USD("USD"),
    EUR("EUR"),
    GBP("GBP"),
    CAD("CAD"),
    AUD("AUD"),
}
