/*
 * Loads home content for a key and turns the outcome into a resource: a success holding the
 * result, or an error with null data.
 */
package com.brilatix.modules.home.presenter

import com.brilatix.core.data.repository.Resource

internal class UpdatedHomeContentLoader(
    private val presenter: HomePresenter,
    private val key: String,
) {
    suspend fun invoke(): Resource<Any?> {
        return try {
            Resource.success(
                presenter.loadHomeContent(key, 10, 0, 4, 0)
            )
        } catch (error: Throwable) {
            Resource.error(error, null)
        }
    }
}
