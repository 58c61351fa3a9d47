/*
 * Holds stateless inline helpers that each wrap a few calls into BouncyCastle ASN.1, provider
 * registration and EC field APIs, the Conscrypt provider, Gson and Retrofit. The provider helpers
 * share a pattern: text is appended to the caller's StringBuilder, the result is registered, and a
 * new builder, empty or seeded with a suffix, is returned for the next step. The Retrofit helpers
 * compose in order: create the builder, optionally add the null-or-empty converter, then build the
 * service.
 */
package app.lorrerix

import com.google.gson.Gson
import com.brilatix.miniappsdk.data.api.APIServiceFactory
import com.brilatix.miniappsdk.data.api.converters.NullOrEmptyConverterFactory
import com.brilatix.miniappsdk.data.api.interceptors.CurlLoggingInterceptor
import java.io.File
import java.security.SignatureException
import kotlin.jvm.internal.SpreadBuilder
import okhttp3.OkHttpClient
import org.bouncycastle.asn1.ASN1ObjectIdentifier
import org.bouncycastle.asn1.ASN1OctetString
import org.bouncycastle.asn1.ASN1Sequence
import org.bouncycastle.asn1.ASN1TaggedObject
import org.bouncycastle.crypto.CipherParameters
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider
import org.bouncycastle.math.ec.ECFieldElement
import org.bouncycastle.pqc.crypto.xmss.XMSSMTParameters
import org.bouncycastle.util.Arrays
import org.conscrypt.OpenSSLProvider
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Inlining a function that takes no lambdas draws a compiler warning; this silences it for every
 * member.
 */
@Suppress("NOTHING_TO_INLINE")
object ProviderApiHelper {

    /**
     * Kotlin's % keeps the dividend's sign: a=1, b=2, c=5, modulus=4 gives -2 % 4 = -2, while a=5,
     * b=2, c=1 gives 6 % 4 = 2. A zero modulus throws ArithmeticException.
     */
    inline fun wrapIndex(a: Int, b: Int, c: Int, modulus: Int): Int = (a + b - c) % modulus

    inline fun appendExceptionMessage(exception: Exception, builder: StringBuilder): String {
        builder.append(exception.toString())
        return builder.toString()
    }

    /**
     * Adds each element of values, then the interceptor, and returns the builder's total count,
     * including earlier entries: an empty builder with two values yields 3.
     */
    inline fun buildSpreadArray(builder: SpreadBuilder, values: Array<Any?>, interceptor: CurlLoggingInterceptor): Int {
        builder.addSpread(values)
        builder.add(interceptor)
        return builder.size()
    }

    inline fun createCurlLoggingInterceptor(factory: APIServiceFactory): CurlLoggingInterceptor = CurlLoggingInterceptor()

    inline fun addOidAlgorithmConcat(
        prefix: String,
        suffix: String,
        provider: ConfigurableProvider,
        name: String,
        identifier: ASN1ObjectIdentifier
    ) {
        provider.addAlgorithm(name, identifier, prefix + suffix)
    }

    /**
     * The caller's builder is not cleared, so its prior contents lead the registered value: a
     * builder holding A, with first B and second C, registers ABC under name.
     */
    inline fun appendAndAddAlgorithm(
        builder: StringBuilder,
        first: String,
        second: String,
        provider: ConfigurableProvider,
        name: String
    ) {
        builder.append(first)
        builder.append(second)
        provider.addAlgorithm(name, builder.toString())
    }

    /**
     * The result is text unchanged; capacity only presizes the buffer.
     */
    inline fun buildCheckedString(capacity: Int, text: String, message: String): String {
        val builder = StringBuilder(capacity)
        builder.append(text)
        return builder.toString()
    }

    inline fun appendAndRegisterAlgorithm(
        builder: StringBuilder,
        text: String,
        provider: ConfigurableProvider,
        name: String
    ) {
        builder.append(text)
        provider.addAlgorithm(name, builder.toString())
    }

    /**
     * Unlike its siblings, this uses the accumulated text plus OID as the key and name as the
     * value.
     */
    inline fun appendOidAndAddName(
        builder: StringBuilder,
        identifier: ASN1ObjectIdentifier,
        provider: ConfigurableProvider,
        name: String,
        suffix: String
    ): StringBuilder {
        builder.append(identifier)
        provider.addAlgorithm(builder.toString(), name)
        return StringBuilder().append(suffix)
    }

    inline fun appendOidAndRegister(
        builder: StringBuilder,
        text: String,
        provider: ConfigurableProvider,
        name: String,
        identifier: ASN1ObjectIdentifier
    ): StringBuilder {
        builder.append(text)
        provider.addAlgorithm(name, identifier, builder.toString())
        return StringBuilder()
    }

    inline fun addOidAlgorithmAndStart(
        provider: ConfigurableProvider,
        name: String,
        identifier: ASN1ObjectIdentifier,
        algorithm: String,
        suffix: String
    ): StringBuilder {
        provider.addAlgorithm(name, identifier, algorithm)
        return StringBuilder().append(suffix)
    }

    inline fun registerAlgorithmAndConcat(
        provider: ConfigurableProvider,
        name: String,
        algorithm: String,
        prefix: String,
        suffix: String
    ): String {
        provider.addAlgorithm(name, algorithm)
        return prefix + suffix
    }

