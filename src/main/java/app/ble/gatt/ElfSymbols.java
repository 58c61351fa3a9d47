package app.ble.gatt;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// Looks for names in an ELF string table: a run of NUL-terminated names, read from the file's
// current position.
public final class ElfSymbols {

    private ElfSymbols() {
    }

    // For each first byte (0..255), the indexes of the items that start with it.
    public static int[][] buildIndex(ByteArrayKey[] items) {
        List<List<Integer>> buckets = new ArrayList<>(256);
        for (int i = 0; i < 256; ++i) {
            buckets.add(new ArrayList<Integer>());
        }
        for (int i = 0; i < items.length; ++i) {
            byte[] bytes = items[i].bytes;
            if (bytes.length > 0) {
                buckets.get(bytes[0] & 0xff).add(i);
            }
        }
        int[][] index = new int[256][];
        for (int i = 0; i < 256; ++i) {
            List<Integer> bucket = buckets.get(i);
            index[i] = new int[bucket.size()];
            for (int j = 0; j < bucket.size(); ++j) {
                index[i][j] = bucket.get(j);
            }
        }
        return index;
    }

    // Reads size bytes of names; returns the index of the first item equal to one of them, or -1.
    public static int readSymbol(RandomAccessFile raf, ByteArrayKey[] items, int[][] index, long size)
            throws IOException {
        byte[] table = new byte[(int) Math.min(size, Integer.MAX_VALUE)];
        int read = 0;
        while (read < table.length) {
            int n = raf.read(table, read, table.length - read);
            if (n < 0) {
                break;
            }
            read += n;
        }
        int start = 0;
        for (int i = 0; i <= read; ++i) {
            if (i == read || table[i] == 0) {
                if (i > start) {
                    int found = match(table, start, i, items, index);
                    if (found != -1) {
                        return found;
                    }
                }
                start = i + 1;
            }
        }
        return -1;
    }

    private static int match(byte[] table, int from, int to, ByteArrayKey[] items, int[][] index) {
        byte[] name = Arrays.copyOfRange(table, from, to);
        for (int candidate : index[name[0] & 0xff]) {
            if (Arrays.equals(items[candidate].bytes, name)) {
                return candidate;
            }
        }
        return -1;
    }
}
