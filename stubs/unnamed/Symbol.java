// Stand-in declaration for ASM's Symbol used by unnamed/SymbolTable (not reached by the app).
package unnamed;

public class Symbol {
    public int index;
    public int type;
    public int hashCode;
    public Symbol next;

    public Symbol() {}
    public Symbol(int index, Symbol key) {}
    public void set(int type, String value, String name, String desc) {}
    public void setInteger(int value) {}
    public boolean isEqual(Symbol other) { return false; }
}
