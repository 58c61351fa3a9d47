/*
 * Drives a forum screen. It loads posts page by page for the selected category, builds the
 * category list with two built-in entries in front, and sends post clicks and post creation to the
 * router. Work runs in coroutines started by launchCoroutine, and each view call inside them is
 * moved to the main context with withMainContext and goes through the nullable view, so results
 * that arrive after unbindView are dropped. loadData, selectCategory, onViewCreated and
 * filterMyPosts share selectedCategory, canLoadMore and savedUserUuid. bindView must run before
 * onViewCreated, or nothing is shown.
 */
package com.brilatix.modules.weltelin.presenter

import android.content.SharedPreferences
import android.view.View
import com.brilatix.app.data.weltelin.repositories.WelteLinRepositoryImpl
import com.brilatix.core.data.repository.Status
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.entities.track.v2.TrackScreensV2
import com.brilatix.core.modules.presenter.CommonPresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.entities.weltelin.WelteLinCategoryEntity
import com.brilatix.entities.weltelin.WelteLinPostEntity
import com.brilatix.modules.weltelin.contract.WelteLinContract
import com.brilatix.services.BuildingsPublicRepository
import com.brilatix.services.WelteLinRepository
import com.brilatix.services.TrackRepository
import com.brilatix.services.UserInfoRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

