/*
 * Converts WelteLinCategory to and from a JSON object with six keys. fromJson fills locals as
 * known keys arrive, skips unknown keys, and clears one mask bit for each key it reads. The final
 * mask chooses between the plain constructor and a cached synthetic one that applies defaults for
 * unread keys. toJson writes all six keys in declaration order and rejects a null value.
 */
package com.brilatix.app.data.weltelin.entities

import android.annotation.SuppressLint

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

@Suppress("unused")
@SuppressLint("VisibleForTests")
class WelteLinCategoryJsonAdapter(moshi: Moshi) : JsonAdapter<WelteLinCategory>() {
  /**
   * The index order here is what selectName returns, and it must match the when branches and their
   * bit values 1 through 0x20.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
  														"uuid",
														"name",
														"created_at",
														"updated_at",
														"deleted_at")
  /**
   * The boxed Long type lets a JSON null for id come back as null instead of failing.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "id")
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "uuid")

  @Volatile
  private var constructorRef: Constructor<WelteLinCategory>? = null
  override fun fromJson(reader: JsonReader): WelteLinCategory? {
    var id: Long? = null
	var uuid: String? = null
	var name: String? = null
	var createdAt: String? = null
	var updatedAt: String? = null
	var deletedAt: String? = null
    // Each cleared bit marks a property read from JSON; set bits take the default value.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableLongAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
		1 -> {
			uuid = nullableStringAdapter.fromJson(reader)
			mask = mask and 2.inv()
		}
		2 -> {
			name = nullableStringAdapter.fromJson(reader)
			mask = mask and 4.inv()
		}
		3 -> {
			createdAt = nullableStringAdapter.fromJson(reader)
			mask = mask and 8.inv()
		}
		4 -> {
			updatedAt = nullableStringAdapter.fromJson(reader)
			mask = mask and 0x10.inv()
		}
		5 -> {
			deletedAt = nullableStringAdapter.fromJson(reader)
			mask = mask and 0x20.inv()
		}
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -64 is -1 with the low six bits cleared, so every key was present. For example, JSON holding
    // only id and name leaves the mask at -6. The synthetic constructor then fills uuid,
    // createdAt, updatedAt and deletedAt with empty strings.
    if (mask == -64) {
      return WelteLinCategory(
          id,uuid,name,createdAt,updatedAt,deletedAt
      )
    } else {
      // Looked up once by reflection using the six field types plus the int mask and the marker,
      // then cached.
      val localConstructor: Constructor<WelteLinCategory>? = this.constructorRef
      val constructor = localConstructor
          ?: WelteLinCategory::class.java.getDeclaredConstructor(Long::class.javaObjectType,
              String::class.java,String::class.java,String::class.java,String::class.java,String::class.java,Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      return constructor.newInstance(
          id,uuid,name,createdAt,updatedAt,deletedAt,mask,null)
    }
  }

  override fun toJson(writer: JsonWriter, value: WelteLinCategory?) {
    // A null value is rejected here; callers that need null output wrap the adapter with
    // nullSafe(), as the message says.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value.id)
	writer.name("uuid")
	nullableStringAdapter.toJson(writer, value.uuid)
	writer.name("name")
	nullableStringAdapter.toJson(writer, value.name)
	writer.name("created_at")
	nullableStringAdapter.toJson(writer, value.createdAt)
	writer.name("updated_at")
	nullableStringAdapter.toJson(writer, value.updatedAt)
	writer.name("deleted_at")
	nullableStringAdapter.toJson(writer, value.deletedAt)
    writer.endObject()
  }

  override fun toString(): String =
      buildString(44) {
        append("GeneratedJsonAdapter(").append("WelteLinCategory").append(')')
      }
}
