/*
 * Defines each sign-up flow as a fixed ordered list of screens and resolves a flow back from its
 * stored name. The lists overlap: several flows share an identical list and differ only in name.
 * Every flow but CSV_SSO_OPTIONAL ends on CONGRATS.
 */
package com.brilatix.entities.signup.v2.flow

import com.brilatix.entities.signup.v2.flow.SignUpScreen.ACCEPT_TERMS_CONDITIONS
import com.brilatix.entities.signup.v2.flow.SignUpScreen.CHOOSE_PROVIDER
import com.brilatix.entities.signup.v2.flow.SignUpScreen.CONGRATS
import com.brilatix.entities.signup.v2.flow.SignUpScreen.CREATE_PASSWORD
import com.brilatix.entities.signup.v2.flow.SignUpScreen.CREATE_PASSWORD_WITH_TERMS_CONDITIONS
import com.brilatix.entities.signup.v2.flow.SignUpScreen.ENTER_CODE
import com.brilatix.entities.signup.v2.flow.SignUpScreen.ENTER_NAME
import com.brilatix.entities.signup.v2.flow.SignUpScreen.PROVIDER_AUTH
import com.brilatix.entities.signup.v2.flow.SignUpScreen.SELECT_PRIMARY_BUILDING
import com.brilatix.entities.signup.v2.flow.SignUpScreen.VERIFY_ACCOUNT

/**
 * A sign-up flow, chosen from the email validation answer and stored by name under the
 * "sign_up_flow" preference. screens is the order the sign-up presenters step through.
 */
enum class SignUpFlow(val screens: List<SignUpScreen>) {
    /**
     * STANDARD and GUEST have identical lists. Both use CREATE_PASSWORD_WITH_TERMS_CONDITIONS and,
     * unlike the flows with plain CREATE_PASSWORD, have no separate ACCEPT_TERMS_CONDITIONS step.
     */
    STANDARD(listOf(ENTER_NAME, CREATE_PASSWORD_WITH_TERMS_CONDITIONS, VERIFY_ACCOUNT, SELECT_PRIMARY_BUILDING, CONGRATS)),
    GUEST(listOf(ENTER_NAME, CREATE_PASSWORD_WITH_TERMS_CONDITIONS, VERIFY_ACCOUNT, SELECT_PRIMARY_BUILDING, CONGRATS)),
    CSV(listOf(ENTER_CODE, ENTER_NAME, CREATE_PASSWORD, ACCEPT_TERMS_CONDITIONS, CONGRATS)),
    /**
     * Its list holds CHOOSE_PROVIDER alone, with no CONGRATS.
     */
    CSV_SSO_OPTIONAL(listOf(CHOOSE_PROVIDER)),
    CSV_SSO_OPTIONAL_CHOSEN_EMAIL(listOf(ENTER_CODE, ENTER_NAME, CREATE_PASSWORD, ACCEPT_TERMS_CONDITIONS, CONGRATS)),
    CSV_SSO_OPTIONAL_CHOSEN_PROVIDER(listOf(PROVIDER_AUTH, ACCEPT_TERMS_CONDITIONS, CONGRATS)),
    CSV_SSO_REQUIRED(listOf(PROVIDER_AUTH, ACCEPT_TERMS_CONDITIONS, CONGRATS)),
    SSO_DOMAIN_REQUIRED(listOf(PROVIDER_AUTH, SELECT_PRIMARY_BUILDING, ACCEPT_TERMS_CONDITIONS, CONGRATS)),
    SSO_OPTIONAL_CHOSEN_EMAIL(listOf(ENTER_NAME, CREATE_PASSWORD, VERIFY_ACCOUNT, SELECT_PRIMARY_BUILDING, ACCEPT_TERMS_CONDITIONS, CONGRATS)),
    SSO_OPTIONAL_CHOSEN_PROVIDER(listOf(PROVIDER_AUTH, SELECT_PRIMARY_BUILDING, ACCEPT_TERMS_CONDITIONS, CONGRATS)),
    /**
     * The only flow that starts with VERIFY_ACCOUNT, before a password is created.
     */
    SCIM(listOf(VERIFY_ACCOUNT, CREATE_PASSWORD, ACCEPT_TERMS_CONDITIONS, CONGRATS));

    companion object {
        /**
         * The flow stored under its name, or null for an empty or unknown value.
         */
        fun fromString(value: String?): SignUpFlow? = entries.firstOrNull { it.name == value }

        /**
         * Same lookup as fromString: an exact, case-sensitive name match, so standard or null
         * gives null.
         */
        fun fromType(value: String?): SignUpFlow? = fromString(value)
    }
}
