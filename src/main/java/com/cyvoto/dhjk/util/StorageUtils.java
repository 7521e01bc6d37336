/*
 * File helpers for the app's storage. initSDCard makes the app directory under the disk cache
 * location and a hidden download directory under the external storage root. It also creates
 * download, bin and image subfolders and stores the first two paths in the static cachePath and
 * downloadPath. clearCache needs cachePath, so it does nothing before initSDCard has run. The
 * other methods copy or delete single files and directory trees.
 */
package com.cyvoto.dhjk.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * <b>StorageUtils(存储工具类)</b>
 */

public class StorageUtils {

    /**
     * Set by initSDCard with a trailing separator and reset to null by clearCache.
     */
    public static String cachePath;

    public static final String APP_DIR_NAME = "youtuyoumu";
    public static final String DOWNLOAD_DIR_NAME = "download";
    public static String downloadPath;

    public static void clearCache(Context context) {
        if (cachePath != null) {
            deleteFileOrPath(cachePath);
            // Also removes the files in the internal cache directory, following the same
            // bin-skipping rules.
            deleteFileOrPath(context.getCacheDir());
            cachePath = null;
        }
    }

    public static void copyFile(String oldPath, String newPath) throws IOException {
        // The input is opened before the try, so finally closes it even when the output fails to
        // open.
        FileInputStream fis = new FileInputStream(oldPath);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(newPath);
            int len;
            // Copies in 5 KB chunks into an output file that is created or truncated.
            byte[] buf = new byte[5 * 1024];// 5k
            while ((len = fis.read(buf)) != -1) {// 循环读取内容
                fos.write(buf, 0, len);// 写文件
            }
            fos.flush();
        } finally {
            if (fos != null) {
                fos.close();
            }
            fis.close();
        }

    }

    public static void copyFolder(String oldPath, String newPath) {
        try {
            File newdir = new File(newPath);
            newdir.mkdirs(); // 如果文件夹不存在 则建立新文件夹
            File oldDir = new File(oldPath);
            // list() returns null when oldPath is not a readable directory. The loop then throws
            // NullPointerException, which the catch only logs.
            String[] file = oldDir.list();
            for (int i = 0; i < file.length; i++) {
                File temp;
                if (oldPath.endsWith(File.separator)) {
                    temp = new File(oldPath + file[i]);
                } else {
                    temp = new File(oldPath + File.separator + file[i]);
                }
                if (temp.isFile()) {
                    // The catch wraps the whole loop, so the first failed copy stops the remaining
                    // entries.
                    copyFile(temp.getAbsolutePath(), newPath + "/" + (temp.getName()));
                }
                if (temp.isDirectory()) {// 如果是子文件夹
                    copyFolder(oldPath + "/" + file[i], newPath + "/" + file[i]);
                }
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    // 检查APP目录是否已生成
    public static boolean dataDirCreated(Context context) {
        File cacheDir = getDiskCacheDir(context, APP_DIR_NAME);
        return cacheDir.exists();
    }

    /**
     * 删除文件夹
     * param filePath
     * return
     */
    public static boolean deleteDirectory(String filePath) {
        boolean flag;
        // A trailing separator is added so the path is treated as a directory path.
        if (!filePath.endsWith(File.separator)) {
            filePath = filePath + File.separator;
        }
        File dirFile = new File(filePath);
        if ((!dirFile.exists()) || (!dirFile.isDirectory())) {
            return false;
        }
        flag = true;

        // Deletes depth-first, and the first child that fails stops the loop and makes the method
        // return false, while children already deleted stay gone.
        File[] files = dirFile.listFiles();
        for (int i = 0; i < files.length; i++) {
            // 删除子文件
            if (files[i].isFile()) {
                flag = deleteFile(files[i].getAbsolutePath());
                if (!flag) {
                    break;
                }
            } // 删除子目录
            else {
                flag = deleteDirectory(files[i].getAbsolutePath());
                if (!flag) {
                    break;
                }
            }
        }
        // 删除当前目录
        if (!flag) {
            return false;
        }
        // The directory itself is removed only after all its children are.
        if (dirFile.delete()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 删除文件
     * param filePath
     * return
     */
    public static boolean deleteFile(String filePath) {
        File file = new File(filePath);
        // Returns false for directories and for paths that do not exist.
        if (file.isFile() && file.exists()) {
            return file.delete();
        }
        return false;
    }

    public static void deleteFileOrPath(String path) {
        File fullPath = new File(path);
        deleteFileOrPath(fullPath);

    }

    /**
     * 删除单个文件或文件夹
     * param fileName
     * return
     */
    public static boolean deleteFolder(String fileName) {
        File file = new File(fileName);
        if (!file.exists()) {
            return false;
        } else {
            if (file.isFile()) {
                return deleteFile(fileName);
            } else {
                return deleteDirectory(fileName);
            }
        }
    }

    public static File getDiskCacheDir(Context context, String uniqueName) {
        // This local cachePath hides the static field and leaves it unchanged.
        String cachePath = getDiskPath(context).getPath();
        return new File(cachePath + File.separator + uniqueName);
    }

    public static File getDiskPath(Context context) {
        String cachePath;
        // Uses the external cache folder when storage is mounted, otherwise the internal cache
        // directory.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            cachePath = getExternalCacheDir(context).getPath();
        } else {
            cachePath = context.getCacheDir().getPath();
        }
        return new File(cachePath + File.separator);
    }

    public static File getDownloadDir(Context context) {
        // Fixed hidden folder under the external storage root, whatever the mount state.
        return new File(Environment.getExternalStorageDirectory().getPath() + "/.appclient.data/");
    }

    public static File getExternalCacheDir(Context context) {
        // For package "a.b" this gives <external root>/Android/data/a.b/cache/.
        final String cacheDir = "/Android/data/" + context.getPackageName() + "/cache/";
        return new File(Environment.getExternalStorageDirectory().getPath() + cacheDir);
    }

    public static void initSDCard(Context context) {
        // 首先考虑，不管有没数据目录，都尝试生成一遍
        File appDir = getDiskCacheDir(context, APP_DIR_NAME);
        File dlCache = getDownloadDir(context);
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        if (!dlCache.exists()) {
            dlCache.mkdirs();
        }
        // Both paths end in a separator, so the subfolder paths below are joined by plain
        // concatenation.
        cachePath = appDir.getPath() + File.separator;
        downloadPath = dlCache.getPath() + File.separator;

        File downloadFile = new File(cachePath + DOWNLOAD_DIR_NAME + File.separator);
        if (!downloadFile.exists()) {
            downloadFile.mkdirs();
        }

        File binFile = new File(cachePath + "bin" + File.separator);
        if (!binFile.exists()) {
            binFile.mkdirs();
        }

        File imgFile = new File(cachePath + "image" + File.separator);
        if (!imgFile.exists()) {
            imgFile.mkdirs();
        }
        AppUtils.logMessage("initSDCard cachePath: " + cachePath);
    }

    public static void deleteFileOrPath(File fullPath) {
        if (!fullPath.exists()) {
            return;
        }
        if (fullPath.isFile()) {
            fullPath.delete();
            return;
        }
        if (fullPath.isDirectory()) {
            // A directory named "bin" is kept together with everything under it.
            if (fullPath.getName().equals("bin")) {
                return;
            }
            File[] subPath = fullPath.listFiles();


            // Only files are deleted: every directory, including fullPath, stays in place, emptied
            // of files outside any bin folder. For example, image/x.png is deleted, the image
            // folder stays and bin/y is kept. listFiles returns null for an unreadable directory,
            // which is skipped.
            if ( subPath != null ) {
                if ( subPath.length == 0 ) {
                    return;
                }
                int len = subPath.length;
                for (int i = 0; i < len; i++) {
                    deleteFileOrPath(subPath[i]);
                }
            }
        }
    }
}
