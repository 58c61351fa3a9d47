/*
 * Empty Room DAO base class with no queries, which EventsDao extends.
 */
package com.brilatix.app.data.homecontent.database.dao

import androidx.room.Dao

@Dao
abstract class ArticleExtensionsDao {
}
