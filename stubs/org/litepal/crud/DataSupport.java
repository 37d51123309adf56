// Stands in for the unserved library LitePal 1.x (org.litepal); own code written from the app's
// calls. A model extends this class; its table has the class's simple name, an "id" key and one
// column per stored field (Date as epoch milliseconds, boolean as 0/1). Values always go to SQLite
// as parameters.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.litepal.tablemanager.Connector;

import java.lang.reflect.Field;
import java.util.Date;

public class DataSupport {
    long baseObjId;

    /** Inserts this object, or updates its row once it has one. Returns false when that fails. */
    public boolean save() {
        try {
            SQLiteDatabase db = Connector.getDatabase();
            String table = getClass().getSimpleName();
            ContentValues values = new ContentValues();
            for (Field f : Connector.columnFields(getClass())) {
                Object v = f.get(this);
                if (v == null) values.putNull(f.getName());
                else if (v instanceof Date) values.put(f.getName(), ((Date) v).getTime());
                else if (v instanceof Boolean) values.put(f.getName(), (Boolean) v ? 1 : 0);
                else if (v instanceof Float || v instanceof Double) values.put(f.getName(), ((Number) v).doubleValue());
                else if (v instanceof Number) values.put(f.getName(), ((Number) v).longValue());
                else values.put(f.getName(), v.toString());
            }
            if (baseObjId > 0 && db.update(table, values, "id = ?", new String[]{String.valueOf(baseObjId)}) > 0) return true;
            baseObjId = db.insertOrThrow(table, null, values);
            return true;
        } catch (Exception e) {
            Log.e("DataSupport", "save " + getClass().getSimpleName() + " failed", e);
            return false;
        }
    }

    /** conditions[0] is the where clause with ? marks, the rest are its values. */
    public static ClusterQuery where(String... conditions) {
        return new ClusterQuery(conditions);
    }

    static <T> T fromCursor(Class<T> type, Cursor c) throws Exception {
        java.lang.reflect.Constructor<T> ctor = type.getDeclaredConstructor();
        ctor.setAccessible(true);
        T obj = ctor.newInstance();
        ((DataSupport) obj).baseObjId = c.getLong(c.getColumnIndexOrThrow("id"));
        for (Field f : Connector.columnFields(type)) {
            int i = c.getColumnIndex(f.getName());
            if (i < 0 || c.isNull(i)) continue;
            Class<?> t = f.getType();
            if (t == String.class) f.set(obj, c.getString(i));
            else if (t == Date.class) f.set(obj, new Date(c.getLong(i)));
            else if (t == boolean.class || t == Boolean.class) f.set(obj, c.getLong(i) != 0);
            else if (t == int.class || t == Integer.class) f.set(obj, c.getInt(i));
            else if (t == long.class || t == Long.class) f.set(obj, c.getLong(i));
            else if (t == short.class || t == Short.class) f.set(obj, c.getShort(i));
            else if (t == float.class || t == Float.class) f.set(obj, c.getFloat(i));
            else f.set(obj, c.getDouble(i));
        }
        return obj;
    }
}
