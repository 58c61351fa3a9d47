/*
 * Lists the forms a returned code value can take, each paired with its wire string.
 */
package com.brilatix.mobileaccess.entities.mobileaccess

enum class QrCodeResponseDataType(val type: String) {
    URL("url"),
    IMAGE("base64_image"),
    INVITATION_CODE("invitation_code");

    companion object
}
