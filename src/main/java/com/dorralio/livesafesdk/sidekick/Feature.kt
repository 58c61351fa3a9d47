/*
 * Lists the linkable features, each with the string sent to the server. parse maps that string
 * back and returns null for unknown or null input.
 */
package com.dorralio.livesafesdk.sidekick

enum class Feature(val str: String) {
 ORG_RESOURCES("resources"),
 SAFE_WALK("safewalk"),
 PROFILE("profile"),
 INBOX("inbox");

 override fun toString(): String {
  return str
 }

 companion object {
  fun parse(input: String?) = when (input) {
   PROFILE.toString() -> PROFILE
   INBOX.toString() -> INBOX
   ORG_RESOURCES.toString() -> ORG_RESOURCES
   SAFE_WALK.toString() -> SAFE_WALK
   else -> {
    null
   }
  }
 }
}
