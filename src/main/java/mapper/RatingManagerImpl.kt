package mapper

import app.data.DebugLogger
import app.data.RatingManager
import com.f2prateek.rx.preferences2.RxSharedPreferences

/** The RatingManager the graph provides; the view models hold it and call nothing on it. */
class RatingManagerImpl(
    private val rxPrefs: RxSharedPreferences,
    private val logger: DebugLogger
) : RatingManager
