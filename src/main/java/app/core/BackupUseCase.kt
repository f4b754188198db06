package app.core

import com.soltetix.chating.textmessenger.sms.repository.BackupRepository
import interactor.UseCase
import io.reactivex.Flowable

/** Writes a backup file of the stored messages. */
class BackupUseCase(val backupRepo: BackupRepository) : UseCase<Unit>() {

    override fun buildObservable(params: Unit): Flowable<*> = Flowable.fromCallable { backupRepo.performBackup() }
}
