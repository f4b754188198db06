/*
 * Defines a single-method contract for reading one JSON value from an Android JsonReader into an
 * Object.
 */
package app.json;

import android.util.JsonReader;

import java.io.IOException;

public interface JsonValueReader {
    /**
     * Reads from the caller's reader and passes any IOException from it up to the caller.
     */
    Object readValue(JsonReader reader) throws IOException;
}
