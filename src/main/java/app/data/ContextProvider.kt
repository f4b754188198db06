/*
 * Gives code that holds this interface an Android Context.
 */
package app.data

import android.content.Context

interface ContextProvider {
    val context: Context
}
