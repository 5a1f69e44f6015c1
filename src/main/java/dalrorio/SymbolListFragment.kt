package dalrorio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import common.Prefs
import disposal.DisposableBag
import helper.SymbolEvents
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import reactive.DisposableUtils
import soo.project.Symbols.R

/** The favourites tab: the saved favourites, and each symbol marked as one while its view stands. */
class SymbolListFragment : Fragment(), CoroutineScope by MainScope() {

    lateinit var recycler: RecyclerView
    private val disposables = DisposableBag(0)

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.symbol_list_fragment, null, false)
        recycler = view.findViewById(R.id.recycler)
        recycler.layoutManager = GridLayoutManager(view.context, 5)
        SymbolListCallback(this, 0)(Prefs.getList(Prefs.FAVORITES))
        DisposableUtils.addTo(
            SymbolEvents.favorite.subscribe(FunctionConsumer(SymbolListCallback(this, 1), 1)),
            disposables
        )
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.dispose()
    }

    override fun onDestroy() {
        super.onDestroy()
        cancel()
    }
}
