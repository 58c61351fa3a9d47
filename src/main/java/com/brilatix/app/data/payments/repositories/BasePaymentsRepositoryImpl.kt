/*
 * Serves payment data by pairing a remote payments service with local DAOs. The card list goes
 * through a network-bound resource: the remote binder fetches cards from the service, and the
 * local binder reads and writes cached rows through paymentCardDao. getPaymentCards turns each
 * emitted Resource into domain entities. The other operations call the service or a DAO directly
 * and never touch the card cache.
 */
package com.brilatix.app.data.payments.repositories

import com.brilatix.app.data.payments.database.dao.PaymentCardDao
import com.brilatix.app.data.payments.database.dao.PaymentDao
import com.brilatix.app.data.payments.database.entities.PaymentCardDb
import com.brilatix.app.data.payments.database.entities.PaymentDb
import com.brilatix.app.data.payments.entities.PaymentCard
import com.brilatix.app.data.payments.services.PaymentsApiService
import com.brilatix.app.data.userinfo.database.dao.UserInfoDao
import com.brilatix.core.data.repository.Resource
import com.brilatix.core.data.repository.Status
import com.brilatix.core.data.repository.coroutines.CoLocalResourceBinder
import com.brilatix.core.data.repository.coroutines.CoNetworkBoundResource
import com.brilatix.core.data.repository.coroutines.CoRemoteResourceBinder
import com.brilatix.core.utils.extensions.emitFlow
import com.brilatix.entities.payment.PaymentAddCardEntity
import com.brilatix.entities.payment.PaymentEntity
import com.brilatix.entities.payment.TokenizeCardDataEntity
import com.brilatix.entities.payment.TokenizeCardEntity
import com.brilatix.services.PaymentsRepository
import java.io.Serializable
import kotlinx.coroutines.flow.map

/**
 * Abstract base whose network-bound resource takes no query input (Unit) and carries a list of
 * cards.
 */
