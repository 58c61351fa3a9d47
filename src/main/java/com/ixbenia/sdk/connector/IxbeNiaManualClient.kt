/*
 * Client subclass whose protected no-argument constructor supplies every base-class constructor
 * argument itself.
 */
package com.ixbenia.sdk.connector

class IxbeNiaManualClient protected constructor() :
  IxbeNiaClient(
    context = null!!,
    clientCallback = null!!,
    clientId = null,
    clientSecret = null,
    deviceId = null,
    appVersion = null,
    protocolVersion = 0,
  )
