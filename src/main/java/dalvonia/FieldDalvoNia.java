/*
 * Provides the node-list operations the base class declares: three compare-and-set methods that
 * swap a NodeHolder's head, value or tail, and two plain link writes on Node. The swaps lock the
 * holder itself, so they are atomic only against code locking that same holder, while
 * setOwnerThread and transferNodes write without any lock. isSupportedType answers false for every
 * class, matching the lookups that always throw.
 */
package dalvonia;

import futures.Node;
import futures.NodeHolder;
import futures.NodeRef;

import app.util2.AppUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

// Compare-and-set done under the holder's monitor; record reflection is not supported here.
public abstract class FieldDalvoNia extends AppUtils {

    @Override
    public boolean compareAndSetHead(NodeHolder atomicRecord, Node expected,
                              Node updated) {
        synchronized (atomicRecord) {
            // Comparison is by reference, not equals: an equal but distinct node fails the swap.
            if (atomicRecord.head == expected) {
                atomicRecord.head = updated;
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean compareAndSetValue(NodeHolder atomicRecord, Object expected, Object updated) {
        synchronized (atomicRecord) {
           // Values are compared by reference too, so two equal boxed values that are different
           // objects do not match.
           if(atomicRecord.value == expected) {
               atomicRecord.value = updated;
           } else {
               return false;
           }
        }
        return true;
    }

    @Override
    public boolean compareAndSetTail(NodeHolder atomicRecord, NodeRef expected, NodeRef updated) {
        synchronized (atomicRecord) {
            if(atomicRecord.tail == expected) {
                atomicRecord.tail = updated;
            } else {
                return false;
            }
         }
         return true;
    }

    @Override
    public void setOwnerThread(Node node, Thread ownerThread) {
        node.thread = ownerThread;
    }

    @Override
    public void transferNodes(Node root, Node node) {
        // Links node after root by overwriting root.next, dropping whatever root pointed to
        // before.
        root.next = node;
    }

    @Override
    public Method findMethod(Class objectParam, Field field) {
        throw new UnsupportedOperationException("Records are not supported on this JVM, this method should not be called");
    }

    @Override
    public boolean isSupportedType(Class clazz) {
        return false;
    }

    @Override
    public Constructor findConstructor(Class cls) {
        throw new UnsupportedOperationException("Records are not supported on this JVM, this method should not be called");
    }

    @Override
    public String[] getFieldNames(Class clazz) {
        throw new UnsupportedOperationException("Records are not supported on this JVM, this method should not be called");
    }
}
