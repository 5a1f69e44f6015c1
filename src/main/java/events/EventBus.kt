/*
 * A hot subject: a subscriber only gets signals sent after it subscribes.
 */
package events

import io.reactivex.rxjava3.subjects.PublishSubject

object EventBus {
    /** Signalled when an ad was shown: every fragment's callback hides its lock. */
    val updates: PublishSubject<Any> = PublishSubject.create()
}
