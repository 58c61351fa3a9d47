/*
 * Turns the password contract's navigation requests into fragment transactions on the screen it
 * was built with. Going back pops the back stack. The forgot-password path pushes the
 * verify-account screen onto the back stack and carries the email with it. The two home paths each
 * open a splash screen with the same bundle of bitmaps and preloaded home data.
 */
package com.brilatix.modules.password.router

import android.graphics.Bitmap
import androidx.core.os.bundleOf
import com.brilatix.entities.homecontent.PreloadedHomeData
import com.brilatix.modules.forgotpassword.verify.view.ForgotPasswordVerifyAccountFragment
import com.brilatix.modules.password.contract.PasswordContract
import com.brilatix.modules.password.view.PasswordFragment
import com.brilatix.modules.splash.v1.view.SplashV1Fragment
import com.brilatix.modules.splash.v2.view.SplashV2Fragment
import javax.inject.Inject

/**
 * The fragment is the instance bound in PasswordComponent's factory, so each router drives only
 * that one screen.
 */
class PasswordRouter @Inject constructor(private val fragment: PasswordFragment) : PasswordContract.Router {
    override fun navigateBack() {
        fragment.popBackStack()
    }

    override fun navigateToUrl(email: String) {
        // The email travels under the key "email", not under the fragment's own EMAIL_AUTH key.
        val arguments = bundleOf(Pair("email", email))
        fragment.navigateTo(ForgotPasswordVerifyAccountFragment().apply { this.arguments = arguments }, addToBackStack = true)
    }

    override fun navigateToHome(backgroundBitmap: Bitmap?, logoBitmap: Bitmap?, preloadedHomeData: PreloadedHomeData) {
        // Opens SplashV2Fragment, while showHome opens SplashV1Fragment. Neither passes
        // addToBackStack, unlike the forgot-password path.
        fragment.navigateTo(SplashV2Fragment().apply { arguments = splashArguments(backgroundBitmap, logoBitmap, preloadedHomeData) })
    }

    override fun showHome(backgroundBitmap: Bitmap?, logoBitmap: Bitmap?, preloadedHomeData: PreloadedHomeData) {
        fragment.navigateTo(SplashV1Fragment().apply { arguments = splashArguments(backgroundBitmap, logoBitmap, preloadedHomeData) })
    }

    // the keys the splash screens read
    private fun splashArguments(backgroundBitmap: Bitmap?, logoBitmap: Bitmap?, preloadedHomeData: PreloadedHomeData) =
        bundleOf("backroundBitmap" to backgroundBitmap, "logoBitmap" to logoBitmap, "preloaded_home_data" to preloadedHomeData)
}
