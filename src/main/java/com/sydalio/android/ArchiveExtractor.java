/*
 * Unpacks a tar archive read from an InputStream into a target directory: it writes regular files,
 * creates directories, and inflates any extracted .gz file in place. Every header field is read by
 * skipping from the stream's marked start to an absolute offset and then resetting, so the caller
 * must pass a stream that is marked at the archive's start and can be reset. extractArchive walks
 * the archive in 512-byte blocks and parses each header with readName and readOctalSize. It uses
 * isWithinBase to refuse paths that resolve outside the target and gunzip for compressed entries;
 * a gunzip failure is recorded in the static error field before it is rethrown.
 */
package com.sydalio.android;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.zip.GZIPInputStream;

/**
 * @exclude
 */

public class ArchiveExtractor {

    /**
     * Outcome stored in the static error field; within this class it changes from NO_ERROR only to
     * NO_MEMORY_LEFT, when unpacking a .gz entry throws.
     */
    public enum ArchiveError {
        NO_MEMORY_LEFT,
        PARSING_ERROR,
        NO_ERROR
    }

    //0x00 NULL (legacy pre POSIX tar)
    //0x30 '0' (‎U+0030 DIGIT ZERO) POSIX tar and ustar normal file
    //0x31 '1' (‎U+0031 DIGIT ONE) hard link
    //0x32 '2' (‎U+0032 DIGIT TWO) symbolic link
    //0x33 '3' (‎U+0033 DIGIT THREE) character special
    //0x34 '4' (‎U+0034 DIGIT FOUR) block special
    //0x35 '5' (‎U+0035 DIGIT FIVE) directory
    //0x36 '6' (‎U+0036 DIGIT SIX) FIFO entry2
    //0x37 '7' (‎U+0037 DIGIT SEVEN) contiguous file2
    //0x67 'g' (‎U+0067 LATIN SMALL LETTER G) POSIX.1-2001 Extended PAX Header
    //0x78 'x' (‎U+0078 LATIN SMALL LETTER X) POSIX.1-2001 Additional PAX Header

    public static ArchiveError error = ArchiveError.NO_ERROR;

    /**
     * Returns the entry name from the 100-byte name field at the start of the header, cut at the
     * first zero byte and decoded as UTF-8.
     */
    public static String readName(int offset, InputStream is) throws IOException {
        // The 101st byte stays zero, so the scan below stops inside the array even when all 100
        // name bytes are filled.
        byte[] buf = new byte[101];
        Arrays.fill(buf, (byte) 0);
        is.skip(offset + 0);
        is.read(buf, 0, 100);
        is.reset();
        Charset c = Charset.forName("UTF-8");
        int i = 0;
        while (i < 101 && buf[i] != 0) {
            i++;

        }
        return new String(buf, 0, i, c);
    }

    /**
     * Inflates a gzip file next to itself, naming the output by cutting off the last extension, so
     * /base/lang/de.json.gz becomes /base/lang/de.json; an existing output is overwritten and the
     * .gz file is left in place.
     */
    public static void gunzip(File file) throws IOException {
        final FileInputStream fis = new FileInputStream(file);
        final GZIPInputStream gzipInputStream = new GZIPInputStream(fis);
        final int buffer = 50 * 1024;
        final String newFileName = file.getAbsolutePath().substring(0,
                file.getAbsolutePath().lastIndexOf("."));
        byte[] uncompressedBuffer = new byte[buffer];
        FileOutputStream fos = new FileOutputStream(newFileName);
        int len;

        while ((len = gzipInputStream.read(uncompressedBuffer, 0, buffer)) != -1) {
            fos.write(uncompressedBuffer, 0, len);
        }
        fos.close();
        gzipInputStream.close();
    }

