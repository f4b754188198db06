package reactive

import io.reactivex.Observable

/** Maps each item, leaving out those the mapper turns to null. */
fun <T, R : Any> Observable<T>.mapNotNull(mapper: (T) -> R?): Observable<R> =
        flatMap { item -> mapper(item)?.let { Observable.just(it) } ?: Observable.empty() }
