/*
 * Shows an array of symbols in a RecyclerView, laid out either as a flow or as a five-column grid.
 * onCreateView inflates the layout, finds five child views in order and throws, naming the first
 * missing one, if any lookup fails. On success it builds a FragmentBinding and copies three of its
 * views into public fields. It then attaches the adapter and layout manager, subscribes to
 * EventBus.updates and sets the lock and button listeners. onResume hides the lock on every
 * resume, and onDestroyView clears the subscription.
 */
package dalrorio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.xiaofeng.flowlayoutmanager.FlowLayoutManager

import callbacks.FragmentCallback
import callbacks.FragmentClickListener
import events.EventBus
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import support.AppServices

import soo.project.Symbols.R
import soo.project.Symbols.databinding.FragmentBinding

/**
 * data feeds the SymbolAdapter and flowLayout chooses the layout manager; with the defaults the
 * recycler shows no items, laid out in a grid.
 */
class SymbolFragment(val data: Array<String> = arrayOf(), val flowLayout: Boolean = false) : Fragment() {

    companion object {
        const val DEFAULT_STATE = 0
    }

    lateinit var binding: FragmentBinding
    /**
     * These three fields are public and are set only in onCreateView from the binding, so code
     * outside the fragment can reach the views once that has run.
     */
    lateinit var recycler: RecyclerView
    lateinit var lock: RelativeLayout
    lateinit var adButton: Button
    private val disposables = CompositeDisposable()

    override fun onResume() {
        super.onResume()
        // `lock` is lateinit and is set only in onCreateView, so calling this before onCreateView
        // has built the view throws UninitializedPropertyAccessException.
        lock.visibility = View.GONE
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.symbol_fragment, null, false)
        //* --------------------------------- // Binding --------------------------------- *//

        var id = R.id.adButton
        // id tracks the lookup in progress so that the exception below names the first view that
        // is missing.
        val button = ViewBindings.findChildViewById<Button>(view, R.id.adButton)
        if (button != null) {
            id = R.id.lock
            val lockLayout = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.lock)
            if (lockLayout != null) {
                id = R.id.lock_icon
                val lockIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.lock_icon)
                if (lockIcon != null) {
                    id = R.id.recycler
                    val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler)
                    if (recyclerView != null) {
                        id = R.id.text
                        val text = ViewBindings.findChildViewById<TextView>(view, R.id.text)
                        if (text != null) {
                            // The views are passed in this order, so binding.first is the button,
                            // binding.second the lock layout and binding.fourth the recycler.
                            binding = FragmentBinding(
                                view,
                                button, lockLayout, lockIcon, recyclerView, text, 4
                            )
                            // The casts follow the constructor argument order; passing the views
                            // in another order makes them throw ClassCastException.
                            recycler = binding.fourth as RecyclerView
                            lock = binding.second as RelativeLayout
                            adButton = binding.first as Button

                            val symbolAdapter = SymbolAdapter(data)
                            recycler.adapter = symbolAdapter
                            // With flowLayout false, 12 symbols fill rows of 5, 5 and 2. With it
                            // true, FlowLayoutManager places them and auto-measure is switched on.
                            recycler.layoutManager = if (flowLayout) {
                                FlowLayoutManager().also { it.setAutoMeasureEnabled(true) }
                            } else {
                                // The grid takes its context from AppServices rather than from the
                                // fragment.
                                GridLayoutManager(AppServices.context(), 5)
                            }

                            // Kept in `disposables` so that onDestroyView can end the subscription.
                            // Otherwise the callback would keep a reference to this fragment after
                            // its view is gone.
                            EventBus.updates.subscribe(FunctionConsumer(FragmentCallback(5, this), 7))
                                .addTo(disposables)

                            //* --------------------------------- // Listener --------------------------------- *//

                            lock.apply { setOnClickListener(LockClickListener(1)) }
                            // this@SymbolFragment is needed because inside apply, plain this is
                            // the button.
                            adButton.apply { setOnClickListener(FragmentClickListener(12, this@SymbolFragment)) }
                            // kind is 4 here, so the else branch runs; both branches return the
                            // root view.
                            return when (binding.kind) {
                                3 -> binding.rootView
                                else -> binding.rootView
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id still holds that view's ID.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Ends every subscription added in onCreateView.
        disposables.clear()
    }

}