    /**
     * Deletes depth first, so each directory is already empty when its own delete runs; with
     * isRoot true the top directory is kept and only its contents go.
     */
    public static void deleteRecursive(String path, boolean isRoot) {

        File fileOrDirectory = new File(path);
        if (fileOrDirectory.isDirectory()) {
            for (File child : fileOrDirectory.listFiles()) {
                deleteRecursive(child.getAbsolutePath(), false);
            }
        }
        if(!isRoot) {
            fileOrDirectory.delete();
        }
    }
    /**
     * Returns false at the first header with an unrecognised type flag and true once offset
     * reaches streamSize; every case advances offset by whole 512-byte blocks. In update mode,
     * files and folders that already exist inside subdirectories are kept.
     */
    public static boolean extractArchive(String path, InputStream is, int streamSize, Context context, boolean update) throws IOException, NumberFormatException {
        int offset = 0;
        while (offset < streamSize) {
            is.skip(offset + 156);
            byte typeFlag = (byte) is.read();
            is.reset();
            boolean skip = false;
            switch (typeFlag) {
                // A zero flag is stepped over as one block, which also walks through the
                // zero-filled blocks that end a tar archive.
                case 0:
                    offset += 512;
                    break;
                case '0':// normal file
                    String name = readName(offset, is);

                    if (name.startsWith("./")) {
                        name = name.substring(2);
                    }

                    String expectedPath = StringBuilderUtil.createBuilder(path).append(File.separator).append(name).toString();

                    boolean insideBase = isWithinBase(path, expectedPath);
                    if (!insideBase) {
                        AppLog.error("Archive entry outside target directory - %s", name);
                    }

                    int size = readOctalSize(offset, is);
                    if (size == 0) {
                        AppLog.error("Error 104 - Archive empty_file - %s", expectedPath);
                        if (insideBase) {
                            (new File(expectedPath)).createNewFile();
                        }
                        offset += 512;
                        break;
                    }

                    // Header block plus the data rounded up to whole blocks: size 1000 gives (999
                    // / 512) + 1 + 1 = 3 blocks, that is 1536 bytes, and size 512 gives 2.
                    int requiredBlocks = ((size - 1) / 512) + 1 + 1;

                    // In update mode, an entry inside a subdirectory is skipped when its file
                    // exists; a .gz entry is also skipped when its unpacked file exists or its
                    // language is marked deleted.
                    if (update && name.contains("/")) {
                        File f = new File(expectedPath);
                        skip = f.exists();
                        if (expectedPath.endsWith(".gz")) {

                            File gf = new File(expectedPath.substring(0, expectedPath.lastIndexOf(".")));
                            skip = skip || gf.exists();

                            // Check if language was deleted or disabled
                            SydalioPreferenceStore pref = new LegacyPreferenceStore(context);
                            // The key uses the unpacked name up to its first dot, so
                            // lang/de.json.gz gives deletedLanguages_de, and a stored 1 stops that
                            // language from being extracted again.
                            String deletedLanguageFileName = String.format("%s_%s", "deletedLanguages", gf.getName().substring(0, gf.getName().indexOf('.')));
                            boolean isDeletedLanguage = (pref.prefs.getInt(deletedLanguageFileName, 0 /*default*/) == 1 ? true : false);

                            skip = (skip || isDeletedLanguage);
                        }
                    } else {
                        if (!name.startsWith(".")) {
                            skip = false;
                        } else {
                            skip = true;
                        }
                    }

                    // This overrides the update and dot-name rules above, so an entry outside the
                    // target is never written, yet its blocks are still counted for the walk.
                    if (!insideBase) {
                        skip = true;
                    }

                    if (!skip) {
                        File ext = new File(expectedPath);

                        if (ext.exists()) {
                            ext.delete();
                        }
                        boolean fileAdded = ext.createNewFile();
                        if (fileAdded) {
                            // The file content starts right after the 512 byte header
                            int position = offset + 512;
                            FileOutputStream f = new FileOutputStream(ext);
                            // Copies in 50 KiB chunks, each reached by skipping from the marked
                            // start to position, until at most 50 KiB remains; size 120000 gives
                            // two 51200-byte chunks and a final 17600.
                            while (size > 50 * 1024) {
                                byte[] buffer = new byte[50 * 1024];
                                is.skip(position);
                                is.read(buffer, 0, 50 * 1024);
                                is.reset();
                                f.write(buffer);
                                position += 50 * 1024;
                                size = size - 50 * 1024;
                            }
                            byte[] buffer = new byte[size];
                            is.skip(position);
                            is.read(buffer, 0, size);
                            is.reset();
                            f.write(buffer);
                            f.close();
                            if (expectedPath.endsWith(".gz")) {
                                try {
                                    gunzip(ext);
                                } catch (IOException e) {
                                    // Records the failure in the static error field, then
                                    // rethrows, so extraction stops here.
                                    error = ArchiveError.NO_MEMORY_LEFT;
                                    throw e;
                                }
                                ext.delete();
                            }
                        }
                    }
                    offset += requiredBlocks * 512;
                    break;
                case '1':// link file
                case '2':// symlink file
                case '3':// character special file
                case '4':// block special file
                case '6':// fifo file
                case '7':// contiguous file
                    // These entries are not created; the walk steps over header and data, so size
                    // 100 gives (ceil(100 / 512.0) + 1) * 512 = 1024 bytes.
                    AppLog.error("Error 105 - Archive unsupported block");
                    size = readOctalSize(offset, is);
                    offset += (Math.ceil(size / 512.0) + 1) * 512;
                    break;
                case '5':// directory
                    name = readName(offset, is);
                    if (name.contentEquals("./") || name.contentEquals(".")) {
                        offset += 512;
                    } else {
                        if (name.startsWith("./")) {
                            name = name.substring(2);
                        }

                        String npath = StringBuilderUtil.createBuilder(path).append(File.separator).append(name).toString();
                        File dir = new File(npath);
                        skip = false;

                        if (update){
                            skip = name.contains("/") && dir.isDirectory() && dir.exists();
                        }

                        if (!isWithinBase(path, npath)) {
                            AppLog.error("Archive entry outside target directory - %s", name);
                            skip = true;
                        }

                        if (!skip) {
                            dir.mkdirs();
                        }
                        offset += 512;
                    }
                    break;
                case 'g':// PAX header type.
                    AppLog.error("Error 105 - Archive unsupported block");
                    size = readOctalSize(offset, is);
                    offset += (Math.ceil(size / 512.0) + 1) * 512;
                    break;
                case 'x':// skips the header and one data block
                    offset += 2 * 512;
                    break;
                default:
                    // Any other flag ends extraction with false; this includes -1, which read
                    // returns once the stream is exhausted.
                    AppLog.error("Error 106 - Archive invalid block type %c", typeFlag);
                    return false;
            }
        }
        return true;
    }


    /**
     * Compares canonical paths, which resolve .. and symbolic links, and requires a separator
     * after the base, so /data/app2 is not taken as inside /data/app; the base itself also counts
     * as inside.
     */
    private static boolean isWithinBase(String base, String target) throws IOException {
        String basePath = new File(base + File.separator).getCanonicalPath();
        String targetPath = new File(target).getCanonicalPath();
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        return targetPath.equals(basePath) || targetPath.startsWith(prefix);
    }

    /**
     * Parses the 12-byte size field at header byte 124 as octal text, cut at the first zero byte
     * and trimmed, so 00000001750 gives 1000; empty or non-octal text throws
     * NumberFormatException.
     */
    public static int readOctalSize(int offset, InputStream is) throws IOException, NumberFormatException {
        byte[] buf = new byte[13];
        Arrays.fill(buf, (byte) 0);
        is.skip(offset + 124);
        is.read(buf, 0, 12);
        is.reset();
        String octal;
        int i = 0;
        Charset c = Charset.forName("UTF-8");
        while (i < 13 && buf[i] != 0) {
            i++;
        }
        octal = new String(buf, 0, i, c).trim();

        return Integer.parseInt(octal, 8);
    }
}
