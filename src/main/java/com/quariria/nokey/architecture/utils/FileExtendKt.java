/*
 * File helpers that treat null as absent: notExist is true for null or a missing file. getSize
 * returns 0 for null, missing or unreadable files.
 */
package com.quariria.nokey.architecture.utils;

import java.io.File;
import java.io.FileInputStream;

public final class FileExtendKt {
    public static final boolean notExist(File file) {
        return file != null ? file.exists() ^ true : true;
    }

    public static final int getSize(File file) {
        if (file == null) {
            return 0;
        }
        int result = 0;
        if (!file.exists()) {
            return 0;
        } else {
            // available() is the byte count readable without blocking and is used here as the
            // size. Any open or read error is printed, and result stays 0.
            try (FileInputStream input = new FileInputStream(file)) {
                result = input.available();
            } catch (Exception e) {
                e.printStackTrace();
            }

            return result;
        }
    }
}
