// Stand-in for the IAB Open Measurement SDK's processor callback (not on Maven Central): what a view walk
// reports each child view to.
package traversal;

public interface ViewVisitor {
}
