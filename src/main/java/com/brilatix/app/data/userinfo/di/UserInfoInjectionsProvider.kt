/*
 * Exposes one accessor that hands out the user-info repository.
 */
package com.brilatix.app.data.userinfo.di

import com.brilatix.services.UserInfoRepository

interface UserInfoInjectionsProvider {
    fun getUserInfoRepository(): UserInfoRepository
}
