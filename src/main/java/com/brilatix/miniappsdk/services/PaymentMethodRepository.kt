/*
 * Empty repository contract for payment methods, declaring no members.
 */
package com.brilatix.miniappsdk.services

interface PaymentMethodRepository {

}
