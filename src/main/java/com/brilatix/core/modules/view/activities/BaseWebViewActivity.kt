package com.brilatix.core.modules.view.activities

/**
 * The host of a web view screen: a content activity whose fragment holds the web view.
 */
abstract class BaseWebViewActivity : BaseContentActivity()
