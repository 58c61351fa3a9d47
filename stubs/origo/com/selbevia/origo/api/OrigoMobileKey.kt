// Stand-in for the HID Origo SDK's mobile key (com.selbevia.origo.api, not served by any registry):
// the two fields the SwiftConnect controller reads. A device SDK: plain.
package com.selbevia.origo.api

class OrigoMobileKey(val externalId: String, val cardNumber: String)
