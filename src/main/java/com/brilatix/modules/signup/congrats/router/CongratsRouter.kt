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

    override fun navigateToEmail(email: String) {
        // The back stack is cleared before the email screen opens, so it replaces everything
        // stacked above.
        fragment.clearFragmentsBackStack()
        fragment.apply {
            openFragment(
                EmailFragment.newInstance(
                    Bundle().apply {
                        putString("signinEmail", email)
                    }
                )
            )
        }
    }

    override fun navigateToMain() {
        // commit() writes synchronously and returns false on failure, so MainActivity starts only
        // once "verifiedCode" is stored. If the write fails, the tap does nothing.
        if(sharedPreferences.edit().putBoolean("verifiedCode", true).commit()){
            MainActivity.startMainActivity(fragment.activity)
        }
    }
}
