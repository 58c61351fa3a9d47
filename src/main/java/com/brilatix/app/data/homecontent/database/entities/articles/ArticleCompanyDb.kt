/*
 * Declares a Room entity for table article_companies that has no fields or methods of its own.
 */
package com.brilatix.app.data.homecontent.database.entities.articles

import androidx.room.Entity

@Entity(tableName = "article_companies")
class ArticleCompanyDb
