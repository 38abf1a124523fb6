/*
 * Builds a value on first use from the factory and argument given at construction, then returns
 * that cached value on every later call.
 */
package unnamed;

public final class LazySupplier<T> implements ValueSupplier<T> {
  public static final Object UNINITIALIZED = new Object();
  public volatile Object value;
  public volatile ValueSupplier<T> provider;

  public LazySupplier(ParamFactory<T> paramFactory, FactoryArg factoryArgument) {
    this.value = UNINITIALIZED;

    this.provider = () -> paramFactory.create(factoryArgument);
  }

  @Override
  public final T get() {
    Object v = this.value;
    // Double-checked locking: the volatile read skips the lock once a value is set, and the second
    // check inside the lock stops two threads from both running the factory. Only the sentinel
    // means unset, so a null result is cached too.
    if (v == UNINITIALIZED) {
      synchronized (this) {
        v = this.value;
        if (v == UNINITIALIZED) {
          v = this.value = this.provider.get();
          this.provider = null;
        }
      }
    }
    @SuppressWarnings("unchecked")
    T typedValue = (T) v;
    return typedValue;
  }
}
