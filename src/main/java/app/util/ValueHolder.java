/*
 * Mutable box with one public field holding any object reference.
 */
package app.util;

public final class ValueHolder {

    public Object value;
}
