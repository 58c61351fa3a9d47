package com.dorralio.nxtenterprise

import android.content.Context
import android.content.Intent
import com.zensarix.reactive.Subject
import java.util.UUID

class AlertManager(val context: Context) {

    class AlertOption(val text: String, val onClick: () -> Unit = {}) {
        // Lets Java callers pass a Runnable in place of a Kotlin lambda.
        constructor(text: String, onClick: Runnable) : this(text, { onClick.run() })
    }

    sealed class Callback {
        object PositiveClicked : Callback()
        object NegativeClicked : Callback()
    }

    companion object {
        /**
         * These keys are shared with AlertActivity, which reads the extras back under the same
         * names.
         */
        const val titleKey = "titlekey"
        const val messageKey = "messageKey"
        const val positiveKey = "positiveKey"
        const val negativeKey = "negativeKey"
        const val idKey = "id"

        // map between the id of the alert and the subject to be triggered in response to a button event
        val alertResponseMap = hashMapOf<String, Subject<Callback>>()

    }

    // Builds an alert from:
    // id: key identifying an alert after system backgrounds it and allows subscribing to the alerts response
    // title: title you want to display in your alert
    // message: message you want displayed in alert
    // positive: The positive AlertOption
    // negative: The negative AlertOption
    fun showAlert(id: String = UUID.randomUUID().toString(),
                  title: String? = null,
                  message: String? = null,
                  positiveButton: AlertOption? = null,
                  negativeButton: AlertOption? = null) {
        // add subject to map so when click button we respond appropriately
        alertResponseMap[id] = Subject()

        // Reusing an id replaces the earlier subject, so later lookups by that id reach only the
        // newest alert.
        val subject = alertResponseMap[id]

        // Only the clicked button's handler runs. A button that wasn't supplied does nothing.
        subject?.subscribeOnceWith {
            // Drop the entry once answered, unless a newer alert has taken over the id.
            if (alertResponseMap[id] === subject) {
                alertResponseMap.remove(id)
            }
            when (it) {
                is Callback.PositiveClicked -> {
                    positiveButton?.onClick?.invoke()
                }
                is Callback.NegativeClicked -> {
                    negativeButton?.onClick?.invoke()
                }
            }
        }

        // build intent to show the alert
        val intent = Intent(context, AlertActivity::class.java)
        intent.putExtra(titleKey, title)
        intent.putExtra(messageKey, message)
        // The id alone crosses to the activity, which uses it to find this subject in the map.
        intent.putExtra(idKey, id)
        positiveButton?.let {
            intent.putExtra(positiveKey, it.text)
        }
        negativeButton?.let {
            intent.putExtra(negativeKey, it.text)
        }
        // Required when the context isn't an Activity, such as an application context. Without it,
        // startActivity throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        // show the alert
        context.startActivity(intent)
    }
}
