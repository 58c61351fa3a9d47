/*
 * Routes the user away from the sign-up congratulations screen, either to the email screen with a
 * prefilled address or on to the main activity once a verification flag is saved to shared
 * preferences.
 */
package com.brilatix.modules.signup.congrats.router

import android.content.SharedPreferences
import android.os.Bundle
import com.brilatix.modules.email.view.EmailFragment
import com.brilatix.modules.main.view.MainActivity
import com.brilatix.modules.signup.congrats.contract.CongratsContract
import com.brilatix.modules.signup.congrats.view.CongratsFragment
import javax.inject.Inject

class CongratsRouter @Inject constructor(
    private val fragment: CongratsFragment,
    private val sharedPreferences: SharedPreferences
) : CongratsContract.Router {

    // The route is the email the sign-in screen opens with.
    override fun navigateTo(route: String) {
        fragment.clearFragmentsBackStack()
        fragment.apply {
            this.navigateTo(
                EmailFragment.newInstance(
                    Bundle().apply {
                        putString("signinEmail", route)
                    }
                )
            )
        }
    }

    override fun navigateAfterSignup() {
        // commit() writes synchronously and returns whether the write succeeded, so the main
        // activity starts only after the verifiedCode flag is stored; a failed write leaves the
        // user on this screen.
        if(sharedPreferences.edit().putBoolean("verifiedCode", true).commit()){
            MainActivity.startMainActivity(fragment.activity)
        }
    }
}
