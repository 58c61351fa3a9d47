/*
 * Integer weights that PushManager compares through getPriority when it reorders a type's handlers
 * on registration and removal; several entries share 0, so their values don't separate them.
 */
package com.dorralio.nxtenterprise.notifications

/**
 * Priorities used to order push handlers.
 */
enum class PushPriority(val priority: Int) {
    LS7_REVEAL_CHAT_FAB(16),
    LS7_SAFEWALK_SERVICE(18),
    BASE(20),
    LS7_CORE_FALLBACK(25),
    LS7_SDK_FALLBACK(30),
    IN_TIP_CHAT_PRIORITY(0),
    IN_APP_TIP_CHAT_PRIORITY(10),
    OUT_OF_APP_TIP_CHAT_PRIORITY(100),
    IN_CHAT_RATING_PRIORITY(0),
    LS7_IN_CHATBOT_PRIORITY(0),
    LS7_LOCATION_REQUEST_PRIORITY(0),
    CONNECT_CREATED_OUT_OF_APP(50),
    CONNECT_CHAT_IN_CHAT(0)
}
