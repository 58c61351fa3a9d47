/*
 * Turns a byte array into text. Each character's bytes are decoded with a Charset whose name
 * decodeString produces, and bytes that cannot begin a character, or that fail to decode, are
 * written through formatByte. getPrefixLength classifies lead bytes from bits read with getBit,
 * and isContinuationByte accepts any byte it does not rate -1. decodeString rebuilds strings by
 * pairwise lookups in a 4-wide grid followed by an XOR, holding GridDecoderState.lock. The static
 * counters decodeState and decodePosition are rewritten by nearly every call, and several paths
 * throw ArithmeticException when a derived counter is odd.
 */
package com.c.e.c.b;

import android.graphics.ImageFormat;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.c.e.c.GridDecoderState;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;

import app.lorrerix.ProviderApiHelper;

public final class ByteTextDecoder {
    /**
     * Counters shared by all methods here; each update is taken % 128, so values stay in 0..127,
     * and their parity picks branches in getBit, getPrefixLength and the throwing paths.
     */
    public static int decodeState = 1;
    public static int decodePosition;
    /**
     * decodeString reads this table by index row * 4 + column.
     */
    public static final char[] decodeTable = new char[]{};

    /**
     * Decodes the given bytes character by character; bytes that cannot be decoded are written out
     * formatted one by one.
     *
     * @param data Packed bytes.
     * @return Bytes formatted to string
     */
    public static String decodeBytes(byte[] data) {
        final StringBuilder sb = new StringBuilder();
        // Each branch advances pos by at least one, so the loop ends; an empty array yields an
        // empty string.
        for (int pos = 0; pos < data.length; ) {
            decodeState = (decodePosition + 17) % 128;
            final byte ch = data[pos];
            // A byte that cannot start a character is written out on its own.
            if (!isContinuationByte(ch)) {
                sb.append(formatByte(ch));
                pos += 1;
                decodePosition = (decodeState + 107) % 128;
                continue;
            }

            // Figure out how many bytes the character takes.
            int prefixLength = getPrefixLength(ch) + 1;
            // Clamps a lead byte that promises more bytes than remain, e.g. a 1110xxxx byte at the
            // second-to-last position gives 3, clamped to 2.
            prefixLength = Math.min(prefixLength, data.length - pos);

            final byte[] chars = new byte[prefixLength];
            System.arraycopy(data, pos, chars, 0, prefixLength);
            try {
                final Object[] obb = new Object[1];
                // The charset name is itself produced by decodeString into obb[0], and a fresh
                // decoder is made for every character.
                decodeString(4 - ImageFormat.getBitsPerPixel(0),
                          (byte) (ExpandableListView.getPackedPositionGroup(0L) + 97), "", obb);
                // The decode(ByteBuffer) convenience method reports malformed or unmappable input
                // as a CharacterCodingException, which sends the bytes to the catch below.
                sb.append(Charset.forName((String) obb[0]).newDecoder().decode(ByteBuffer.wrap(chars)));
                pos += prefixLength;
            } catch (CharacterCodingException ex) {
                // Write the undecodable bytes out one by one, up to the next byte that may start a character.
                sb.append(formatByte(chars[0]));
                // Counts chars[0], already written above.
                int consumed = 1;
                for (int i = 1; i < prefixLength; ++i) {
                    int counter = decodeState + 99;
                    decodePosition = counter % 128;
                    // On an odd counter the byte is classified and an ArithmeticException is
                    // thrown, which this catch does not handle, so it leaves decodeBytes.
                    if (counter % 2 != 0) {
                        isContinuationByte(chars[i]);
                        throw new ArithmeticException();
                    }
                    // Stops at a byte getPrefixLength accepts, leaving it unconsumed so the next
                    // outer iteration retries it as a lead byte.
                    if (isContinuationByte(chars[i])) {
                        break;
                    }
                    decodePosition = (decodeState + 47) % 128;

                    sb.append(formatByte(chars[i]));
                    ++consumed;
                }
                pos += consumed;
            }
        }
        return sb.toString();
    }

