package app.behavior;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public final class StringCodec {
    public static String digestAlgorithm = Decoder.decode("");
    public static String encodingFallback = Decoder.decode("");
    public static String charsetName = Decoder.decode("");
    public static String table = Decoder.decode("");

    public static String urlEncode(String s) {
        String output;
        try {
            final byte[] inputBuffer = s.getBytes(charsetName);
            final StringBuffer output1 = new StringBuffer(inputBuffer.length);

            for (int x = 0; x < inputBuffer.length; x++) {
                byte b = inputBuffer[x];
                if (b < 33 || b > 126 || b == 34 || b == 37 || b == 39 || b == 44 || b == 92) {
                    output1.append('%');
                    char char1 = Character.forDigit(0xF & (b >> 4), 16);

                    if (Character.isLetter(char1)) {
                        char1 -= (char) 32;
                    }

                    output1.append(char1);
                    char1 = Character.forDigit(b & 0xF, 16);

                    if (Character.isLetter(char1)) {
                        char1 -= (char) 32;
                    }

                    output1.append(char1);
                } else {
                    output1.append((char) b);
                }
            }

            output = output1.toString();
            return output;
        } catch (UnsupportedEncodingException e) {
            output = encodingFallback;
        } catch (Exception e2) {
            output = "";
        }
        return output;
    }

    public static String hashHex(String input) {
        if (input == null) {
            return null;
        } else {
            try {
                MessageDigest digest = MessageDigest.getInstance(digestAlgorithm);
                byte[] hash = digest.digest(input.getBytes(StandardCharsets.UTF_8));
                StringBuilder hexString = new StringBuilder();

                for (byte b : hash) {
                    String hex = Integer.toHexString(0xff & b);
                    if (hex.length() == 1) hexString.append('0');
                    hexString.append(hex);
                }
                return hexString.toString();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    public static int checksum(final String s) {
        if ((s != null) && (!s.trim().equalsIgnoreCase(""))) {
            try {
                int x = 0;
                int val = 0;
                while (x < s.length()) {
                    final char c = s.charAt(x);
                    if (c < 128) {
                        val = val + c;
                    }
                    x++;
                }
                return val;
            } catch (Exception e) {
                return -2;
            }
        } else {
            return -1;
        }
    }
}
