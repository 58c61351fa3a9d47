/*
 * Defines a stateless office request entity whose equality, hash and text form are fixed.
 */
package com.brilatix.miniappsdk.entities

import java.util.Arrays

class OfficeRequestEntity {
    /**
     * Any two OfficeRequestEntity instances compare equal, since only the runtime class is
     * checked.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as OfficeRequestEntity

        return true
    }

    override fun hashCode(): Int {
        // A constant hash stays consistent with equals treating all instances as equal.
        return 0
    }

    override fun toString(): String {
        return "OfficeRequestEntity(uuid=null, userUuid=null, userFirstName=null, userLastName=null, companyUuid=null, buildingUuid=null, " +
                "dateRequested=null, arrivalTime=null, priorityId=null, reason=null, department=null, approvalStatusId=null, agreements=${Arrays.toString(null as Array<Any?>?)}" +
                ", createdAt=null, updatedAt=null, deletedAt=null)"
    }

}
