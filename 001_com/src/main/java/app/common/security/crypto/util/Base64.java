/*
 * Converts bytes to and from Base64 text with the standard 64-symbol table that the static block
 * builds as uppercase letters, lowercase letters, digits, '+' and '/'. Encoding takes the input in
 * 3-byte groups, writes four symbols per group, adds a line feed after each 76 symbols and pads
 * the tail with '='. Decoding skips whitespace, folds each symbol's 6 bits into an int buffer,
 * emits three bytes per four symbols, and then handles the padded tail.
 */
package app.common.security.crypto.util;

import java.io.UnsupportedEncodingException;

public final class Base64 {

    private static final byte[] BASE64_ALPHABET;
    public static String encodeBase64(byte[] src, String charset) throws UnsupportedEncodingException {
        // The buffer holds 4/3 of the input, one slot per 76-symbol line and 3 spare; for example,
        // 10 bytes gives 13 + 0 + 3 = 16, which exactly fits 12 symbols plus one padded group of
        // 4.
        int len = src.length * 4 / 3 + src.length * 4 / 3 / 76 + 3;

        byte[] output = new byte[len];
        int outputIndex = 0;
        int lineBreaks = 0;
        // rem is the 1 or 2 leftover bytes, handled after the loop; srcLenTrim is where the full
        // groups end.
        int rem = src.length % 3;
        int srcLenTrim = src.length - rem;
        for (int inputIndex = 0; inputIndex < srcLenTrim; inputIndex = (inputIndex + 3)) {
            // A group's 24 bits split into four 6-bit indices: the top 6 bits of byte 0, the low 2
            // of byte 0 with the top 4 of byte 1, the low 4 of byte 1 with the top 2 of byte 2,
            // and the low 6 of byte 2; & 255 stops negative bytes from sign-extending.
            output[outputIndex++] = BASE64_ALPHABET[((src[inputIndex] & 255) >> 2)];
            output[outputIndex++] = BASE64_ALPHABET[((((src[inputIndex] & 3) << 4) | ((src[(inputIndex + 1)] & 255) >> 4)))];
            output[outputIndex++] = BASE64_ALPHABET[((((src[(inputIndex + 1)] & 15) << 2) | ((src[(inputIndex + 2)] & 255) >> 6)))];
            output[outputIndex++] = BASE64_ALPHABET[(src[(inputIndex + 2)] & 63)];
            // a line feed after every 76 encoded characters
            if((outputIndex - lineBreaks) % 76 == 0 && outputIndex != 0) {
                output[outputIndex] = 10;
                lineBreaks++;
                outputIndex++;
            }
        }

        // One leftover byte gives two symbols, with its low 2 bits shifted up to fill six,
        // followed by two '=' (61).
        if(rem == 1) {
            output[outputIndex++] = BASE64_ALPHABET[((src[srcLenTrim] & 255) >> 2)];
            output[outputIndex++] = BASE64_ALPHABET[((src[srcLenTrim] & 3) << 4)];
            output[outputIndex++] = 61;
            output[outputIndex++] = 61;
        }
        else if(rem == 2) {
            // Two leftover bytes give three symbols and one '='.
            output[outputIndex++] = BASE64_ALPHABET[((src[srcLenTrim] & 255) >> 2)];
            output[outputIndex++] = BASE64_ALPHABET[((((src[srcLenTrim] & 3) << 4) | ((src[(srcLenTrim + 1)] & 255) >> 4)))];
            output[outputIndex++] = BASE64_ALPHABET[((src[(srcLenTrim + 1)] & 15) << 2)];
            output[outputIndex++] = 61;
        }

        // Only the filled part of output becomes text, so spare slots are dropped; an unknown
        // charset name throws UnsupportedEncodingException.
        return new String(output, 0, outputIndex, charset);
    }

    public static byte[] decodeBase64(byte[] base64Data) {
        return Base64.decodeBase64(base64Data, base64Data.length);
    }

