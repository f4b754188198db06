/*
 * Passes the list and api, with h_2.a, to v5.e_2.A.
 */
package app.coroutine

import X.E_2
import X.h_2

suspend fun ListCollectSuspend(list: List<Any?>, api: E_2) {
    v5.e_2.A(h_2.a, list, api)
}
