/*
 * A fixed SQL string with optional arguments, which it binds in order to any SqlBinder. bindAll
 * maps each argument to a binder call by its runtime type, so the same array works with any binder
 * implementation.
 */
package db.binding;

public final class SqlQuery
        implements SqlStatement {

    private final String sql;
    private final Object[] args;

    public SqlQuery(final String sql) {
        // Without arguments, bindTo binds nothing.
        this(sql, null);
    }

    public SqlQuery(
            final String sql,
            final Object[] args) {
        this.sql = sql;
        this.args = args;
    }

    @Override
    public String getSql() {
        return sql;
    }

    @Override
    public void bindTo(final SqlBinder binder) {
        bindAll(binder, args);
    }

    public static void bindAll(
            final SqlBinder binder,
            final Object[] args) {

        // A null array binds nothing, and so does an empty one.
        if (args == null) {
            return;
        }

        // Bind indices are 1-based.
        int index = 0;
        for (final Object arg : args) {
            bindArg(binder, index + 1, arg);
            index += 1;
        }
    }

    private static void bindArg(
            final SqlBinder binder,
            final int index,
            final Object arg) {

        // This check comes before the instanceof tests, since null matches no type.
        if (arg == null) {
            binder.bindNull(index);

        } else if (arg instanceof byte[]) {
            binder.bindBlob(index, (byte[]) arg);

        } else {
            // Float and Double are bound as doubles. Long, Integer, Short, Byte and Boolean are
            // bound as longs, with true as 1 and false as 0, and String is bound as text. For
            // example, {"x", 3, null} binds "x" at 1, 3 at 2 and null at 3.
            double doubleValue;
            if (arg instanceof Float) {
                doubleValue = ((Float) arg).doubleValue();
            } else if (arg instanceof Double) {
                doubleValue = (Double) arg;
            } else if (arg instanceof Long) {
                binder.bindLong(index, (Long) arg);
                return;
            } else if (arg instanceof Integer) {
                binder.bindLong(index, (Integer) arg);
                return;
            } else if (arg instanceof Short) {
                binder.bindLong(index, (Short) arg);
                return;
            } else if (arg instanceof Byte) {
                binder.bindLong(index, (Byte) arg);
                return;
            } else if (arg instanceof String) {
                binder.bindString(index, (String) arg);
                return;
            } else if (arg instanceof Boolean) {
                binder.bindLong(index, (Boolean) arg ? 1 : 0);
                return;
            } else {
                // Any other type, such as Character or Date, is rejected with
                // IllegalArgumentException.
                throw new IllegalArgumentException(
                        "Cannot bind " + arg + " at index " + index +
                        " Supported types: null, byte[], float, double," +
                        " long, int, short, byte, string");
            }
            // Reached only from the Float and Double branches; every other branch has already
            // returned or thrown.
            binder.bindDouble(index, doubleValue);
        }
    }

}
