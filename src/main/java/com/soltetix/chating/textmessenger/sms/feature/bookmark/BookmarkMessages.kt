/*
 * Use case that turns the given message ids into a LongArray and stars them through
 * MessageRepository, as a side effect of its single emission.
 */
package com.soltetix.chating.textmessenger.sms.feature.bookmark

import interactor.UseCase
import com.soltetix.chating.textmessenger.sms.repository.MessageRepository
import io.reactivex.Flowable
import javax.inject.Inject

class BookmarkMessages @Inject constructor(private val messageRepo: MessageRepository) :
    UseCase<List<Long>>() {

    override fun buildObservable(list: List<Long>): Flowable<*> {
        return Flowable.just(list.toLongArray())
            .doOnNext {
                messageRepo.starMessages(*it)
            }
    }

}
