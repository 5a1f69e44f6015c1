/*
 * Two app-wide streams: subject carries picked symbols, and favorite carries long-pressed ones to
 * the favourites tab.
 */
package helper

import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.ReplaySubject

object SymbolEvents {
    /** Every symbol picked on a tab, in the emoji picker or in the search. */
    val subject: PublishSubject<String> = PublishSubject.create()

    /**
     * Every symbol marked as a favourite by a long press. It replays all marks to a favourites tab
     * whose view is made later; adding a favourite that is already saved changes nothing.
     */
    val favorite: ReplaySubject<String> = ReplaySubject.create()
}
