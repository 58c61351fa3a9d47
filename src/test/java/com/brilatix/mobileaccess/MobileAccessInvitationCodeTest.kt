package com.brilatix.mobileaccess

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.brilatix.app.assertReadable
import com.brilatix.mobileaccess.modules.MobileAccessActivity
import com.brilatix.mobileaccess.modules.invitationcode.view.InvitationCodeFragment
import com.brilatix.mobileaccess.modules.parent.view.MobileAccessParentFragment
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The invitation code the access system issued is entered on the Mobile Access screen and sent
 * to the access SDK; a wrong one is refused by the code view's check.
 */
@RunWith(RobolectricTestRunner::class)
class MobileAccessInvitationCodeTest {

    private val home = MobileAccessHomeButton()

    @After
    fun tearDown() = home.close()

    @Test
    fun issuedCodeIsSentAndAWrongOneIsRefused() {
        home.signIn()
        val parent = home.open<MobileAccessActivity>().supportFragmentManager.fragments
            .filterIsInstance<MobileAccessParentFragment>().single()
        // The access system sets up a device for the user; its invitation code reaches the user as sent.
        val code = JSONObject(home.call("POST", "api/mac/v1/device-setups")).getString("invitationCode")
        assertReadable(parent.requireView())

        parent.requireView().findViewById<View>(R.id.invite_code).performClick()
        home.settle()
        val sheet = parent.childFragmentManager.findFragmentByTag("InvitationCodeFragment") as InvitationCodeFragment
        val binding = sheet.binding!!
        val input = binding.invitationCodeView.findViewById<EditText>(R.id.code_input)
        val error = binding.invitationCodeView.findViewById<TextView>(R.id.message_text)
        // the sheet closes from its icon
        assertTrue(binding.closeIcon.width > 0 && binding.closeIcon.hasOnClickListeners())

        // A wrong code, one character short: the error shows and nothing is sent.
        input.setText(code.replace("-", "").dropLast(1))
        binding.submitActionButton.performClick()
        home.settle()
        assertEquals(View.VISIBLE, error.visibility)
        assertTrue(error.text.isNotBlank())
        assertReadable(binding.root)
        assertNotEquals(View.VISIBLE, binding.progressLayout.visibility)

        // The issued code, typed as shown: read in its groups of four, sent, and the sheet shows progress.
        input.setText(code.replace("-", ""))
        assertEquals(code, binding.invitationCodeView.invitationCode())
        binding.submitActionButton.performClick()
        home.waitUntil { binding.progressLayout.visibility == View.VISIBLE }
        assertEquals(View.GONE, error.visibility)
    }

    @Test
    fun theSheetShowsProgressWhileTheCodeIsSentAndNotOnceItIsAnswered() {
        home.signIn()
        val parent = home.open<MobileAccessActivity>().supportFragmentManager.fragments
            .filterIsInstance<MobileAccessParentFragment>().single()
        val code = JSONObject(home.call("POST", "api/mac/v1/device-setups")).getString("invitationCode")
        parent.requireView().findViewById<View>(R.id.invite_code).performClick()
        home.settle()
        val binding = (parent.childFragmentManager.findFragmentByTag("InvitationCodeFragment") as InvitationCodeFragment).binding!!
        binding.invitationCodeView.findViewById<EditText>(R.id.code_input).setText(code.replace("-", ""))

        // progress from the tap, while the access SDK sets the user up; gone once it has answered
        binding.submitActionButton.performClick()
        assertEquals(View.VISIBLE, binding.progressLayout.visibility)
        home.waitUntil { binding.progressLayout.visibility == View.GONE }
    }
}
