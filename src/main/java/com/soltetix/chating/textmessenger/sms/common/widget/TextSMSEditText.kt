/*
 * Lets keyboards commit images to the app's edit text. When supportsInputContent is true as the
 * input connection is made, the editor offers GIF, PNG, JPEG and WebP types and wraps the
 * connection. Each accepted commit is then sent to inputContentSelected. Changing the flag affects
 * only connections created after the change.
 */
package com.soltetix.chating.textmessenger.sms.common.widget

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.view.inputmethod.EditorInfoCompat
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import app.util3.AppUtils
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * The app's text field. With supportsInputContent, images committed by the keyboard (stickers,
 * GIFs) are offered through inputContentSelected.
 */
class TextSMSEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs) {

    val inputContentSelected: Subject<InputContentInfoCompat> = PublishSubject.create()

    var supportsInputContent: Boolean = false

    override fun onCreateInputConnection(editorInfo: EditorInfo): InputConnection? {
        // A null base connection is returned as null, with no wrapper.
        val inputConnection = super.onCreateInputConnection(editorInfo) ?: return null
        if (!supportsInputContent) return inputConnection

        EditorInfoCompat.setContentMimeTypes(editorInfo, arrayOf("image/gif", "image/png", "image/jpeg", "image/webp"))
        return InputConnectionCompat.createWrapper(inputConnection, editorInfo) { inputContentInfo, flags, _ ->
            // Content that comes with a read grant is only taken once the grant is held (API 25+).
            val granted = flags and InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION == 0
                    || Build.VERSION.SDK_INT < 25
                    || AppUtils.invokeOrNull(true) { inputContentInfo.requestPermission(); true } ?: false
            // Only content that passed the grant check is emitted. The same result tells the
            // keyboard whether the commit was handled.
            if (granted) inputContentSelected.onNext(inputContentInfo)
            granted
        }
    }
}
