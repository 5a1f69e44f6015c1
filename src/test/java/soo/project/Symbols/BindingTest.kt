/*
 * Checks four data-binding classes against their layouts. Each test inflates a layout, wraps the
 * root view in its binding and sets the binding's single variable, either through setData or
 * through setVariable with BR.data, which is 1 in carbon.BR. It then calls executePendingBindings
 * before reading the views back. The cases covered are null models, a missing tint, and a wrong
 * variable id or value type.
 */
package soo.project.Symbols

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import app.binding.FabLabelBinding
import app.binding.ImageLabelBinding
import app.binding.MarkerStringBinding
import app.binding.MarkerTextImageBinding
import carbon.BR
import model.ButtonViewModel
import model.IconLabelModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import theme.ThemeColors

@RunWith(RobolectricTestRunner::class)
class BindingTest {
    /**
     * Uses a set-up activity rather than the application, so layouts inflate with the activity's
     * theme and ThemeColors can resolve against it.
     */
    private val context = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * With no parent, the inflated root comes back unattached, which is all a binding constructor
     * needs.
     */
    private fun inflate(layout: Int): View = LayoutInflater.from(context).inflate(layout, null)

    @Test
    fun fabLabelBindingShowsItsModelAndNullClearsIt() {
        val binding = FabLabelBinding(inflate(R.layout.fab_label))
        val icon = ColorDrawable(Color.RED)
        binding.setData(ButtonViewModel("Go", true, icon))
        binding.executePendingBindings()
        assertSame(icon, binding.fabButton.drawable)
        assertTrue(binding.fabButton.isEnabled && binding.label.isEnabled)
        assertEquals("Go", binding.label.text.toString())

        // A null model must undo everything: no drawable, both views disabled, and an empty label
        // rather than the text null.
        binding.setData(null)
        binding.executePendingBindings()
        assertNull(binding.fabButton.drawable)
        assertFalse(binding.fabButton.isEnabled || binding.label.isEnabled)
        assertEquals("", binding.label.text.toString())
    }

    @Test
    fun imageLabelBindingWithNoTintUsesTheThemeColor() {
        val binding = ImageLabelBinding(inflate(R.layout.image_label))
        binding.setData(IconLabelModel(ColorDrawable(Color.BLUE), null, "Star"))
        binding.executePendingBindings()
        // With no tint, the label takes the default colour of ThemeColors.DEFAULT and the image
        // keeps a null tint list; the !! fails the test if that colour does not resolve.
        assertEquals(ThemeColors.DEFAULT.resolve(context)!!.defaultColor, binding.label.currentTextColor)
        assertNull(binding.image.imageTintList)

        val tint = ColorStateList.valueOf(Color.GREEN)
        // This model has a null drawable and a tint. The very same ColorStateList object must
        // reach the image, and the label's text colour becomes its default, green.
        binding.setData(IconLabelModel(null, tint, "Star"))
        binding.executePendingBindings()
        assertEquals(Color.GREEN, binding.label.currentTextColor)
        assertSame(tint, binding.image.imageTintList)
    }

    @Test
    fun markerStringBindingShowsItsStringAndTChecksTheVariable() {
        val binding = MarkerStringBinding(inflate(R.layout.marker_string))
        assertTrue(binding.setVariable(BR.data, "★"))
        binding.executePendingBindings()
        assertEquals("★", (binding.secondView as android.widget.TextView).text.toString())
        // A value of the wrong type for a known id throws instead of returning false.
        assertThrows(ClassCastException::class.java) { binding.setVariable(BR.data, 1) }
        // Any other id, here 2, is refused with false.
        assertFalse(binding.setVariable(BR.data + 1, "☆"))
    }

    @Test
    fun markerTextImageBindingClearsItsTexts() {
        val binding = MarkerTextImageBinding(inflate(R.layout.marker_text_image))
        // Runs the pending bindings once before the texts are written, so what follows measures
        // only the effect of setVariable.
        binding.executePendingBindings()
        binding.primaryText.text = "a"
        binding.tertiaryText.text = "c"
        // The string itself shows nowhere: whatever it is, both texts must end up empty.
        assertTrue(binding.setVariable(BR.data, "anything"))
        binding.executePendingBindings()
        assertEquals("", binding.primaryText.text.toString())
        assertEquals("", binding.tertiaryText.text.toString())
    }
}
