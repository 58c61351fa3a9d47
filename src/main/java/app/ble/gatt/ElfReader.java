/*
 * Reads an ELF file's header and section header table to find its string tables, then hands each
 * table, in file offset order, to ElfSymbols to match against the given keys. lookup opens the
 * file and stores it in raf. The read helpers then consume it in sequence, converting each
 * multi-byte field from the file's byte order using the is64Bit and bigEndian flags that lookup
 * sets from the identification bytes. These flags and raf are instance state, so one instance can
 * run only one lookup at a time. Any exception during parsing makes lookup return -1.
 */
package app.ble.gatt;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Map;
import java.util.TreeMap;

public class ElfReader {

    /**
     * True when EI_DATA is 2 (big-endian); the read helpers then return RandomAccessFile's
     * big-endian values unchanged instead of swapping them.
     */
    private boolean bigEndian;
    /**
     * True when EI_CLASS is 2, which makes readAddress read 8-byte fields instead of 4-byte ones.
     */
    private boolean is64Bit;
    /**
     * Holds a file only while lookup runs; the finally block sets it back to null after
     * try-with-resources closes the file.
     */
    private RandomAccessFile raf;

    public static final int FIELD_WIDTH = 3;

    // State of the opaque checks spread through this class; they never change a result.
    public static int guardA;
    public static int guardB = 25;
    public static int guardC = 1;
    public static int guardD = 2;

    // Scans the string tables of an ELF file; returns the first match reported by ElfSymbols, or -1.
    public int lookup(File file, ByteArrayKey[] items) {
        try (SeekableFile raf = new SeekableFile(file)) {
            this.raf = raf;

            if (!checkMagic()) {
                return -1;
            }
            // With guardC 1 and guardD 2, the product (b + 1) * b multiplies two consecutive
            // integers and so is even, e.g. 26 * 25 = 650, which makes the remainder 0 and skips
            // this branch.
            int b = guardB;
            if ((guardC + b) * b % guardD != 0) {
                guardB = twenty();
                guardA = 30;
            }
            // The byte after the magic is EI_CLASS and the next is EI_DATA, so checkMagic must run
            // first to leave the pointer at offset 4.
            is64Bit = (raf.read() == 2);
            bigEndian = (raf.read() == 2);

            // EI_VERSION must be 1; any other value ends the lookup with -1.
            if (raf.read() == 1) {
                raf.read(); // OS ABI
                // EI_ABIVERSION plus seven padding bytes complete the 16-byte identification
                // block.
                readBytes(8);
                readShortField(); // e_type
                readShortField(); // e_machine
                readBytes(4); // e_version
                readAddress(); // e_entry
                readAddress(); // e_phoff
                long sectionHeaderOffset = readAddress(); // e_shoff
                readIntField(); // e_flags
                readShortField(); // e_ehsize
                readShortField(); // e_phentsize
                readShortField(); // e_phnum
                readShortField(); // e_shentsize
                short sectionHeaderItemCount = readShortField(); // e_shnum
                short sectionNameStringTableIndex = readShortField(); // e_shstrndx

                // The earlier header fields were read only to advance the pointer; only e_shoff,
                // e_shnum and e_shstrndx are kept.
                raf.seek(sectionHeaderOffset);

                // Keying by file offset in a TreeMap makes the tables scan in ascending file
                // order; two sections at the same offset keep only the later size.
                Map<Long, Long> stringTables = new TreeMap<>();

                // Entries are read back to back using the field sizes for the file's class, so
                // e_shentsize is not consulted.
                for (int i = 0; i < sectionHeaderItemCount; ++i) {
                    readIntField(); // name
                    int type = readIntField();
                    readAddress(); // flags
                    readAddress(); // addr
                    long offset = readAddress();
                    long size = readAddress();
                    readIntField(); // link
                    readIntField(); // info
                    readAddress(); // addralign
                    readAddress(); // entsize

                    // Type 3 is SHT_STRTAB; the table at index e_shstrndx, which holds the section
                    // names, is excluded.
                    if ((type == 0x03) && (i != sectionNameStringTableIndex)) {
                        // string tables other than the section name table
                        stringTables.put(offset, size);
                    }
                }

                // The index is built once and reused for every table.
                final int[][] index = ElfSymbols.buildIndex(items);
                for (Map.Entry<Long, Long> section : stringTables.entrySet()) {
                    // Each table is read from its own offset and the pointer is restored
                    // afterwards; the first result other than -1 ends the search.
                    long later = raf.getFilePointer();
                    raf.seek(section.getKey());
                    int found = ElfSymbols.readSymbol(raf, items, index, section.getValue());
                    if (found != -1) {
                        return found;
                    }
                    raf.seek(later);
                }
                return -1;
            } else {
                return -1;
            }
        } catch (Throwable e) {
            return -1;
        } finally {
            raf = null;
        }
    }


