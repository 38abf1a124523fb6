// Stand-in declaration for ASM's FieldWriter used by unnamed/SymbolTable (not reached by the app).
package unnamed;

public class FieldWriter {
    public FieldWriter next;

    public int getSize() { return 0; }
    public void put(ByteVector out) {}
}
