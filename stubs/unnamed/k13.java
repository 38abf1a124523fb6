// Stand-in declaration for Realm's ProxyState (obfuscated name), used by unnamed/ConfigRealmProxy (not reached by the app).
package unnamed;

import java.util.List;

public class k13<E> {
    public k13(E model) {}
    public a13 c() { return null; }
    public void k(a13 realm) {}
    public x23 d() { return null; }
    public void l(x23 row) {}
    public boolean e() { return false; }
    public void i() {}
    public boolean b() { return false; }
    public void h(boolean accept) {}
    public void j(List<String> fields) {}
}
