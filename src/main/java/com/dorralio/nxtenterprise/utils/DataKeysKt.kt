/*
 * Holds string keys for stored session values; activityExistsKey appends the user id, so "u1"
 * gives ACTIVITY_EXISTS_u1.
 */
package com.dorralio.nxtenterprise.utils

internal const val ORGANIZATION = "ORGANIZATION"

internal const val USER_TOKEN = "USER_TOKEN"

internal const val SDK_TOKEN = "SDK_TOKEN"

internal const val ACCOUNT_ID = "ACCOUNT_ID"

internal const val ACCOUNT_DATE_CREATED = "ACCOUNT_DATE_CREATED"

internal fun activityExistsKey(userId: String) = "ACTIVITY_EXISTS_$userId"
