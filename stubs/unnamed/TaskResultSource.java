// Stand-in declaration for Google Play services' TaskCompletionSource used by unnamed/TaskApiCall (not reached by the app).
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public class TaskResultSource<T> extends TaskCompletionSource<T> {
}
