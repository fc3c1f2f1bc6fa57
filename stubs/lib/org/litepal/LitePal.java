// Stand-in for LitePal (org.litepal), which no registry serves: the calls the app makes, storing
// for real in Android's SQLite. One table per model class (its simple name), one column per field;
// a field that holds another model (a one-to-one association) keeps that model's row id in a
// <field>_id column, set when the associated model was saved first, as LitePal does.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.crud.LitePalSupport;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LitePal {
    private static Context context;
    private static SQLiteDatabase database;
    private static final Map<Class<?>, List<Field>> FIELDS = new HashMap<>();

    /** A new application (a new start of the app) opens its own database. */
    public static synchronized void initialize(Context appContext) {
        if (context != appContext.getApplicationContext()) {
            database = null;
            CREATED.clear();
        }
        context = appContext.getApplicationContext();
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery().where(conditions);
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return getDatabase(modelClass).delete(table(modelClass), whereClause(conditions), whereArgs(conditions));
    }

    public static boolean saveAll(Collection<? extends LitePalSupport> models) {
        boolean saved = true;
        for (LitePalSupport model : models) saved &= model.save();
        return saved;
    }

    public static synchronized SQLiteDatabase getDatabase(Class<?> modelClass) {
        if (database == null) {
            if (context == null) throw new IllegalStateException("LitePal.initialize was not called");
            // The database file is always litepal.db, with no version number, whereas LitePal
            // takes the name and version from its litepal.xml configuration.
            database = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
        }
        createTable(modelClass);
        return database;
    }

    public static String table(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase();
    }

    public static String whereClause(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    public static String[] whereArgs(String[] conditions) {
        if (conditions == null || conditions.length < 2) return null;
        String[] args = new String[conditions.length - 1];
        System.arraycopy(conditions, 1, args, 0, args.length);
        return args;
    }

    /** The stored fields of a model class: its own and its superclasses' up to LitePalSupport. */
    public static synchronized List<Field> fields(Class<?> modelClass) {
        List<Field> list = FIELDS.get(modelClass);
        if (list != null) return list;
        list = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()
                        || columnType(field.getType()) == null || field.getName().equalsIgnoreCase("id")) continue;
                field.setAccessible(true);
                list.add(field);
            }
        }
        FIELDS.put(modelClass, list);
        return list;
    }

    /** The column of a field: its name, or <name>_id for an associated model. */
    public static String column(Field field) {
        return isAssociation(field.getType()) ? field.getName() + "_id" : field.getName();
    }

    private static boolean isAssociation(Class<?> type) {
        return LitePalSupport.class.isAssignableFrom(type);
    }

    /**
     * Only these types get a column. Fields of any other type, such as Date, char, byte[] or a
     * list of models, are left out here and never stored. LitePal stores Date and byte[] fields
     * and links lists of models through foreign keys or join tables.
     */
    private static String columnType(Class<?> type) {
        if (type == String.class) return "TEXT";
        if (isAssociation(type)) return "INTEGER";
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == boolean.class || type == Boolean.class) return "INTEGER";
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) return "REAL";
        return null;
    }

    private static final Set<Class<?>> CREATED = new HashSet<>();

    /**
     * Each class's table is made on that class's first use, and missing columns are added but
     * never dropped or retyped. LitePal instead builds and upgrades its tables from the classes
     * mapped in litepal.xml when the version rises.
     */
    private static void createTable(Class<?> modelClass) {
        if (!CREATED.add(modelClass)) return;
        String table = table(modelClass);
        database.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT)");
        Set<String> columns = new HashSet<>();
        try (Cursor cursor = database.rawQuery("PRAGMA table_info(" + table + ")", null)) {
            while (cursor.moveToNext()) columns.add(cursor.getString(1).toLowerCase());
        }
        for (Field field : fields(modelClass)) {
            if (!columns.contains(column(field).toLowerCase())) {
                database.execSQL("ALTER TABLE " + table + " ADD COLUMN " + column(field) + " " + columnType(field.getType()));
            }
        }
    }

    /** The columns of a model; an associated model counts only once it is saved. */
    public static ContentValues values(Object model, Object defaults) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : fields(model.getClass())) {
                Object value = field.get(model);
                if (defaults != null) {
                    Object original = field.get(defaults);
                    if (value == null ? original == null : value.equals(original)) continue;
                }
                String name = column(field);
                if (value instanceof LitePalSupport) {
                    if (((LitePalSupport) value).isSaved()) values.put(name, ((LitePalSupport) value).getBaseObjId());
                } else if (value == null) {
                    if (!isAssociation(field.getType())) values.putNull(name);
                } else if (value instanceof Boolean) values.put(name, (Boolean) value ? 1 : 0);
                else if (value instanceof Number) values.put(name, value.toString());
                else values.put(name, value.toString());
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    /** A model from the cursor's row; eager also reads its associated models, lazy leaves them null. */
    public static <T> T read(Cursor cursor, Class<T> modelClass, boolean isEager) throws ReflectiveOperationException {
        T model = modelClass.getDeclaredConstructor().newInstance();
        for (Field field : fields(modelClass)) {
            int index = cursor.getColumnIndex(column(field));
            if (index < 0 || cursor.isNull(index)) continue;
            Class<?> type = field.getType();
            if (isAssociation(type)) {
                if (isEager) field.set(model, where("id = ?", cursor.getString(index)).find(type).stream().findFirst().orElse(null));
            } else if (type == String.class) field.set(model, cursor.getString(index));
            else if (type == int.class || type == Integer.class) field.set(model, cursor.getInt(index));
            else if (type == long.class || type == Long.class) field.set(model, cursor.getLong(index));
            else if (type == short.class || type == Short.class) field.set(model, cursor.getShort(index));
            else if (type == boolean.class || type == Boolean.class) field.set(model, cursor.getInt(index) != 0);
            else if (type == float.class || type == Float.class) field.set(model, cursor.getFloat(index));
            else field.set(model, cursor.getDouble(index));
        }
        if (model instanceof LitePalSupport) {
            ((LitePalSupport) model).assignBaseObjId(cursor.getLong(cursor.getColumnIndexOrThrow("id")));
        }
        return model;
    }
}