    /**
     * On an odd counter, returns bit off of the sign-extended byte, e.g. 0xC3 with off 7 gives 1.
     * On an even counter, returns (ch >>> off) ^ 1.
     */
    public static int getBit(byte ch, int off) {
        int counter = decodePosition + 101;
        decodeState = counter % 128;

        return (counter % 2 == 0) ? ch >>> off ^ 0X01 : ch >> off & 0X01;
    }

    /**
     * Return the number of bytes that follow the specified lead byte of a multi-byte character.
     *
     * @param ch Potential beginning byte of an encoded character.
     * @return 0 for 0xxxxxxx, 1 for 110xxxxx, 2 for 1110xxxx, 3 for 11110xxx, -1 otherwise.
     */
    public static int getPrefixLength(byte ch) {
        if (getBit(ch, 7) == 0) {
            return 0;
        }
        if (getBit(ch, 7) == 1) {
            int counter = decodePosition + 41;
            decodeState = counter % 128;
            // On an even counter this reads bit 72; Java masks int shift counts to five bits, so
            // that is bit 8 of the sign-extended byte.
            if ((counter % 2 == 0 ? getBit(ch, 72) == 0 : getBit(ch, 6) == 1) && getBit(ch, 5) == 0) {
                decodeState = (decodePosition + 59) % 128;
                return 1;
            }
        }
        // Reached for 111xxxxx; bit 4 clear is the three-byte lead 1110xxxx.
        if (getBit(ch, 7) == 1 && getBit(ch, 6) == 1 && getBit(ch, 5) == 1) {
            decodeState = (decodePosition + 9) % 128;
            if (getBit(ch, 4) == 0) {
                return 2;
            }
        }
        // A four-byte lead 11110xxx needs bits 7 to 4 set and bit 3 clear.
        if (getBit(ch, 7) == 1) {
            decodePosition = (decodeState + 103) % 128;
            if (getBit(ch, 6) == 1) {
                decodeState = (decodePosition + 119) % 128;
                if (getBit(ch, 5) == 1) {
                    decodeState = (decodePosition + 125) % 128;
                    if (getBit(ch, 4) == 1 && getBit(ch, 3) == 0) {
                        return 3;
                    }
                }
            }
        }
        // Bytes matching no pattern, which decodeBytes treats as not starting a character.
        return -1;
    }

