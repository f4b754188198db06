package util

/** A value that may be absent, so that "no value" can travel through an Rx stream (which refuses null). */
data class Optional<out T>(val value: T?)
