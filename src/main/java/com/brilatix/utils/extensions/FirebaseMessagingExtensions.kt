package com.brilatix.utils.extensions

import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.tasks.await

/**
 * The push token of this install; suspends until Firebase returns it and throws when it fails.
 */
suspend fun FirebaseMessaging.getFcmToken(): String = token.await()
