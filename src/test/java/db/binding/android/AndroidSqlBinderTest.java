/*
 * Checks that SqlQuery binds Java arguments through AndroidSqlBinder into a compiled
 * SQLiteStatement on an in-memory database. compile takes the SQL from the query, compiles it and
 * then binds, so the statement it returns is ready to run.
 */
package db.binding.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import db.binding.SqlQuery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AndroidSqlBinderTest {

    /**
     * create(null) opens an in-memory database, and JUnit builds a new test object for each
     * method, so each test starts empty.
     */
    private final SQLiteDatabase db = SQLiteDatabase.create(null);

    private SQLiteStatement compile(final String sql, final Object... args) {
        final SqlQuery query = new SqlQuery(sql, args);
        final SQLiteStatement statement = db.compileStatement(query.getSql());
        query.bindTo(new AndroidSqlBinder(statement));
        return statement;
    }

    @Test
    public void bindsTypedArgumentsInOrder() {
        db.execSQL("CREATE TABLE t (name TEXT, n INTEGER, x REAL, flag INTEGER, data BLOB, z TEXT)");
        final String insert = "INSERT INTO t VALUES (?, ?, ?, ?, ?, ?)";
        compile(insert, "a", 1, 1.5f, true, new byte[]{1}, "z").executeInsert();
        compile(insert, "b", 2L, 2.5, false, new byte[]{2}, null).executeInsert();
        // Short 2 matches INTEGER 2, and 2.5f is exactly 2.5 so it matches the REAL; z IS ? with
        // null matches the NULL stored by the second insert, where = would not.
        assertEquals("b", compile("SELECT name FROM t WHERE n = ? AND x = ? AND flag = ? AND data = ? AND z IS ?",
                (short) 2, 2.5f, false, new byte[]{2}, null).simpleQueryForString());
    }

    @Test
    public void unsupportedTypeNamesItsIndex() {
        final IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> compile("SELECT ?, ?", 1, new Object()));
        // The index counts from 1 like SQL parameters, so the plain Object, the second argument,
        // is index 2.
        assertTrue(e.getMessage().contains("index 2"));
    }
}
