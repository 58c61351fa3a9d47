/*
 * Checks file sizes against an upload limit and maps between file extensions and MIME types using
 * the platform MimeTypeMap, with a small fallback table.
 */
package com.dorralio.livesafesdk.utils;

import android.webkit.MimeTypeMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FileUtils {

    private static final int MAX_UPLOAD_SIZE_MB  = 100;

    // Check if file exceeds supported upload size
    public static boolean checkFileSizeExceedsMax(long fileSize) {
        // Both divisions truncate, so only whole megabytes count. 100 MB plus 1023 KB gives
        // fileSizeMB 100 and returns false; the result is true only from 101 × 1024 × 1024 bytes
        // up.
        long fileSizeKB = fileSize / 1024;
        long fileSizeMB = fileSizeKB / 1024;
        return  fileSizeMB > MAX_UPLOAD_SIZE_MB;
    }

    @Nullable
    public static String getMimeType(String url) {
        String type = null;
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension != null) {
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            type = mime.getMimeTypeFromExtension(extension);
            // fall back to guessing the mime type for a few known extensions
            if (type ==null){
                type = guessMimeType(extension);
            }

        }
        return type;
    }

    @Nullable
    private static String guessMimeType(@NonNull String extension){
        // Matching is case-sensitive, so "JPG" falls through to null.
        switch (extension){
            case "aac":{
                return "audio/aac";
            }
            case "mp4":{
                return "video/mp4";
            }
            case "jpg":{
                return "image/jpeg";
            }
        }
        return null;
    }

    @Nullable
    public static String getFileExtFromMimeType(String mimeType){
        String extension = null;
        // A null MIME type returns null without querying the map.
        if(mimeType != null) {
            extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
        }
        return extension;
    }


}
