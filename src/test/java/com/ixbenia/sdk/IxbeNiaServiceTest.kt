/*
 * Robolectric test of IxbeNiaService through its Messenger interface. A message's what is the
 * index of its class among IxbeNiaMessage's nested classes. Replies reach a client Messenger on
 * the main looper that queues (what, obj) pairs for await. The test signs in with email and
 * password, gets an MFA token, then signs in again with the code. It checks the access token and
 * issued pass against the backend stub's records. Last, it writes a row to the user's Room
 * database, logs out and polls until the table is empty.
 */
package com.ixbenia.sdk

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Messenger
import androidx.room.Room
import com.auth0.android.jwt.JWT
import com.brilatix.stub.backend.BackendStub
import com.google.gson.GsonBuilder
import com.ixbenia.sdk.datasource.local.IxbeNiaDatabase
import com.ixbenia.sdk.service.IxbeNiaMessage
import com.ixbenia.sdk.service.IxbeNiaService
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The SwiftConnect-side service: sign-in with a second factor, the pass, the user's Room store. */
@RunWith(RobolectricTestRunner::class)
class IxbeNiaServiceTest {
    private lateinit var backend: BackendStub
    private val context: Context = RuntimeEnvironment.getApplication()
    private val replies = LinkedBlockingQueue<Pair<Int, Any?>>()
    /**
     * The handler runs on the main looper, so replies arrive only when that looper is idled, which
     * send and await both do.
     */
    private val client = Messenger(Handler(Looper.getMainLooper()) { replies.add(it.what to it.obj); true })

    @Before fun setUp() {
        TestAndroidKeyStore.install()
        // A fresh backend stub starts for each test, and tearDown stops it.
        backend = BackendStub.start()
    }

    @After fun tearDown() = backend.stop()

    @Test fun signInWithACodeIssuesThePassAndLogoutClearsTheStore() {
        val accounts = backend.swiftConnect()
        val userId = accounts.addAccount("ana@example.com", "Secret-1", true)
        // The base URL extra points the service at the stub; the second extra is the key the
        // backend uses, with the user id, to store the issued pass.
        val intent = Intent(context, IxbeNiaService::class.java)
            .putExtra("baseUrl", backend.baseUrl())
            .putExtra("origoUUID", "origo-42")
        val controller = Robolectric.buildService(IxbeNiaService::class.java, intent).create()
        // Wraps the binder from onBind, so messages go to the service's handler.
        val service = Messenger(controller.get().onBind(intent))

        // Email and password alone: the server answers 403, the service asks for the code.
        send(service, IxbeNiaMessage.ServiceConnectWithPayload::class.java,
            hashMapOf("email" to "ana@example.com", "password" to "Secret-1"))
        // MFACodeRequired carries the MFA token as its payload.
        val mfaToken = await(IxbeNiaMessage.MFACodeRequired::class.java) as String

        // The code: an access token issued by "core", then the pass for the Origo user.
        val second = hashMapOf("mfa_token" to mfaToken, "code" to accounts.mfaCode("ana@example.com"))
        // The second payload carries the token and the stub's current code in place of the
        // password.
        send(service, IxbeNiaMessage.ServiceConnectWithPayload::class.java, second)
        val access = await(IxbeNiaMessage.LoginSuccess::class.java) as String
        // The access token's client_user_id claim must equal the id addAccount returned.
        assertEquals(userId, JWT(access).getClaim("client_user_id").asString())
        val pass = await(IxbeNiaMessage.IssuedPass::class.java) as String
        assertNotNull(accounts.pass(userId, "origo-42"))
        assertEquals(accounts.pass(userId, "origo-42"), pass)

        // The user's Room store (named after the user) holds a QR token; logout clears it.
        val db = Room.databaseBuilder(context, IxbeNiaDatabase::class.java, userId).build()
        // The row is written with raw SQL straight into qr_token, so logout has something to
        // clear.
        db.openHelper.writableDatabase.execSQL(
            "INSERT INTO qr_token (timestamp, datetime, payload, userId) VALUES (?, ?, ?, ?)",
            arrayOf<Any>(1L, "2026-12-17 02:00:00", "qr-1", 7)
        )
        // Logout gets the second sign-in payload as pretty-printed JSON text rather than as a map.
        send(service, IxbeNiaMessage.AuthLogout::class.java, GsonBuilder().setPrettyPrinting().create().toJson(second))
        await(IxbeNiaMessage.AuthLoggedOut::class.java)
        // Clearing may finish after AuthLoggedOut arrives, so the count is polled for up to 10
        // seconds.
        val deadline = System.currentTimeMillis() + 10_000
        while (count(db) != 0L) {
            if (System.currentTimeMillis() > deadline) fail("qr_token was not cleared")
            Thread.sleep(20)
        }
        db.close()
        controller.destroy()
    }

    private fun send(service: Messenger, type: Class<*>, payload: Any?) {
        // indexOf gives -1 for a class not nested in IxbeNiaMessage; replyTo lets the service
        // answer this test's client, and idling delivers the message.
        service.send(Message.obtain(null, IxbeNiaMessage::class.java.classes.indexOf(type), payload).apply { replyTo = client })
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The payload of the next reply of this type (other replies are passed over). */
    private fun await(type: Class<*>): Any? {
        // Replies of other types are polled and dropped; after 10 seconds without a match, fail
        // throws, so the final return null is never reached.
        val what = IxbeNiaMessage::class.java.classes.indexOf(type)
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            val reply = replies.poll(20, TimeUnit.MILLISECONDS) ?: continue
            if (reply.first == what) return reply.second
        }
        fail("no ${type.simpleName} reply")
        return null
    }

    private fun count(db: IxbeNiaDatabase): Long =
        db.openHelper.readableDatabase.query("SELECT COUNT(*) FROM qr_token").use { it.moveToFirst(); it.getLong(0) }
}
