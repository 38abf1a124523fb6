// Stand-in declaration for RxJava's BackpressureStrategy used by unnamed/EqualityMarker (not reached by the app).
package io.reactivex;

public enum BackpressureStrategy {
    LATEST
}
