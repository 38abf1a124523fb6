/*
 * Callback invoked with a target object, a name and a value.
 */
package unnamed;

public interface JsCallback extends BaseCallback {
    void invoke(Object target, String name, Object value);
}
