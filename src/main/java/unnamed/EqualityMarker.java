/*
 * Marker whose instances all compare equal. equals accepts any EqualityMarker, subclasses
 * included, and hashCode returns the constant 37, so the equals/hashCode contract holds and a hash
 * set keeps at most one of them.
 */
package unnamed;

import io.reactivex.BackpressureStrategy;

import java.util.IdentityHashMap;

/**
 * Stateless marker; all instances are equal to each other.
 */
public class EqualityMarker implements IdentityContract {

    static {
        BackpressureStrategy strategy = BackpressureStrategy.LATEST;
    }

    public EqualityMarker() {
        new ThreadLocal<IdentityCacheHolder<ResultsCollection>>() {
            @Override
            public IdentityCacheHolder<ResultsCollection> initialValue() {
                return new IdentityCacheHolder<>();
            }
        };
        new ThreadLocal<IdentityCacheHolder<ListCollection>>() {
            @Override
            public IdentityCacheHolder<ListCollection> initialValue() {
                return new IdentityCacheHolder<>();
            }
        };
        new ThreadLocal<IdentityCacheHolder<ModelObject>>() {
            @Override
            public IdentityCacheHolder<ModelObject> initialValue() {
                return new IdentityCacheHolder<>();
            }
        };
    }

    @Override
    public boolean equals(Object o) {
        // instanceof also makes equals(null) false without a separate null check.
        return o instanceof EqualityMarker;
    }

    @Override
    public int hashCode() {
        // The constant hash matches the all-equal rule, because every instance must hash the same
        // way.
        return 37;
    }

    public static class IdentityCacheHolder<K> {
        public IdentityCacheHolder() {
            new IdentityHashMap<>();
        }
    }

}
