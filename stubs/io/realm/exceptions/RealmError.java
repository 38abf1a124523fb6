// Stand-in for io.realm.exceptions.RealmError: an unrecoverable error inside Realm.
package io.realm.exceptions;

public class RealmError extends Error {

    public RealmError(String message) {
        super(message);
    }
}
