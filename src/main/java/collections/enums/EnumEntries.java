package collections.enums;

import java.util.List;

import markers.MappedMarker;

/**
 * A List of enum entries that adds nothing beyond List and MappedMarker.
 */
public interface EnumEntries extends List, MappedMarker {
}
