/*
 * Renders a forum screen with a category list on top, a paged list of posts below and two
 * create-post controls, all driven by the presenter. User actions (category tap, post tap,
 * scrolling near the end, create post) go to the presenter, which pushes results back through
 * showCategories, showPosts, showEmptyState and setLocalization. The scroll listener created in
 * onViewCreated is shared with the category adapter, which resets it on every category tap. The
 * localization map saved by setLocalization is later read by showCategories, so the "All" category
 * is preselected only if the texts arrive before the categories.
 */
package com.brilatix.modules.weltelin.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.brilatix.app.HqoApplication
import com.brilatix.core.R
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.modules.view.fragments.BaseFragment
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.applyToolbarFonts
import com.brilatix.core.utils.extensions.createRippleDrawable
import com.brilatix.core.utils.extensions.getStatusBarHeight
import com.brilatix.core.utils.extensions.getTransitionPair
import com.brilatix.core.utils.extensions.setHomeAsUpIcon
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.core.utils.extensions.setupToolbar
import com.brilatix.databinding.FragmentWelteLinBinding
import com.brilatix.entities.weltelin.WelteLinCategoryEntity
import com.brilatix.entities.weltelin.WelteLinPostEntity
import com.brilatix.modules.amenities.adapter.RecyclerOnScrollListenerAdapter
import com.brilatix.modules.weltelin.adapter.CommunityCategoryAdapter
import com.brilatix.modules.weltelin.adapter.CommunityPostAdapter
import com.brilatix.modules.weltelin.contract.WelteLinContract
import com.brilatix.modules.weltelin.di.WelteLinViewComponent
import com.brilatix.modules.weltelin.di.DaggerWelteLinViewComponent
import com.brilatix.modules.weltelin.presenter.WelteLinPresenter

class WelteLinFragment : BaseFragment<WelteLinPresenter, WelteLinContract.View, FragmentWelteLinBinding>(), WelteLinContract.View {

    /**
     * Built lazily on first use, which is injectDependencies; the cast fails if the hosting
     * application is not an HqoApplication.
     */
    private val component: WelteLinViewComponent by lazy {
        DaggerWelteLinViewComponent.factory().create(
            (activity?.application as HqoApplication).getAppComponent(),
            this
        )
    }

    /**
     * The click handler resets the shared scroll listener before asking the presenter to switch
     * category, so paging state starts over for the new category.
     */
    private val categoryAdapter: CommunityCategoryAdapter by lazy {
        CommunityCategoryAdapter(
            onCategoryClick = { category ->
                onScrollListener.reset()
                selectCategory(category)
            },
            selectedBackgroundColor = getPrimaryColor(),
            fontsProvider = fontsProvider
        )
    }

    private lateinit var onScrollListener: RecyclerOnScrollListenerAdapter

    private var localization: Map<String, String>? = null

    private fun selectCategory(entity: WelteLinCategoryEntity) = presenter.selectCategory(entity)

    /**
     * On a post tap the presenter gets a one-entry shared-element transition map when a view is
     * supplied, otherwise an empty map. The sender-info flag is the inverse of the stored
     * hide_avatar preference and is read only once, when the adapter is first created.
     */
    private val postsAdapter: CommunityPostAdapter by lazy {
        CommunityPostAdapter(
            onPostClick = { post, view ->
                presenter.handlePostClick(
                    post,
                    if (view != null) mapOf(view.getTransitionPair()) else emptyMap()
                )
            },
            fontsProvider = fontsProvider,
            colorsProvider = colorsProvider,
            showSenderInfo = !sharedPreferences.getBoolean(KEY_HIDE_AVATAR, false)
        )
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentWelteLinBinding
        get() = FragmentWelteLinBinding::inflate

    /**
     * These are the keys that setLocalization and showCategories later look up in the returned
     * map.
     */
    override fun getLocalizationKeys(): List<String> = listOf(
            KEY_ALL,
            KEY_CREATE_POST,
            KEY_NO_POSTS,
            KEY_COMMUNITY_FORUM,
            KEY_START_THREAD,
            KEY_BACK_BUTTON
        )

    override fun injectDependencies() = component.inject(this)

    override fun applyFonts() {
        binding.run {
            applyFontToViews(
                fontsProvider.getSolidTypeface(),
                noContentTitle,
                createPost,
                createPostDescription,
                createPostButton
            )
        }
        fontsProvider.applyToolbarFonts(binding.collapsing)
    }

    override fun applyColors() {}

    override val viewForBind
        get() = this

    override fun showLoading() = showActivityProgress(true, null)
    override fun hideLoading() = showActivityProgress(false, null)

    override fun onResume() {
        super.onResume()
        // Applied on every resume, so the system bar style is restored after returning from
        // another screen.
        setDarkSystemBar(true)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as? AppCompatActivity)?.setupToolbar(binding.toolbar)
        (requireActivity() as? AppCompatActivity)?.setHomeAsUpIcon(
            ResourcesCompat.getDrawable(resources, R.drawable.bg_toolbar_icon, null)!!,
            ResourcesCompat.getDrawable(resources, R.drawable.ic_toolbar_close, null)!!
        )
        binding.toolbar.setNavigationOnClickListener { closeIfActivity() }

        binding.welteLinCategoriesList.adapter = categoryAdapter

        val layoutManager = LinearLayoutManager(requireContext())
        binding.welteLinPostsList.layoutManager = layoutManager
        onScrollListener = object : RecyclerOnScrollListenerAdapter(layoutManager) {
            // The page number comes from the listener and is passed unchanged to the presenter.
            override fun onLoadMore(currentPage: Int) {
                presenter.loadData(currentPage)
            }
        }.also { binding.welteLinPostsList.addOnScrollListener(it) }

        binding.welteLinPostsList.adapter = postsAdapter
        binding.createPost.setOnClickListener { presenter.startCreatePost() }
        binding.createPostButton.background = createRippleDrawable(getPrimaryColor(), requireContext())
        binding.createPostButton.setOnClickListener { presenter.startCreatePost() }

        // Shift the toolbar and top layout below the status bar
        val params = binding.toolbar.layoutParams as CollapsingToolbarLayout.LayoutParams
        // Adds the status bar height to the existing margin. The same LayoutParams instance is
        // then given to both the toolbar and the top layout, so both get the shifted margin.
        params.topMargin += requireContext().getStatusBarHeight()
        binding.toolbar.layoutParams = params
        binding.topLayout.layoutParams = params
    }

