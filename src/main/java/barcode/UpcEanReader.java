/*
 * Holds the shared bar-width tables and check-digit arithmetic for UPC/EAN decoding. The ten L
 * digit patterns are copied into a twenty-entry table, and the second half holds their mirrored G
 * forms. checkDigitValid splits off the last character and compares it with computeChecksum of the
 * rest. A non-digit in the body raises ChecksumException.
 */
package barcode;

import com.google.zxing.ChecksumException;
import com.google.zxing.oned.OneDReader;

public abstract class UpcEanReader extends OneDReader {


    public static final int[] startEndPattern = {1, 1, 1};
    public static final int[] middlePattern = {1, 1, 1, 1, 1};
    public static final int[] extensionPattern = {1, 1, 1, 1, 1, 1};
    public static final int[][] lPatterns = {
            new int[]{3, 2, 1, 1}, new int[]{2, 2, 2, 1},
            new int[]{2, 1, 2, 2}, new int[]{1, 4, 1, 1},
            new int[]{1, 1, 3, 2}, new int[]{1, 2, 3, 1},
            new int[]{1, 1, 1, 4}, new int[]{1, 3, 1, 2},
            new int[]{1, 2, 1, 3}, new int[]{3, 1, 1, 2}
    };
    public static final int[][] lAndGPatterns;

    static {
        // Indices 0-9 hold the L patterns as given, and 10-19 hold each one reversed. For example,
        // index 10 is {2, 1, 1, 3}, the reverse of {3, 2, 1, 1}.
        lAndGPatterns = new int[20][];
        System.arraycopy(lPatterns, 0, lAndGPatterns, 0, 10);
        for (int i = 10; i < 20; i++) {
            int[] widths = lPatterns[i - 10];
            int[] reversedWidths = new int[widths.length];
            for (int j = 0; j < widths.length; j++) {
                reversedWidths[j] = widths[widths.length - j - 1];
            }
            lAndGPatterns[i] = reversedWidths;
        }
    }

    public static boolean checkDigitValid(CharSequence barcodeText) throws ChecksumException {
        int length = barcodeText.length();
        if (length == 0) {
            return false;
        }
        // Character.digit gives -1 for a non-digit last character. computeChecksum returns 0-9, so
        // that case compares false.
        int check = Character.digit(barcodeText.charAt(length - 1), 10);
        return computeChecksum(barcodeText.subSequence(0, length - 1)) == check;
    }

    public static int computeChecksum(CharSequence s) throws ChecksumException {
        int sum = 0;
        // Walks from the rightmost character leftwards, and digits at odd distance from the end
        // are weighted 3. For "12": 2*3 + 1 = 7, and (1000 - 7) % 10 = 3.
        for (int i = s.length() - 1; i >= 0; i -= 2) {
            int digit = s.charAt(i) - '0';
            if (digit < 0 || digit > 9) {
                throw ChecksumException.getChecksumInstance();
            }
            sum += digit;
        }
        sum *= 3;
        for (int j = s.length() - 2; j >= 0; j -= 2) {
            int digit = s.charAt(j) - '0';
            if (digit < 0 || digit > 9) {
                throw ChecksumException.getChecksumInstance();
            }
            sum += digit;
        }
        // Gives the digit that brings the weighted sum up to a multiple of ten. A sum of 30 gives
        // 0, not 10.
        return (1000 - sum) % 10;
    }

}
