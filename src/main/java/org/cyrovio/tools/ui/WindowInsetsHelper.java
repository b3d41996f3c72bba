/*
 * Lays a settings screen out edge to edge and keeps its scroll content and extended fab clear of
 * system bars, cutouts and the keyboard. An activity calls enableEdgeToEdge to draw behind
 * transparent bars. applySettingsInsets records the scroll view's padding and the fab's margins
 * once, then on each insets dispatch adds the current insets to those base values.
 * shrinkFabOnScroll separately collapses or expands the fab as the content scrolls.
 */
package org.cyrovio.tools.ui;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class WindowInsetsHelper {
    private WindowInsetsHelper() {
    }

    /**
     * Draws edge-to-edge with transparent system bars. Below API 29 nothing
     * changes.
     */
    public static void enableEdgeToEdge(ComponentActivity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            EdgeToEdge.enable(activity, SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT));
            // Turns off the contrast scrim the system may draw behind the navigation bar, so the
            // bar stays fully transparent.
            activity.getWindow().setNavigationBarContrastEnforced(false);
        }
    }

    /**
     * Pads the scroll content for system bars and IME insets and keeps the
     * extended fab clear of the navigation bar.
     */
    public static void applySettingsInsets(View insetsTarget, NestedScrollView scrollView,
            ExtendedFloatingActionButton fab) {
        // Base padding is captured once, so repeated dispatches never stack insets. For example,
        // base bottom 16, nav bar 48 and IME 300 give 16 + 300 = 316.
        final int pl = scrollView.getPaddingLeft();
        final int pt = scrollView.getPaddingTop();
        final int pr = scrollView.getPaddingRight();
        final int pb = scrollView.getPaddingBottom();
        final int fLeft;
        final int fRight;
        final int fBottom;
        if (fab != null) {
            // The fab's layout params must be MarginLayoutParams, or this cast throws.
            ViewGroup.MarginLayoutParams fabLp = (ViewGroup.MarginLayoutParams) fab.getLayoutParams();
            fLeft = fabLp.leftMargin;
            fRight = fabLp.rightMargin;
            fBottom = fabLp.bottomMargin;
        } else {
            fLeft = 0;
            fRight = 0;
            fBottom = 0;
        }
        ViewCompat.setOnApplyWindowInsetsListener(insetsTarget, (v, windowInsets) -> {
            Insets bars = windowInsets.getInsets(
                    WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
            Insets ime = windowInsets.getInsets(WindowInsetsCompat.Type.ime());
            // Whichever is taller wins, so an open keyboard replaces the nav-bar inset rather than
            // adding to it.
            int bottom = Math.max(bars.bottom, ime.bottom);
            // Top padding keeps its base value and ignores bars.top.
            scrollView.setPadding(pl + bars.left, pt, pr + bars.right, pb + bottom);
            if (fab != null) {
                ViewGroup.MarginLayoutParams fabLp = (ViewGroup.MarginLayoutParams) fab.getLayoutParams();
                fabLp.leftMargin = fLeft + bars.left;
                fabLp.rightMargin = fRight + bars.right;
                fabLp.bottomMargin = fBottom + bottom;
                fab.setLayoutParams(fabLp);
            }
            // Insets are returned unconsumed, so child views still receive them.
            return windowInsets;
        });
    }

    public static void shrinkFabOnScroll(NestedScrollView scrollView, ExtendedFloatingActionButton fab) {
        scrollView.setOnScrollChangeListener((NestedScrollView v, int scrollX, int scrollY, int oldX, int oldY) -> {
            // An unchanged scrollY, as from a horizontal-only change, leaves the fab as it is.
            if (scrollY > oldY) {
                fab.shrink();
            } else if (scrollY < oldY) {
                fab.extend();
            }
        });
    }
}
