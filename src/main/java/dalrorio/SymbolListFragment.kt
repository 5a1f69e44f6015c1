/*
 * On view creation it shows the saved favourites through SymbolListCallback kind 0, then
 * subscribes kind 1 to SymbolEvents.favorite. The subscription lives in a CompositeDisposable that
 * is emptied with the view, and the coroutine scope is cancelled with the fragment.
 */
package dalrorio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import common.Prefs
import helper.SymbolEvents
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import soo.project.Symbols.R

/** The favourites tab: the saved favourites, and each symbol marked as one while its view stands. */
class SymbolListFragment : Fragment(), CoroutineScope by MainScope() {

    lateinit var recycler: RecyclerView
    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, savedInstanceState: Bundle?): View {
        // No parent and no attaching; the fragment manager attaches the returned view.
        val view = inflater.inflate(R.layout.symbol_list_fragment, null, false)
        recycler = view.findViewById(R.id.recycler)
        // Five cells per row.
        recycler.layoutManager = GridLayoutManager(view.context, 5)
        SymbolListCallback(this, 0)(Prefs.getList(Prefs.FAVORITES))
        // Because favorite replays, each new view first receives every earlier mark, then the new
        // ones.
        SymbolEvents.favorite.subscribe(FunctionConsumer(SymbolListCallback(this, 1), 1))
            .addTo(disposables)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear rather than dispose, so the next onCreateView can add to the same container.
        disposables.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels whatever was launched in this fragment's MainScope.
        cancel()
    }
}
