// Stand-in for Firebase Storage: files are served from a folder on this machine, set by the
// system property "aofplus.storage.dir" (default: ./storage).
package com.google.firebase.storage;

import java.io.File;

public class FirebaseStorage {

    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    public StorageReference getReference() {
        return new StorageReference(new File(System.getProperty("aofplus.storage.dir", "storage")), "");
    }
}
