// Replacement for the maker's framework com.zcx.helper (not served), written from the app's callers.
package com.zcx.helper.util;

import com.zcx.helper.app.AppApplication;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/** Size and clearing of the application's internal and external cache folders. */
public final class UtilData {

    private UtilData() {
    }

    /** Total size of both cache folders, e.g. "0K", "12.5K", "3.2M". */
    public static String getTotalCacheSize() throws Exception {
        long size = size(AppApplication.INSTANCE.getCacheDir()) + size(AppApplication.INSTANCE.getExternalCacheDir());
        return format(size);
    }

    /** Deletes the contents of both cache folders. */
    public static void clearAllCache() {
        clear(AppApplication.INSTANCE.getCacheDir());
        clear(AppApplication.INSTANCE.getExternalCacheDir());
    }

    private static long size(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += size(child);
            }
        }
        return size;
    }

    private static void clear(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            clear(child);
            child.delete();
        }
    }

    static String format(long bytes) {
        double kb = bytes / 1024d;
        if (kb < 1) {
            return "0K";
        }
        String[] units = {"K", "M", "G", "T"};
        int unit = 0;
        while (kb >= 1024 && unit < units.length - 1) {
            kb /= 1024;
            unit++;
        }
        return new BigDecimal(kb).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString() + units[unit];
    }
}
