/*
 * Builds the emoji picker screen. onCreateView inflates the layout and looks up five child views
 * in a fixed order. If every lookup succeeds it wraps them in a FragmentBinding, subscribes to
 * EventBus.updates and sets the lock and button listeners; otherwise it throws, naming the first
 * view it could not find. The Fragment lifecycle calls onViewCreated after onCreateView, and that
 * is where the emoji listener is attached. onResume hides the lock each time, and onDestroyView
 * clears the subscription so the next onCreateView starts with none.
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

import androidx.emoji2.emojipicker.EmojiPickerView
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings

import callbacks.FragmentCallback
import callbacks.FragmentClickListener
import events.EventBus
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

import soo.project.Symbols.R
import soo.project.Symbols.databinding.FragmentBinding

class PickerFragment : Fragment() {

    companion object {
        const val DEFAULT_STATE = 0
    }

    /**
     * Assigned only once all five lookups succeed; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentBinding

    /**
     * clear() disposes the held subscriptions but leaves the container usable, so a view recreated
     * after onDestroyView can add new ones.
     */
    private val disposables = CompositeDisposable()

    override fun onResume() {
        super.onResume()
        // Set unconditionally, so the lock layout is hidden again on every resume, whatever its
        // state was before.
        binding.third.visibility = View.GONE
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.picker_fragment, null, false)
        //* --------------------------------- // Binding --------------------------------- *//

        var id = R.id.adButton
        // id always holds the ID being looked up. If this lookup returns null, the exception below
        // names R.id.adButton, and each later step moves id forward before its own lookup.
        val button = ViewBindings.findChildViewById<Button>(view, R.id.adButton)
        if (button != null) {
            id = R.id.emoji_picker
            val emojiPicker = ViewBindings.findChildViewById<EmojiPickerView>(view, R.id.emoji_picker)
            if (emojiPicker != null) {
                id = R.id.lock
                val lockLayout = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.lock)
                if (lockLayout != null) {
                    id = R.id.lock_icon
                    val lockIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.lock_icon)
                    if (lockIcon != null) {
                        id = R.id.text
                        val text = ViewBindings.findChildViewById<TextView>(view, R.id.text)
                        if (text != null) {
                            // The argument order differs from SymbolFragment. Here binding.first is
                            // the button, binding.second the emoji picker and binding.third the
                            // lock layout.
                            binding = FragmentBinding(
                                view,
                                button, emojiPicker, lockLayout, lockIcon, text, 3
                            )

                            // Kept in `disposables` so that onDestroyView can end the subscription when
                            // the view is torn down.
                            EventBus.updates.subscribe(FunctionConsumer(FragmentCallback(4, this), 4))
                                .addTo(disposables)

                            //* --------------------------------- // Listener --------------------------------- *//

                            binding.third
                                .apply {
                                    setOnClickListener(LockClickListener(0))
                                }

                            binding.first
                                .apply {
                                    // this@PickerFragment is needed because inside apply, plain
                                    // this is the button.
                                    setOnClickListener(FragmentClickListener(8, this@PickerFragment))
                                }
                            // kind was set to 3 above, but both branches return the same root
                            // view.
                            return when (binding.kind) {
                                3 -> binding.rootView
                                else -> binding.rootView
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns id into a
        // package:type/entry name, for example the text view's resource when only that one is
        // missing.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Ends every subscription added in onCreateView.
        disposables.clear()
    }

    /**
     * Reads binding.second, so this depends on onCreateView having set binding without throwing.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (binding.second as EmojiPickerView).apply {
            // A new EmojiPickedListener is created on each call, one per created view.
            setOnEmojiPickedListener(EmojiPickedListener())
        }
    }

}
