/*
 * Adapts SqlBinder to Android's SQLiteProgram, passing each bind call straight through with the
 * same 1-based index. The package-private constructor limits creation to this package. close
 * closes the wrapped program, so the binder must not be used after closing.
 */
package db.binding.android;

import android.database.sqlite.SQLiteProgram;

import db.binding.SqlBinder;

class AndroidSqlBinder
        implements SqlBinder {

    private final SQLiteProgram program;

    AndroidSqlBinder(
            final SQLiteProgram program) {
        this.program = program;
    }

    @Override
    public void close() {
        program.close();
    }

    @Override
    public void bindString(final int index, final String value) {
        program.bindString(index, value);
    }

    @Override
    public void bindNull(final int index) {
        program.bindNull(index);
    }

    @Override
    public void bindDouble(final int index, final double value) {
        program.bindDouble(index, value);
    }

    @Override
    public void bindLong(final int index, final long value) {
        program.bindLong(index, value);
    }

    @Override
    public void bindBlob(final int index, final byte[] value) {
        program.bindBlob(index, value);
    }

}
