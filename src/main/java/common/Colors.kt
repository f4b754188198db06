package common

import com.soltetix.chating.textmessenger.sms.model.Recipient
import io.reactivex.Observable
import util.Preferences
import javax.inject.Inject

/** The theme colour: the app's, or the one chosen for a recipient (which defaults to the app's). */
class Colors @Inject constructor(private val prefs: Preferences) {

    class Theme(val color: Int)

    @JvmOverloads
    fun theme(recipient: Recipient? = null): Theme = Theme(prefs.theme(recipient?.id ?: 0).get())

    /** Emits the current theme, then each change. */
    @JvmOverloads
    fun themeObservable(recipient: Recipient? = null): Observable<Theme> =
        prefs.theme(recipient?.id ?: 0).asObservable().map(::Theme)
}
