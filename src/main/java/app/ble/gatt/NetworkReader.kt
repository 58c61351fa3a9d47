package app.ble.gatt

import android.net.Uri
import com.assaabloy.mobilekeys.api.SeosResource
import com.assaabloy.mobilekeys.api.SeosResourceException
import com.assaabloy.mobilekeys.api.network.NetworkParameters
import com.assaabloy.seos.access.apdu.ApduResult
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.EOFException
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket

/**
 * A reader reached over the network at [uri] (host and port): each command it sends and each
 * answer written back travels as one frame, a two-byte length followed by the bytes. A frame of
 * length 0, or the end of the stream, means the reader has no command left.
 */
class NetworkReader(
    private val networkParameters: NetworkParameters,
    private val uri: Uri,
) : SeosResource {
    private var socket: Socket? = null
    private var input: DataInputStream? = null
    private var output: DataOutputStream? = null

    override fun open() {
        try {
            val connection = Socket()
            connection.connect(InetSocketAddress(uri.host, uri.port), CONNECT_TIMEOUT_MILLIS)
            connection.soTimeout = READ_TIMEOUT_MILLIS
            socket = connection
            input = DataInputStream(connection.getInputStream())
            output = DataOutputStream(connection.getOutputStream())
        } catch (e: IOException) {
            throw SeosResourceException(uri.toString(), e)
        }
    }

    override fun read(): ByteArray? {
        val stream = input ?: throw SeosResourceException(uri.toString(), IllegalStateException())
        return try {
            val length = stream.readUnsignedShort()
            if (length == 0) null else ByteArray(length).also { stream.readFully(it) }
        } catch (e: EOFException) {
            null
        } catch (e: IOException) {
            throw SeosResourceException(uri.toString(), e)
        }
    }

    override fun write(result: ApduResult) {
        val stream = output ?: throw SeosResourceException(uri.toString(), IllegalStateException())
        try {
            val bytes = result.toBytes()
            stream.writeShort(bytes.size)
            stream.write(bytes)
            stream.flush()
        } catch (e: IOException) {
            throw SeosResourceException(uri.toString(), e)
        }
    }

    override fun close() {
        socket?.close()
        socket = null
        input = null
        output = null
    }

    companion object {
        private const val CONNECT_TIMEOUT_MILLIS = 5000
        private const val READ_TIMEOUT_MILLIS = 5000
    }
}
