// Stand-in declaration for Realm's Row (obfuscated name), used by unnamed/ConfigRealmProxy (not reached by the app).
package unnamed;

public interface x23 extends RowAccessor {
    boolean getBoolean(long column);
    void setBoolean(long column, boolean value);
}
