/*
 * Wraps the next response converter so that Retrofit returns null for bodies with no content
 * instead of parsing them.
 */
package com.brilatix.miniappsdk.data.api.converters

import java.lang.reflect.Type

import okhttp3.ResponseBody

import retrofit2.Converter
import retrofit2.Retrofit

class NullOrEmptyConverterFactory : Converter.Factory() {

    override fun responseBodyConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<ResponseBody, *>? {
        // Looks up the converter registered after this one, such as Moshi; a body of unknown
        // length (-1) is still passed to it.
        val delegate: Converter<ResponseBody, Any> = retrofit.nextResponseBodyConverter(this, type, annotations)
        // Empty bodies yield null instead of reaching the delegate converter
        return Converter<ResponseBody, Any?> { body ->
            if (body.contentLength() == 0L) null else delegate.convert(body)
        }
    }
}
