/*
 * Attaches emoji handling to one EditText: construction registers a text watcher on it and
 * installs a process-wide editable factory, while the overrides wrap key listeners and input
 * connections in emoji-aware versions. The watcher held here is the state that setEnabled toggles,
 * and turning it back on reprocesses the current text using EmojiCompat's load state.
 */
package app.emoji

import android.text.method.KeyListener
import android.text.method.NumberKeyListener
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.EditText
import emojisupport.EmojiCompat
import textinput.EditTextHelper

class EmojiEditTextHelper(val editText: EditText) : EditTextHelper(12) {
    val textWatcher: EmojiTextWatcher = EmojiTextWatcher(this.editText)

    init {
        this.editText.addTextChangedListener(this.textWatcher)
        var instance: EmojiDynamicLayoutWatcher?
        val editableFactory = EmojiDynamicLayoutWatcher.instance
        if (editableFactory == null) {
            // Double-checked locking: the instance is read again under the lock, so two helpers
            // built at the same time create only one factory.
            synchronized((EmojiDynamicLayoutWatcher.lock as Any)) {
                instance = EmojiDynamicLayoutWatcher.instance
                if (instance == null) {
                    var newInstance = EmojiDynamicLayoutWatcher()
                    try {
                        // The class is looked up without being initialized. If the lookup throws,
                        // the field keeps its previous value and the factory is still published.
                        EmojiDynamicLayoutWatcher.changeWatcherClass = Class.forName("android.text.DynamicLayout\$ChangeWatcher", false, EmojiDynamicLayoutWatcher::class.java.classLoader)
                    } catch (t: Throwable) {
                        // Class not available; leave it unset
                    }
                    EmojiDynamicLayoutWatcher.instance = newInstance
                }
            }
        }
        this.editText.setEditableFactory(EmojiDynamicLayoutWatcher.instance)
    }

    /**
     * A listener that is already wrapped is returned as it is, so repeated calls never nest
     * wrappers. Null and NumberKeyListener instances also pass through unwrapped.
     */
    public override fun wrapKeyListener(listener: KeyListener?): KeyListener? {
        return when (listener) {
            is EmojiKeyListener -> listener
            null -> null
            is NumberKeyListener -> listener
            else -> EmojiKeyListener(listener)
        }
    }

    public override fun wrapInputConnection(connection: InputConnection, info: EditorInfo): InputConnection {
        return if (connection is EmojiInputConnection) connection else EmojiInputConnection(this.editText, connection, info)
    }

    public override fun setEnabled(enabled: Boolean) {
        val watcher = this.textWatcher
        // Setting the current state again returns early, so no callback is removed and no text is
        // reprocessed.
        if (watcher.enabled == enabled) {
            return
        }
        // The watcher's pending initialization callback is removed from EmojiCompat's callback
        // list while the write lock is held, so the removal cannot interleave with other holders
        // of that lock.
        val initCallback = watcher.initCallback
        if (initCallback != null) {
            val ec = EmojiCompat.get()
            val writeLock = ec.mInitLock.writeLock()
            checkNotNull(initCallback) { "initCallback cannot be null" }
            writeLock.lock()
            try {
                ec.mInitCallbacks.remove(initCallback)
            } finally {
                writeLock.unlock()
            }
        }
        watcher.enabled = enabled
        // Only enabling does further work: the watched text is updated using the load state that
        // EmojiCompat reports at that moment.
        if (enabled) {
            val loadState = EmojiCompat.get().getLoadState()
            val editText = watcher.editText
            EmojiTextWatcher.updateEditText(editText, loadState)
        }
    }
}
