/*
 * Memberless marker that a parent fragment implements to let the PIN screen navigate onward.
 */
package com.brilatix.mobileaccess.modules.dallanex.pin

interface DallanexCardCommunicator
