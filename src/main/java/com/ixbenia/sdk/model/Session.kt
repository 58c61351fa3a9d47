package com.ixbenia.sdk.model

import com.auth0.android.jwt.JWT

class Session(
    var userToken: String
) {
    @Transient
    private var jwt = JWT(userToken)

    /**
     * Check if the token provided is expired
     * @return True if token is expired, False otherwise
     */
    val isExpired: Boolean
    get() = jwt.isExpired(0)

    /**
     * Get the userId contained into the userToken
     * @return The userId
     */
    val userId: Int
    get() = jwt.getClaim("external_user_id").asInt() ?: 0

    /**
     * Update the user token with the new passed
     * @param newToken The new token to be used
     */
    fun renew(newToken: String?) {
        newToken?.let {
            this.userToken = it
            this.jwt = JWT(it)
        }
    }
}
