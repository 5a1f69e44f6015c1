package disposal

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/** Holds a view's subscriptions until it is torn down; `kind` tells whose bag it is. */
class DisposableBag(val kind: Int) {
    private val disposables = CompositeDisposable()

    fun add(disposable: Disposable) {
        disposables.add(disposable)
    }

    /** Ends every subscription held so far. The bag stays usable for the next view. */
    fun dispose() {
        disposables.clear()
    }
}
