package database

import io.realm.RealmObject
import io.reactivex.Observable

/** The stored object now, then again after each change of it. */
fun <T : RealmObject> T.asObservable(): Observable<T> = asFlowable<T>().toObservable()
