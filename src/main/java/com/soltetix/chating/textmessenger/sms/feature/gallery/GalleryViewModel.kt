package com.soltetix.chating.textmessenger.sms.feature.gallery

import android.content.Context
import android.content.Intent
import app.data.PermissionManager
import app.navigation.Navigator
import app.rx.BaseViewModel
import com.soltetix.chating.textmessenger.sms.R
import com.soltetix.chating.textmessenger.sms.feature.compose.ComposeActivity
import com.soltetix.chating.textmessenger.sms.model.MmsPart
import com.soltetix.chating.textmessenger.sms.repository.ConversationRepository
import com.soltetix.chating.textmessenger.sms.repository.MessageRepository
import com.uber.autodispose.android.lifecycle.scope
import com.uber.autodispose.autoDispose
import interactor.SaveImage
import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.rxkotlin.plusAssign

/**
 * The pictures and videos of the thread of part partId, to page through; the one shown can be
 * saved, shared or forwarded.
 */
class GalleryViewModel(
    conversationRepo: ConversationRepository,
    partId: Long,
    private val context: Context,
    private val messageRepo: MessageRepository,
    private val navigator: Navigator,
    private val saveImage: SaveImage,
    private val permissions: PermissionManager
) : BaseViewModel<GalleryView, GalleryState>(GalleryState()) {

    private val current = BehaviorSubject.create<MmsPart>()

    init {
        val threadId = messageRepo.getPart(partId)?.messages?.firstOrNull()?.threadId ?: 0L
        conversationRepo.getConversation(threadId)?.title?.let { title -> newState { copy(title = title) } }

        disposables += messageRepo.getPartsForConversation(threadId).asFlowable().toObservable()
                .map { parts -> parts.filter { part -> part.isImage() || part.isVideo() } }
                .subscribe { parts -> newState { copy(parts = parts) } }

        disposables += current
                .map { part -> part.messages?.firstOrNull()?.date ?: 0L }
                .subscribe { date -> newState { copy(date = date) } }
    }

    override fun bindView(view: GalleryView) {
        super.bindView(view)

        view.pageChangedIntent
                .autoDispose(view.scope())
                .subscribe(current::onNext)

        view.optionsItemSelectedIntent
                .withLatestFrom(current) { itemId, part -> itemId to part }
                .autoDispose(view.scope())
                .subscribe { (itemId, part) ->
                    when (itemId) {
                        // Saved in the app's own pictures folder, which needs no storage permission
                        R.id.save -> saveImage.execute(part.id)
                        R.id.share -> navigator.startIntent(Intent.createChooser(Intent(Intent.ACTION_SEND)
                                .setType(part.type)
                                .putExtra(Intent.EXTRA_STREAM, part.getUri())
                                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION), null))
                        R.id.forward -> navigator.startIntent(Intent(context, ComposeActivity::class.java)
                                .putParcelableArrayListExtra(Intent.EXTRA_STREAM, arrayListOf(part.getUri())))
                    }
                }
    }
}
