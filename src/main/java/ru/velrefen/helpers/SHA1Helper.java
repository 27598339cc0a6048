/*
 * Turns a string into the lowercase hexadecimal text of the SHA-1 digest of its UTF-8 bytes:
 * getHash computes the digest, and convertToHex writes each byte as two hex characters, high
 * nibble first.
 */
package ru.velrefen.helpers;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SHA1Helper {

    public static String getHash( String message ){
        byte[] sha1=null;
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-1");
            md.reset();
            sha1 = md.digest(message.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return convertToHex(sha1);
    }


    private static String convertToHex(byte[] data) {
        StringBuilder buf = new StringBuilder();
        for (byte aData : data) {
            // The mask is needed because a negative byte is sign-extended when promoted to int.
            // For example, byte 0xA3 gives high nibble 10, written as 'a', then low nibble 3,
            // written as '3', giving "a3"; two_halfs is tested before it increments, so the loop
            // body runs exactly twice per byte.
            int halfbyte = (aData >>> 4) & 0x0F;
            int two_halfs = 0;
            do {
                if ((0 <= halfbyte) && (halfbyte <= 9))
                    buf.append((char) ('0' + halfbyte));
                else
                    buf.append((char) ('a' + (halfbyte - 10)));
                halfbyte = aData & 0x0F;
            } while (two_halfs++ < 1);
        }
        return buf.toString();
    }
}
