/*
 * Starts SSO sign-in by launching SsoAuthActivity through the given result launcher, with the
 * provider's auth URL and an optional success URL as extras.
 */
package com.brilatix.ixletra.modules.mainmenu.presenter

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.brilatix.ixletra.entities.vendor.ProviderAuthUrlEntity
import com.brilatix.ixletra.entities.vendor.UIMetadataResponseEntity
import com.brilatix.ixletra.modules.mainmenu.router.MainMenuRouter
import com.brilatix.ixletra.modules.ssoauth.view.SsoAuthActivity

fun MainMenuPresenter.loadProviderAuthUrlSuccess(providerAuthUrl: ProviderAuthUrlEntity, uiMetadataResponse: UIMetadataResponseEntity?, getResult: ActivityResultLauncher<Intent>) {
    val authUrl = providerAuthUrl.url
    // Null when the metadata or its uiMetadata is missing, so the success_url extra is then null.
    val successAuthUrl = uiMetadataResponse?.uiMetadata?.successAuthUrl

    // Requires router to be a MainMenuRouter; otherwise the cast throws.
    val intent = Intent((router as MainMenuRouter).fragment.context, SsoAuthActivity::class.java)
    intent.apply {
        putExtra("auth_url", authUrl)
        putExtra("success_url", successAuthUrl)
    }
    getResult.launch(intent)
}
