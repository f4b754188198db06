package app.rx

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.soltetix.chating.textmessenger.sms.model.Recipient
import com.soltetix.chating.textmessenger.sms.repository.ConversationRepository
import com.soltetix.chating.textmessenger.sms.repository.MessageRepository
import com.uber.autodispose.android.lifecycle.scope
import com.uber.autodispose.autoDispose
import common.Colors
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import util.Optional
import util.PhoneNumberUtils
import util.Preferences

/**
 * Base of the MVI screens. The injector sets the five fields before onCreate. The screen's toolbar
 * becomes the action bar, and the menu items of getColoredMenuItems() take the colour of the theme
 * of the thread pushed into threadId (0, the app theme, until a screen pushes one).
 */
abstract class BaseActivity : AppCompatActivity() {

    lateinit var colors: Colors
    lateinit var conversationRepo: ConversationRepository
    lateinit var messageRepo: MessageRepository
    lateinit var phoneNumberUtils: PhoneNumberUtils
    lateinit var prefs: Preferences

    /** The options menu, each time it is created. */
    protected val menu: Subject<Menu> = BehaviorSubject.create()

    val threadId: Subject<Long> = BehaviorSubject.createDefault(0L)

    /** The theme of the recipient that the thread in threadId is coloured by. */
    @Suppress("UNCHECKED_CAST")
    val themeObservable: Observable<Colors.Theme> by lazy {
        threadId.distinctUntilChanged()
                .switchMap { threadId -> ThreadRecipientMapper(this, 1).invoke(threadId) as Observable<Optional<Recipient>> }
                .switchMap { recipient -> ThreadRecipientMapper(this, 2).invoke(recipient) as Observable<Colors.Theme> }
                .replay(1)
                .refCount()
    }

    /** The toolbar becomes the action bar at once, so that the screen's own toolbar listeners set afterwards win. */
    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        findToolbar(findViewById(android.R.id.content))?.let { toolbar -> setSupportActionBar(toolbar) }
    }

    override fun setContentView(view: View) {
        super.setContentView(view)
        findToolbar(view)?.let { toolbar -> setSupportActionBar(toolbar) }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        Observables.combineLatest(menu, themeObservable)
                .autoDispose(scope())
                .subscribe { (menu, theme) ->
                    getColoredMenuItems().forEach { id -> menu.findItem(id)?.icon?.setTint(theme.color) }
                }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val result = super.onCreateOptionsMenu(menu)
        this.menu.onNext(menu)
        return result
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            onBackPressed()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    open fun showBackButton(show: Boolean) {
        supportActionBar?.setDisplayHomeAsUpEnabled(show)
    }

    /** Ids of the menu items drawn in the theme colour. */
    open fun getColoredMenuItems(): List<Int> = listOf()

    /** The first Toolbar of the layout, whatever its id. */
    private fun findToolbar(view: View?): Toolbar? = when (view) {
        is Toolbar -> view
        is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { findToolbar(view.getChildAt(it)) }.firstOrNull()
        else -> null
    }
}
