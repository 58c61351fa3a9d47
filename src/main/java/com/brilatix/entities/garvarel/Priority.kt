/*
 * Defines three priority levels, each pairing a display name with an integer id.
 */
package com.brilatix.entities.garvarel

enum class Priority(val priorityName: String,
                    val priorityId: Int){
    Low("Low", 1),
    Medium("Medium", 2),
    High("High",3);

    companion object
}
