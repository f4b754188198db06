package app.data

/** The app's event logger: DebugLogger writes each event to the log. */
interface Logger
