/*
 * Converts WelteLinPost objects to and from JSON with Moshi. fromJson reads each key once and
 * matches it against options by index. It passes the value to a typed delegate adapter built in
 * the constructor and clears one bit of mask0 for each key it sees. If every key was present it
 * calls the primary constructor directly; otherwise it calls the default-arguments constructor
 * through reflection, so missing properties get their declared defaults. toJson writes all nine
 * keys in a fixed order.
 */
package com.brilatix.app.data.weltelin.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Reads and writes WelteLinPost using the keys listed in options. They are snake_case except
 * senderInfo, which keeps its camelCase key.
 */
class WelteLinPostJsonAdapter(moshi: Moshi) : JsonAdapter<WelteLinPost>() {

  /**
   * selectName returns the position of a name in this list, and the when branches and mask bits in
   * fromJson rely on that position, so any reordering or insertion here must be matched there.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
        "uuid",
        "senderInfo",
        "created_at",
        "category_id",
        "reply_count",
        "body",
        "subject",
        "category",
        "emailed_at"
        )

  /**
   * This one delegate serves all five String properties; the last argument only supplies a
   * property name for Moshi's error messages.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "uuid")

  private val nullableWelteLinPostSenderInfoAdapter: JsonAdapter<WelteLinPostSenderInfo?> =
        moshi.adapter(WelteLinPostSenderInfo::class.java, emptySet(), "senderInfo")

  /**
   * The boxed Long and Int classes are requested so that these delegates can return null for a
   * JSON null.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "categoryId")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "replyCount")

  private val nullableWelteLinCategoryAdapter: JsonAdapter<WelteLinCategory?> =
        moshi.adapter(WelteLinCategory::class.java, emptySet(), "category")

  @Volatile
  private var constructorRef: Constructor<WelteLinPost>? = null

  override fun fromJson(reader: JsonReader): WelteLinPost {
    reader.beginObject()
    var uuid: String? = null
    var senderInfo: WelteLinPostSenderInfo? = null
    var createdAt: String? = null
    var categoryId: Long? = null
    var replyCount: Int? = null
    var body: String? = null
    var subject: String? = null
    var category: WelteLinCategory? = null
    var emailedAt: String? = null
    // Every bit starts set. Bit n belongs to the key at options index n and is cleared once that
    // key is read, even if its value is JSON null, so an explicit null replaces the default.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // A key that is not in options is skipped together with its value, so extra fields in
          // the JSON are ignored.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          uuid = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          senderInfo = nullableWelteLinPostSenderInfoAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          createdAt = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          categoryId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          replyCount = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          body = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          subject = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          category = nullableWelteLinCategoryAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          emailedAt = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x100.inv()
        }
      }
    }
    reader.endObject()
    // -512 is -1 with the low nine bits cleared, which means all nine keys appeared. For example,
    // JSON with only uuid and body gives -1 & ~0x1 & ~0x20 = -34, so the else branch runs and the
    // other seven properties take their defaults.
    if (mask0 == -512) {
      @Suppress("UNCHECKED_CAST")
      return WelteLinPost(
                uuid = uuid,
                senderInfo = senderInfo,
                createdAt = createdAt,
                categoryId = categoryId,
                replyCount = replyCount,
                body = body,
                subject = subject,
                category = category,
                emailedAt = emailedAt
      )
    } else {
      // The signature is the nine property types followed by an int bitmask and the
      // default-constructor marker. Bits still set in mask0 tell that constructor which parameters
      // to take from their defaults, and null is passed as the marker.
      val localConstructor: Constructor<WelteLinPost> = this.constructorRef ?:
              WelteLinPost::class.java.getDeclaredConstructor(String::class.java,
                      WelteLinPostSenderInfo::class.java, String::class.java, Long::class.javaObjectType,
                      Int::class.javaObjectType, String::class.java, String::class.java,
                      WelteLinCategory::class.java, String::class.java, Int::class.javaPrimitiveType,
                      Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
      return localConstructor.newInstance(
                uuid,
                senderInfo,
                createdAt,
                categoryId,
                replyCount,
                body,
                subject,
                category,
                emailedAt,
                mask0,
                null
            )
    }
  }

  override fun toJson(writer: JsonWriter, value_: WelteLinPost?) {
    // Only a non-null post can be written here; a caller that needs null support must wrap this
    // adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The key names match those read by fromJson, so a post written here can be read back by the
    // same adapter.
    writer.name("uuid")
    nullableStringAdapter.toJson(writer, value_.uuid)
    writer.name("senderInfo")
    nullableWelteLinPostSenderInfoAdapter.toJson(writer, value_.senderInfo)
    writer.name("created_at")
    nullableStringAdapter.toJson(writer, value_.createdAt)
    writer.name("category_id")
    nullableLongAdapter.toJson(writer, value_.categoryId)
    writer.name("reply_count")
    nullableIntAdapter.toJson(writer, value_.replyCount)
    writer.name("body")
    nullableStringAdapter.toJson(writer, value_.body)
    writer.name("subject")
    nullableStringAdapter.toJson(writer, value_.subject)
    writer.name("category")
    nullableWelteLinCategoryAdapter.toJson(writer, value_.category)
    writer.name("emailed_at")
    nullableStringAdapter.toJson(writer, value_.emailedAt)
    writer.endObject()
  }

  /**
   * 40 is the exact length of "GeneratedJsonAdapter(WelteLinPost)".
   */
  override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("WelteLinPost").append(')')
  }
}
