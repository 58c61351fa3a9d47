/*
 * Acts as a guard step: the migration throws an ApiException with ENDPOINT_ERROR when the endpoint
 * settings have no key or are expired, and otherwise reports SKIPPED without changing anything.
 */
package app.ble.gatt

import com.assaabloy.mobilekeys.api.internal.InternalErrorCode
import com.assaabloy.mobilekeys.api.internal.util.ApiException
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class ErrorCheck(private val state: EndpointSettings) : KeyMigration {
    private val logger: Logger = LoggerFactory.getLogger(ErrorCheck::class.java)

    @Throws(ApiException::class)
    override fun migrate(): KeyMigration.ProvisionResult {
        return if (state.getKey() == null || state.isExpired()) {
            throw ApiException(InternalErrorCode.ENDPOINT_ERROR)
        } else KeyMigration.ProvisionResult.SKIPPED
    }
}
