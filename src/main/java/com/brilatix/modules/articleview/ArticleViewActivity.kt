/*
 * Shows one article full screen inside UniversalArticleViewFragment. launch packs a
 * CategoryInfoEntity and a deep-link flag into the intent, and builds a scene transition bundle
 * when shared elements are given. onCreate reads both extras back and adds the fragment on first
 * creation only. The enter transition is postponed in onCreate and stays postponed until
 * startPostponedEnterTransition is called.
 */
package com.brilatix.modules.articleview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import com.sydalio.android.ALContextWrapper
import com.sydalio.android.`$InternalALPlugin`
import com.brilatix.core.modules.view.activities.BaseContentActivity
import com.brilatix.core.utils.extensions.getSerializableByKey
import com.brilatix.core.utils.extensions.putSerializableExtra
import com.brilatix.core.utils.extensions.replaceFragment
import com.brilatix.entities.homecontent.CategoryInfoEntity
import com.brilatix.modules.articleview.universal.view.UniversalArticleViewFragment
import com.brilatix.utils.extensions.isScreenRecordingDisabled

class ArticleViewActivity : BaseContentActivity() {

    override fun attachBaseContext(newBase: Context?) {
        `$InternalALPlugin`.NONE
        super.attachBaseContext(ALContextWrapper(newBase))
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        `$InternalALPlugin`.init(context)
        return super.onCreateView(name, context, attrs)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every creation, including recreation where no new fragment is added.
        postponeEnterTransition()
        if (savedInstanceState == null) {
            // Null when the extra is missing, and handed to newInstance as it is.
            val arg = intent.extras?.getSerializableByKey(ARG_ARTICLE_ENTITY, CategoryInfoEntity::class.java)
            // A missing flag reads as false, and the elvis also covers a null extras bundle.
            val argFromDeeplink = intent.extras?.getBoolean(ARG_FROM_DEEPLINK, false) ?: false
            val fragment = UniversalArticleViewFragment.newInstance(arg, argFromDeeplink)
            replaceFragment(com.brilatix.core.R.id.fragments_container, fragment, emptyMap(), false)
        }
    }

    override val ignoreInstallerVerification: Boolean
        get() = false
    override val setSecureWindowFlag: Boolean
        get() = isScreenRecordingDisabled()
    override val isFullScreenActivity: Boolean
        get() = true

    companion object {
        private const val ARG_ARTICLE_ENTITY = "article_entity"
        private const val ARG_FROM_DEEPLINK = "is_from_deeplink"

        fun launch(
            activity: Activity?, article: CategoryInfoEntity, isFromDeeplink: Boolean,
            sharedElements: Map<View, String>
        ) {
            // With a null activity nothing is launched.
            activity?.apply {
                val intent = Intent(this, ArticleViewActivity::class.java)
                // If an ArticleViewActivity already exists in the task it is brought to the front
                // instead of being created, so onCreate does not run and does not read the new
                // article extras.
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                intent.putSerializableExtra(article, ARG_ARTICLE_ENTITY)
                intent.putExtra(ARG_FROM_DEEPLINK, isFromDeeplink)
                // An empty map makes takeIf return null, so activityOptions is null and the launch
                // is plain. With two entries, the let swaps the map for this activity, two Pairs
                // are built, and the result is a scene transition bundle.
                val activityOptions = sharedElements
                    .takeIf { it.isNotEmpty() }
                    ?.let { this }
                    ?.let { act ->
                        val sceneTransitions = sharedElements.map {
                            androidx.core.util.Pair(it.key, it.value)
                        }.toTypedArray()
                        ActivityOptionsCompat.makeSceneTransitionAnimation(act, *sceneTransitions)
                    }?.toBundle()
                startActivity(intent, activityOptions)
            }
        }
    }
}
