/*
 * Generic helpers for null, equality and boolean checks, conditional callbacks, a scoped resource
 * and hashing. The require and ensure functions hand back their input only when it passes;
 * otherwise they call an `else` lambda typed Nothing, which cannot return normally, so callers
 * receive a non-null result. withScope closes its CloseableScope after the action, even when the
 * action throws.
 */
package app.ble.gatt

import org.bouncycastle.crypto.digests.SHA256Digest
import org.bouncycastle.util.encoders.Base64

fun <T> wrapInList(value: T): Iterable<T> = listOf(value)

fun <T, U: T> runIfEqual(left: T, right: U, action: (U) -> Unit) {
    @Suppress("UNCHECKED_CAST")
    if (left == right) action(left as U)
}

fun isNull(value: Any?): Boolean = value == null

fun <T, U: T> runIfNotEqual(left: T, right: U, action: (T) -> Unit) {
    if (left != right) action(left)
}

fun <T> withScope(action: (CloseableScope) -> T) = CloseableScope().use { s -> action(s) }

fun simpleClassName(value: Any) = value.javaClass.simpleName

inline fun <reified T> simpleClassNameOf(): String = T::class.java.simpleName

fun <T: Any> consumeGenerated(generator: () -> T?, handle: (T) -> Unit) {
    // generateSequence calls the generator until its first null, so a generator yielding 1, 2,
    // then null runs handle for 1 and 2 only.
    for (item in generateSequence(generator)) handle(item)
}

fun <T: Any, U: Any> requirePair(
    value: T?,
    other: U?,
    match: (T, U) -> Boolean = { _, _ -> true },
    `else`: () -> Nothing
): Pair<T, U> {
    // With the default match, only a null argument sends control to the fallback.
    if (value == null || other == null || !match(value, other)) `else`()
    return value to other
}

fun <T: Any> requireMatch(value: T?, match: (T) -> Boolean = { true }, `else`: () -> Nothing): T {
    if (value == null || !match(value)) `else`()
    return value
}

fun isEmpty(value: CharSequence?): Boolean = value == null || value.length == 0

// Only a value that is the Boolean false reaches the fallback; anything else fails with the type's name.
inline fun <reified T> requireBooleanFalse(value: T, `else`: () -> Nothing): T {
    if (value !is Boolean) error(T::class.java.simpleName)
    if (value) error(T::class.java.simpleName)
    `else`()
}

fun <T> containsValue(target: T, vararg values: T): Boolean = target in values

fun requireTrue(value: Boolean, `else`: () -> Nothing): Boolean {
    if (value == false) `else`()
    return value
}

fun isNotNull(value: Any?): Boolean = value != null

fun <T: Any> T?.requireMatchElse(match: (T) -> Boolean = { true }, `else`: () -> Nothing): T {
    if (this == null || !match(this)) `else`()
    return this
}

fun <T> sha256Base64Of(values: Iterable<T>, encodeValue: (T) -> ByteArray): String {
    val digest = SHA256Digest()
    // The encoded values are fed in order into one digest, and an empty iterable gives the hash of
    // no input.
    values.forEach { value ->
        val bytes = encodeValue(value)
        digest.update(bytes, 0, bytes.size)
    }
    val output = ByteArray(digest.digestSize)
    digest.doFinal(output, 0)
    // The 32-byte SHA-256 result becomes 44 Base64 characters.
    return Base64.toBase64String(output)
}

fun ensureTrue(check: () -> Boolean, `else`: () -> Nothing): Boolean {
    // check runs exactly once, and its result serves both the test and the return.
    val result = check()
    if (result == false) `else`()
    return result
}
