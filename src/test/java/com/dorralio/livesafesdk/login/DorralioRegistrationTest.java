/*
 * Drives phone registration through the started session's User. The first test sends a new number,
 * reads the code the server generated for that verification and submits it. It then finds no
 * earlier profile and sets a name that both the server and the saved user carry, after which the
 * SDK reports the user as registered. The second test creates a profile for a number first, checks
 * that a wrong code throws and leaves the verification unverified, then submits the right code and
 * sees the profile's name adopted.
 */
package com.dorralio.livesafesdk.login;

import com.google.gson.JsonObject;
import com.dorralio.livesafesdk.DorralioTestSupport;
import com.dorralio.livesafesdk.base.User;
import com.dorralio.livesafesdk.base.ZensaRixSDK;
import com.dorralio.livesafesdk.common.PhoneNumber;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class DorralioRegistrationTest extends DorralioTestSupport {

    @Test
    public void phoneNumberIsSentVerifiedAndTheUserNamed() {
        User user = ZensaRixSDK.getInstance().getUser();
        // the number goes to the server, which texts a code for this verification
        int verificationId = user.setPhoneNumber(app, new PhoneNumber("US", "+1", "5551234567")).toBlocking().single();
        JsonObject verification = server.verification(verificationId);
        assertEquals("5551234567", verification.getAsJsonObject("phone").get("number").getAsString());

        user.submitPhoneVerificationCode(app, verificationId, verification.get("code").getAsString()).toBlocking().single();
        // The JsonObject read before submitting now shows verified, so the server updates that
        // same object in place.
        assertTrue(verification.get("verified").getAsBoolean());
        // a new number: no earlier profile, so the name form comes next
        assertFalse(user.isZensaRixUser());

        user.setName(app, "Jane", "Doe").toBlocking().single();
        JsonObject onServer = server.user(user.getId());
        assertEquals("Jane", onServer.get("firstName").getAsString());
        assertEquals("Doe", onServer.get("lastName").getAsString());
        assertEquals("Jane Doe", User.getSavedUser(app).getName());
        assertTrue(ZensaRixSDK.isUserRegistered());
    }

    @Test
    public void aKnownNumberTakesTheProfileAndAWrongCodeIsRefused() {
        server.addProfile("+1", "5559876543", "Sam", "Lee");
        User user = ZensaRixSDK.getInstance().getUser();
        int verificationId = user.setPhoneNumber(app, new PhoneNumber("US", "+1", "5559876543")).toBlocking().single();
        try {
            // An error from the observable comes out of toBlocking().single() as a
            // RuntimeException, which is the expected path here.
            user.submitPhoneVerificationCode(app, verificationId, "0000").toBlocking().single();
            fail("a wrong code was accepted");
        } catch (RuntimeException expected) {
            assertFalse(server.verification(verificationId).get("verified").getAsBoolean());
        }
        // The real code is read back from the server's record for this verification.
        user.submitPhoneVerificationCode(app, verificationId, server.verification(verificationId).get("code").getAsString())
                .toBlocking().single();
        assertTrue(user.isZensaRixUser());
        // The profile added for this number supplies the saved user's full name.
        assertEquals("Sam Lee", User.getSavedUser(app).getName());
    }
}
