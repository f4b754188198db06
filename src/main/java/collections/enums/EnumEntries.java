/*
 * Read-only List type of enum constants, with a Kotlin collection marker.
 */
package collections.enums;

import java.util.List;

import kotlin.jvm.internal.markers.KMappedMarker;

public interface EnumEntries extends List, KMappedMarker {
}
