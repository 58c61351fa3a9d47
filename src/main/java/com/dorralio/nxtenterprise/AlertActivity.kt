/*
 * Shows an AlertDialog for an alert that AlertManager registered. onCreate reads the texts and the
 * alert id from the intent extras, then fetches that id's Subject from
 * AlertManager.alertResponseMap, finishing if either one is missing. onStart shows the dialog.
 * Button clicks push a Callback into the Subject, and any dismissal finishes the activity.
 */
package com.dorralio.nxtenterprise

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.zensarix.reactive.Subject

class AlertActivity : AppCompatActivity() {

    var message: String? = null
    /**
     * Set in onCreate. Pushes into it run the handler that AlertManager.showAlert subscribed,
     * which also removes the map entry once the alert is answered.
     */
    var subject: Subject<AlertManager.Callback>? = null

    private var title: String? = null
    private var positiveText: String? = null
    private var negativeText: String? = null
    private var dialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.alert_activity)
        title = intent?.extras?.getString(AlertManager.titleKey)
        message = intent?.extras?.getString(AlertManager.messageKey)
        positiveText = intent?.extras?.getString(AlertManager.positiveKey)
        negativeText = intent?.extras?.getString(AlertManager.negativeKey)
        // Retrieve the associated subject from the AlertManager
        val id = intent?.extras?.getString(AlertManager.idKey)
        if (id != null) {
            subject = AlertManager.alertResponseMap[id]
        } else {
            // No alert id in the intent, finish immediately
            finish()
            return
        }
        if (subject == null) {
            // No subject registered for this alert id
            finish()
            return
        }
    }

    override fun onStart() {
        super.onStart()
        // The dialog survives stop and restart, so this keeps a second one from being shown each
        // time the activity returns.
        if (dialog != null) return
        val builder = AlertDialog.Builder(this)
        title?.let {
            builder.setTitle(it)
        }
        message?.let {
            builder.setMessage(it)
        }
        positiveText?.let {
            builder.setPositiveButton(it) { _, _ ->
                subject?.push(AlertManager.Callback.PositiveClicked)
            }
        }
        negativeText?.let {
            builder.setNegativeButton(it) { _, _ ->
                subject?.push(AlertManager.Callback.NegativeClicked)
            }
        }

        builder.setOnDismissListener {
            finish()
            overridePendingTransition(0, 0)
        }

        dialog = builder.create().also { it.show() }
    }

    override fun onDestroy() {
        // Cleared first so that this dismissal does not call finish again while the activity is
        // being destroyed.
        dialog?.setOnDismissListener(null)
        dialog?.dismiss()
        dialog = null
        super.onDestroy()
    }
}
