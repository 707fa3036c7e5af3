/*
 * Decrypts checksum-prefixed, Base64-encoded AES-CBC strings with a key supplied by a subclass.
 * decrypt strips an 8-character checksum, decodes the rest with the class's own Base64 decoder and
 * deciphers it. It returns the text only when its hash code matches the checksum; any failure or
 * mismatch yields an empty string.
 */
package com.zenlelor.android.orthodox_calendar_base.data.catalog;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public abstract class StringCipher {
    private static byte[] alphabet = new byte[64];
    private static String alphabetString;
    private SecretKey key;
    private IvParameterSpec iv;
    private Cipher cipher;

    public StringCipher() {
        // getKeyBytes runs from this constructor, before a subclass's own field initializers, so
        // an override must not rely on that subclass's instance fields.
        key = new SecretKeySpec(getKeyBytes(), "AES");
        try {
            iv = new IvParameterSpec("OrthodoxCalendar".getBytes("US-ASCII"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
        } catch (Exception e) {
        }
    }

    public static byte[] decodeBase64(String base64) {
        int eq = 0;
        if (base64.endsWith("="))
            eq++;
        if (base64.endsWith("=="))
            eq++;

        // Each 4 characters give 3 bytes, less one per trailing '='; for example, 8 characters
        // ending in "==" give 6 - 2 = 4 bytes.
        final int n = (base64.length() + 3) / 4 * 3 - eq;
        byte[] result = new byte[n];
        try {
            for (int i = 0, pos = 0; i < base64.length(); i++) {
                int x = alphabetString.indexOf(base64.charAt(i));
                // Decoding stops at the first character outside the alphabet, such as '=' padding.
                if (x == -1)
                    break;
                // Each character adds 6 bits, and its position in a group of 4 decides which bits
                // finish the current byte and which start the next.
                switch (i % 4) {
                    case 3:
                        result[pos++] |= (x & 0x3F);
                        break;
                    case 2:
                        result[pos++] |= (x >> 2) & 0x0F;
                        result[pos] = (byte)(x << 6);
                        break;
                    case 1:
                        result[pos++] |= (x >> 4) & 0x03;
                        result[pos] = (byte)(x << 4);
                        break;
                    case 0:
                        result[pos] = (byte)(x << 2);
                        break;
                }
            }
        } catch (ArrayIndexOutOfBoundsException ignored) {
        }
        // With padded input, the last carry-over write lands one past the array end; catching that
        // exception keeps the bytes already filled.
        return result;
    }

    public String decrypt(String s) {
        // The first 8 characters hold a checksum compared with the plain text's hash code.
        String checksum = s.substring(0, 8).replace("i", "");
        s = s.substring(8);

        String result;
        try {
            result = decryptBytes(decodeBase64(s));
        } catch (Exception e) {
            return "";
        }
        // Every 'i' is removed from the prefix first, so a prefix such as "iiii1a2b" matches hash
        // code 0x1a2b, whose hex form is "1a2b"; the comparison ignores case.
        String hash = Integer.toHexString(result.hashCode());
        if (hash.compareToIgnoreCase(checksum) != 0)
            return "";
        return result;
    }

    public String decryptBytes(byte[] byte64) throws InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        // Re-initializing before each call resets the CBC state, so every string starts from the
        // same fixed IV. The plain bytes become a String in the platform default charset.
        cipher.init(Cipher.DECRYPT_MODE, key, iv);
        byte[] encrypted = cipher.doFinal(byte64);

        return new String(encrypted);
    }

    protected abstract byte[] getKeyBytes();

    static {
        // Standard Base64 alphabet: A-Z, a-z, 0-9, '+', '/'.
        alphabet = new byte[64];
        int x = 0;
        for (byte b = 'A'; b <= 'Z'; b++, x++)
            alphabet[x] = b;
        for (byte b = 'a'; b <= 'z'; b++, x++)
            alphabet[x] = b;
        for (byte b = '0'; b <= '9'; b++, x++)
            alphabet[x] = b;
        alphabet[x++] = '+';
        alphabet[x++] = '/';

        alphabetString = new String(alphabet);
    }
}
