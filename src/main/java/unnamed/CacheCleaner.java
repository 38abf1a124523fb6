package unnamed;

import android.content.Context;

import java.io.File;

// Empties the app's cache folder.
public final class CacheCleaner {

    public static void clean(Context context) {
        deleteContents(context.getCacheDir());
    }

    private static void deleteContents(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File file : files) {
                deleteContents(file);
                file.delete();
            }
        }
    }
}
