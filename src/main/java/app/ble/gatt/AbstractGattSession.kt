/*
 * Drives one BLE GATT session with a reader as a state machine, with every state change reported
 * to scanController. connect opens the link through the subclass's connectGatt. The callbacks then
 * move it through the steps in order: connected, service discovery, an optional step handled by
 * the subclass, and a notification subscription on the matched characteristic. After that, each
 * received payload goes to the ConnectionHandle, and the session writes the handle's pending
 * payload (TRANSMIT) or waits for data (RECEIVE). The fields bluetoothGatt, currentDevice,
 * connectionHandle and retriesLeft are shared by all callbacks, and close clears them and restores
 * the retry budget.
 */
package app.ble.gatt

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Context

import com.assaabloy.mobilekeys.api.ble.SessionState
import com.assaabloy.mobilekeys.api.ble.util.GattErrors
import com.assaabloy.mobilekeys.api.ble.util.UuidPair
import com.assaabloy.mobilekeys.common.tools.HexUtils

import java.util.Objects
import java.util.UUID

import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Subclasses supply how the GATT link is opened, how a new MTU is applied, how connection priority
 * is set, and whether discovery needs extra handling before subscribing.
 */
abstract class AbstractGattSession(
    private val context: Context,
    private val adapterProvider: BleAdapterProvider,
    private val uuidPairs: Map<Int, UuidPair>,
    private val scanController: GattCallbackHandler,
    private val settings: ClientSettings,
    private val priorityMode: ClientSettings.PriorityMode
) : GattEventListener {
    private val logger: Logger = LoggerFactory.getLogger(AbstractGattSession::class.java)
    /**
     * Stays -1 until findServiceKey runs. serviceUuid and characteristicUuid look this key up with
     * !!, so calling them before discovery throws unless uuidPairs happens to contain -1.
     */
    private var serviceKey: Int = -1
    /**
     * Every connect call uses up one attempt. With MAX_RETRIES 3 the trace is: the first connect
     * leaves 2, the first reconnect leaves 1, the second reconnect sleeps and leaves 0, and the
     * next reconnect throws.
     */
    private var retriesLeft: Int = MAX_RETRIES

    private var state: SessionState = SessionState.CLOSED
    private var writeCharacteristic: BluetoothGattCharacteristic? = null
    private var connectionHandle: ConnectionHandle? = null
    private var bluetoothGatt: BluetoothGatt? = null
    private var currentDevice: ReaderHandle? = null
    private var callbackAdapter: GattCallbackAdapter? = null

    companion object {
        const val MAX_MTU = 517
        /**
         * Descriptor looked up on the subscribed characteristic and written with
         * ENABLE_NOTIFICATION_VALUE in subscribe.
         */
        private val CCC_DESCRIPTOR_UUID =
            UUID.fromString(
                u3c7u3c7u3c7u3c7u3beu3c7u3c7.ЏЏЏЏ040F040F040F(
                    "",
                    (u3c3u3cdu3c3u3c3u3c3u3c3u3c3.ѭѭѭ046Dѭѭ046D() xor 0x3192796c).toChar(),
                    (u3c3u3c3u3cdu3c3u3c3u3c3u3c3.ѭѭ046D046Dѭѭ046D() xor 0x17f6d9d3).toChar()
                )
            )
        /**
         * Attempt budget restored by close and by reconnect when it gives up.
         */
        private var MAX_RETRIES: Int = 3
    }

    /**
     * Returns false when the handle rejects the device or connectGatt returns null. In the second
     * case the state stays CONNECTING and one retry has already been used.
     */
    fun connect(device: ReaderHandle, handle: ConnectionHandle): Boolean {
        device.address()
        connectionHandle = handle
        if (!handle.accepts(device)) {
            return false
        }
        setState(SessionState.CONNECTING)
        val context = this.context
        val address = device.address()
        val bluetoothDevice = remoteDevice(context, address)
        val adapter = createCallbackAdapter()
        callbackAdapter = adapter
        // Decremented before connectGatt, so attempts that fail to open still count against the
        // budget.
        retriesLeft -= 1
        val gatt = connectGatt(bluetoothDevice, adapter) ?: return false
        bluetoothGatt = gatt
        currentDevice = device
        // LOW_POWER applies the configured priority right away, while HIGH_PRIORITY waits until
        // onConnected.
        if (priorityMode == ClientSettings.PriorityMode.LOW_POWER) {
            setConnectionPriority(gatt, settings.connectionPriority)
        }
        return true
    }

    /**
     * Does nothing without an open GATT. Any runtime or interrupt exception is swallowed, and the
     * GATT is only disconnected, not closed.
     */
    fun disconnectQuietly() {
        val gatt = bluetoothGatt
        if (gatt != null) {
            try {
                Thread.sleep(100L)
                setState(SessionState.DISCONNECTING)
                gatt.disconnect()
            } catch (_: RuntimeException) {
            } catch (_: InterruptedException) {
            }
        }
    }

    /**
     * Returns false when no GATT is open or closing it throws. The finally block still clears
     * every connection field, releases the handle, resets retries and sets CLOSED, so a failed
     * close cannot leave stale state behind.
     */
    fun close(): Boolean {
        val gatt = this.bluetoothGatt ?: return false
        var success = true
        try {
            // Priority is set back to balanced before closing so the link does not keep the raised
            // setting.
            setConnectionPriority(gatt, BluetoothGatt.CONNECTION_PRIORITY_BALANCED)
            gatt.close()
        } catch (_: RuntimeException) {
            success = false
        } finally {
            this.bluetoothGatt = null
            callbackAdapter = null
            currentDevice = null
            val handle = this.connectionHandle
            if (handle != null) {
                handle.release()
            }
            this.connectionHandle = null
            retriesLeft = MAX_RETRIES
            setState(SessionState.CLOSED)
        }
        return success
    }

    /**
     * The status is not checked. findServiceKey must run before subscribe because subscribe
     * resolves its UUIDs through serviceKey.
     */
    fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
        if (!isActive()) {
            return
        }
        GattErrors.gattStatusToMessage(status)
        findServiceKey(gatt)
        setState(SessionState.DISCOVERED)
        // If this returns false the session subscribes immediately. If it returns true,
        // subscribing is left to the subclass or to a later onMtuChanged, which also subscribes.
        if (!onDiscoveryHandled(gatt)) {
            subscribe(gatt)
        }
    }

    abstract fun onDiscoveryHandled(gatt: BluetoothGatt): Boolean

    /**
     * Events for another device's GATT, or events that arrive after the session reaches a final
     * state, are ignored.
     */
    fun onConnectionStateChanged(gatt: BluetoothGatt, status: Int, newState: Int) {
        if (!isCurrentDevice(gatt) || !isActive()) {
            return
        }
        this.state.toString()
        GattErrors.connectionStateToString(newState)
        // A connect needs both STATE_CONNECTED and GATT_SUCCESS. A STATE_CONNECTED with an error
        // status does not match any disconnect branch and falls through to the last branch.
        if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
            onConnected(gatt)
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED && this.state.canReconnect()) {
            reconnect(status)
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            handleDisconnected(status)
        } else {
            u3c7u3c7u3c7u3c7u3beu3c7u3c7.ЏЏ040FЏ040F040F040F(
                "",
                (u3c3u3c3u3cdu3c3u3c3u3c3u3c3.ѭѭ046D046Dѭѭ046D() xor 0x17f6d9d7).toChar(),
                (u3c3u3cdu3cdu3c3u3c3u3c3u3c3.ѭ046Dѭ046D046Dѭ046D() xor 0x81df2fa0.toInt()).toChar(),
                (u3c3u3c3u3cdu3c3u3c3u3c3u3c3.ѭѭ046D046Dѭѭ046D() xor 0x17f6d9d8).toChar()
            )
        }
    }

    fun processGatt(gatt: BluetoothGatt) {
        continueAfterConnect(gatt)
    }

    /**
     * Only failures from the GATT currently held are handled. The state passed on is the one left
     * by disconnectQuietly, which is DISCONNECTING when a GATT was open.
     */
    override fun onFailure(gatt: BluetoothGatt, exception: GattException) {
        if (gatt != this.bluetoothGatt) {
            return
        }
        val device = currentDevice
        disconnectQuietly()
        this.scanController.onReaderDisconnected(device, this.state)
    }

    /**
     * Payloads from a GATT whose address does not match currentDevice are dropped. Without a
     * connection handle, data is ignored.
     */
    fun onDataReceived(gatt: BluetoothGatt, value: ByteArray) {
        if (!isCurrentDevice(gatt)) {
            u3c7u3c7u3c7u3c7u3beu3c7u3c7.ЏЏ040FЏ040F040F040F(
                "",
                (u3c3u3c3u3cdu3c3u3c3u3c3u3c3.ѭѭ046D046Dѭѭ046D() xor 0x17f6d9b8).toChar(),
                (u3c3u3c3u3c3u3cdu3c3u3c3u3c3.ѭѭ046Dѭ046Dѭ046D() xor 0x63ad8af4).toChar(),
                (u3c3u3cdu3cdu3c3u3c3u3c3u3c3.ѭ046Dѭ046D046Dѭ046D() xor 0x81df2f20.toInt()).toChar()
            ) + HexUtils.toHex(value) + u3c7u3c7u3c7u3c7u3beu3c7u3c7.ЏЏЏЏ040F040F040F(
                "",
                (u3c3u3cdu3c3u3c3u3c3u3c3u3c3.ѭѭѭ046Dѭѭ046D() xor 0x319279dd).toChar(),
                (u3c3u3c3u3c3u3cdu3c3u3c3u3c3.ѭѭ046Dѭ046Dѭ046D() xor 0x63ad8a3c).toChar()
            )
            return
        }
        val handle = connectionHandle
        if (handle != null) {
            // The handle is told a write phase begins and is given the payload. Then
            // continueAfterConnect decides whether to send its reply or keep receiving.
            handle.beginWrite()
            HexUtils.toHex(value)
            handle.onPayloadReceived(value)
            continueAfterConnect(gatt)
        }
    }

    /**
     * Runs without an isActive check and ignores the status. It applies the MTU through the
     * subclass and then subscribes.
     */
    fun onMtuChanged(gatt: BluetoothGatt, mtu: Int, status: Int) {
        updateMtu(mtu)
        setState(SessionState.MTU_UPDATED)
        subscribe(gatt)
    }

    private fun onConnected(gatt: BluetoothGatt) {
        setState(SessionState.CONNECTED)
        if (priorityMode == ClientSettings.PriorityMode.HIGH_PRIORITY) {
            setConnectionPriority(gatt, settings.connectionPriority)
        }
        // currentDevice is non-null here, because onConnectionStateChanged only proceeds when the
        // GATT's address matches it. The remaining retry count is passed along.
        scanController.handleConnect(currentDevice!!, retriesLeft)
        discoverServices(gatt)
    }

    /**
     * A clean disconnect (GATT_SUCCESS) is reported as a state change, and any other status as a
     * lost reader. Both reports carry the state from before DISCONNECTED is set, and close runs
     * afterwards.
     */
    private fun handleDisconnected(status: Int) {
        if (status == BluetoothGatt.GATT_SUCCESS) {
            scanController.onSessionStateChanged(currentDevice, state)
        } else {
            scanController.onReaderDisconnected(currentDevice, state)
        }
        setState(SessionState.DISCONNECTED)
        close()
    }

    // Drops the current connection and connects again to the same device while retries remain.
    private fun reconnect(status: Int) {
        // Returns without action if the GATT, handle or device is already gone.
        val gatt = bluetoothGatt ?: return
        val handle = connectionHandle ?: return
        val device = currentDevice ?: return
        // When the budget is used up, the counter is restored before throwing, so a later session
        // starts with the full count.
        if (retriesLeft <= 0) {
            val retries = MAX_RETRIES
            setState(SessionState.DISCONNECTED)
            retriesLeft = retries
            throw GattException(
                u3c7u3c7u3c7u3c7u3beu3c7u3c7.ЏЏ040FЏ040F040F040F(
                    "",
                    (u3c3u3c3u3cdu3c3u3c3u3c3u3c3.ѭѭ046D046Dѭѭ046D() xor 0x17f6d9bc).toChar(),
                    (u3c3u3cdu3c3u3c3u3c3u3c3u3c3.ѭѭѭ046Dѭѭ046D() xor 0x31927907).toChar(),
                    (u3c3u3c3u3cdu3c3u3c3u3c3u3c3.ѭѭ046D046Dѭѭ046D() xor 0x17f6d9db).toChar()
                ) + retries + u3c7u3c7u3c7u3c7u3beu3c7u3c7.ЏЏЏЏ040F040F040F(
                    "",
                    (u3c3u3c3u3cdu3c3u3c3u3c3u3c3.ѭѭ046D046Dѭѭ046D() xor 0x17f6d966).toChar(),
                    (u3c3u3c3u3c3u3cdu3c3u3c3u3c3.ѭѭ046Dѭ046Dѭ046D() xor 0x63ad8a30).toChar()
                ),
                true
            )
        }
        GattErrors.gattConnectionStatusToMessage(status)
        // The old GATT is disconnected and closed before connect opens a new one. connect reuses
        // the same handle, which must accept the device again.
        handle.release()
        gatt.disconnect()
        gatt.close()
        // A value of 1 means this is the last attempt, so it waits 200 ms before reconnecting.
        if (retriesLeft == 1) {
            try {
                Thread.sleep(200L)
            } catch (_: InterruptedException) {
            }
        }
        connect(device, handle)
    }

    /**
     * Sends the handle's pending payload if there is one. Otherwise the session switches to
     * RECEIVE and waits for the reader.
     */
    private fun continueAfterConnect(gatt: BluetoothGatt) {
        val handle = connectionHandle ?: return
        if (handle.hasPendingWrite()) {
            writeData(gatt, handle.pendingPayload())
        } else {
            setState(SessionState.RECEIVE)
        }
    }

    private fun writeData(gatt: BluetoothGatt, buffer: ByteArray) {
        // TRANSMIT is set before the characteristic check, so a write attempted before subscribe
        // throws while the state reads TRANSMIT.
        setState(SessionState.TRANSMIT)
        val characteristic = writeCharacteristic
            ?: throw GattException(
                u3c7u3c7u3c7u3c7u3beu3c7u3c7.ЏЏ040FЏ040F040F040F(
                    "",
                    (u3c3u3cdu3cdu3c3u3c3u3c3u3c3.ѭ046Dѭ046D046Dѭ046D() xor 0x81df2ff4.toInt()).toChar(),
                    (u3c3u3c3u3cdu3c3u3c3u3c3u3c3.ѭѭ046D046Dѭѭ046D() xor 0x17f6d951).toChar(),
                    (0x17f6d9dc xor u3c3u3c3u3cdu3c3u3c3u3c3u3c3.ѭѭ046D046Dѭѭ046D()).toChar()
                ),
                true
            )
        characteristic.value = buffer
        // A false return means the write was not queued, and the payload in hex goes into the
        // exception message.
        if (!gatt.writeCharacteristic(characteristic)) {
            throw GattException(
                u3c7u3c7u3c7u3c7u3beu3c7u3c7.ЏЏЏЏ040F040F040F(
                    "",
                    (u3c3u3cdu3cdu3c3u3c3u3c3u3c3.ѭ046Dѭ046D046Dѭ046D() xor 0x81df2ffa.toInt()).toChar(),
                    (0x17f6d9dc xor u3c3u3c3u3cdu3c3u3c3u3c3u3c3.ѭѭ046D046Dѭѭ046D()).toChar()
                ) + HexUtils.toHex(buffer),
                true
            )
        }
        HexUtils.toHex(buffer)
    }

    /**
     * Public, so subclasses can drive the state too. Every change is forwarded to scanController.
     */
    fun setState(state: SessionState) {
        this.state = state
        scanController.onSessionStateChanged(state)
    }

    fun isActive(): Boolean = !state.isFinal

    /**
     * Compares MAC address strings. With no currentDevice the right side is null and the result is
     * false.
     */
    private fun isCurrentDevice(gatt: BluetoothGatt): Boolean =
        gatt.device.address == currentDevice?.address()

    private fun findServiceKey(gatt: BluetoothGatt) {
        // Takes the first entry, in the map's iteration order, whose service exists on the GATT.
        // If none matches, discovery fails with an exception.
        val match = uuidPairs.entries.firstOrNull { (_, pair) ->
            gatt.getService(pair.serviceUuid) != null
        }
        if (match == null) {
            throw GattException(
                u3c7u3c7u3c7u3c7u3beu3c7u3c7.ЏЏ040FЏ040F040F040F(
                    "",
                    (u3c3u3c3u3c3u3cdu3c3u3c3u3c3.ѭѭ046Dѭ046Dѭ046D() xor 0x63ad8ad1).toChar(),
                    (u3c3u3cdu3cdu3c3u3c3u3c3u3c3.ѭ046Dѭ046D046Dѭ046D() xor 0x81df2fab.toInt()).toChar(),
                    (u3c3u3cdu3cdu3c3u3c3u3c3u3c3.ѭ046Dѭ046D046Dѭ046D() xor 0x81df2f24.toInt()).toChar()
                )
            )
        }
        serviceKey = match.key
    }

    private fun serviceUuid(): UUID = uuidPairs[serviceKey]!!.serviceUuid

    private fun characteristicUuid(): UUID = uuidPairs[serviceKey]!!.characteristicUuid

    private fun discoverServices(gatt: BluetoothGatt) {
        // A false return means the discovery request was not started. DISCOVERING is set only
        // after the request is accepted.
        if (!gatt.discoverServices()) {
            throw GattException(
                u3c7u3c7u3c7u3c7u3beu3c7u3c7.ЏЏ040FЏ040F040F040F(
                    "",
                    (u3c3u3cdu3cdu3c3u3c3u3c3u3c3.ѭ046Dѭ046D046Dѭ046D() xor 0x81df2f1d.toInt()).toChar(),
                    (u3c3u3c3u3cdu3c3u3c3u3c3u3c3.ѭѭ046D046Dѭѭ046D() xor 0x17f6d98c).toChar(),
                    (u3c3u3c3u3c3u3cdu3c3u3c3u3c3.ѭѭ046Dѭ046Dѭ046D() xor 0x63ad8a31).toChar()
                ),
                true
            )
        }
        setState(SessionState.DISCOVERING)
    }

    // Enables notifications on the service characteristic by writing its notification descriptor.
    private fun subscribe(gatt: BluetoothGatt) {
        val charUuid = characteristicUuid()
        val service = gatt.getService(serviceUuid())
        val characteristic = service.getCharacteristic(charUuid)
        if (characteristic == null) {
            throw GattException(
                u3c7u3c7u3c7u3c7u3beu3c7u3c7.ЏЏ040FЏ040F040F040F(
                    "",
                    (u3c3u3c3u3cdu3c3u3c3u3c3u3c3.ѭѭ046D046Dѭѭ046D() xor 0x17f6d9ed).toChar(),
                    (u3c3u3c3u3cdu3c3u3c3u3c3u3c3.ѭѭ046D046Dѭѭ046D() xor 0x17f6d98f).toChar(),
                    (0x81df2f25.toInt() xor u3c3u3cdu3cdu3c3u3c3u3c3u3c3.ѭ046Dѭ046D046Dѭ046D()).toChar()
                ) + charUuid,
                true
            )
        }
        // Saved for writeData. No-response writes do not wait for a write acknowledgement from the
        // reader.
        writeCharacteristic = characteristic
        characteristic.writeType = BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE
        u3c7u3c7u3c7u3c7u3beu3c7u3c7.ЏЏЏЏ040F040F040F(
            "",
            (u3c3u3cdu3c3u3c3u3c3u3c3u3c3.ѭѭѭ046Dѭѭ046D() xor 0x31927903).toChar(),
            (u3c3u3cdu3c3u3c3u3c3u3c3u3c3.ѭѭѭ046Dѭѭ046D() xor 0x31927905).toChar()
        )
        Objects.toString(charUuid)
        // setCharacteristicNotification only enables delivery on the Android side. The descriptor
        // write below asks the peripheral itself to send notifications.
        gatt.setCharacteristicNotification(characteristic, true)
        val cccd = CCC_DESCRIPTOR_UUID
        val descriptor = characteristic.getDescriptor(cccd)
        u3c7u3c7u3c7u3c7u3beu3c7u3c7.ЏЏЏЏ040F040F040F(
            "",
            (u3c3u3cdu3c3u3c3u3c3u3c3u3c3.ѭѭѭ046Dѭѭ046D() xor 0x31927924).toChar(),
            (u3c3u3cdu3c3u3c3u3c3u3c3u3c3.ѭѭѭ046Dѭѭ046D() xor 0x31927903).toChar()
        )
        Objects.toString(descriptor.characteristic.uuid)
        descriptor.value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
        val written = gatt.writeDescriptor(descriptor)
        u3c7u3c7u3c7u3c7u3beu3c7u3c7.ЏЏЏЏ040F040F040F(
            "",
            (u3c3u3cdu3c3u3c3u3c3u3c3u3c3.ѭѭѭ046Dѭѭ046D() xor 0x31927956).toChar(),
            (u3c3u3cdu3cdu3c3u3c3u3c3u3c3.ѭ046Dѭ046D046Dѭ046D() xor 0x81df2f27.toInt()).toChar()
        )
        if (!written) {
            throw GattException(
                u3c7u3c7u3c7u3c7u3beu3c7u3c7.ЏЏ040FЏ040F040F040F(
                    "",
                    (u3c3u3cdu3c3u3c3u3c3u3c3u3c3.ѭѭѭ046Dѭѭ046D() xor 0x31927976).toChar(),
                    (u3c3u3c3u3cdu3c3u3c3u3c3u3c3.ѭѭ046D046Dѭѭ046D() xor 0x17f6d966).toChar(),
                    (u3c3u3c3u3c3u3cdu3c3u3c3u3c3.ѭѭ046Dѭ046Dѭ046D() xor 0x63ad8a32).toChar()
                ) + cccd.toString()
            )
        }
        // SUBSCRIBING only means the descriptor write was queued, not that it has completed.
        setState(SessionState.SUBSCRIBING)
    }

    /**
     * Goes through the application context. getRemoteDevice throws IllegalArgumentException when
     * the address is not a valid MAC string.
     */
    private fun remoteDevice(context: Context, macAddress: String): BluetoothDevice {
        val appContext = context.applicationContext
        // Looks up the Bluetooth system service by its service name.
        val service = appContext.getSystemService(
            u3c7u3c7u3c7u3c7u3beu3c7u3c7.ЏЏ040FЏ040F040F040F(
                "",
                (u3c3u3c3u3cdu3c3u3c3u3c3u3c3.ѭѭ046D046Dѭѭ046D() xor 0x17f6d992).toChar(),
                (u3c3u3cdu3c3u3c3u3c3u3c3u3c3.ѭѭѭ046Dѭѭ046D() xor 0x319279eb).toChar(),
                (u3c3u3cdu3c3u3c3u3c3u3c3u3c3.ѭѭѭ046Dѭѭ046D() xor 0x31927907).toChar()
            )
        ) as BluetoothManager
        return service.adapter.getRemoteDevice(macAddress)
    }

    /**
     * Each connect gets a fresh adapter that forwards platform callbacks to this session.
     */
    private fun createCallbackAdapter(): GattCallbackAdapter =
        GattCallbackAdapter(adapterProvider, this)

    fun getDevice(): ReaderHandle? = currentDevice

    fun getConnectionHandle(): ConnectionHandle? = connectionHandle

    fun getContext(): Context = context

    fun getSettings(): ClientSettings = settings

    /**
     * A null return makes connect return false.
     */
    abstract fun connectGatt(
        device: BluetoothDevice,
        callback: GattCallbackAdapter
    ): BluetoothGatt?

    abstract fun updateMtu(mtu: Int)

    /**
     * Called with the configured priority on connect or on connected, depending on the mode, and
     * with balanced priority on close.
     */
    abstract fun setConnectionPriority(gatt: BluetoothGatt, priority: Int)
}