class WelteLinPresenter @Inject constructor(
    private val router: WelteLinContract.Router,
    private val welteLinRepository: WelteLinRepository,
    private val buildingsPublicRepository: BuildingsPublicRepository,
    private val userInfoRepository: UserInfoRepository,
    private val sharedPreferences: SharedPreferences,
    private val localizationProvider: LocalizedStringsProvider,
    trackRepository: TrackRepository,
    defaultCoroutinesScope: CoroutineScope,
    defaultDispatchersProvider: DispatchersProvider
) : CommonPresenter(defaultCoroutinesScope, defaultDispatchersProvider, trackRepository),
    WelteLinContract.Presenter {

    private val coroutineScope = defaultCoroutinesScope
    private val dispatchersProvider = defaultDispatchersProvider

    /**
     * Set only by bindView. It stays null when the bound view does not implement the contract, and
     * it is cleared by unbindView.
     */
    private var view: WelteLinContract.View? = null
    /**
     * Null until the category settings emit. While it is null, loadData passes a null category
     * name and shows the posts without filtering.
     */
    private var selectedCategory: WelteLinCategoryEntity? = null
    /**
     * Written by filterMyPosts, with an empty string when the user info has no uuid, and read by
     * showPosts.
     */
    private lateinit var savedUserUuid: String
    private var canLoadMore = true

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // With a view of another type, the safe cast leaves view null, so every later view call
        // does nothing.
        this.view = view as? WelteLinContract.View
    }

    override fun loadLocalization(keys: List<String>?) {
        // Null keys skip the request. The view receives the strings in the loadStrings callback.
        keys?.let { localizationProvider.loadStrings(it) { localization ->
            view?.setLocalization(localization)
        } }
    }

    override fun onViewCreated() {
        loadLocalization(view?.getLocalizationKeys())
        // Page 0 is requested in parallel with the category load, so selectedCategory may still be
        // null for this first page, and the posts then come unfiltered.
        loadData(0)
        launchCoroutine {
            try {
                welteLinRepository.loadForumSettings().collect {
                    val newCategories = it.toMutableList()
                    localizationProvider.loadString("All"){
                        // Each emission of the settings resets the selection to this All entry,
                        // but the posts are not reloaded.
                        val allCategory = WelteLinCategoryEntity(null, "111", it, null, null, null)
                        selectedCategory = allCategory
                        newCategories.add(0, allCategory)
                    }
                    localizationProvider.loadString("community_forum_Community_forum_category_my_posts"){
                        // Adding at index 1 needs at least one element already in the list, such
                        // as the All entry added at 0. With three fetched categories, the result
                        // is All, My posts, then the three.
                        newCategories.add(1, WelteLinCategoryEntity(null, "222", it, null, null, null))
                    }
                    withMainContext {
                        view?.showCategories(newCategories)
                    }
                }
            } catch (error: Throwable) {
                Timber.d(error, "Unable to load all categories")
            }
        }
        trackScreen(TrackScreensV2.COMMUNITY_FORUM)
    }

    override fun onViewDestroyed() {}

    fun showPosts(posts: List<WelteLinPostEntity>) {
        // An empty user id means the user is unknown, so nothing is filtered out
        if (!this::savedUserUuid.isInitialized || savedUserUuid.isEmpty()) {
            view?.showPosts(posts)
        } else {
            // Example: with savedUserUuid "u1", posts sent by u1 are kept, and posts with no
            // sender info are dropped.
            view?.showPosts(posts.filter { it.senderInfo?.uuid == savedUserUuid })
        }
    }

    fun handlePostClick(post: WelteLinPostEntity, transitionViews: Map<View, String?>?) {
        launchCoroutine {
            try {
                // The details screen opens again on every emission of the settings. The name falls
                // back to an empty string when no category id matches post.categoryId.
                welteLinRepository.loadForumSettings().collect {
                    withMainContext {
                        val categoryName = it.find { category ->
                            category.id == post.categoryId
                        }?.name ?: ""
                        router.openPostDetails(post, categoryName, transitionViews)
                    }
                }
            } catch (error: Throwable) {
                // On failure the details screen still opens, with an empty category name.
                Timber.d(error, "Unable to handle post click")
                withMainContext {
                    router.openPostDetails(post, "", transitionViews)
                }
            }
        }
    }

    fun loadData(offset: Int) {
        if(canLoadMore) {
            view?.showLoading()
            launchCoroutine {
                try {
                    // Posts are requested for this building's uuid, or for an empty string when
                    // the building has none.
                    val buildingDetails = buildingsPublicRepository.loadBuildingDetails()
                    // "111" and "222" mark the built-in "All" and "My posts" categories
                    val categoryName = if (selectedCategory?.uuid == "111" || selectedCategory?.uuid == "222"){
                        null
                    }else
                        selectedCategory?.name
                    welteLinRepository.observePosts(buildingDetails.uuid ?: "",
                        offset,
                        categoryName)
                        .collect { resource ->
                            withMainContext {
                                // Loading is hidden only on a SUCCESS with data or on an emission
                                // without data. An emission with data and any other status shows
                                // nothing and leaves the indicator on.
                                resource.data?.let { posts ->
                                    if (resource.status == Status.SUCCESS) {
                                        if(selectedCategory?.uuid == "111")
                                            view?.showPosts(posts)
                                        else if(selectedCategory?.uuid == "222"){
                                            // When the user uuid is already known, the posts are
                                            // filtered at once. Otherwise filterMyPosts fetches
                                            // the user info first and then filters.
                                            if(this@WelteLinPresenter::savedUserUuid.isInitialized){
                                                showPosts(posts)
                                            }else{
                                                filterMyPosts(posts)
                                            }
                                        }else{
                                            view?.showPosts(posts)
                                        }
                                        view?.hideLoading()
                                    }
                                } ?: run {
                                    view?.hideLoading()
                                }
                            }
                        }
                } catch (error: Throwable) {
                    withMainContext {
                        view?.hideLoading()
                        // Any failure empties the shown list, whatever the offset was.
                        view?.showPosts(emptyList())
                    }
                    if(error is WelteLinRepositoryImpl.WelteLinPostsAllEntitiesException){
                        // canLoadMore is set back to true only by selecting a category, so after
                        // this exception every later loadData call does nothing until then. This
                        // exception is not logged.
                        canLoadMore = false
                    }else{
                        Timber.d(error, "Unable to load posts")
                    }
                }
            }
        }
    }

    /**
     * Shows the posts of another category from its first page on: the list is emptied and page 0
     * of the selected category is requested.
     */
    fun selectCategory(category: WelteLinCategoryEntity) {
        selectedCategory = category
        canLoadMore = true
        view?.showEmptyState()
        loadData(0)
    }

    fun startCreatePost() {
        router.openCreatePost()
    }

    private fun filterMyPosts(posts: List<WelteLinPostEntity>){
        launchCoroutine {
            try {
                userInfoRepository.observeUserInfo().collect {
                    // Emissions with other statuses are ignored. SUCCESS and ERROR both store the
                    // uuid and show the posts again, and an empty uuid makes showPosts show every
                    // post.
                    if (it.status == Status.SUCCESS || it.status == Status.ERROR) {
                        savedUserUuid = it.data?.uuid ?: ""
                        withMainContext {
                            showPosts(posts)
                        }
                    }
                }
            } catch (error: Throwable) {
                Timber.d(error, "Unable to load user info")
                // If the user info stream fails, the posts are still shown. They are filtered only
                // if a uuid was stored earlier.
                withMainContext {
                    showPosts(posts)
                }
            }
        }
    }


    override fun unbindView() {
        // The preference under this key is removed on every unbind. The view is cleared
        // afterwards, so coroutines still running no longer reach it.
        sharedPreferences.edit().remove("HqOAppInstanceUUID").apply()
        view = null
    }
}
