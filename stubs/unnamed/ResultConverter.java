// Stand-in declaration for Google Play services' status-to-exception converter used by unnamed/TaskApiCall (not reached by the app).
package unnamed;

import com.google.android.gms.common.api.Status;

public interface ResultConverter {
    Exception convert(Status status);
}
