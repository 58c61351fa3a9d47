/*
 * Converts SsoDomainProvider values to and from JSON, mapping snake_case keys onto its five
 * nullable properties. Each property's value is handled by a sub-adapter that is fetched once from
 * the Moshi instance at construction. fromJson records which keys it saw in a bitmask, then calls
 * either the plain constructor or, through reflection, a constructor that fills in defaults for
 * the missing ones. toJson always writes the same five keys in a fixed order.
 */
package com.brilatix.app.data.sso.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SsoDomainProviderJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SsoDomainProvider>() {
  /**
   * Key order fixes the indices that selectName returns in fromJson, so reordering these names
   * means changing the when branches and their mask bits together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("domain", "transaction_uuid",
      "sso_required", "oidc_providers",
      "saml_providers")

  /**
   * This one string adapter serves both domain and transaction_uuid.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "domain")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "ssoRequired")

  private val nullableListOfOIDCProviderAdapter: JsonAdapter<List<OIDCProvider>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OIDCProvider::class.java),
      emptySet(), "oidcProviders")

  private val nullableListOfSamlProviderAdapter: JsonAdapter<List<SamlProvider>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SamlProvider::class.java),
      emptySet(), "samlProviders")

  /**
   * Caches the reflective constructor after its first lookup, and volatile lets other threads see
   * it; if two threads race, the lookup just runs twice.
   */
  @Volatile
  private var constructorRef: Constructor<SsoDomainProvider>? = null

  override fun toString(): String = "GeneratedJsonAdapter(SsoDomainProvider)"

  override fun fromJson(reader: JsonReader): SsoDomainProvider {
    var domain: String? = null
    var transactionUuid: String? = null
    var ssoRequired: Boolean? = null
    var oidcProviders: List<OIDCProvider>? = null
    var samlProviders: List<SamlProvider>? = null
    // Each bit still set marks a property missing from the JSON, which then takes its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Returns the index of a matching key in options, or -1 for a name that is not listed.
      when (reader.selectName(options)) {
          0 -> {
            domain = nullableStringAdapter.fromJson(reader)
            // Each branch clears the bit at its own index, so branch 3 clears 0x8.
            mask0 = mask0 and 0xfffffffe.toInt()
          }
          1 -> {
            transactionUuid = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffd.toInt()
          }
          2 -> {
            ssoRequired = nullableBooleanAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffb.toInt()
          }
          3 -> {
            oidcProviders = nullableListOfOIDCProviderAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffff7.toInt()
          }
          4 -> {
            samlProviders = nullableListOfSamlProviderAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffffef.toInt()
          }
          -1 -> {
            // Unknown keys are skipped along with their values, so extra fields never cause a
            // parse failure.
            reader.skipName()
            reader.skipValue()
          }
          else -> Unit
      }
    }
    reader.endObject()
    // 0xffffffe0 is -1 with its low five bits cleared, which means all five keys were present. If
    // only domain and sso_required were present, the mask would be 0xfffffffa and the reflective
    // branch runs.
    if (mask0 == 0xffffffe0.toInt()) {
      return SsoDomainProvider(domain = domain, transactionUuid = transactionUuid,
          ssoRequired = ssoRequired, oidcProviders = oidcProviders, samlProviders =
          samlProviders)
    } else {
      // Some properties were absent: use the synthetic defaults constructor.
      val localConstructor: Constructor<SsoDomainProvider> = this.constructorRef
          ?: SsoDomainProvider::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Boolean::class.javaObjectType, List::class.java, List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // The mask tells the constructor which arguments to replace with their defaults, and the
      // trailing null fills the marker parameter.
      return localConstructor.newInstance(
          domain,
          transactionUuid,
          ssoRequired,
          oidcProviders,
          samlProviders,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: SsoDomainProvider?) {
    if (value == null) {
      // A null top-level value is rejected here, and nullSafe() is the way to allow it.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All keys are named even when their values are null; whether a null pair reaches the output
    // depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("domain")
    nullableStringAdapter.toJson(writer, value.domain)
    writer.name("transaction_uuid")
    nullableStringAdapter.toJson(writer, value.transactionUuid)
    writer.name("sso_required")
    nullableBooleanAdapter.toJson(writer, value.ssoRequired)
    writer.name("oidc_providers")
    nullableListOfOIDCProviderAdapter.toJson(writer, value.oidcProviders)
    writer.name("saml_providers")
    nullableListOfSamlProviderAdapter.toJson(writer, value.samlProviders)
    writer.endObject()
  }
}
