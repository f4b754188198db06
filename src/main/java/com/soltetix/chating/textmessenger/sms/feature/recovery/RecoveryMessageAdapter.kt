/*
 * Binds recovered Message rows into conversation-style list items, with the selection handled by
 * BaseConversationAdapter. Each bind looks up the message's conversation by threadId in
 * RecoveryMessageRepository to fill in the avatar and title, then builds the preview text from the
 * SMS body or from the MMS subject and parts. Taps and long presses go through the base class
 * selection methods, and a tap that does not toggle the selection is sent to clicks.
 */
package com.soltetix.chating.textmessenger.sms.feature.recovery

import common.DateFormatter
import app.rx.BaseConversationAdapter
import app.rx.ConversationViewHolder
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.soltetix.chating.textmessenger.sms.R
import com.soltetix.chating.textmessenger.sms.model.Message
import com.soltetix.chating.textmessenger.sms.repository.RecoveryMessageRepository
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

class RecoveryMessageAdapter @Inject constructor(private val dateFormatter: DateFormatter,
                                                 private val recoveryMessageRepository: RecoveryMessageRepository):
        BaseConversationAdapter<Message>() {

    /**
     * Emits the tapped message when the tap does not toggle the selection; the activity exposes
     * this stream as conversationClicks.
     */
    val clicks: Subject<Message> = PublishSubject.create()

    override fun onBindViewHolder(holder: ConversationViewHolder, position: Int) {

       // Any exception thrown while binding is caught and discarded, so binding stops at the
       // failing step and the error never reaches the list.
       try{ holder.title.let { title ->

           getItem(position)?.let { message ->
              // Look up the conversation this message belongs to
              val conversation = recoveryMessageRepository.getRecoveryConversation(message.threadId)
              // The activated state mirrors whether this message's id is in the selection.
              holder.containerView.isActivated = isSelected(message.id)
              holder.date.text = dateFormatter.formatConversationDate(message.date)
              // When no conversation matches the thread, the avatar and title are cleared.
              if (conversation == null) {
                  holder.avatar.visibility = View.INVISIBLE
                  title.collapseEnabled = false
                  title.text = ""
              }
              conversation?.let {
                  holder.avatar.visibility = View.VISIBLE
                  holder.avatar.setRecipients(conversation.recipients)
                  title.collapseEnabled = conversation.recipients.size > 1
                  title.text = conversation.title
              }

               // SMS rows show the raw body. MMS rows join the non-blank text/plain parts with
               // newlines and put the subject in front when it is not blank.
               holder.body.text = when {
                   message.isSms -> message.body
                   else -> {
                       val subject = message.cleansedSubject
                       val body = message.parts
                               .filter { part -> "text/plain" == part.type }
                               .mapNotNull { part -> part.text }
                               .filterNot { text -> text.isBlank() }
                               .joinToString("\n")

                       when (subject.isNotBlank()) {
                           true -> {
                               val builder = SpannableString(when {
                                   body.isNotBlank() -> "$subject\n$body"
                                   else -> subject
                               })
                               // The bold span covers the trimmed subject length from index 0; for
                               // subject "Hi" and body "a\nb" the text is "Hi\na\nb", with the
                               // first 2 characters in bold.
                               builder.setSpan(StyleSpan(Typeface.BOLD), 0, subject.trim().length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                               builder
                           }
                           false -> body
                       }
                   }
               }
           }
       }
       }catch (ignored:Exception){ignored.message}

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConversationViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.recovery_message_list_item, parent, false)
        val holder = ConversationViewHolder(view)

        // A tap first passes the id to toggleSelection with false; a true result only refreshes
        // the activated state, and a false result emits the message on clicks.
        view.setOnClickListener{
            getItem(holder.adapterPosition)?.let { message ->
                getItem(holder.adapterPosition)?.let { model ->
                  val toggled = toggleSelection(message.id, false)
                  if (toggled) view.isActivated = isSelected(message.id)
                else if (!toggled){ clicks.onNext(model) }
            }
        }
      }
      // A long press always toggles the selection and returns true, which consumes the event so no
      // tap is handled after it.
      view.setOnLongClickListener {

          getItem(holder.adapterPosition)?.let { message ->
            toggleSelection(message.id)
            view.isActivated = isSelected(message.id)
         }
          true
     }
        return holder
    }
}
