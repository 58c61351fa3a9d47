/*
 * Makes the base payments repository available through constructor injection by forwarding its
 * four dependencies: the payments API service, the payment DAO, the user info DAO and the payment
 * card DAO.
 */
package com.brilatix.app.data.payments.repositories

import com.brilatix.app.data.payments.database.dao.PaymentCardDao
import com.brilatix.app.data.payments.database.dao.PaymentDao
import com.brilatix.app.data.payments.services.PaymentsApiService
import com.brilatix.app.data.userinfo.database.dao.UserInfoDao
import javax.inject.Inject

/**
 * Adds no members of its own, so all behaviour comes from BasePaymentsRepositoryImpl.
 */
class PaymentsRepositoryImpl @Inject constructor(
    service: PaymentsApiService,
    paymentDb: PaymentDao,
    userInfoDao: UserInfoDao,
    paymentCardDao: PaymentCardDao,
) : BasePaymentsRepositoryImpl(
    service = service,
    paymentDb = paymentDb,
    userInfoDao = userInfoDao,
    paymentCardDao = paymentCardDao
) {
}
