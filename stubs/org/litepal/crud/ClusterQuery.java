// Stands in for the unserved library LitePal 1.x (org.litepal); own code written from the app's
// calls: DataSupport.where(...) with order, limit, find and count.
package org.litepal.crud;

import android.database.Cursor;
import android.database.DatabaseUtils;

import org.litepal.tablemanager.Connector;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ClusterQuery {
    private final String where;
    private final String[] args;
    private String orderBy;
    private String limit;

    ClusterQuery(String[] conditions) {
        where = conditions.length > 0 ? conditions[0] : null;
        args = conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
    }

    public ClusterQuery order(String column) {
        orderBy = column;
        return this;
    }

    public ClusterQuery limit(int value) {
        limit = String.valueOf(value);
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        List<T> list = new ArrayList<>();
        try (Cursor c = Connector.getDatabase().query(modelClass.getSimpleName(), null, where, args, null, null, orderBy, limit)) {
            while (c.moveToNext()) list.add(DataSupport.fromCursor(modelClass, c));
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException("cannot read " + modelClass.getSimpleName(), e);
        }
        return list;
    }

    public int count(Class<?> modelClass) {
        return (int) DatabaseUtils.queryNumEntries(Connector.getDatabase(), modelClass.getSimpleName(), where, args);
    }
}
