package com.brilatix.ixletra.services

/**
 * Declares no members, so any class can implement it without providing methods.
 */
interface IxleTraRepository
