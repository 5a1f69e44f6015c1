/*
 * A started service that adds one overlay Button through WindowManager and removes it in
 * onDestroy. The button field is the only reference to it, so it both stops a second add and tells
 * onDestroy what to remove. A tap on the button starts MainActivity and then stops the service.
 */
package soo.project.Symbols

import android.app.Service
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.WindowManager
import android.widget.Button

/** Shows a small button over other apps; a tap on it opens MainActivity and removes the button. */
class FloatingService : Service() {

    private var button: Button? = null

    override fun onBind(intent: Intent?) = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A repeated startService arrives here again, and the null check keeps it to one button.
        if (button == null) {
            val windowManager = getSystemService(WINDOW_SERVICE) as WindowManager
            // TYPE_APPLICATION_OVERLAY is required from Android 8 on, and older releases take
            // TYPE_PHONE.
            val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            else @Suppress("DEPRECATION") WindowManager.LayoutParams.TYPE_PHONE
            // Not focusable, so key input still goes to the app beneath; the button is placed in
            // the top-end corner.
            val params = WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                type, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT
            ).apply { gravity = Gravity.TOP or Gravity.END }
            button = Button(this).apply {
                text = getString(R.string.app_name)
                setOnClickListener {
                    // NEW_TASK is needed to start an activity from a service context.
                    startActivity(Intent(this@FloatingService, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                    // Stopping leads to onDestroy, which removes the button.
                    stopSelf()
                }
            }
            windowManager.addView(button, params)
        }
        // Not sticky: if the process is killed, the service is not recreated, so no button comes
        // back until it is started again.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
        button?.let { (getSystemService(WINDOW_SERVICE) as WindowManager).removeView(it) }
        button = null
    }
}
