package model

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable

/** What an image with a label shows: the icon, its tint (none for the theme's colour) and the text. */
class IconLabelModel(@JvmField val icon: Drawable?, @JvmField val tint: ColorStateList?, @JvmField val text: CharSequence?)
