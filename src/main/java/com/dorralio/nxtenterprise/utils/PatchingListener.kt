/*
 * Pairs an item callback with a UUID-keyed patch callback, both doing nothing by default.
 */
package com.dorralio.nxtenterprise.utils

import java.util.UUID

class PatchingListener<T>(
    val callOnItem: (T) -> Unit = {},
    val callOnPatch: (UUID, (T) -> T) -> Unit = { _, _ -> }
)
