package unnamed;

import android.text.TextUtils;
import android.widget.Toast;

import com.valsazo.baselibrary.BaseApplication;

/**
 * Short toasts through the application context; empty text shows nothing.
 */
public final class ToastUtil {

    private ToastUtil() {
    }

    public static void show(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(BaseApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showToast(String msg) {
        show(msg);
    }
}
