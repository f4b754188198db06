package app.data

/** Redraws the home-screen widgets. */
interface WidgetRefresher {
    fun updateWidgets()
}
