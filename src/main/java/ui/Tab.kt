/*
 * Each entry's page is a factory, so every call builds a new fragment. TabAdapter and TabSetting
 * both match entries by label, so changing a label stops old saved lists from matching it.
 */
package ui

import androidx.fragment.app.Fragment
import dalrorio.PickerFragment
import dalrorio.SymbolFragment
import dalrorio.SymbolListFragment

/** The tabs in their default order: each one's label and the page it shows. */
enum class Tab(val label: String, val page: () -> Fragment) {
    /**
     * Ordinals set the default page order, which the tests use as positions.
     */
    ARROWS("Arrows", { SymbolFragment(arrayOf("←", "↑", "→", "↓", "↔", "↕", "↖", "↗", "↘", "↙", "⇐", "⇒", "⇔", "➜", "↺", "↻")) }),
    MATH("Math", { SymbolFragment(arrayOf("±", "×", "÷", "≠", "≈", "≤", "≥", "∞", "√", "∑", "∏", "∫", "∂", "∆", "π", "°")) }),
    SHAPES("Shapes", { SymbolFragment(arrayOf("★", "☆", "♥", "♡", "♦", "♢", "♣", "♠", "●", "○", "■", "□", "▲", "△", "◆", "◇")) }),
    FACES("Faces", { SymbolFragment(arrayOf("(^_^)", "(T_T)", "(>_<)", "(o_O)", "(^o^)/", "(-_-)zzz", "(*^▽^*)", "(╯°□°)╯︵ ┻━┻", "¯\\_(ツ)_/¯", "(づ｡◕‿‿◕｡)づ"), flowLayout = true) }),
    EMOJI("Emoji", { PickerFragment() }),
    FAVORITES("Favorites", { SymbolListFragment() });
}
