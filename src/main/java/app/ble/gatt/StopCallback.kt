/*
 * Submits a SessionTask on the owner's session when one exists, then clears
 * OpeningWorker.inProgress.
 */
package app.ble.gatt

class StopCallback(val owner: OpeningWorker) : () -> Unit {
    override fun invoke() {
        val session = owner.session
        if (session != null) {
            session.submit(SessionTask(session))
        }
        OpeningWorker.inProgress.set(false)
    }
}
