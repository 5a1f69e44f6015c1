// Stand-ins for the Carbon library's widgets (carbon.widget), which no registry serves: plain
// subclasses of Android's widgets, so that layouts inflate them and the bindings cast to them.
package carbon.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View

/**
 * Only the constructor with attributes used by inflation exists here, whereas Carbon's widgets can
 * also be built from a context alone.
 */
class FloatingActionButton(context: Context, attrs: AttributeSet?) : android.widget.ImageButton(context, attrs)

class Label(context: Context, attrs: AttributeSet?) : android.widget.TextView(context, attrs)

class TextView(context: Context, attrs: AttributeSet?) : android.widget.TextView(context, attrs)

class LinearLayout(context: Context, attrs: AttributeSet?) : android.widget.LinearLayout(context, attrs)

class FrameLayout(context: Context, attrs: AttributeSet?) : android.widget.FrameLayout(context, attrs)

class RelativeLayout(context: Context, attrs: AttributeSet?) : android.widget.RelativeLayout(context, attrs)

class ImageView(context: Context, attrs: AttributeSet?) : android.widget.ImageView(context, attrs) {
    fun setTintList(list: ColorStateList?) {
        imageTintList = list
    }
}

/** Marks a text baseline in Carbon's layouts; it draws nothing. */
class TextMarker(context: Context, attrs: AttributeSet?) : View(context, attrs)
