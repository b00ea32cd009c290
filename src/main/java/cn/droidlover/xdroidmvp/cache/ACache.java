/*
 * Stores each Serializable value in its own file under an "ACache" folder in the app cache dir,
 * with an expiry time written ahead of the object. get builds the folder and an instance. put,
 * getAsObject and remove all name the file by the key's hashCode, so they meet on the same file.
 * Reads check the expiry first and delete the file once it has passed.
 */
package cn.droidlover.xdroidmvp.cache;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * A small file cache of Serializable objects under the app's cache dir, each with an optional
 * lifetime in seconds.
 */
public class ACache {

    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
    }

    public static ACache get(Context context) {
        File dir = new File(context.getCacheDir(), "ACache");
        dir.mkdirs();
        return new ACache(dir);
    }

    public void put(String key, Serializable value) {
        put(key, value, -1);
    }

    public void put(String key, Serializable value, int saveTime) {
        // A negative saveTime means no expiry (Long.MAX_VALUE). Otherwise saveTime 60 written at
        // time T gives T + 60000 ms; the 1000L keeps the product a long.
        long expiry = saveTime < 0 ? Long.MAX_VALUE : System.currentTimeMillis() + saveTime * 1000L;
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(dir, key.hashCode() + "")))) {
            out.writeLong(expiry);
            out.writeObject(value);
        } catch (Exception e) {
            // A failed write only prints the stack trace, and the caller gets no signal.
            e.printStackTrace();
        }
    }

    public Object getAsObject(String key) {
        File file = new File(dir, key.hashCode() + "");
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            // An expired file is deleted here, so the next call returns null from the exists check
            // without opening it.
            if (in.readLong() < System.currentTimeMillis()) {
                file.delete();
                return null;
            }
            return in.readObject();
        } catch (Exception e) {
            return null;
        }
    }

    public boolean remove(String key) {
        return new File(dir, key.hashCode() + "").delete();
    }

    public void clear() {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }
}
