/*
 * Writes bitmaps and byte arrays to files, and manages two subfolders of the app's external cache
 * directory, certificates and images. The create methods make those folders, the get methods
 * return their paths, and the save methods write the files. verifyCacheDirSize measures the whole
 * cache directory recursively and deletes both folders once it exceeds 1 MB. I/O errors are
 * printed rather than thrown. Only the listener variant of saveFile reports the outcome to its
 * caller.
 */
package com.galbevia.android.utils;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.galbevia.android.listeners.OnFileCreated;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import timber.log.Timber;

public class CacheUtils {

    private static final long KB = 1024;
    /**
     * 1,048,576 bytes, the threshold used by verifyCacheDirSize.
     */
    private static final long MB = KB * KB;
    private static final String TAG = "CacheUtils";

    public static void saveToAppCache(@NonNull File dir, @NonNull String fileName, @NonNull Bitmap bitmap) {

        OutputStream fileOutputStream = null;
        try {
            try {
                // The path is dir, then a separator, then fileName; an existing file at that path
                // is overwritten. The inner finally closes the stream, and the outer catch takes
                // an IOException from that close.
                fileOutputStream = new BufferedOutputStream(new FileOutputStream(
                    dir + File.separator + fileName));
                    // JPEG quality is fixed at 80 out of 100; the overload below takes the quality
                    // from the caller.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fileOutputStream);
                    fileOutputStream.flush();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    public static void saveToAppCache(@NonNull File dir, @NonNull String fileName, @NonNull Bitmap bitmap, int quality) {

        OutputStream fileOutputStream = null;
        try {
            try {
                fileOutputStream = new BufferedOutputStream(new FileOutputStream(
                        dir + File.separator + fileName));
                // Bitmap.compress accepts a quality from 0 to 100.
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fileOutputStream);
                fileOutputStream.flush();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    public static void saveFile(File file, byte[] bytes) {
        BufferedOutputStream fileOutputStream = null;
        try {
            try {
                fileOutputStream = new BufferedOutputStream(new FileOutputStream(file));
                fileOutputStream.write(bytes);
                fileOutputStream.flush();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                    // This is logged whenever the stream was opened and then closed, even if the
                    // write failed.
                    Timber.tag(TAG).d("Saved " + file.getName() + " file: " + file.getTotalSpace());
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Verify cache dir size. If it takes more than 1MB, the cached certificates and images are erased.
     */
    public static void verifyCacheDirSize(Context context) {
        Timber.tag(TAG).d("Verifying cache dir size...");
        File dir = context.getExternalCacheDir();
        if (dir != null && dir.exists() && dir.isDirectory()) {
            // The size counts every file in the cache directory, but only the two folders are
            // removed. For example, 700 KB of other files plus 400 KB of images is over 1 MB, so
            // both images and certificates are erased while the 700 KB stays.
            long folderSize = CacheUtils.getFolderSize(dir);
            if (folderSize > MB) {
                Timber.tag(TAG).d("Cache dir is taking more than 1MB");
                File certDir = new File(dir, "certificates");
                File imgDir = new File(dir, "images");
                deleteDir(certDir);
                deleteDir(imgDir);
                Timber.tag(TAG).d("Erased cached certificates");
            }
        }
    }

    private static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            // Children are deleted depth first because a directory must be empty before its delete
            // succeeds. The first failure stops the walk and returns false, leaving the remaining
            // entries in place.
            for (String aChildren : children) {
                boolean success = deleteDir(new File(dir, aChildren));
                if (!success) {
                    return false;
                }
            }
        }
        // For a plain file, or any path that is not a directory, this deletes just that entry.
        return dir.delete();
    }

    private static long getFolderSize(File dir) {
        long size = 0;
        File[] filesArray = dir.listFiles();
        // listFiles returns null for an unreadable path or a non-directory, which counts as size
        // 0.
        if (filesArray != null) {
            for (File file : filesArray) {
                if (file != null) {
                    if (file.isDirectory()) {
                        size += getFolderSize(file);
                    } else {
                        size += file.length();
                    }
                }
            }
        }
        return size;
    }

    public static void createCertDirectory(Context context) {
        File root = context.getExternalCacheDir();
        File certificates = new File(root, "certificates");
        // The mkdirs result is ignored, and an existing folder is left as it is.
        certificates.mkdirs();
    }

    public static File getCertDirectory(Context context) {
        return new File(context.getExternalCacheDir(), "certificates");
    }

    public static File getImageDirectory(Context context) {
        return new File(context.getExternalCacheDir(), "images");
    }

    public static void createImageDirectory(Context context) {
        File root = context.getExternalCacheDir();
        File images = new File(root, "images");
        images.mkdirs();
    }

    public static void saveFile(File file, byte[] bytes, OnFileCreated listener) {
        BufferedOutputStream fileOutputStream = null;
        boolean failed = false;
        try {
            try {
                // createNewFile does nothing if the file already exists; the stream below
                // truncates it before writing.
                file.createNewFile();
                fileOutputStream = new BufferedOutputStream(new FileOutputStream(file));
                fileOutputStream.write(bytes);
                fileOutputStream.flush();
            } catch (IOException e) {
                e.printStackTrace();
                failed = true;
                // After a failed create or write, the listener receives a null file. The failed
                // flag then stops the finally block and the outer catch from also reporting
                // success.
                listener.onFileCreated(null, "");
            } finally {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                    Timber.tag(TAG).d("Saved " + file.getName() + " file: " + file.getTotalSpace());
                    if (!failed) {
                        listener.onFileCreated(file, "");
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            // If only the close fails, the file is still reported as created.
            if (!failed) {
                listener.onFileCreated(file, "");
            }
        }
    }
}