    /**
     * Decodes buffer with the character table and the seed and stores the result in channel[0].
     */
    public static void decodeString(int size, byte seed, String buffer, Object[] channel) {
        // buffer must hold at least size chars, since every position below is read from it by
        // index.
        final char[] characters = buffer.toCharArray();
        final String string;
        synchronized (GridDecoderState.lock) {
            final char[] data = decodeTable;
            final char[] block = new char[size];
            int pairEnd;
            // For an odd size the last char has no partner and is only shifted down by seed, e.g.
            // size 5 gives pairEnd 4 and block[4] = characters[4] - seed.
            if (size % 2 != 0) {
                pairEnd = size - 1;
                block[pairEnd] = (char) (characters[pairEnd] - seed);
            } else {
                pairEnd = size;
            }
            if (pairEnd > 1) {
                for (GridDecoderState.index = 0; GridDecoderState.index < pairEnd; GridDecoderState.index += 2) {
                    GridDecoderState.first = characters[GridDecoderState.index];
                    GridDecoderState.second = characters[GridDecoderState.index + 1];
                    // An equal pair skips the table, and both chars are just shifted down by seed.
                    if (GridDecoderState.first == GridDecoderState.second) {
                        block[GridDecoderState.index] = (char) (GridDecoderState.first - seed);
                        block[GridDecoderState.index + 1] = (char) (GridDecoderState.second - seed);
                    } else {
                        // Each char is placed in a 4-wide grid as row = c / 4 and column = c % 4,
                        // e.g. 9 sits at row 2, column 1.
                        GridDecoderState.firstRow = GridDecoderState.first / 4;
                        GridDecoderState.firstColumn = GridDecoderState.first % 4;
                        GridDecoderState.secondRow = GridDecoderState.second / 4;
                        GridDecoderState.secondColumn = GridDecoderState.second % 4;
                        // For a shared column, both rows pass through wrapIndex with 4, 1, 4
                        // before the table lookup.
                        if (GridDecoderState.firstColumn == GridDecoderState.secondColumn) {
                            GridDecoderState.firstRow = ProviderApiHelper.INSTANCE.wrapIndex(GridDecoderState.firstRow, 4, 1, 4);
                            GridDecoderState.secondRow = ProviderApiHelper.INSTANCE.wrapIndex(GridDecoderState.secondRow, 4, 1, 4);
                            int first = GridDecoderState.firstRow * 4 + GridDecoderState.firstColumn;
                            int second = GridDecoderState.secondRow * 4 + GridDecoderState.secondColumn;
                            block[GridDecoderState.index] = data[first];
                            block[GridDecoderState.index + 1] = data[second];
                        } else {
                            // For a shared row, both columns pass through wrapIndex the same way.
                            if (GridDecoderState.firstRow == GridDecoderState.secondRow) {
                                GridDecoderState.firstColumn = ProviderApiHelper.INSTANCE.wrapIndex(GridDecoderState.firstColumn, 4, 1, 4);
                                GridDecoderState.secondColumn = ProviderApiHelper.INSTANCE.wrapIndex(GridDecoderState.secondColumn, 4, 1, 4);
                                int first = GridDecoderState.firstRow * 4 + GridDecoderState.firstColumn;
                                int second = GridDecoderState.secondRow * 4 + GridDecoderState.secondColumn;
                                block[GridDecoderState.index] = data[first];
                                block[GridDecoderState.index + 1] = data[second];
                            } else {
                                // Otherwise the pair swaps columns, taking the opposite corners of
                                // their rectangle, e.g. 1 (row 0, column 1) and 6 (row 1, column
                                // 2) map to indices 2 and 5.
                                int first = GridDecoderState.firstRow * 4 + GridDecoderState.secondColumn;
                                int second = GridDecoderState.secondRow * 4 + GridDecoderState.firstColumn;
                                block[GridDecoderState.index] = data[first];
                                block[GridDecoderState.index + 1] = data[second];
                            }
                        }
                    }
                }
            }
            // Every output char, including those only shifted by seed, is XORed with the same
            // constant.
            for (int i = 0; i < size; ++i) {
                block[i] ^= 0x359a;
            }
            string = new String(block);
        }
        // The result is handed back through channel[0], written after the lock is released.
        channel[0] = string;
    }

    /**
     * Builds a prefix and a format pattern with decodeString, then formats ch with that pattern;
     * an odd counter makes it throw ArithmeticException instead of returning.
     */
    public static String formatByte(byte ch) {
        final StringBuilder sb = new StringBuilder();
        final Object[] obb = new Object[1];
        decodeString((ViewConfiguration.getKeyRepeatDelay() >> 16) + 2,
                  (byte) (View.combineMeasuredStates(0, 0) + 27), "", obb);
        sb.append((String) obb[0]);
        final Object[] obbb = new Object[1];
        decodeString(4 - View.resolveSize(0, 0),
                  (byte) (View.MeasureSpec.makeMeasureSpec(0, 0) + 98), "", obbb);
        sb.append(String.format((String) obbb[0], ch));
        String decoded = sb.toString();
        int counter = decodeState + 65;
        decodePosition = counter % 128;
        if (counter % 2 != 0) {
            throw new ArithmeticException();
        }
        return decoded;
    }

    /**
     * Going by the code, this returns true for any byte getPrefixLength classifies, single or
     * lead, and false only for -1.
     */
    public static boolean isContinuationByte(byte ch) {
        if (getPrefixLength(ch) == -1) {
            return false;
        } else {
            decodeState = (decodePosition + 39) % 128;
            int counter = decodeState + 79;
            decodePosition = counter % 128;
            if (counter % 2 != 0) {
                throw new ArithmeticException();
            }
            return true;
        }
    }
}
