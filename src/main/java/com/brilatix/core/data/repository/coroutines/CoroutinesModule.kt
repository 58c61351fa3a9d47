/*
 * Dagger module supplying coroutine infrastructure through companion @Provides methods. It
 * provides a singleton DispatchersProvider mapped to the standard Main and IO dispatchers, and a
 * CoroutineScope backed by IO.
 */
package com.brilatix.core.data.repository.coroutines

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.MainCoroutineDispatcher

@Module
abstract class CoroutinesModule {

    companion object {
        @Singleton
        @Provides
        fun provideCoroutineDispatchers(): DispatchersProvider {
            return object : DispatchersProvider {
                override fun mainDispatcher(): MainCoroutineDispatcher = Dispatchers.Main
                override fun ioDispatcher(): CoroutineDispatcher = Dispatchers.IO
            }
        }

        /**
         * This method is unscoped, so each injection builds a new scope. SupervisorJob keeps one
         * failed child from cancelling its siblings, and CoExceptionHandler logs whatever escapes.
         */
        @Provides
        fun provideCoroutineScope(
        ): CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob() + CoExceptionHandler())
    }
}
