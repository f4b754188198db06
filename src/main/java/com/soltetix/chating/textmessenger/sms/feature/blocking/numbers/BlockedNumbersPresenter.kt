package com.soltetix.chating.textmessenger.sms.feature.blocking.numbers

import com.soltetix.chating.textmessenger.sms.repository.BlockingRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

/** Lists the blocked numbers; adds a typed number (a blank one is refused) and removes one. */
class BlockedNumbersPresenter(private val blockingRepo: BlockingRepository) {

    companion object {
        /** The add button: the view asks for a number. */
        @JvmStatic
        fun handleViewEvent(view: BlockedNumbersView, click: Any) = view.showAddDialog()
    }

    private val disposables = CompositeDisposable()

    fun bindIntents(view: BlockedNumbersView) {
        view.render(BlockedNumbersState(blockingRepo.getBlockedNumbers()))

        disposables += view.addAddress.subscribe { click -> handleViewEvent(view, click!!) }

        disposables += view.saveAddress
                .map { address -> address.trim() }
                .filter { address -> address.isNotEmpty() }
                .subscribe { address -> blockingRepo.blockNumber(address) }

        disposables += view.unblockAddress.subscribe { id -> blockingRepo.unblockNumber(id) }
    }

    fun unbindIntents() = disposables.clear()
}
