/*
 * Empty interface that declares no callbacks and carries no members.
 */
package com.ixbenia.sdk

interface ZalmeLiaConnectionCallbacks
