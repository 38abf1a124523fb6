// Stand-in declaration for Firebase Database's Node used by unnamed/ValueIndex (not reached by the app).
package unnamed;

public interface IndexValue {
    IndexValue MIN = null;

    int compareWith(IndexValue other);
}
