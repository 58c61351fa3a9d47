/*
 * Returns the article list's size, read at each call rather than at construction.
 */
package com.brilatix.modules.home.view

import com.brilatix.entities.homecontent.CategoryInfoEntity

class ArticleCountProvider(private val articles: ArrayList<CategoryInfoEntity>) : () -> Int {
    override fun invoke(): Int = articles.size
}
