/*
 * Binds SearchResult items into conversation rows and opens the compose screen when a row is
 * tapped. Each title gets a background span over every case-insensitive match of the query. A
 * result with zero matching messages shows the conversation's date and snippet. Any other result
 * hides the date and shows a count of matching messages. Tapping a row starts ComposeActivity and
 * then finishes the search activity held in SearchActivity's static field.
 */
package com.soltetix.chating.textmessenger.sms.feature.main

import android.content.Context
import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.style.BackgroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import app.rx.ConversationViewHolder
import app.rx.SelectableAdapter
import com.soltetix.chating.textmessenger.sms.R
import com.soltetix.chating.textmessenger.sms.feature.compose.ComposeActivity
import com.soltetix.chating.textmessenger.sms.feature.search.SearchActivity
import com.soltetix.chating.textmessenger.sms.model.SearchResult
import common.Colors
import common.DateFormatter
import extensions.setVisible
import app.navigation.Navigator

/**
 * Shows conversation search results, highlighting the query in each title
 */
class SearchAdapter(
    colors: Colors,
    private val context: Context,
    private val dateFormatter: DateFormatter,
    private val navigator: Navigator
) : SelectableAdapter<SearchResult>() {

    /**
     * This is resolved lazily on first bind, from the theme looked up with a null argument, and
     * reused for every later highlight.
     */
    private val highlightColor by lazy { colors.theme(null).color }

    override fun areContentsTheSame(old: SearchResult, new: SearchResult): Boolean =
        old.query == new.query && old.conversation.id == new.conversation.id && old.messages == new.messages

    /**
     * A conversation counts as a different item when it moves between having message matches and
     * having none. For example, 0 versus 3 messages gives different items, while 2 versus 5 gives
     * the same item with changed contents.
     */
    override fun areItemsTheSame(old: SearchResult, new: SearchResult): Boolean =
        old.conversation.id == new.conversation.id && (old.messages > 0) == (new.messages > 0)

    override fun onBindViewHolder(holder: ConversationViewHolder, position: Int) {
        // For the first row this is index -1, so getOrNull returns null, and the header below
        // stays hidden because null never equals 0.
        val prevResult = data.getOrNull(position - 1)
        // The row is left unbound if no item exists at this position.
        val result = getItem(position) ?: return

        // Display a heading above the first message which has no results
        holder.resultsHeader.setVisible(result.messages > 0 && prevResult?.messages == 0)

        // Highlight the search query in the title
        holder.title.text = SpannableString(result.conversation.title).apply {
            var startIndex = indexOf(result.query, 0, ignoreCase = true)

            while (startIndex >= 0) {
                setSpan(BackgroundColorSpan(highlightColor), startIndex, startIndex + result.query.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // The search resumes at the end of the previous match, so highlights never
                // overlap. For example, "aa" in "aaaa" marks ranges 0–2 and 2–4.
                startIndex = indexOf(result.query, startIndex + result.query.length, ignoreCase = true)
            }
        }

        holder.avatar.setRecipients(result.conversation.recipients)

        // This is true only when no messages matched, which is when the conversation's own snippet
        // and date are shown.
        val showResults = result.messages == 0

        holder.snippet.apply {
            when (showResults) {
                true -> {
                    holder.date.setVisible(true)
                    holder.date.text = dateFormatter.formatConversationDate(result.conversation.date)
                    text = when {
                        // When the conversation's me flag is set, the snippet is formatted into
                        // the main_sender_you string.
                        result.conversation.me -> context.getString(R.string.main_sender_you, result.conversation.snippet)
                        else -> result.conversation.snippet
                    }
                }

                false -> {
                    holder.date.setVisible(false)
                    // The number of matching messages is formatted into the main_message_results
                    // string.
                    text = context.getString(R.string.main_message_results, result.messages)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConversationViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.search_list_item, parent, false)
        val holder = ConversationViewHolder(view)

        view.setOnClickListener {
            // The position is read at click time rather than at bind time, so it reflects the
            // row's current position. A null item makes the click do nothing.
            val conversation = getItem(holder.adapterPosition) ?: return@setOnClickListener
            val threadId = conversation.conversation.id
            val query = conversation.query
            // The query is passed only when messages matched, so compose receives a null query
            // extra for conversations that matched only by title.
            val shouldPassSearchQuery = conversation.messages > 0
            navigator.startIntent(Intent(navigator.context, ComposeActivity::class.java)
                .putExtra("threadId", threadId)
                .putExtra("query", if (shouldPassSearchQuery) query else null))
            // The safe call skips finishing when no search activity is stored.
            SearchActivity.searchActivity?.finish()
        }

        return holder
    }

}
