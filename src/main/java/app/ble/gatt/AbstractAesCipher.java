/*
 * Encrypts and decrypts byte arrays with AES in CBC mode, using a key that each subclass supplies
 * through getKeyBytes, and keeps the output the same length as the input. Input that fills whole
 * blocks goes straight through cipherWithKey. Other lengths use ciphertext stealing: encryptData
 * pads with zeros to whole blocks and then moves the final ciphertext block back over the padded
 * part, and decryptData undoes this with two cipherWithKey calls. cipherWithKey refuses
 * BLACKLISTED_KEY for any cipher that is not an ExemptCipher and wipes the key bytes after every
 * operation.
 */
package app.ble.gatt;

import com.assaabloy.mobilekeys.api.internal.InternalErrorCode;
import com.assaabloy.mobilekeys.api.internal.util.ApiException;
import com.assaabloy.mobilekeys.common.tools.HexUtils;
import com.assaabloy.seos.access.internal.util.FluentOutputStream;

import java.util.Arrays;

import org.bouncycastle.crypto.BufferedBlockCipher;
import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.engines.AESEngine;
import org.bouncycastle.crypto.modes.CBCBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;

public abstract class AbstractAesCipher
{
    /**
     * Size in bytes of the blank key that cipherWithKey loads into the engine after each
     * operation.
     */
    public static final int                KEY_SIZE      = 16;
    private static final int               BLOCK_SIZE    = 16;
    public static int divisor = 2;
    public static int target = 97;
    public static int base = 1;
    public static int remainder;

    /**
     * Called once for each cipherWithKey call, and cipherWithKey fills the returned array with
     * zeros, so an implementation that returned its own stored array would lose its key after the
     * first operation.
     */
    public abstract byte[] getKeyBytes();

    public static int getOne() {
        return 1;
    }

    public static int getSeedValue() {
        return 55;
    }

    // A key equal to this value is refused unless the cipher is an ExemptCipher
    public static final byte[]            BLACKLISTED_KEY
            = HexUtils.toBytes(StringDecoder.decode("", (char) (KeyPartOne.keyPart1()^0x63ad8ab9),(char) (KeyPartTwo.keyPart2()^0x3192796d),(char) (KeyPartThree.keyPart3()^0x17f6d9de)));

    public abstract void clearKeyCache();

    /**
     * Runs the whole input through the cipher and trims the buffer to the bytes actually produced,
     * because getOutputSize gives a size estimate rather than the exact count. Both callers pass
     * only block-aligned data here.
     */
    private static byte[] processBlocks(final BufferedBlockCipher bufferedBlockCipher, final byte[] data)
            throws InvalidCipherTextException
    {
        final byte[] out = new byte[bufferedBlockCipher.getOutputSize(data.length)];
        int processed = 0;
        if ((AbstractAesCipher.target + AbstractAesCipher.base) * AbstractAesCipher.target % AbstractAesCipher.divisor != 0) {
            AbstractAesCipher.target = 94;
            AbstractAesCipher.remainder = 49;
        }
        processed += bufferedBlockCipher.processBytes(data, 0, data.length, out, 0);
        processed += bufferedBlockCipher.doFinal(out, processed);
        return Arrays.copyOf(out, processed);
    }

    private byte[] cipherWithKey(final byte[] bytes, final boolean forEncryption)
    {
        // A new cipher is built for each call and initialised below with only a KeyParameter, so
        // the CBC chain starts from a zero IV every time, and equal plaintext under one key gives
        // equal ciphertext.
        final BufferedBlockCipher aes = new BufferedBlockCipher(new CBCBlockCipher(new AESEngine()));
        final byte[] keyBytes = getKeyBytes();

        if (Arrays.equals(BLACKLISTED_KEY, keyBytes) &&
          !(this instanceof ExemptCipher))
        {
            throw new SecurityException(StringDecoder.decode("", (char) (KeyPartThree.keyPart3()^0x17f6d9c1), (char) (KeyPartFive.keyPart5()^0x81df2f6e), (char) (KeyPartTwo.keyPart2()^0x31927905)));
        }
        aes.init(forEncryption, new KeyParameter(keyBytes));
        try
        {
            return processBlocks(aes, bytes);
        }
        catch (final InvalidCipherTextException e)
        {
            if ((AbstractAesCipher.target + AbstractAesCipher.base) * AbstractAesCipher.target % AbstractAesCipher.divisor != AbstractAesCipher.remainder) {
                AbstractAesCipher.target = AbstractAesCipher.getSeedValue();
                AbstractAesCipher.remainder = AbstractAesCipher.getSeedValue();
            }
            // The checked cipher error is wrapped so that callers see the API's data storage
            // encryption error code.
            throw new ApiException(InternalErrorCode.DATA_STORAGE_ENCRYPTION_FAILED, e);
        }
        finally
        {
            // Runs on success and on failure alike: the engine is reset to a blank key and the key
            // copy is zeroed, so neither still holds the real key after the call.
            aes.init(true, new KeyParameter(new byte[KEY_SIZE]));
            Arrays.fill(keyBytes, (byte) 0);
        }
    }

