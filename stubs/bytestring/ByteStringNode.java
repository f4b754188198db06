// Stand-in for Protocol Buffers' ByteString (com.google.protobuf), whose rope internals are not public: a
// node of the rope that barcode.ViewAndRopeHelper.pushRopeSegment balances. A plain node is one flat segment.
package bytestring;

public abstract class ByteStringNode {
    public abstract int size();

    public int treeDepth() {
        return 0;
    }

    public boolean isBalanced() {
        return true;
    }
}
