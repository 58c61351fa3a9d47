/*
 * Builds a chooser intent that offers only those share targets whose label also belongs to an app
 * able to handle a mailto: SENDTO intent. createShareChooser looks up the activities that handle
 * the caller's action and type. It keeps those whose lowercased label appears in the list from
 * getEmailPackages, sorts them by label, and clones the caller's intent once per target with an
 * explicit package and class. If no activity matches at all, the returned intent carries only the
 * action and type.
 */
package com.brilatix.macmanager.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.text.TextUtils
import java.util.Collections
import java.util.Locale

class CustomChooser {

    fun createShareChooser(context: Context, intent: Intent, titleId: Int): Intent {
        val mailApps = getEmailPackages(context)

        // Stays the plain share intent when no activity handles it
        var mailchooser = Intent(intent.action)
        // The lookup copy holds just the action and type, so the caller's data and extras do not
        // narrow which activities match.
        mailchooser.type = intent.type
        val resInfos = context.packageManager.queryIntentActivities(mailchooser, PackageManager.MATCH_DEFAULT_ONLY)
        if (resInfos.isNotEmpty()) {
            val intents = ArrayList<HashMap<String, String>>()
            for (info in resInfos) {
                val item = HashMap<String, String>()
                item[EXTRA_PACKAGENAME] = info.activityInfo.packageName
                item[EXTRA_CLASSNAME] = info.activityInfo.name
                val simpleName = info.activityInfo.loadLabel(context.packageManager).toString()
                item[EXTRA_SIMPLENAME] = simpleName
                // Only apps that can also handle mailto: are offered
                if (mailApps.contains(simpleName.lowercase(Locale.ROOT))) {
                    intents.add(item)
                }
            }
            if (intents.isNotEmpty()) {
                // The sort uses case-sensitive String.compareTo on labels, so "Zmail" sorts before
                // "gmail".
                Collections.sort(intents) { first, second -> first[EXTRA_SIMPLENAME]!!.compareTo(second[EXTRA_SIMPLENAME]!!) }
                val targetedShareIntents = ArrayList<Intent?>()
                for (i in intents.indices) {
                    val infoList = intents[i]
                    val targetedShareIntent = intent.clone() as Intent
                    targetedShareIntent.setPackage(infoList[EXTRA_PACKAGENAME])
                    targetedShareIntent.setClassName(infoList[EXTRA_PACKAGENAME]!!, infoList[EXTRA_CLASSNAME]!!)
                    targetedShareIntents.add(targetedShareIntent)
                }
                val title = context.getString(titleId)
                // The first character is upper-cased, so a title of "send via" becomes "Send via".
                val chooserTitle = title.substring(0, 1).uppercase(Locale.ROOT) + title.substring(1)
                // The last sorted intent is the chooser's main target, and the rest go in as
                // initial intents.
                mailchooser = Intent.createChooser(targetedShareIntents.removeAt(targetedShareIntents.size - 1), chooserTitle)
                mailchooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toTypedArray())
            } else {
                // This path uses the title unchanged and the caller's original intent.
                mailchooser = Intent.createChooser(intent, context.getString(titleId))
            }
        }
        return mailchooser
    }

    /**
     * Returns lowercased labels, with duplicates kept and blank labels dropped.
     */
    private fun getEmailPackages(context: Context): Array<String> {
        val possibleIntents = context.packageManager.queryIntentActivities(mailtoIntent, PackageManager.MATCH_DEFAULT_ONLY)
        val writeEmailPackageNames = ArrayList<String>()
        for (possibleIntent in possibleIntents) {
            val appTitle = possibleIntent.activityInfo.loadLabel(context.packageManager).toString()
            if (!TextUtils.isEmpty(appTitle)) {
                writeEmailPackageNames.add(appTitle.lowercase(Locale.ROOT))
            }
        }
        return writeEmailPackageNames.toTypedArray()
    }

    companion object {

        private const val EXTRA_SIMPLENAME = "simpleName"
        private const val EXTRA_PACKAGENAME = "packageName"
        private const val EXTRA_CLASSNAME = "className"

        private val mailtoIntent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
    }
}
