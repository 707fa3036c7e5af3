/*
 * Hides typed, positional SQL argument binding behind one Closeable interface, so statements can
 * bind values without knowing the database API.
 */
package db.binding;

import java.io.Closeable;

public interface SqlBinder
        extends Closeable {

    void bindString(int index, String value);

    void bindNull(int index);

    void bindDouble(int index, double value);

    void bindLong(int index, long value);

    void bindBlob(int index, byte[] value);

}
