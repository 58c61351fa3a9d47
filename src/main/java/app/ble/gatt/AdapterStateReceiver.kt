package app.ble.gatt

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

/**
 * Classe responsável por receber intenções de mudança de estado do adaptador.
 * Estende [BroadcastReceiver].
 */
class AdapterStateReceiver(private val context: Context, 
                           private val listener: Listener) : BroadcastReceiver() {

    /** Interface de escuta para eventos de estado do adaptador. */
    interface Listener {
        fun onStateTurningOff()
        fun onStateOn()
    }

    private var registered = false

    /**
     * Cria um filtro de intenção para mudanças de estado do adaptador.
     * 
     * @return O filtro de intenção configurado.
     */
    private fun createIntentFilter(): IntentFilter {
        val intentFilter = IntentFilter()
        intentFilter.addAction(StringDecoder.decodeThree("", (0x17f6d916 xor CharSourceD.key()).toChar(), (-0x7e20d0c4 xor CharSourceC.key()).toChar(), (0x31927907 xor CharSourceB.key()).toChar()))
        return intentFilter
    }

    

    /**
     * Método chamado quando uma intenção é recebida.
     */
    override fun onReceive(context: Context?, intent: Intent) {
        if (intent.action == StringDecoder.decodeTwo("", (0x31927959 xor CharSourceB.key()).toChar(), (0x17f6d9dc xor CharSourceD.key()).toChar())) {
            when (intent.getIntExtra(StringDecoder.decodeTwo("", (0x319279c9 xor CharSourceB.key()).toChar(), (-0x7e20d0d9 xor CharSourceC.key()).toChar()), BluetoothAdapter.ERROR)) {
                BluetoothAdapter.STATE_ON -> listener.onStateOn()
                BluetoothAdapter.STATE_TURNING_OFF -> listener.onStateTurningOff()
            }
        }
    }

    /**
     * Registra o receptor de transmissões para mudanças de estado do adaptador.
     */
    fun register() {
        if (!registered) {
            try {
                val intentFilter = createIntentFilter()
                context.registerReceiver(this, intentFilter)
                registered = true
            } catch (ignored: IllegalArgumentException) {
            }
        }
    }

    /**
     * Cancela o registro do receptor de transmissões.
     */
    fun unregister() {
        if (registered) {
            try {
                context.unregisterReceiver(this)
                registered = false
            } catch (ignored: IllegalArgumentException) {
            }
        }
    }
}
