/*
 * Declares an empty marker interface that startScanning takes as its listener.
 */
package com.brilatix.macmanager.data

interface MACResponseListener
