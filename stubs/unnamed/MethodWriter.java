// Stand-in declaration for ASM's MethodWriter used by unnamed/SymbolTable (not reached by the app).
package unnamed;

public class MethodWriter {
    public MethodWriter next;

    /**
     * Size is always 0 and put writes nothing, unlike ASM.
     */
    public int getSize() { return 0; }
    public void put(ByteVector out) {}
}