    /**
     * Reads the first four bytes and accepts only 0x7F followed by 'E', 'L', 'F'; a short read
     * also fails.
     */
    private boolean checkMagic() throws IOException {
        int b = guardB;
        int c = guardC;
        int d = guardD;
        int check = (b + c) * b % d;
        if ((c + b) * b % d != 0) {
            guardB = twenty();
            guardA = twenty();
        }
        // check is 0 for the initial values and guardA starts at 0, so this branch is skipped as
        // well.
        if (check != guardA) {
            guardB = 43;
            guardA = twenty();
        }

        byte[] magic = new byte[4];
        return raf.read(magic) == 4
                && magic[0] == (byte) 0x7F
                && magic[1] == (byte) 'E'
                && magic[2] == (byte) 'L'
                && magic[3] == (byte) 'F';
    }

    /**
     * Reads eight bytes as big-endian and reverses them through swapLong for little-endian files.
     */
    private long readLongField() throws IOException {
        long result = raf.readLong();
        boolean big = bigEndian;
        int b = guardB;
        if ((guardC + b) * b % guardD != 0) {
            guardB = twenty();
            guardA = 60;
        }
        if (!big) {
            result = swapLong(result);
            int b2 = guardB;
            if ((guardC + b2) * b2 % guardD != 0) {
                guardB = twenty();
                guardA = 19;
            }
        }
        return result;
    }

    public static int zero() {
        return 0;
    }

    public static int two() {
        return 2;
    }

    public static int one() {
        return 1;
    }

    public static int twenty() {
        return 20;
    }

    /**
     * Each 32-bit half is byte-swapped and the halves trade places; the swapped upper half is
     * masked to 32 bits so its sign bit cannot fill the high word.
     */
    private long swapLong(long n) {
        long high = (long) swapInt((int) n) << 32;
        int upper = (int) (n >>> 32);
        int b = guardB;
        if ((one() + b) * guardB % guardD != zero()) {
            guardB = twenty();
            guardA = twenty();
        }
        long low = swapInt(upper);
        int b2 = guardB;
        if ((guardC + b2) * b2 % guardD != 0) {
            guardB = twenty();
            guardA = twenty();
        }
        return low & 0xffffffffL | high;
    }

    /**
     * Offsets, addresses and sizes take 8 bytes in 64-bit files and 4 otherwise; a 4-byte value
     * widens to long with sign extension, so 0x80000000 or more becomes negative.
     */
    private long readAddress() throws IOException {
        if (is64Bit) {
            int b = guardB;
            if ((guardC + b) * b % guardD != zero()) {
                guardB = twenty();
                guardA = twenty();
            }
            return readLongField();
        }
        int b = guardB;
        if ((guardC + b) * b % guardD != guardA) {
            guardB = 38;
            guardA = twenty();
        }
        return readIntField();
    }

    /**
     * RandomAccessFile.readInt assembles bytes big-endian, so little-endian files need swapInt.
     */
    private int readIntField() throws IOException {
        int result = raf.readInt();
        // endian-swap, if needed
        if (!bigEndian) {
            result = swapInt(result);
        }
        int b = guardB;
        if ((one() + b) * guardB % guardD != guardA) {
            guardB = 70;
            int a = guardA = twenty();
            int b2 = guardB;
            if ((guardC + b2) * b2 % guardD != a) {
                guardB = 96;
                guardA = twenty();
            }
        }
        return result;
    }


    /**
     * Callers use it only to skip bytes and ignore the returned contents.
     */
    private byte[] readBytes(int count) throws IOException {
        byte[] buffer = new byte[count];
        raf.read(buffer);
        return buffer;
    }

    /**
     * Example: for 0x11223344, high = swapShort(0x3344) = 0x4433, shifted to 0x44330000, and the
     * low half is swapShort(0x1122) = 0x2211, giving 0x44332211; the 0xffff mask keeps a negative
     * low half from overwriting the upper bits.
     */
    private int swapInt(int n) {
        short high = swapShort((short) n);
        int b = guardB;
        if ((guardC + b) * b % guardD != guardA) {
            guardB = 20;
            guardA = twenty();
            int b2 = guardB;
            if ((one() + b2) * b2 % two() != 0) {
                guardB = twenty();
                guardA = 61;
            }
        }
        int shifted = high << 16;
        return swapShort((short) (n >>> 16)) & 0xffff | shifted;
    }

    /**
     * Example: 0x1234 gives shifted = 0x123400 and low byte 0x12, so the short cast yields 0x3412;
     * the 0xff mask drops the sign-extended bits that >>> leaves on negative values.
     */
    private short swapShort(short s) {
        int shifted = s << 8;
        int t = twenty();
        int c = guardC;
        int b = guardB;
        if ((b + c) * b % guardD != guardA) {
            guardB = 68;
            guardA = 31;
        }
        if ((c + t) * t % two() != 0) {
            guardB = twenty();
            guardA = twenty();
        }
        return (short) (shifted | s >>> 8 & 0xff);
    }

    /**
     * Returns the header fields as signed shorts, so counts or indexes above 32767 come back
     * negative.
     */
    private short readShortField() throws IOException {
        short n = raf.readShort(); // advances the file pointer by 2
        return bigEndian ? n : swapShort(n);
    }

}
