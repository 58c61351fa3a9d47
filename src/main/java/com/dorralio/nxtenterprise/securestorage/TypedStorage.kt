package com.dorralio.nxtenterprise.securestorage

import com.dorralio.nxtenterprise.LsMoshiAdapter
import com.dorralio.nxtenterprise.lsmodules.AppSession
import com.dorralio.nxtenterprise.lsmodules.LsStorage
import kotlinx.coroutines.withContext

/**
 * Modifies a List<T> stored at [key] by performing an operation that removes [itemToRemove] from the stored List.
 *
 * @param key [String] the unique key of the stored list.
 * @param itemToRemove the item to be removed from the list.
 */
suspend fun <T> TypedStorage<List<T>>.removeFromList(key: String, itemToRemove: T) =
    modifyIfExists(key) { it - itemToRemove }

/**
 * Simple interface for storing arbitrary types, with suspending retrieval and modification.
 */
@Suppress("TooManyFunctions")
interface TypedStorage<Type> {

    fun delete(key: String)

    suspend fun retrieve(key: String): Type?

    suspend fun modify(key: String, modification: (Type?) -> Type) {
        // The modification receives null when nothing is stored under the key or the stored text
        // cannot be decoded, and its result is always saved.
        save(key, modification(retrieve(key)))
    }

    suspend fun modifyIfExists(key: String, modification: (Type) -> Type) {
        // Nothing is saved when retrieve returns null, which includes a stored value that fails to
        // decode.
        retrieve(key)?.let { save(key, modification(it)) }
    }
    fun save(key: String, value: Type)

    @Suppress("LongParameterList")
    companion object {

        /**
         * Creates an instance backed by disk, where the Type is serializable (e.g. by Moshi), using Moshi.
         * The default decoder returns null when the stored value cannot be parsed.
         */
        inline fun <reified Type : Any> create(
                adapter: LsMoshiAdapter,
                storage: LsStorage,
                noinline encode: Type.() -> String = { adapter.moshi.adapter(Type::class.java).toJson(this) },
                noinline decode: (String) -> Type? = {
                    try {
                        adapter.moshi.adapter(Type::class.java).fromJson(it)
                    } catch (e: Exception) {
                        null
                    }
                }
        ): TypedStorage<Type> = create<Type, Type>(
                { it },
                { it },
                adapter,
                storage,
                encode,
                decode)

        /**
         * Creates an instance backed by [storage] that converts each Type to a SerializableType before encoding.
         * Reads run on the ioDispatcher of the app dependencies held by [AppSession].
         * The default decoder returns null when the stored value cannot be parsed.
         */
        inline fun <reified Type : Any, reified SerializableType : Any> create(
                noinline typeToSerializableType: (Type) -> SerializableType,
                noinline serializableTypeToType: (SerializableType) -> Type,
                adapter: LsMoshiAdapter,
                storage: LsStorage,
                noinline encode: SerializableType.() -> String = {
                    adapter.moshi.adapter(SerializableType::class.java).toJson(this)
                },
                noinline decode: (String) -> SerializableType? = {
                    try {
                        // A parse exception becomes null, so retrieve reports the value as absent
                        // instead of throwing.
                        adapter.moshi.adapter(SerializableType::class.java).fromJson(it)
                    } catch (e: Exception) {
                        null
                    }
                }
        ): TypedStorage<Type> = object : TypedStorage<Type> {
            override fun delete(key: String) {
                storage.deleteString(key)
            }

            override suspend fun retrieve(key: String): Type? = withContext(AppSession.appDependencies.ioDispatcher) {
                // A missing key or a decode failure yields null, and serializableTypeToType is
                // only called on a decoded value.
                storage.retrieveString(key)?.let(decode)?.let(serializableTypeToType)
            }

            override fun save(key: String, value: Type) {
                // Unlike retrieve, this does not switch dispatchers, so conversion, encoding and
                // the write run on the caller's thread.
                storage.saveString(key, typeToSerializableType(value).encode())
            }
        }

        /**
         * Creates a mock instance stored in memory.
         */
        inline fun <reified Type> createMock(): TypedStorage<Type> = object : TypedStorage<Type> {
            // Values are held as given, without encoding, so retrieve returns the same object that
            // was saved.
            private val map = mutableMapOf<String, Type>()

            override fun delete(key: String) {
                map.remove(key)
            }

            // No dispatcher switch here, unlike the disk-backed instance.
            override suspend fun retrieve(key: String): Type? = map[key]

            override fun save(key: String, value: Type) {
                map[key] = value
            }
        }
    }
}
