/*
 * Header work-mode names, each carrying its lowercase string value.
 */
package com.brilatix.core.modules.webview.webinterface

enum class HeaderPayloadWorkMode(val workMode: String) {
    HISTORY("history"),
    CLOSE("close");
}
