/*
 * Declares an empty repository contract, which SaltoRepositoryImpl implements with no required
 * members.
 */
package com.evradex.saltocontroller.repositories

interface SaltoRepository