abstract class BasePaymentsRepositoryImpl(
    private val service: PaymentsApiService,
    private val paymentDb: PaymentDao,
    private val userInfoDao: UserInfoDao,
    private val paymentCardDao: PaymentCardDao
) : CoNetworkBoundResource<Unit, List<PaymentCard>>(), PaymentsRepository {

    /**
     * Wraps the mapped entity in a PaymentDb row and returns whatever the DAO insert returns.
     */
    override suspend fun addPayment(payment: PaymentEntity) =
        paymentDb.insert(
            PaymentDb(payment.map())
        )

    /**
     * Stores the chosen id in user info. loadPaymentBalance reads the same value back.
     */
    override suspend fun setDefaultPaymentCard(paymentId: Long) =
        userInfoDao.updateSelectedPaymentId(paymentId)

    /**
     * Deletes only on the server. A cached row for this card stays in paymentCardDao until a later
     * save overwrites it.
     */
    override suspend fun deletePaymentCard(paymentId: Long) {
        service.deletePaymentCard(paymentId)
    }

    /**
     * Queries the network on every call. A null or empty response both give false.
     */
    override suspend fun hasPaymentMethods(): Boolean = !service.getPaymentCards().isNullOrEmpty()

    /**
     * Keeps each emission's status and changes only its payload. A null data stays null because of
     * the safe call, and errors keep any cached payload; for example ERROR with two cached cards
     * becomes an error Resource holding two entities.
     */
    override suspend fun getPaymentCards() = loadResource(Unit).map { resource ->
        resource.data?.map { it.toEntity() }.let { payments ->
            when (resource.status) {
                Status.LOADING -> Resource.loading(payments)
                Status.ERROR -> Resource.error(resource.error, payments)
                Status.SUCCESS -> Resource.success(payments)
            }
        }
    }

    /**
     * Converts to the API shape and sends it. The local card cache is not refreshed here.
     */
    override suspend fun addPaymentCard(paymentData: PaymentAddCardEntity) {
        service.addPaymentCard(paymentData.mapToApi())
    }

    /**
     * Returns the id last stored by setDefaultPaymentCard, or Long.MIN_VALUE as a sentinel when
     * none is stored.
     */
    override suspend fun loadPaymentBalance(): Long = userInfoDao.getSelectedPaymentId() ?: Long.MIN_VALUE

    override suspend fun tokenizePaymentCard(
        paymentGatewayId: Long,
        paymentMethodId: Long
    ): Serializable {
        // Any exception from this call, including cancellation, reaches the caller.
        return try {
            // Named arguments pair paymentMethodId with cardId and paymentGatewayId with
            // gatewayId, so the parameter order differs from the service's.
            val result = service.tokenizePaymentCard(
                cardId = paymentMethodId,
                gatewayId = paymentGatewayId
            )
            // A null service result fails here with a NullPointerException through the non-null
            // assertion.
            TokenizeCardEntity(
                data = TokenizeCardDataEntity(result!!.data.token)
            )
        } catch (e: Throwable) {
            // Any failure is passed on to the caller
            throw e
        }

    }

    /**
     * Cache side of the card resource, backed only by paymentCardDao.
     */
    override fun localResourceBinder(): CoLocalResourceBinder<Unit, List<PaymentCard>> =
        object : CoLocalResourceBinder<Unit, List<PaymentCard>> {

            // Reads every stored row and copies it field by field into a PaymentCard, so a field
            // added to both types must be added here too.
            override suspend fun getResource(input: Unit) = emitFlow {
                paymentCardDao.getAll().map {
                    PaymentCard(
                        recordId = it.id,
                        userId = it.userId,
                        paymentMethodType = it.paymentMethodType,
                        paymentMethodStripeSourceId = it.paymentMethodStripeSourceId,
                        paymentToken = it.paymentToken,
                        paymentMethodTokenizationMethod = it.paymentMethodTokenizationMethod,
                        paymentMethodName = it.paymentMethodName,
                        paymentMethodAddressCity = it.paymentMethodAddressCity,
                        paymentMethodAddressCountry = it.paymentMethodAddressCountry,
                        paymentMethodAddressLine1 = it.paymentMethodAddressLine1,
                        paymentMethodAddressLine2 = it.paymentMethodAddressLine2,
                        paymentMethodAddressState = it.paymentMethodAddressState,
                        paymentMethodAddressZip = it.paymentMethodAddressZip,
                        paymentMethodCountry = it.paymentMethodCountry,
                        cardBrand = it.cardBrand,
                        cardLastFour = it.cardLastFour,
                        cardExpMonth = it.cardExpMonth,
                        cardExpYear = it.cardExpYear,
                        cardId = it.cardId,
                        paymentGatewayId = it.paymentGatewayId,
                        createdAt = it.createdAt,
                        updatedAt = it.updatedAt,
                        deletedAt = it.deletedAt,
                    )
                }
            }

            // Does nothing; writing the cache is left to saveResource.
            override fun store(input: Unit, data: List<PaymentCard>) {
                /*no-op*/
            }

            // A card without a recordId is written with id 0L. The result is the first value from
            // the DAO insert, or 0L when that result is empty; for example a result of [5, 6]
            // yields 5.
            override fun saveResource(query: Unit, resource: List<PaymentCard>) = emitFlow {
                paymentCardDao.insert(ArrayList(resource.map { payment ->
                    PaymentCardDb(
                        id = payment.recordId ?: 0L,
                        userId = payment.userId,
                        paymentMethodType = payment.paymentMethodType,
                        paymentMethodStripeSourceId = payment.paymentMethodStripeSourceId,
                        paymentToken = payment.paymentToken,
                        paymentMethodTokenizationMethod = payment.paymentMethodTokenizationMethod,
                        paymentMethodName = payment.paymentMethodName,
                        paymentMethodAddressCity = payment.paymentMethodAddressCity,
                        paymentMethodAddressCountry = payment.paymentMethodAddressCountry,
                        paymentMethodAddressLine1 = payment.paymentMethodAddressLine1,
                        paymentMethodAddressLine2 = payment.paymentMethodAddressLine2,
                        paymentMethodAddressState = payment.paymentMethodAddressState,
                        paymentMethodAddressZip = payment.paymentMethodAddressZip,
                        paymentMethodCountry = payment.paymentMethodCountry,
                        cardBrand = payment.cardBrand,
                        cardLastFour = payment.cardLastFour,
                        cardExpMonth = payment.cardExpMonth,
                        cardExpYear = payment.cardExpYear,
                        cardId = payment.cardId,
                        paymentGatewayId = payment.paymentGatewayId,
                        createdAt = payment.createdAt,
                        updatedAt = payment.updatedAt,
                        deletedAt = payment.deletedAt,
                    )
                })).let { it.getOrNull(0) ?: 0L }
            }

            // Has no removal step, so it returns null.
            override fun remove(input: Unit) = null
        }

    /**
     * Network side of the card resource.
     */
    override fun remoteResourceBinder(): CoRemoteResourceBinder<Unit, List<PaymentCard>> =
        object : CoRemoteResourceBinder<Unit, List<PaymentCard>> {

            // A null response becomes an empty list, so the cache and callers receive an empty
            // list rather than null.
            override suspend fun getResource(input: Unit) = emitFlow {
                service.getPaymentCards().orEmpty()
            }
        }
}
