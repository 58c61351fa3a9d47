/*
 * Runs sign-in, sign-up and password reset through DataTestGraph against a fresh backend stub per
 * test. Each test checks both the responses and what the graph keeps afterward, such as the stored
 * token and the logged-in state. Setup signs nobody in, so every test starts without a session.
 */
package com.brilatix.app.data

import com.brilatix.entities.forgotpassword.EmailRequestEntity
import com.brilatix.entities.forgotpassword.ForgotPasswordRequestEntity
import com.brilatix.entities.signup.SignUpEntity
import com.brilatix.stub.backend.BackendStub
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException

/** Sign in, sign up and forgot password through AuthRepository / ForgotPasswordRepository. */
@RunWith(RobolectricTestRunner::class)
class DataAuthTest {
    private lateinit var backend: BackendStub
    private lateinit var graph: DataTestGraph

    /**
     * Nothing here suspends, so setup needs no runBlocking.
     */
    @Before fun setUp() {
        backend = BackendStub.start()
        graph = DataTestGraph(backend)
    }

    @After fun tearDown() = backend.stop()

    @Test fun signInStoresTheSession() = runBlocking {
        val login = graph.auth.authenticateWithCode("demo@example.com", "Demo-pass-1")
        assertEquals("user-demo-0001", login.user?.uuid)
        // Sign-in must both return and store the token, and the two must match.
        assertEquals(login.token, graph.tokenProvider.getToken())
        assertTrue(graph.auth.isLoggedIn())
    }

    @Test fun signInWithAWrongPasswordFails() = runBlocking {
        // fail() throws AssertionError, which this catch does not take, so a sign-in that succeeds
        // still fails the test.
        try {
            graph.auth.authenticateWithCode("demo@example.com", "wrong-password")
            fail("expected the server to refuse")
        } catch (e: HttpException) {
            assertEquals(401, e.code())
        }
        // A refused sign-in must leave no session behind.
        assertFalse(graph.auth.isLoggedIn())
    }

    @Test fun signUpCreatesAnAccountThatCanSignIn() = runBlocking {
        val created = graph.auth.signUp(SignUpEntity(email = "new@example.com", password = "Fresh-pass-9",
            firstName = "Nia", lastName = "New", buildingUuid = "bld-south-0002"))
        assertEquals("new@example.com", created.user?.email)
        // After sign-up, signUpV2 for the same email is expected to answer 200.
        assertEquals(200, graph.auth.signUpV2("new@example.com").code())
        // The password chosen at sign-up must work for a normal sign-in.
        assertEquals("new@example.com", graph.auth.authenticateWithCode("new@example.com", "Fresh-pass-9").user?.email)
    }

    @Test fun forgotPasswordResetsThePassword() = runBlocking {
        graph.forgotPassword.sendResetEmail(EmailRequestEntity("demo@example.com"))
        // The code is read from the stub, not from an inbox. toInt() throws if it is not numeric.
        val code = backend.resetCode("demo@example.com").toInt()
        graph.forgotPassword.verifyResetCode(code, "demo@example.com")
        // The same code and email go with the new password. Sign-in with the new password must
        // then return the same demo user.
        graph.forgotPassword.resetPassword(ForgotPasswordRequestEntity(code, "demo@example.com", "Another-pass-2"))
        assertEquals("user-demo-0001", graph.auth.authenticateWithCode("demo@example.com", "Another-pass-2").user?.uuid)
    }
}
