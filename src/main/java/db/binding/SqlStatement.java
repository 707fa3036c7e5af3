package db.binding;

/**
 * SQL text together with the values for its placeholders.
 */
public interface SqlStatement {

    String getSql();

    void bindTo(SqlBinder binder);

}
