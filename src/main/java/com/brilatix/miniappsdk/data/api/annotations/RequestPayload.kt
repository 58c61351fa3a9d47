/*
 * Marks values that PayloadAdapter writes as Base64-encoded JSON; the mark is kept at runtime.
 */
package com.brilatix.miniappsdk.data.api.annotations

import com.squareup.moshi.JsonQualifier

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.VALUE_PARAMETER)
annotation class RequestPayload
