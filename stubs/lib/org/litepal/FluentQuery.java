// Stand-in for LitePal's FluentQuery (see LitePal.java): where / order / limit / find on SQLite.
package org.litepal;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public class FluentQuery {
    private String[] conditions;
    private String orderBy;
    private String limit;
    private int offset;

    public FluentQuery where(String... conditions) {
        this.conditions = conditions;
        return this;
    }

    public FluentQuery order(String column) {
        this.orderBy = column;
        return this;
    }

    public FluentQuery limit(int value) {
        this.limit = String.valueOf(value);
        return this;
    }

    public FluentQuery offset(int value) {
        this.offset = value;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return find(modelClass, false);
    }

    /** isEager also reads the models that the rows' fields hold (see LitePal.read). */
    public <T> List<T> find(Class<T> modelClass, boolean isEager) {
        List<T> list = new ArrayList<>();
        try (Cursor cursor = LitePal.getDatabase(modelClass).query(LitePal.table(modelClass), null,
                LitePal.whereClause(conditions), LitePal.whereArgs(conditions), null, null, orderBy,
                limit == null ? null : offset + "," + limit)) {
            while (cursor.moveToNext()) list.add(LitePal.read(cursor, modelClass, isEager));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return list;
    }
}
