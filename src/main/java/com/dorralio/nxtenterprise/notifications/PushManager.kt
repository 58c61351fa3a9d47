package com.dorralio.nxtenterprise.notifications

import android.content.Context
import androidx.annotation.VisibleForTesting
import com.zensarix.androidannotations.OpenForTesting
import timber.log.Timber

/**
 * Dispatches pushes to the handlers registered for their type.
 */
@OpenForTesting
object PushManager {

    @VisibleForTesting
    val handlers = hashMapOf<PushType, List<PushHandler>>()

    @JvmStatic
    fun handlePush(push: LsPush, context: Context): Boolean {
        // NONE is dropped even if handlers are registered for it.
        if (push.type == PushType.NONE) return false
        var wasHandled = false
        // A type with no handlers yields false.
        val handlersForType = handlers[push.type]?: listOf()
        for (handler in handlersForType) {
            // Once a handler reports success, only handlers that opt in still run.
            if (wasHandled && !handler.shouldHandlePreviouslyHandledPush()) continue
            handler.handlePush(push, context).let {
                // Once any invoked handler answers true, the result stays true; a later false does
                // not undo an earlier true.
                wasHandled = wasHandled || it
                Timber.d("$handler returned $it for $push")
            }
        }

        return wasHandled
    }

    /**
     * Registers a handler for a push type. A handler that is already registered for the type is ignored.
     * The handlers of this type are then reordered by whether their priority is above the given handler's.
     */
    @JvmStatic
    fun registerHandler(type: PushType, handler: PushHandler) {
        // Works on a copy and then replaces the map entry, so lists handed out earlier are never
        // mutated.
        val currentHandlers = ArrayList(handlers[type] ?: listOf())
        if (currentHandlers.contains(handler)) return
        currentHandlers.add(handler)
        if(currentHandlers.count() > 1) {
            currentHandlers.sortBy { handler.getPriority().priority < it.getPriority().priority }
        }
        handlers[type] = currentHandlers
    }

    /**
     * Remove a handler for a given push type.
     */
    @JvmStatic
    fun removeHandler(type: PushType, handler: PushHandler) {
        val currentHandlers = ArrayList(handlers[type] ?: listOf())
        // Removing an absent handler changes nothing but still stores the (possibly empty) list.
        currentHandlers.remove(handler)
        if(currentHandlers.count() > 1) {
            currentHandlers.sortBy { handler.getPriority().priority < it.getPriority().priority }
        }
        handlers[type] = currentHandlers
    }

    inline fun <reified HandlerType: PushHandler> hasHandler() : Boolean {
        // Searches the handlers of every push type, not one type.
        return handlers.values.flatten().any{ it is HandlerType }
    }
}
