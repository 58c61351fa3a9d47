/*
 * Declares the empty repository interface that LiftoffRepositoryImpl implements.
 */
package com.brilatix.liftoff.services

interface LiftoffRepository
