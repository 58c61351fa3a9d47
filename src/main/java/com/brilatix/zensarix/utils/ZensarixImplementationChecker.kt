/*
 * Provides a concrete, memberless subclass of BaseZensarixImplementationChecker.
 */
package com.brilatix.zensarix.utils

class ZensarixImplementationChecker : BaseZensarixImplementationChecker()
