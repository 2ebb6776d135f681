// Stand-in for androidx.activity's enableEdgeToEdge (activity 1.8 and later; the build serves activity 1.2.4, as the
// newer releases' resources are beyond Debian's aapt). Lets the window draw behind transparent system bars.
@file:JvmName("EdgeToEdge")

package androidx.activity

import android.graphics.Color
import androidx.core.view.WindowCompat

fun ComponentActivity.enableEdgeToEdge() {
    WindowCompat.setDecorFitsSystemWindows(window, false)
    window.statusBarColor = Color.TRANSPARENT
    window.navigationBarColor = Color.TRANSPARENT
}
