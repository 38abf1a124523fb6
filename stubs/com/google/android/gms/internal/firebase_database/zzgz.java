// Stand-in declaration for Firebase Database's obfuscated event type zzgz used by unnamed/ValueEventRegistration (not reached by the app).
package com.google.android.gms.internal.firebase_database;

public enum zzgz {
    VALUE
}
