/*
 * Declares an empty class with no supertype, fields or methods.
 */
package com.evradex.saltocontroller.receivers

class SaltoRenewKeyReceiver