    override fun showCategories(categories: List<WelteLinCategoryEntity>) {
        categoryAdapter.submitList(categories)
        // Preselects the category whose name equals the localized "All" text. For example, with
        // localization["All"] = "All" and a category named "All", its uuid becomes
        // selectedCategoryId and the whole list is rebound. If localization is still null or
        // nothing matches, no category is marked.
        categories?.find { it.name == localization?.get(KEY_ALL) }?.let { category ->
            categoryAdapter.selectedCategoryId = category.uuid
            categoryAdapter.notifyDataSetChanged()
        }
        // The category row is hidden while the submitted list is empty.
        binding.welteLinCategoriesList.setVisible(categoryAdapter.currentList.isNotEmpty())
    }

    override fun showPosts(posts: List<WelteLinPostEntity>) {
        // Merges the incoming page into what is already shown rather than replacing it.
        val currentData = postsAdapter.currentList.toMutableList()
        posts?.let {
            if (it.isEmpty()) {
                // An empty page clears the listener's loading flag.
                onScrollListener.loading = false
            }
            currentData.addAll(it)
            // Deduplication keeps the first occurrence of each uuid, and the result is then sorted
            // by uuid, so display order follows uuid rather than arrival. For example, current [b,
            // c] plus page [a, c] gives [a, b, c].
            val uniqueData = currentData.distinctBy { post -> post.uuid }.toMutableList().apply {
                sortBy { post -> post.uuid }
            }

            postsAdapter.submitList(uniqueData)
        }

        // Visibility uses the merged list before deduplication, which has the same emptiness. If
        // both the current and new lists are empty, only the no-content layout is shown.
        binding.welteLinPostsList?.setVisible(currentData.isNotEmpty())
        binding.noContentLayout?.setVisible(currentData.isEmpty())
    }

    /**
     * Clears the posts list but leaves the visibility of the list and of the no-content layout
     * unchanged.
     */
    override fun showEmptyState() = postsAdapter.submitList(null)

    private fun closeIfActivity() {
        activity?.finish()
    }

    override fun setLocalization(texts: Map<String, String>) {
        // Stored so that showCategories can match the "All" category by its localized name. Keys
        // missing from the map set null text on the views below.
        this.localization = texts
        (requireActivity() as? AppCompatActivity)?.title = texts[KEY_COMMUNITY_FORUM]
        binding.noContentTitle?.text = texts[KEY_NO_POSTS]
        binding.createPost?.text = texts[KEY_CREATE_POST]
        binding.createPostButton?.text = texts[KEY_CREATE_POST]
        binding.createPostDescription?.text = texts[KEY_START_THREAD]
        binding.toolbar.navigationContentDescription =
            texts[KEY_BACK_BUTTON]
    }

    companion object {
        private const val KEY_ALL = "All"
        private const val KEY_CREATE_POST = "community_forum_create_post"
        private const val KEY_NO_POSTS = "community_forum_no_posts"
        private const val KEY_COMMUNITY_FORUM = "community_forum_community_forum"
        private const val KEY_START_THREAD =
            "community_forum_Community_forum_click_below_to_start_thread"
        private const val KEY_BACK_BUTTON = "Accessibility_back_button"
        private const val KEY_HIDE_AVATAR = "hide_avatar"
    }
}
