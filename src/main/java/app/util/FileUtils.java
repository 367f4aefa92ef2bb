/*
 * Deletes the app's internal files directory and, when external storage is mounted, its external
 * cache directory, each through a depth-first recursive delete.
 */
package app.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class FileUtils {

    public static void clearCache(Context context) {
        deleteRecursive(context.getFilesDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteRecursive(context.getExternalCacheDir());
        }
    }

    //删除文件 or 文件夹
    public static boolean deleteRecursive(File fileOrDirectory) {
        // Children are deleted before their directory, and the first failure stops the walk and
        // returns false with the remaining files left in place.
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            String[] children = fileOrDirectory.list();
            for (int i = 0; i < children.length; i++) {
                File f = new File(fileOrDirectory, children[i]);
                if (!deleteRecursive(f)) {
                    return false;
                }
            }
        }

        // Deletes the entry itself, so directories are removed along with their contents; a null
        // file gives false.
        return fileOrDirectory != null && fileOrDirectory.delete();
    }

}
