/*
 * Turns encoded strings back into text by two schemes, and each one writes its result into the
 * first slot of a caller-supplied array. decodeGrid undoes a pair-wise grid substitution and then
 * XORs every char with a fixed key. decodeBlocks undoes sixteen mixing rounds on each pair of
 * chars and trims the padded result. Both keep their loop position and working values in static
 * fields of a shared state class, so each holds that class's lock for the whole decode.
 */
package com.selbevia.origo.decode;

import com.cipher.state.BlockCipherState;
import com.cipher.state.GridCipherState;

import util.CyclicMath;

public final class StringDecoder {
    public static final char[] alphabet = {};

    // Pairs are looked up in a 7x7 grid: a shared column moves the rows, a shared row moves
    // the columns, otherwise the two corners are swapped.
    public static void decodeGrid(int idx, byte shift, String str, Object[] out) {
        char[] charArray = str.toCharArray();
        String result;
        synchronized (GridCipherState.lock) {
            char[] grid = alphabet;
            // idx is the output length, so str must hold at least idx chars; any chars beyond idx
            // are ignored.
            char[] decoded = new char[idx];
            int pairLength;
            // With an odd length the last char has no partner, so it is only shifted back. For
            // example, idx 5 decodes pairs at 0-1 and 2-3 and only shifts char 4.
            if (idx % 2 != 0) {
                pairLength = idx - 1;
                decoded[pairLength] = (char) (charArray[pairLength] - shift);
            } else {
                pairLength = idx;
            }
            if (pairLength > 1) {
                GridCipherState.index = 0;
                while (true) {
                    int pos = GridCipherState.index;
                    if (pos >= pairLength) {
                        break;
                    }
                    GridCipherState.first = charArray[pos];
                    GridCipherState.second = charArray[GridCipherState.index + 1];
                    // Two equal chars would land in the same cell, so they skip the grid and are
                    // only shifted back by shift.
                    if (GridCipherState.first == GridCipherState.second) {
                        decoded[GridCipherState.index] = (char) (GridCipherState.first - shift);
                        decoded[GridCipherState.index + 1] = (char) (GridCipherState.second - shift);
                    } else {
                        // The char value itself is the cell number: value 23 gives row 3, column
                        // 2.
                        GridCipherState.firstRow = GridCipherState.first / 7;
                        GridCipherState.firstColumn = GridCipherState.first % 7;
                        GridCipherState.secondRow = GridCipherState.second / 7;
                        GridCipherState.secondColumn = GridCipherState.second % 7;
                        if (GridCipherState.firstColumn == GridCipherState.secondColumn) {
                            GridCipherState.firstRow = CyclicMath.advance(GridCipherState.firstRow, 7, 1, 7);
                            GridCipherState.secondRow = CyclicMath.advance(GridCipherState.secondRow, 7, 1, 7);
                            int firstIndex = GridCipherState.firstRow * 7 + GridCipherState.firstColumn;
                            int secondIndex = GridCipherState.secondRow * 7 + GridCipherState.secondColumn;
                            int target = GridCipherState.index;
                            decoded[target] = grid[firstIndex];
                            decoded[target + 1] = grid[secondIndex];
                        } else if (GridCipherState.firstRow == GridCipherState.secondRow) {
                            GridCipherState.firstColumn = CyclicMath.advance(GridCipherState.firstColumn, 7, 1, 7);
                            GridCipherState.secondColumn = CyclicMath.advance(GridCipherState.secondColumn, 7, 1, 7);
                            int firstIndex = GridCipherState.firstRow * 7 + GridCipherState.firstColumn;
                            int secondIndex = GridCipherState.secondRow * 7 + GridCipherState.secondColumn;
                            int target = GridCipherState.index;
                            decoded[target] = grid[firstIndex];
                            decoded[target + 1] = grid[secondIndex];
                        } else {
                            // Each char keeps its own row and takes the other's column. For 23
                            // (row 3, column 2) and 10 (row 1, column 3), the outputs are cells 24
                            // and 9.
                            int firstIndex = GridCipherState.firstRow * 7 + GridCipherState.secondColumn;
                            int secondIndex = GridCipherState.secondRow * 7 + GridCipherState.firstColumn;
                            int target = GridCipherState.index;
                            decoded[target] = grid[firstIndex];
                            decoded[target + 1] = grid[secondIndex];
                        }
                    }
                    GridCipherState.index += 2;
                }
            }
            // The XOR runs over all idx chars after the grid step, including the lone odd char and
            // equal pairs.
            for (int i = 0; i < idx; i++) {
                decoded[i] = (char) (decoded[i] ^ 13722);
            }
            result = new String(decoded);
        }
        out[0] = result;
    }

    // Reverses sixteen mixing rounds over each pair of chars.
    public static void decodeBlocks(String str, int idx, Object[] out) {
        char[] charArray = str.toCharArray();
        String result;
        synchronized (BlockCipherState.lock) {
            // Pairs are read two at a time, so str must have an even length. idx then keeps only
            // the first idx decoded chars, so a 6-char input can decode to 5.
            char[] decoded = new char[charArray.length];
            BlockCipherState.index = 0;
            char[] pair = new char[2];
            while (true) {
                int pos = BlockCipherState.index;
                if (pos >= charArray.length) {
                    break;
                }
                pair[0] = charArray[pos];
                pos++;
                pair[1] = charArray[pos];
                // The key starts at 58224 and falls by 40503 each round. Each result is cast to
                // char, so only the low 16 bits of sum matter and a negative int does no harm.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    // Each round first undoes the update to the second char using the first, then
                    // undoes the first using the freshly restored second. This is the reverse of
                    // the order in which the chars were mixed.
                    char high = pair[1];
                    char low = pair[0];
                    char newHigh = (char) (high - (low + sum ^ (low << 4) + 32913 ^ (low >>> 5) + 61160));
                    pair[1] = newHigh;
                    pair[0] = (char) (low - ((newHigh >>> 5) + 21797 ^ (newHigh + sum ^ (newHigh << 4) + 51142)));
                    sum -= 40503;
                }
                int target = BlockCipherState.index;
                decoded[target] = pair[0];
                decoded[target + 1] = pair[1];
                BlockCipherState.index = target + 2;
            }
            result = new String(decoded, 0, idx);
        }
        out[0] = result;
    }
}
