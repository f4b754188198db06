package interactor

import android.util.Log
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers

/**
 * One job of the app. buildObservable does the work when subscribed; execute runs it on an IO
 * thread and calls onComplete on the main thread when it is done.
 */
abstract class UseCase<in Params> : Disposable {

    private val disposables = CompositeDisposable()

    abstract fun buildObservable(params: Params): Flowable<*>

    @JvmOverloads
    fun execute(params: Params, onComplete: () -> Unit = {}) {
        disposables += buildObservable(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({}, { error -> Log.w(javaClass.simpleName, error) }, onComplete)
    }

    override fun dispose() = disposables.dispose()

    override fun isDisposed() = disposables.isDisposed
}
