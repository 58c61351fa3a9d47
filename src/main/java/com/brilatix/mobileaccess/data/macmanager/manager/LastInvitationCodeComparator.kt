/*
 * Orders invitations by parsed expiration, latest first, because the arguments are swapped;
 * invitations without an expiration sort after dated ones.
 */
package com.brilatix.mobileaccess.data.macmanager.manager

import com.brilatix.core.utils.extensions.parseDate
import com.brilatix.mobileaccess.entities.mobileaccess.UserInvitationsEntity

internal class LastInvitationCodeComparator : Comparator<UserInvitationsEntity> {
    /**
     * compareValues ranks null below any date, so swapping o2 and o1 gives descending order with
     * nulls last.
     */
    override fun compare(o1: UserInvitationsEntity, o2: UserInvitationsEntity) =
        compareValues(
            o2.expiration?.parseDate(pattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"),
            o1.expiration?.parseDate(pattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        )
}
