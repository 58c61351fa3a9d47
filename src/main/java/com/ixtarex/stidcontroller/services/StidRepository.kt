/*
 * Interface with no members, implemented by StidRepositoryImpl.
 */
package com.ixtarex.stidcontroller.services

interface StidRepository
