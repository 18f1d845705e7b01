/*
 * Static helpers that make directories, delete trees and read or write a whole file as bytes.
 * Failures come back as null or false rather than as exceptions.
 */
package app.core;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public final class FileUtils {
    public static File ensureDirectory(File directory, boolean replaceFile) {
        // With replaceFile set, a plain file at this path is deleted so that a directory can take
        // its place.
        if (replaceFile && directory.exists() && !directory.isDirectory()) {
            directory.delete();
        }
        if (!directory.exists()) {
            // The results of delete and mkdirs are ignored, so the returned File may still not be
            // a directory.
            directory.mkdirs();
        }
        return directory;
    }

    public static File getChildDirectory(String childName, File parent) {
        // A null or empty name gives null, and the parent is not touched.
        if (TextUtils.isEmpty(childName)) {
            return null;
        }
        return ensureDirectory(new File(parent, childName), false);
    }

    public static File getChildFile(String subDirName, String filename, File parentDir) {
        // Either name being null or empty gives null. Otherwise the subdirectory is created as a
        // side effect, even though only the file path is returned.
        if (TextUtils.isEmpty(subDirName) || TextUtils.isEmpty(filename)) {
            return null;
        }
        return new File(getChildDirectory(subDirName, parentDir), filename);
    }

    /**
     * A missing path counts as success; a directory that cannot be listed, as failure.
     */
    public static boolean deleteRecursively(File fileOrDir) {
        if (!fileOrDir.exists()) {
            return true;
        }
        if (fileOrDir.isDirectory()) {
            File[] files = fileOrDir.listFiles();
            if (files == null) {
                return false;
            }
            for (File file : files) {
                // A child's failure is not checked here, but a child left behind keeps the
                // directory non-empty, so the final delete then returns false.
                deleteRecursively(file);
            }
        }
        return fileOrDir.delete();
    }

    public static boolean writeBytes(File file, byte[] data) {
        FileOutputStream fos = null;
        try {
            try {
                // A path that cannot be opened, such as one with a missing parent, throws an
                // IOException and so yields false.
                fos = new FileOutputStream(file);
                fos.write(data);
                fos.flush();
                return true;
            } catch (IOException e) {
                // Any IOException in open, write or flush reports false, and the file may then
                // hold partial data.
                return false;
            }
        } finally {
            // Closing happens on every path, including the success return.
            IoUtils.closeQuietly(fos);
        }
    }

    public static byte[] readBytes(File file) {
        FileInputStream fis = null;
        try {
            try {
                fis = new FileInputStream(file);
                // ByteString.readFrom reads the stream to its end, so the whole file is held in
                // memory.
                return ByteString.readFrom(fis).toByteArray();
            } catch (IOException e) {
                // A missing or unreadable file gives null, not an empty array.
                return null;
            }
        } finally {
            IoUtils.closeQuietly(fis);
        }
    }
}
