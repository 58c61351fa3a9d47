package com.zensarix.androidannotations

/**
 * Marks a class that tests subclass or mock (the all-open compiler plugin opens classes with it).
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class OpenForTesting
