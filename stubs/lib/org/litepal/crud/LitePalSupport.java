// Stand-in for LitePal's LitePalSupport (see ../LitePal.java): the base of the stored models.
package org.litepal.crud;

import org.litepal.LitePal;

public class LitePalSupport {
    private long baseObjId;

    public long getBaseObjId() {
        return baseObjId;
    }

    public void assignBaseObjId(long id) {
        baseObjId = id;
    }

    public boolean isSaved() {
        return baseObjId > 0;
    }

    /** Inserts the row, or updates it when this object was saved or read before. */
    public boolean save() {
        Class<?> modelClass = getClass();
        if (isSaved()) {
            return LitePal.getDatabase(modelClass).update(LitePal.table(modelClass), LitePal.values(this, null),
                    "id = ?", new String[]{String.valueOf(baseObjId)}) > 0;
        }
        long id = LitePal.getDatabase(modelClass).insert(LitePal.table(modelClass), null, LitePal.values(this, null));
        if (id > 0) baseObjId = id;
        return id > 0;
    }

    public int delete() {
        if (!isSaved()) return 0;
        Class<?> modelClass = getClass();
        int rows = LitePal.getDatabase(modelClass).delete(LitePal.table(modelClass), "id = ?", new String[]{String.valueOf(baseObjId)});
        baseObjId = 0;
        return rows;
    }

    /** Writes the fields that differ from a new object's into every row the conditions match. */
    public int updateAll(String... conditions) {
        Class<?> modelClass = getClass();
        try {
            android.content.ContentValues values = LitePal.values(this, modelClass.getDeclaredConstructor().newInstance());
            if (values.size() == 0) return 0;
            return LitePal.getDatabase(modelClass).update(LitePal.table(modelClass), values,
                    LitePal.whereClause(conditions), LitePal.whereArgs(conditions));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Updates the rows of modelClass that the conditions match with this object, or inserts it when none does. */
    public boolean saveUpdate(Class<?> modelClass, String... conditions) {
        int rows = LitePal.getDatabase(modelClass).update(LitePal.table(modelClass), LitePal.values(this, null),
                LitePal.whereClause(conditions), LitePal.whereArgs(conditions));
        return rows > 0 || save();
    }
}
