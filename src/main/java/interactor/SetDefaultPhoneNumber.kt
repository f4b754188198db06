package interactor

import com.soltetix.chating.textmessenger.sms.repository.ContactRepository
import io.reactivex.Flowable
import javax.inject.Inject

/** Makes one number the contact's default, the one picked for them from now on. */
class SetDefaultPhoneNumber @Inject constructor(private val contactRepo: ContactRepository) : UseCase<SetDefaultPhoneNumber.Params>() {

    data class Params(val lookupKey: String, val phoneNumberId: Long)

    override fun buildObservable(params: Params): Flowable<*> = Flowable.just(params)
        .doOnNext { contactRepo.setDefaultPhoneNumber(params.lookupKey, params.phoneNumberId) }
}
