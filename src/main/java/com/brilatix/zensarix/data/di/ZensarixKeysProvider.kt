package com.brilatix.zensarix.data.di

/**
 * Has no members, so it works only as a type for injection.
 */
interface ZensarixKeysProvider
