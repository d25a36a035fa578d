package com.gy.mbaselibrary.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import com.gy.mbaselibrary.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class FileUtil {

    /** Download folder: <app external files dir (internal files dir when none)>/idea_cache; set by App.onCreate. */
    public static String IDEA_CACHE_BASE;
    /** Unzip folder: <same base>/idea_cache_in; set by App.onCreate. */
    public static String IDEA_CACHE_IN_BASE;

    public static void init(Context context) {
        File base = context.getExternalFilesDir(null);
        if (base == null) base = context.getFilesDir();
        IDEA_CACHE_BASE = new File(base, "idea_cache").getPath();
        IDEA_CACHE_IN_BASE = new File(base, "idea_cache_in").getPath();
    }

    /** Last path segment of url, without a query or fragment. */
    public static String getFileName(String url) {
        String s = url;
        int cut = s.indexOf('?');
        if (cut >= 0) s = s.substring(0, cut);
        cut = s.indexOf('#');
        if (cut >= 0) s = s.substring(0, cut);
        return s.substring(s.lastIndexOf('/') + 1);
    }

    /** File name of path without its extension. */
    public static String getFileOnleName(String path) {
        String name = getFileName(path.replace(File.separatorChar, '/'));
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    /** Extension of the file url names, without the dot ("" when none). */
    public static String getFileType(String url) {
        String name = getFileName(url);
        int dot = name.lastIndexOf('.');
        return dot >= 0 ? name.substring(dot + 1) : "";
    }

    /** Saves bitmap as a JPEG in the app's pictures folder; the saved path, or null on failure. */
    public static String saveToImage(Bitmap bitmap) {
        Context context = App.getInstance();
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        if (!dir.exists() && !dir.mkdirs()) return null;
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out) ? file.getPath() : null;
        } catch (IOException e) {
            return null;
        }
    }

    /** Writes data to dir/name (dir made when missing); false when writing fails. */
    public static boolean writeFile(byte[] data, String dir, String name) {
        File folder = new File(dir);
        if (!folder.exists() && !folder.mkdirs()) return false;
        try (OutputStream out = new FileOutputStream(new File(folder, name))) {
            out.write(data);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
