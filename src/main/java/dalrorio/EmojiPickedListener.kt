/*
 * Sends picks from the emoji picker into the same stream that symbol cells and search rows use.
 */
package dalrorio

import androidx.core.util.Consumer
import androidx.emoji2.emojipicker.EmojiViewItem
import helper.SymbolEvents

/** Sends each emoji picked in the picker out like a tapped symbol. */
class EmojiPickedListener : Consumer<EmojiViewItem> {
    override fun accept(item: EmojiViewItem) {
        SymbolEvents.subject.onNext(item.emoji)
    }
}
