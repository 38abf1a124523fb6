/*
 * Deletes everything inside the cache directory, depth first, while keeping the directory itself;
 * clear is just another name for clean.
 */
package unnamed;

import android.content.Context;

import java.io.File;

// Empties the app's cache folder.
public final class CacheCleaner {

    public static void clean(Context context) {
        deleteContents(context.getCacheDir());
    }

    public static void clear(Context context) {
        clean(context);
    }

    private static void deleteContents(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File file : files) {
                deleteContents(file);
                // Runs after the recursive call because File.delete fails on a non-empty
                // directory; failed deletes are ignored.
                file.delete();
            }
        }
    }
}
