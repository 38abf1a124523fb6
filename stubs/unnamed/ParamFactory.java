// Stand-in declaration for a factory taking one argument used by unnamed/LazySupplier (not reached by the app).
package unnamed;

public interface ParamFactory<T> {
    T create(FactoryArg argument);
}
