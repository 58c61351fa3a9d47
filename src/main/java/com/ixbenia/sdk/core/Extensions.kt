package com.ixbenia.sdk.core

import android.os.Message
import android.os.Messenger

import com.ixbenia.sdk.service.IxbeNiaMessage

internal fun Messenger?.sendMessage(message: IxbeNiaMessage, replyTo: Messenger? = null) {
    // what is the message class's index among IxbeNiaMessage's nested classes, or -1 if it isn't
    // one; the receiver must map it back the same way.
    val msg = message.payload?.let { payload ->
        val what = IxbeNiaMessage::class.java.classes.indexOfFirst { it == message::class.java }
        Message.obtain(null, what, payload)
    } ?: run {
        val what = IxbeNiaMessage::class.java.classes.indexOfFirst { it == message::class.java }
        Message.obtain(null, what)
    }
    replyTo?.let { msg.replyTo = replyTo }
    // With a null Messenger the message is silently dropped.
    this?.send(msg)
}

internal fun sendMessage(messenger: Messenger?, message: IxbeNiaMessage) = messenger.sendMessage(message)
