// Stand-in declaration for ASM's Type constant used by unnamed/SymbolTable (not reached by the app).
package unnamed;

public class ConstantWrapper {
    public int tag;

    public String getStringValue() { return null; }
    public String getDescriptor() { return null; }
}
