/*
 * Injectable ZensarixKeysProvider that declares no members of its own.
 */
package com.brilatix.app.di.info

import com.brilatix.zensarix.data.di.ZensarixKeysProvider
import javax.inject.Inject

class ZensarixKeysProviderImpl @Inject constructor() : ZensarixKeysProvider {
}
