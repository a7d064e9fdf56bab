// Stand-in for org.lcsky.SVProgressHUD (a progress HUD library not served by Maven Central): a small dialog with a
// spinning ProgressBar and a status text, one per Context, shown and dismissed on the main thread.
package org.lcsky;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.Map;
import java.util.WeakHashMap;

public class SVProgressHUD {
    private static final Map<Context, Dialog> HUDS = new WeakHashMap<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Shows the HUD with the status text, and a spinner when showIndicator is true, until dismiss(context). */
    public static void showInView(final Context context, final String status, final boolean showIndicator) {
        runOnMain(() -> show(context, status, showIndicator));
    }

    /** Shows the status text alone and dismisses it after the given seconds. */
    public static void showInViewWithoutIndicator(final Context context, final String status, final float seconds) {
        runOnMain(() -> {
            final Dialog hud = show(context, status, false);
            MAIN.postDelayed(() -> {
                if (HUDS.get(context) == hud) {
                    dismiss(context);
                }
            }, (long) (seconds * 1000));
        });
    }

    /** Dismisses the HUD shown for this context, if any. */
    public static void dismiss(final Context context) {
        runOnMain(() -> {
            Dialog hud = HUDS.remove(context);
            if (hud != null && hud.isShowing()) {
                hud.dismiss();
            }
        });
    }

    private static Dialog show(Context context, String status, boolean showIndicator) {
        Dialog old = HUDS.remove(context);
        if (old != null && old.isShowing()) {
            old.dismiss();
        }
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (20 * density);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(pad, pad, pad, pad);
        box.setMinimumWidth((int) (120 * density));
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(10 * density);
        box.setBackground(background);
        if (showIndicator) {
            box.addView(new ProgressBar(context));
        }
        TextView text = new TextView(context);
        text.setText(status);
        text.setTextColor(Color.WHITE);
        text.setGravity(Gravity.CENTER);
        text.setPadding(0, showIndicator ? pad / 2 : 0, 0, 0);
        box.addView(text);

        Dialog hud = new Dialog(context);
        hud.requestWindowFeature(Window.FEATURE_NO_TITLE);
        hud.setCancelable(false);
        hud.setContentView(box);
        if (hud.getWindow() != null) {
            hud.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        hud.show();
        HUDS.put(context, hud);
        return hud;
    }

    private static void runOnMain(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            MAIN.post(action);
        }
    }
}
