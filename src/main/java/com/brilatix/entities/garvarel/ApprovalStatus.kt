/*
 * Lists three approval states, each pairing a display name with an id.
 */
package com.brilatix.entities.garvarel

enum class ApprovalStatus(val statusName: String, val statusId: Int) {
    Pending("Pending", 1),
    Approved("Approved", 2),
    Denied("Denied", 3);

    companion object
}
