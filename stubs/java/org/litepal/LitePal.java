/*
 * Stand-in for LitePal (org.litepal), which no registry here serves: the database named in the
 * app's assets/litepal.xml (dbname, version, the mapped classes), in Android's SQLite, one table per
 * mapped class with a column per field; plus the queries the app runs.
 */
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Xml;

import org.litepal.crud.Table;
import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class LitePal {
    private static Context context;
    private static SQLiteDatabase database;

    public static void initialize(Context context) {
        LitePal.context = context.getApplicationContext();
    }

    /** Opened on first use; the tables of the mapped classes are created if missing. */
    public static synchronized SQLiteDatabase getDatabase() {
        if (database != null) return database;
        String name = null;
        int version = 1;
        List<String> classes = new ArrayList<>();
        try (InputStream in = context.getAssets().open("litepal.xml")) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) continue;
                if (parser.getName().equals("dbname")) name = parser.getAttributeValue(null, "value");
                if (parser.getName().equals("version")) version = Integer.parseInt(parser.getAttributeValue(null, "value"));
                if (parser.getName().equals("mapping")) classes.add(parser.getAttributeValue(null, "class"));
            }
            database = context.openOrCreateDatabase(name + ".db", Context.MODE_PRIVATE, null);
            database.setVersion(version);
            for (String modelClass : classes) database.execSQL(Table.create(Class.forName(modelClass)));
        } catch (Exception e) {
            throw new IllegalStateException("assets/litepal.xml", e);
        }
        return database;
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return Table.find(modelClass, new String[0], null);
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return Table.delete(modelClass, conditions);
    }
}
