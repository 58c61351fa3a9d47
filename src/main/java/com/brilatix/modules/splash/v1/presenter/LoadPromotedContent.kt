package com.brilatix.modules.splash.v1.presenter

/**
 * The token is passed through unchanged as the building uuid.
 */
internal suspend fun SplashV1Presenter.loadPromotedContent(token: String) =
    promotedContentRepository.loadPromotedBanners(token)
