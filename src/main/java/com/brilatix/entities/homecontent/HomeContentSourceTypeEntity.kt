/*
 * Lists the two values a home content source can take: BACKEND or CLIENT_APP.
 */
package com.brilatix.entities.homecontent

enum class HomeContentSourceTypeEntity {
    BACKEND, CLIENT_APP
}
