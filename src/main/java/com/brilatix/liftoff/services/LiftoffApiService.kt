/*
 * Declares an empty interface for the Liftoff API service.
 */
package com.brilatix.liftoff.services

interface LiftoffApiService
