// Stand-in declaration for Realm's ProxyState, used by the Realm proxies in unnamed/ (ObjectProxy, RecordRealmProxy, ConfigRealmProxy) (not reached by the app).
package unnamed;

import java.util.List;

public class ObjectProxyState<E> {
    /**
     * Setters store nothing and getters give null or false, unlike Realm's ProxyState.
     */
    public ObjectProxyState(E model) {}
    public RealmBase getRealm() { return null; }
    public void setRealm(RealmBase realm) {}
    public RowAccessor getRow() { return null; }
    public void setRow(RowAccessor row) {}
    public boolean isUnderConstruction() { return false; }
    public void setConstructionFinished() {}
    public boolean acceptDefaultValue() { return false; }
    public boolean getAcceptDefaultValue() { return false; }
    public void setAcceptDefaultValue(boolean accept) {}
    public void setExcludeFields(List<String> fields) {}
}
