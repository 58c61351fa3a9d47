/*
 * Tells Room how to insert article company rows into article_companies, replacing any existing row
 * that clashes on a key. Room compiles the statement from createQuery, then calls bind for each
 * entity before running the insert.
 */
package com.brilatix.app.data.homecontent.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brilatix.app.data.homecontent.database.entities.articles.ArticleCompanyDb;

class ArticleCompanyInsertionAdapter extends EntityInsertionAdapter<ArticleCompanyDb> {
    protected ArticleCompanyInsertionAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    /**
     * The id is bound directly with no nullif, so no key is generated and whatever value is bound
     * is stored as the id.
     */
    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `article_companies` (`id`,`name`,`uuid`,`statement_descriptor`,`logo_url`,`article_id`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, ArticleCompanyDb articleCompanyDb) {
        supportSQLiteStatement.bindLong(1, 0L);
        supportSQLiteStatement.bindNull(2);
        supportSQLiteStatement.bindNull(3);
        supportSQLiteStatement.bindNull(4);
        supportSQLiteStatement.bindNull(5);
        supportSQLiteStatement.bindLong(6, 0L);
    }
}