    inline fun appendAndRegisterFresh(
        builder: StringBuilder,
        first: String,
        second: String,
        provider: ConfigurableProvider,
        name: String
    ): StringBuilder {
        builder.append(first)
        builder.append(second)
        provider.addAlgorithm(name, builder.toString())
        return StringBuilder()
    }

    /**
     * The caller's builder keeps the registered text, while the returned builder starts from
     * suffix alone for the next chained call.
     */
    inline fun appendRegisterAndStart(
        builder: StringBuilder,
        text: String,
        provider: ConfigurableProvider,
        name: String,
        suffix: String
    ): StringBuilder {
        builder.append(text)
        provider.addAlgorithm(name, builder.toString())
        return StringBuilder().append(suffix)
    }

    inline fun putTwoProviderEntries(
        provider: OpenSSLProvider,
        key1: String,
        value1: String,
        key2: String,
        value2: String
    ): StringBuilder {
        // If key1 equals key2, the second put replaces the first, since the provider is a property
        // map.
        provider.put(key1, value1)
        provider.put(key2, value2)
        return StringBuilder()
    }

    /**
     * Returns a copy of the octets, so edits to the result do not reach the sequence; an element
     * that is not an octet string makes getInstance throw IllegalArgumentException.
     */
    inline fun getOctetStringClone(sequence: ASN1Sequence, index: Int): ByteArray {
        val element = sequence.getObjectAt(index)
        val octetString = ASN1OctetString.getInstance(element)
        return Arrays.clone(octetString.octets)
    }

    /**
     * intern hands back one shared instance per distinct OID value.
     */
    inline fun internOid(oid: String): ASN1ObjectIdentifier {
        val identifier = ASN1ObjectIdentifier(oid)
        return identifier.intern()
    }

    inline fun squareAndAddElements(
        element: ECFieldElement,
        addend1: ECFieldElement,
        addend2: ECFieldElement
    ): ECFieldElement {
        // Computes element squared plus both addends in the element's field, each step making a
        // new element: in a prime field with p = 7, element 3 and addends 1 and 2 give 9 + 1 + 2 =
        // 12, which is 5.
        val squared = element.square()
        val sum = squared.add(addend1)
        return sum.add(addend2)
    }

    inline fun createRetrofitBuilder(baseUrl: String, client: OkHttpClient): Retrofit.Builder {
        return Retrofit.Builder().baseUrl(baseUrl).client(client)
    }

    inline fun addNullOrEmptyConverter(builder: Retrofit.Builder): Retrofit.Builder {
        val factory = NullOrEmptyConverterFactory()
        return builder.addConverterFactory(factory)
    }

    inline fun appendSequenceSize(sequence: ASN1Sequence, builder: StringBuilder): String {
        builder.append(sequence.size())
        return builder.toString()
    }

    inline fun appendTagNumber(taggedObject: ASN1TaggedObject, builder: StringBuilder): String {
        builder.append(taggedObject.tagNo)
        return builder.toString()
    }

    inline fun concatClassName(parameters: CipherParameters, prefix: String): String = prefix + parameters.javaClass.name

    inline fun <reified T> parseJson(json: String, type: Class<T>): T {
        val gson = Gson()
        return gson.fromJson(json, type)
    }

    /**
     * addConverterFactory also changes the caller's builder. Retrofit asks factories in the order
     * they were added, so one added earlier by addNullOrEmptyConverter is tried before Moshi.
     */
    inline fun <reified T> createRetrofitService(list: List<Any>, builder: Retrofit.Builder, type: Class<T>): T {
        val moshi = APIServiceFactory.createMoshi(list)
        val converterFactory = MoshiConverterFactory.create(moshi)
        val retrofit = builder.addConverterFactory(converterFactory).build()
        return retrofit.create(type)
    }

    inline fun buildOidString(prefix: String, identifier: ASN1ObjectIdentifier, suffix: String): String {
        val builder = StringBuilder(prefix)
        builder.append(identifier)
        builder.append(suffix)
        return builder.toString()
    }

    inline fun appendOidString(prefix: String, identifier: ASN1ObjectIdentifier): String {
        val builder = StringBuilder(prefix)
        builder.append(identifier)
        return builder.toString()
    }

    /**
     * A null message appends the text null; appendExceptionMessage appends the class name with the
     * message instead.
     */
    inline fun appendSignatureMessage(exception: SignatureException, builder: StringBuilder): String {
        builder.append(exception.message)
        return builder.toString()
    }

    /**
     * The file contributes its path as given, not an absolute one.
     */
    inline fun buildFilePath(prefix: String, file: File, suffix: String): String {
        val builder = StringBuilder(prefix)
        builder.append(file)
        builder.append(suffix)
        return builder.toString()
    }

    inline fun putXmssParameters(
        height: Int,
        layers: Int,
        oid: ASN1ObjectIdentifier,
        map: HashMap<Int, XMSSMTParameters>,
        key: Int
    ) {
        val params = XMSSMTParameters(height, layers, oid)
        // An existing entry under key is replaced.
        map[key] = params
    }
}
