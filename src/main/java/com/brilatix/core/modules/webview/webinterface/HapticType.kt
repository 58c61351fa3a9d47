/*
 * String values a haptic request may name, matched in triggerHaptic.
 */
package com.brilatix.core.modules.webview.webinterface

enum class HapticType(val hapticType: String) {
    SUCCESS("success"),
    ERROR("error"),
    WARN("warn");
}
