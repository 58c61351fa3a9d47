/*
 * Builds HceConnectionEvent values, each around a fresh ReaderConnection, for the opened, closed
 * and info event types, filling unused fields with -1 or INFO_NO_INFO.
 */
package app.ble.gatt

import com.assaabloy.mobilekeys.api.ReaderConnection
import com.assaabloy.mobilekeys.api.ReaderConnectionEventType
import com.assaabloy.mobilekeys.api.ReaderConnectionInfoType
import com.assaabloy.mobilekeys.api.hce.HceConnectionEvent

fun openedEvent() =
    HceConnectionEvent(ReaderConnection(), ReaderConnectionEventType.OPENED, -1, ReaderConnectionInfoType.INFO_NO_INFO)

/**
 * Only this builder lets the caller set origin; the other two fix it at -1.
 */
fun closedEvent(origin: Int) =
    HceConnectionEvent(ReaderConnection(), ReaderConnectionEventType.CLOSED, origin, ReaderConnectionInfoType.INFO_NO_INFO)

fun infoEvent(info: ReaderConnectionInfoType) =
    HceConnectionEvent(ReaderConnection(), ReaderConnectionEventType.INFO, -1, info)
