package com.brilatix.core.di

/**
 * Declares no members, so this type exposes no calls of its own.
 */
interface DefaultBuildingProvider
