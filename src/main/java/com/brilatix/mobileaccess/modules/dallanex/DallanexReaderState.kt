package com.brilatix.mobileaccess.modules.dallanex

/**
 * The reader zone the Kastle card is in; DallanexCardView gives each its own card background.
 */
enum class DallanexReaderState {
    NONE,
    PRESENCE,
    ACTION,
    FAST_SCAN,
    SURE_SHOT,
    UNLOCKED,
    ORANGE
}
