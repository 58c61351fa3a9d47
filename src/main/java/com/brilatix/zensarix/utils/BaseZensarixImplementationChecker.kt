package com.brilatix.zensarix.utils

/**
 * Abstract base with no members; ZensarixImplementationChecker is its concrete subclass.
 */
abstract class BaseZensarixImplementationChecker
