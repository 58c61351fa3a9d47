package com.brilatix.modules.auth

import com.brilatix.core.entities.localization.Language
import com.brilatix.core.utils.extensions.getSavedLanguage
import com.brilatix.modules.languagepicker.v1.contract.LanguagesV1Contract
import com.brilatix.modules.languagepicker.v1.presenter.LanguagesV1Presenter
import com.brilatix.modules.languagepicker.v2.contract.LanguagesV2Contract
import com.brilatix.modules.languagepicker.v2.presenter.LanguagesV2Presenter
import com.brilatix.modules.updatepassword.contract.UpdatePasswordContract
import com.brilatix.modules.updatepassword.presenter.UpdatePasswordPresenter
import com.brilatix.core.data.repository.Status
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Settings: update password, and the language pickers v1 and v2. */
@RunWith(RobolectricTestRunner::class)
class AuthSettingsTest {
    private val t = AuthTestSupport()

    @After fun tearDown() = t.close()

    private fun updatePassword(): UpdatePasswordPresenter {
        val router = object : UpdatePasswordContract.Router {
            override fun navigateBack() = t.record("navigateBack")
        }
        return UpdatePasswordPresenter(t.graph.userInfo, t.strings, router, t.graph.track, t.graph.scope, t.graph.dispatchers)
            .also { it.bindView(t.recorder(UpdatePasswordContract.View::class.java)) }
    }

    @Test fun updatePasswordChangesIt() {
        t.signIn()
        // the user's record is loaded on sign-in in the app; the update needs its id
        runBlocking { t.graph.userInfo.observeUserInfo().first { it.status != Status.LOADING } }
        updatePassword().handleUpdatePasswordClick("Demo-pass-1", "Changed-pass-3")
        t.waitFor("showPasswordUpdateResult")
        assertEquals("user-demo-0001",
            runBlocking { t.graph.auth.authenticateWithCode("demo@example.com", "Changed-pass-3") }.user?.uuid)
    }

    @Test fun wrongCurrentPasswordIsReported() {
        t.signIn()
        runBlocking { t.graph.userInfo.observeUserInfo().first { it.status != Status.LOADING } }
        updatePassword().handleUpdatePasswordClick("not-my-password", "Changed-pass-3")
        assertEquals("showErrorMessage[password_current_password_not_valid]", t.waitFor("showErrorMessage"))
    }

    @Test fun languagePickersShowAndSaveTheLanguage() {
        val v1 = LanguagesV1Presenter(object : LanguagesV1Contract.Router {
            override fun closeScreen() = t.record("closeScreen")
        }, t.graph.preferences, t.strings)
        v1.bindView(t.recorder(LanguagesV1Contract.View::class.java, mapOf("getLocalizationKeys" to listOf("settings_English"))))
        v1.onViewCreated()
        assertTrue(t.waitFor("showLanguages").contains(Language.GERMAN.toString()))
        // nothing saved yet: English is the one marked
        assertEquals("setSelectedLanguageCode[${Language.ENGLISH.languageCode}]", t.waitFor("setSelectedLanguageCode"))

        val v2 = LanguagesV2Presenter(object : LanguagesV2Contract.Router {
            override fun restart() = t.record("restart")
        }, t.graph.preferences, t.strings, t.graph.track, t.graph.scope, t.graph.dispatchers)
        v2.bindView(t.recorder(LanguagesV2Contract.View::class.java, mapOf("getLocalizationKeys" to listOf("Save"))))
        v2.onViewCreated()
        t.waitFor("setSelectedLanguageCode")
        v2.saveLanguage(Language.GERMAN, Language.ENGLISH.languageCode)
        t.waitFor("restart")
        assertEquals(Language.GERMAN, t.graph.preferences.getSavedLanguage())
    }
}
