package com.zalmelia.swiftconnectcontroller

/**
 * Top-level string keys. Casing is mixed, snake_case and camelCase, so any code matching them must
 * use the exact spelling.
 */
const val START = "start"
const val SC_ERROR = "swift_connect_error"

const val SUCCESS = "success"
const val CANCELED = "canceled"

const val SC_TOKEN = "swift_connect_token"
const val GET_SC_TOKEN = "get_swift_connect_token"

const val ACTIVATE_DIGITAL_KEY = "activate_digital_key"
const val CARD_NUMBER = "cardNumber"
const val EXTERNAL_ID = "externalId"
const val CONNECTING = "connecting"

const val HCE_SESSION_CLOSED = "hce_session_closed"
const val HCE_SESSION_INFO = "hce_session_info"
const val HCE_SESSION_OPENED = "hce_session_opened"

const val READER_CONNECTION_CLOSED = "reader_connection_closed"
const val READER_CONNECTION_FAILED = "reader_connection_failed"
const val READER_CONNECTION_OPENED = "reader_connection_opened"

const val SC_ONBOARDING_COMPLETED = "zalmeLiaOnboardingCompleted"

const val CARD_GENERATING = "card_generating"