    static {
        byte[] alphabet = new byte[64];
        alphabet[0] = 65;
        alphabet[1] = 66;
        alphabet[2] = 67;
        alphabet[3] = 68;
        alphabet[4] = 69;
        alphabet[5] = 70;
        alphabet[6] = 71;
        alphabet[7] = 72;
        alphabet[8] = 73;
        alphabet[9] = 74;
        alphabet[10] = 75;
        alphabet[11] = 76;
        alphabet[12] = 77;
        alphabet[13] = 78;
        alphabet[14] = 79;
        alphabet[15] = 80;
        alphabet[16] = 81;
        alphabet[17] = 82;
        alphabet[18] = 83;
        alphabet[19] = 84;
        alphabet[20] = 85;
        alphabet[21] = 86;
        alphabet[22] = 87;
        alphabet[23] = 88;
        alphabet[24] = 89;
        alphabet[25] = 90;
        alphabet[26] = 97;
        alphabet[27] = 98;
        alphabet[28] = 99;
        alphabet[29] = 100;
        alphabet[30] = 101;
        alphabet[31] = 102;
        alphabet[32] = 103;
        alphabet[33] = 104;
        alphabet[34] = 105;
        alphabet[35] = 106;
        alphabet[36] = 107;
        alphabet[37] = 108;
        alphabet[38] = 109;
        alphabet[39] = 110;
        alphabet[40] = 111;
        alphabet[41] = 112;
        alphabet[42] = 113;
        alphabet[43] = 114;
        alphabet[44] = 115;
        alphabet[45] = 116;
        alphabet[46] = 117;
        alphabet[47] = 118;
        alphabet[48] = 119;
        alphabet[49] = 120;
        alphabet[50] = 121;
        alphabet[51] = 122;
        alphabet[52] = 48;
        alphabet[53] = 49;
        alphabet[54] = 50;
        alphabet[55] = 51;
        alphabet[56] = 52;
        alphabet[57] = 53;
        alphabet[58] = 54;
        alphabet[59] = 55;
        alphabet[60] = 56;
        alphabet[61] = 57;
        alphabet[62] = 43;
        alphabet[63] = 47;
        BASE64_ALPHABET = alphabet;
    }

    public static byte[] decodeBase64(byte[] base64Data, int numBytes) {
        int decodedLength;
        // decodedLength is an upper bound of 3 bytes per 4 input bytes, so input shorter than 4
        // bytes returns an empty array.
        if((decodedLength = numBytes / 4 * 3) == 0) {
            return new byte[0];
        }

        byte[] decodedBytes = new byte[decodedLength];
        int pads = 0;
        // strip trailing whitespace and padding, counting the '=' characters
        while(base64Data[numBytes - 1] == 61 || base64Data[numBytes - 1] == 10 || base64Data[numBytes - 1] == 13 || base64Data[numBytes - 1] == 32 || base64Data[numBytes - 1] == 9) {
            if(base64Data[numBytes - 1] == 61) {
                ++pads;
            }

            --numBytes;
        }

        int pos = 0;
        int bufferBytes = 0;
        int buffer = 0;
        int outputIndex = 0;
        while(pos < numBytes) {
            int b;
            // Whitespace inside the data is skipped and does not count toward a group; any other
            // byte outside the table makes the method return null.
            if(base64Data[pos] != 10 && base64Data[pos] != 13 && base64Data[pos] != 32 && base64Data[pos] != 9) {
                // 'A'..'Z' maps to 0..25, 'a'..'z' minus 71 maps to 26..51, and '0'..'9' plus 4
                // maps to 52..61.
                if(base64Data[pos] >= 65 && base64Data[pos] <= 90) {
                    b = base64Data[pos] - 65;
                }
                else if(base64Data[pos] >= 97 && base64Data[pos] <= 122) {
                    b = base64Data[pos] - 71;
                }
                else if(base64Data[pos] >= 48 && base64Data[pos] <= 57) {
                    b = base64Data[pos] + 4;
                }
                else if(base64Data[pos] == 43) {
                    b = 62;
                }
                else {
                    if(base64Data[pos] != 47) {
                        return null;
                    }

                    b = 63;
                }

                buffer = (buffer << 6) | b;
                // Every fourth symbol completes 24 bits, so three bytes are written; buffer keeps
                // older high bits, but the masks read only the low 24.
                if(bufferBytes % 4 == 3) {
                    decodedBytes[outputIndex++] = ((byte)((buffer & 16711680) >> 16));
                    decodedBytes[outputIndex++] = ((byte)((buffer & 65280) >> 8));
                    decodedBytes[outputIndex++] = ((byte)((buffer & 255)));
                }

                ++bufferBytes;
            }

            ++pos;
        }

        // Padding was stripped earlier, so the last group holds 4 - pads symbols; shifting by 6
        // bits per '=' realigns them to 24 bits. One '=' leaves three symbols and two bytes, and
        // two '=' leave two symbols and one byte; for example, "QQ==" writes a single byte.
        if(pads > 0) {
            buffer <<= pads * 6;
            decodedBytes[outputIndex++] = ((byte)((buffer & 16711680) >> 16));
            if(pads == 1) {
                decodedBytes[outputIndex++] = ((byte)((buffer & 65280) >> 8));
            }
        }

        // Only the bytes actually written are copied, because decodedLength overestimates when
        // padding or whitespace was present.
        byte[] finalDecoded = new byte[outputIndex];
        System.arraycopy(decodedBytes, 0, finalDecoded, 0, outputIndex);
        return finalDecoded;
    }
}
