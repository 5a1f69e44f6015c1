package reactive

import disposal.DisposableBag
import io.reactivex.rxjava3.disposables.Disposable

object DisposableUtils {
    fun addTo(disposable: Disposable, bag: DisposableBag) {
        bag.add(disposable)
    }
}