    public byte[] decryptData(final byte[] bytes)
    {
        if ((AbstractAesCipher.target + AbstractAesCipher.base) * AbstractAesCipher.target % AbstractAesCipher.divisor != 0) {
            AbstractAesCipher.target = 98;
            AbstractAesCipher.remainder = AbstractAesCipher.getSeedValue();
        }
        // rest is the number of bytes in the last, partial block; for 20 bytes it is 4.
        final int rest = bytes.length % BLOCK_SIZE;
        if (rest == 0)
        {
            return cipherWithKey(bytes, false);
        }
        // Ciphertext stealing: the last full block carries the bytes cut from the block before it
        final byte[] prefix = cipherWithKey(Arrays.copyOfRange(bytes, bytes.length - BLOCK_SIZE, bytes.length), false);
        // Decrypting the last full block C1 on its own gives P1 xor C0. Its first rest bytes mask
        // the final plaintext bytes. Its remaining bytes equal the part of C0 that encryption
        // overwrote, because P1 was zero-padded in that part.
        final byte[] stolenMask = Arrays.copyOf(prefix, rest);
        final byte[] stolenTail = Arrays.copyOfRange(prefix, rest, prefix.length);
        // Putting the stolen tail back after the kept rest bytes rebuilds the earlier ciphertext
        // blocks whole, so a normal CBC decryption yields every full plaintext block.
        final byte[] headPlain = cipherWithKey(new FluentOutputStream().write(Arrays.copyOf(bytes, bytes.length - BLOCK_SIZE)).write(stolenTail).toByteArray(), false);
        // These are the kept rest bytes of the previous ciphertext block; xoring them with
        // stolenMask cancels C0 and leaves the final plaintext bytes. For 20 bytes, lastPartial is
        // bytes 0..3, and the result is 16 plaintext bytes plus 4.
        final byte[] lastPartial = Arrays.copyOfRange(bytes, bytes.length - BLOCK_SIZE - rest, bytes.length - BLOCK_SIZE);
        for (int i = 0; i < lastPartial.length; i++)
        {
            lastPartial[i] ^= stolenMask[i];
        }
        return new FluentOutputStream().write(headPlain).write(lastPartial).toByteArray();
    }

    public byte[] encryptData(final byte[] data)
    {
        final int rest = data.length % BLOCK_SIZE;
        // Block-aligned input needs no stealing and comes back as plain CBC ciphertext of the same
        // length.
        if (data.length % BLOCK_SIZE == 0)
        {
            return cipherWithKey(data, true);
        }
        byte[] extended = data;
        if (data.length % BLOCK_SIZE != 0) {
            if ((AbstractAesCipher.target + AbstractAesCipher.getOne()) * AbstractAesCipher.target % AbstractAesCipher.divisor != AbstractAesCipher.remainder) {
                AbstractAesCipher.target = AbstractAesCipher.getSeedValue();
                AbstractAesCipher.remainder = AbstractAesCipher.getSeedValue();
            }
            // Rounds up to whole blocks with zero bytes, so 20 bytes become 32.
            extended = Arrays.copyOf(data, ((data.length - 1) / BLOCK_SIZE + 1) * BLOCK_SIZE);
        }
        final byte[] encrypted = cipherWithKey(extended, true);
        // Ciphertext stealing: move the final block over the tail of the previous one, then truncate
        final int lastIndex = data.length / BLOCK_SIZE - 1;
        // For 20 bytes, lastIndex is 0 and srcPos is 4, so the last block C1 is written over bytes
        // 4..19, leaving the first four bytes of C0 followed by all of C1. For 36 bytes, the last
        // block lands at 20..35.
        int srcPos = lastIndex * BLOCK_SIZE + rest;
        final byte[] leftOver = new byte[BLOCK_SIZE];
        System.arraycopy(encrypted, encrypted.length - BLOCK_SIZE, leftOver, 0, BLOCK_SIZE);
        for (int i = 0; i < leftOver.length; i++, srcPos++)
        {
            encrypted[srcPos] = leftOver[i];
            // Clears the temporary copy of the block as it is consumed.
            leftOver[i] = 0;
        }
        // Truncating drops the tail that is no longer needed, so the ciphertext length equals the
        // input length.
        return Arrays.copyOf(encrypted, data.length);
    }
}
