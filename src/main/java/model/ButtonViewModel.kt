package model

import android.graphics.drawable.Drawable

/** What a button with a label shows: its text, whether it is enabled, and its icon. */
class ButtonViewModel(@JvmField val text: CharSequence?, @JvmField val enabled: Boolean, @JvmField val icon: Drawable?)
