/*
 * Stand-in for the WXLikeVideoRecorder module (not served by any registry): its file helper.
 */
package sz.itguy.utils;

import android.os.Environment;

import java.io.File;

/**
 * Storage state and file removal.
 */
public class FileUtil {

    public static boolean isSDCardMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static boolean deleteFile(String path) {
        return new File(path).delete();
    }
}
