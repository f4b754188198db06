/*
 * Builds a session identifier from the current time, a process-wide counter, the process id and a
 * random base made once per class load. Ten bytes of time, counter and pid are hex encoded, joined
 * with the first 12 characters of the base, and uppercased. The counter keeps ids made within the
 * same millisecond apart.
 */
package app.crashlytics2;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

public final class SessionId {
    /**
     * Computed once when the class loads, from a random UUID plus the current time, so every id
     * made in that load ends with the same 12 characters.
     */
    public static final String sessionIdBase = HashUtils.hash(UUID.randomUUID().toString() + System.currentTimeMillis());
    public static final AtomicLong sequenceNumber = new AtomicLong(0);
    public final String value;

    public SessionId() {
        long time = new Date().getTime();
        long seconds = time / 1000;
        long millis = time % 1000;
        ByteBuffer byteBufferAllocate = ByteBuffer.allocate(4);
        // Seconds since the epoch are cut to an int, and ByteBuffer writes big-endian by default,
        // so the most significant byte comes first; the later order call leaves the written bytes
        // as they are.
        byteBufferAllocate.putInt((int) seconds);
        byteBufferAllocate.order(ByteOrder.BIG_ENDIAN);
        byteBufferAllocate.position(0);
        byte[] secondsBytes = byteBufferAllocate.array();
        byte secondsByte0 = secondsBytes[0];
        byte secondsByte1 = secondsBytes[1];
        byte secondsByte2 = secondsBytes[2];
        byte secondsByte3 = secondsBytes[3];
        byte[] bytes = toBytes(millis);
        byte millisByte0 = bytes[0];
        byte millisByte1 = bytes[1];
        byte[] bytes2 = toBytes(sequenceNumber.incrementAndGet());
        byte sequenceByte0 = bytes2[0];
        byte sequenceByte1 = bytes2[1];
        byte[] bytes3 = toBytes(Integer.valueOf(android.os.Process.myPid()).shortValue());
        String hex = HashUtils.toHex(new byte[]{secondsByte0, secondsByte1, secondsByte2, secondsByte3, millisByte0, millisByte1, sequenceByte0, sequenceByte1, bytes3[0], bytes3[1]});
        // The three substrings take the first 20 hex characters in sequence, so the result is
        // those characters followed by the base's first 12.
        this.value = String.format(Locale.US, "%s%s%s%s", hex.substring(0, 12), hex.substring(12, 16), hex.subSequence(16, 20), sessionIdBase.substring(0, 12)).toUpperCase(Locale.US);
    }

    public static byte[] toBytes(long number) {
        ByteBuffer byteBufferAllocate = ByteBuffer.allocate(2);
        // Keeps only the low 16 bits: millis 999 gives bytes 0x03 0xE7, and a counter value of
        // 65537 wraps to 0x00 0x01.
        byteBufferAllocate.putShort((short) number);
        byteBufferAllocate.order(ByteOrder.BIG_ENDIAN);
        byteBufferAllocate.position(0);
        return byteBufferAllocate.array();
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
