/*
 * Draws the widget with up to five conversations from the repository, each a row that opens
 * ComposeActivity with its thread id, under a header tinted with the theme colour that opens
 * MainActivity. Injection must run before colors is read. The same views are sent to every widget
 * id passed in.
 */
package com.soltetix.chating.textmessenger.sms.feature.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import app.injection.AppComponent
import app.util3.AppUtils
import app.util4.CommonUtils
import com.soltetix.chating.textmessenger.sms.R
import com.soltetix.chating.textmessenger.sms.feature.compose.ComposeActivity
import com.soltetix.chating.textmessenger.sms.feature.main.MainActivity
import common.Colors
import util.Preferences
import javax.inject.Inject

/**
 * The home-screen widget: the newest conversations of the inbox under a header in the theme
 * colour. A row opens its thread, the header the app. WidgetUpdater asks for a refresh whenever
 * the conversations change.
 */
class WidgetProvider : AppWidgetProvider() {

    companion object {
        /**
         * Fewer conversations give fewer rows; more than five are cut off by take.
         */
        private const val ROWS = 5
    }

    @Inject lateinit var colors: Colors
    @Inject lateinit var prefs: Preferences

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        CommonUtils.injectReceiver(context, this)
        val conversations = (AppUtils.appComponent as AppComponent).conversationRepository.getConversations().take(ROWS)
        val views = RemoteViews(context.packageName, R.layout.widget)
        // RemoteViews calls the setter named by the string on the header view.
        views.setInt(R.id.widget_title, "setBackgroundColor", colors.theme().color)
        views.setOnClickPendingIntent(R.id.widget_title, PendingIntent.getActivity(context, 0,
            Intent(context, MainActivity::class.java), PendingIntent.FLAG_IMMUTABLE))
        // Clears the rows of an earlier update, which would otherwise pile up under the new ones.
        views.removeAllViews(R.id.widget_conversations)
        conversations.forEach { conversation ->
            val row = RemoteViews(context.packageName, R.layout.widget_conversation)
            row.setTextViewText(R.id.widget_row_title, conversation.title)
            row.setTextViewText(R.id.widget_row_snippet, conversation.snippet)
            val open = Intent(context, ComposeActivity::class.java).putExtra("threadId", conversation.id)
            // Intents that differ only in extras count as equal for PendingIntent, so the thread
            // id is the request code to give each row its own. FLAG_UPDATE_CURRENT makes an
            // existing one take the new extras.
            row.setOnClickPendingIntent(R.id.widget_row, PendingIntent.getActivity(context, conversation.id.toInt(), open,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
            views.addView(R.id.widget_conversations, row)
        }
        appWidgetIds.forEach { appWidgetId -> appWidgetManager.updateAppWidget(appWidgetId, views) }
    }
}
