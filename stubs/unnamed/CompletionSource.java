// Stand-in declaration for Google Play services' TaskCompletionSource used by unnamed/RemoveListenerCallback (not reached by the app).
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public class CompletionSource<T> extends TaskCompletionSource<T> {
}
