/*
 * Builds a progress dialog in code, without a layout file: a vertical, centred box with a spinner
 * above a white label on a translucent black background.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small "loading" box with a spinner; the two-argument form decides whether back or an outside
 * tap may close it.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        // The one-argument form is cancelable, passing true.
        this(context, true);
    }

    public LoadingDialog(Context context, boolean cancel) {
        super(context);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(48, 36, 48, 36);
        // #CC000000 is black with alpha 0xCC, about 80% opaque, so the screen behind shows
        // faintly.
        box.setBackgroundColor(Color.parseColor("#CC000000"));
        box.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText("加载中...");
        text.setTextColor(Color.WHITE);
        box.addView(text);
        setContentView(box);
        // getWindow can return null, hence the check; a transparent window background leaves only
        // the dark box visible instead of the default dialog frame.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // One flag governs both the back key and a tap outside the box.
        setCancelable(cancel);
        setCanceledOnTouchOutside(cancel);
    }
}
