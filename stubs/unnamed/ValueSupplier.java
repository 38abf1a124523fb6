// Stand-in declaration for Dagger-style provider used by unnamed/LazySupplier (not reached by the app).
package unnamed;

public interface ValueSupplier<T> {
    T get();
}
