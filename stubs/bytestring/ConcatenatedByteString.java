// Stand-in for Protocol Buffers' RopeByteString (com.google.protobuf, package-private there): two nodes joined,
// balanced while its length reaches the minimum length for its depth.
package bytestring;

import java.util.ArrayList;

public final class ConcatenatedByteString extends ByteStringNode {
    /** Minimum length of a balanced rope of each depth: 1, 1, 2, 3, 5, 8 ... up to Integer.MAX_VALUE. */
    public static final int[] sizeThresholds;

    static {
        ArrayList<Integer> lengths = new ArrayList<>();
        int previous = 1;
        int current = 1;
        while (current > 0) {
            lengths.add(current);
            int next = previous + current;
            previous = current;
            current = next;
        }
        lengths.add(Integer.MAX_VALUE);
        sizeThresholds = new int[lengths.size()];
        for (int i = 0; i < sizeThresholds.length; i++) {
            sizeThresholds[i] = lengths.get(i);
        }
    }

    public final ByteStringNode left;
    public final ByteStringNode right;
    public final int totalLength;
    private final int depth;

    public ConcatenatedByteString(ByteStringNode left, ByteStringNode right) {
        this.left = left;
        this.right = right;
        this.totalLength = left.size() + right.size();
        this.depth = Math.max(left.treeDepth(), right.treeDepth()) + 1;
    }

    @Override
    public int size() {
        return totalLength;
    }

    @Override
    public int treeDepth() {
        return depth;
    }

    @Override
    public boolean isBalanced() {
        return depth >= sizeThresholds.length || totalLength >= sizeThresholds[depth];
    }
}
