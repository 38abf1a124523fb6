/*
 * Adapts a Firebase ValueEventListener into a registration bound to a repo and a path. It answers
 * only VALUE events, builds each event's DataSnapshot from the repo, path and change, and forwards
 * data and errors to the listener. Equality covers all three fields, while j matches on the
 * listener alone.
 */
package unnamed;

import com.google.android.gms.internal.firebase_database.zzgz;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public final class ValueEventRegistration extends pv1 {
    public final f02 path;
    public final vv1 repo;
    public final ValueEventListener listener;

    public ValueEventRegistration(vv1 repo, ValueEventListener listener, f02 path) {
        this.repo = repo;
        this.listener = listener;
        this.path = path;
    }

    /**
     * Returns a copy that shares repo and listener but is bound to the given path.
     */
    @Override
    public pv1 a(f02 path) {
        return new ValueEventRegistration(this.repo, this.listener, path);
    }

    /**
     * True only for VALUE; no other event type reaches this registration.
     */
    @Override
    public boolean f(zzgz eventType) {
        return eventType == zzgz.VALUE;
    }

    /**
     * Builds a snapshot from the repo, the path's f() value and the change's i() value, and wraps
     * it in a VALUE event that names this registration.
     */
    @Override
    public vz1 b(uz1 change, f02 path) {
        DataSnapshot newSnapshot =
                yo2.a(
                        yo2.b(this.repo, path.f()),
                        change.i());
        return new vz1(zzgz.VALUE, this, newSnapshot, null);
    }

    @Override
    public void d(vz1 eventData) {
        // When i() is true, the event is dropped and the listener is not called.
        if (this.i()) {
            return;
        }
        this.listener.onDataChange(eventData.c());
    }

    @Override
    public void e(DatabaseError error) {
        this.listener.onCancelled(error);
    }

    /**
     * equals and hashCode use the same three fields, combined with multiplier 31, so equal
     * registrations always hash alike.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof ValueEventRegistration) {
            ValueEventRegistration that = (ValueEventRegistration) o;
            return that.listener.equals(this.listener)
                    && that.repo.equals(this.repo)
                    && that.path.equals(this.path);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int result = this.listener.hashCode();
        result = 31 * result + this.repo.hashCode();
        result = 31 * result + this.path.hashCode();
        return result;
    }

    /**
     * Unlike equals, this ignores repo and path: two registrations holding the same listener at
     * different paths match.
     */
    @Override
    public boolean j(pv1 other) {
        return other instanceof ValueEventRegistration
                && ((ValueEventRegistration) other).listener.equals(this.listener);
    }

    @Override
    public f02 g() {
        return path;
    }

    @Override
    public String toString() {
        return "ValueEventRegistration";
    }
}
