/*
 * Holds a suspend save action and runs it with the subject as its receiver.
 */
package com.dorralio.nxtenterprise.network

internal class SubjectApplySaver<T : Any>(private val save: suspend T.() -> Unit) {
    suspend fun saveSubject(subject: T) {
        save(subject)
    }
}
