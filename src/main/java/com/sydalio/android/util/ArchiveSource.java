package com.sydalio.android.util;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/**
 * A response of the translation server: its body is read once, on the first readText(), and kept.
 */
public class ArchiveSource {
    public final Reader reader;
    public String text = null;

    public ArchiveSource(Reader reader) {
        this.reader = reader;
    }

    /**
     * Reads the whole body and closes the reader. Later calls return the same text.
     */
    public final String readText() throws IOException {
        if (text == null) {
            StringBuilder builder = new StringBuilder();
            char[] buffer = new char[8192];
            try {
                int read;
                while ((read = reader.read(buffer)) != -1) {
                    builder.append(buffer, 0, read);
                }
            } finally {
                reader.close();
            }
            text = builder.toString();
        }
        return text;
    }

    /**
     * Size of the body in UTF-8 bytes, 0 before it was read.
     */
    public final int getLength() {
        return text == null ? 0 : text.getBytes(StandardCharsets.UTF_8).length;
    }
}
