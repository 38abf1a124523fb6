// Stand-in declaration for a factory argument used by unnamed/LazySupplier (not reached by the app).
package unnamed;

public interface FactoryArg {
}
