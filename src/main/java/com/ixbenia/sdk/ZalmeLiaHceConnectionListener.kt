package com.ixbenia.sdk

/**
 * Empty interface; it declares no callbacks for implementers to provide.
 */
interface ZalmeLiaHceConnectionListener
