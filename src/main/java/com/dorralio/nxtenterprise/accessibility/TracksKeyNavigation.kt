/*
 * Marks objects that record whether keyboard navigation is in use.
 */
package com.dorralio.nxtenterprise.accessibility

interface TracksKeyNavigation {
    var usingKeyNavigation: Boolean
}
