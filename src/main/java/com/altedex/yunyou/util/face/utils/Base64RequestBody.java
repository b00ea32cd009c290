/*
 * Reads a whole file into memory as a byte array, copying 4 KB chunks until read returns -1.
 */
package com.altedex.yunyou.util.face.utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class Base64RequestBody {

    /** The file's bytes. */
    public static byte[] readFile(File file) throws IOException {
        // Try-with-resources closes the stream even when reading fails. A missing file throws
        // FileNotFoundException, an IOException, to the caller.
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }
}
