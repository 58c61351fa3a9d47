package com.brilatix.entities.signup.v2.flow

/**
 * The screens a sign-up flow can step through; BaseSignUpPresenter.openScreen opens each one.
 */
enum class SignUpScreen {
    ENTER_CODE,
    ENTER_NAME,
    CHOOSE_PROVIDER,
    PROVIDER_AUTH,
    CREATE_PASSWORD,
    CREATE_PASSWORD_WITH_TERMS_CONDITIONS,
    VERIFY_ACCOUNT,
    SELECT_PRIMARY_BUILDING,
    ACCEPT_TERMS_CONDITIONS,
    CONGRATS
}
