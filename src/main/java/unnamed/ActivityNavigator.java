/*
 * Starts the app's screens through Intents: login and main screens that clear the task, the
 * payment screen, and any screen named by a banner's JSON action. The payment screen gets price,
 * title, VIP flag, sale type and id. Every purchase entry point ends in toPayActivity, where
 * saleTitle picks the title from the sale type, and every error report ends in handleError. A
 * start from a plain Context adds FLAG_ACTIVITY_NEW_TASK, because Android requires it to start an
 * activity from outside an activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valsazo.baselibrary.BaseApplication;
import com.valsazo.cdq.GlobalConfig;
import com.valsazo.cdq.MainActivity;
import com.valsazo.cdq.bean.UserBean;
import com.valsazo.cdq.mvp.ui.activity.LoginActivity;
import com.valsazo.cdq.mvp.ui.activity.LogoutActivity;
import com.valsazo.cdq.mvp.ui.activity.PayActivity;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Map;

/**
 * The app's screen changes and the shared reactions to server errors, plus number and keyboard
 * helpers used by the screens.
 */
public final class ActivityNavigator {
    /** errCode of a missing or expired token: the user must log in again. */
    public static final String TOKEN_ERROR = "401";

    private ActivityNavigator() {
    }

    public static void toLogin(Activity activity) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    /** Opens the main screen as the only screen of the task. */
    public static void toHome(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        // CLEAR_TASK together with NEW_TASK removes every screen below, so Back from the main
        // screen leaves the app instead of going back to login.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    public static void toMain(Activity activity) {
        toHome(activity);
    }

    public static void afterLogin(Activity activity) {
        toHome(activity);
    }

    /** Drops the stored user and shows the login screen as the only screen of the task. */
    public static void logout(Activity activity) {
        // The session is dropped before the login screen starts, so that screen finds no stored
        // user.
        UserSession.logout();
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Buying an item. A VIP-free item bought by a non-VIP opens the VIP purchase instead, as its
     * button ("开通VIP") says.
     */
    public static void toBuy(Activity activity, int isVipFree, long price, int saleType, int id) {
        // The VIP redirect applies only when both conditions hold: the item is marked VIP-free and
        // the stored user is not VIP. A VIP user goes through the normal payment.
        if (isVipFree == GlobalConfig.VipFreeEnum.isFree.getType() && !UserSession.isVip()) {
            toBuyVip(activity);
            return;
        }
        toPayActivity(activity, price, saleTitle(saleType), false, saleType, id);
    }

    public static void toPay(Activity activity, int isVipFree, long price, int saleType, int id) {
        toPayActivity(activity, price, saleTitle(saleType), false, saleType, id);
    }

    public static void startPurchase(Activity activity, int isVipFree, long price, int saleType, int id) {
        toBuy(activity, isVipFree, price, saleType, id);
    }

    /** The VIP membership at the stored user's VIP price. */
    public static void toBuyVip(Context context) {
        UserBean user = UserSession.getUser();
        int vip = GlobalConfig.SaleTypeEnum.vip.getType();
        // With no stored user the price is 0. The id sent is the user's id, not an item's.
        toPayActivity(context, user == null ? 0 : user.getVipPrice(), saleTitle(vip), true, vip, UserSession.getUserId());
    }

    public static void toPayActivity(Context context, long price, String title, boolean vip, int saleType, int id) {
        Intent intent = new Intent(context, PayActivity.class);
        intent.putExtra("price", price);
        intent.putExtra("title", title);
        intent.putExtra("vip", vip);
        intent.putExtra("saleType", saleType);
        intent.putExtra("id", id);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static String saleTitle(int saleType) {
        // Live, plan and VIP sale types each get their own title. Any other value gets the last,
        // default title.
        if (saleType == GlobalConfig.SaleTypeEnum.live.getType()) return "购买直播回放";
        if (saleType == GlobalConfig.SaleTypeEnum.plan.getType()) return "报名航海计划";
        if (saleType == GlobalConfig.SaleTypeEnum.vip.getType()) return "开通VIP会员";
        return "购买课程";
    }

    /**
     * A banner's action: a JSON object whose "className" names the screen (a full class name, or a
     * simple one in mvp.ui.activity); its other values go along as extras.
     */
    public static void navigate(Context context, String androidJson) {
        if (TextUtils.isEmpty(androidJson)) {
            return;
        }
        try {
            // A string that is not a JSON object, a missing className, or an unknown class throws
            // an exception. The catch below logs it and starts nothing.
            JsonObject json = new JsonParser().parse(androidJson).getAsJsonObject();
            String className = json.get("className").getAsString();
            // A name without a dot is treated as a simple name.
            // {"className":"VideoDetailsActivity","id":12} opens
            // com.valsazo.cdq.mvp.ui.activity.VideoDetailsActivity with an int extra id of 12.
            if (!className.contains(".")) {
                className = "com.valsazo.cdq.mvp.ui.activity." + className;
            }
            Intent intent = new Intent(context, Class.forName(className));
            for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
                JsonElement value = entry.getValue();
                // Nested objects, arrays and JSON null are skipped, so only booleans, numbers and
                // strings become extras.
                if ("className".equals(entry.getKey()) || !value.isJsonPrimitive()) continue;
                if (value.getAsJsonPrimitive().isBoolean()) {
                    intent.putExtra(entry.getKey(), value.getAsBoolean());
                } else if (value.getAsJsonPrimitive().isNumber()) {
                    // Every number goes in as an int, so the target screen must read it with
                    // getIntExtra. A fraction loses its decimal part.
                    intent.putExtra(entry.getKey(), value.getAsInt());
                } else {
                    intent.putExtra(entry.getKey(), value.getAsString());
                }
            }
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            Logger.d("ActivityNavigator", "no screen for action " + androidJson);
        }
    }

    /** A token error logs the user out through LogoutActivity; any other error is shown as a toast. */
    public static void handleError(String errCode, String message, Context context) {
        if (TOKEN_ERROR.equals(errCode)) {
            // Without a context the application context is used. It is not an Activity, so it gets
            // the new-task flag below.
            Context ctx = context == null ? BaseApplication.getContext() : context;
            Intent intent = new Intent(ctx, LogoutActivity.class);
            // An empty or null server message is replaced by a default tip for the logout screen.
            intent.putExtra("extra_tip", TextUtils.isEmpty(message) ? "登录已失效，请重新登录" : message);
            if (!(ctx instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            ctx.startActivity(intent);
        } else {
            ToastUtil.show(message);
        }
    }

    public static void showError(String errCode, String message, Context context) {
        handleError(errCode, message, context);
    }

    public static void showError(String errCode, String message) {
        handleError(errCode, message, null);
    }

    public static void reportError(String errCode, String message) {
        handleError(errCode, message, null);
    }

    /** Counts from 10000 up are shown in 万 with one decimal: 12345 → "1.2万". */
    public static String formatNumber(int number) {
        // Numbers under 10000, negatives included, are shown unchanged.
        if (number < 10000) {
            return String.valueOf(number);
        }
        // The decimal point moves four places left and the value is cut, not rounded, to one
        // decimal, so 19999 gives 1.9. stripTrailingZeros drops a zero decimal, so 10000 gives
        // "1万" and 100000 gives "10万". toPlainString keeps the latter from printing as 1E+1.
        return new BigDecimal(number).movePointLeft(4).setScale(1, RoundingMode.DOWN).stripTrailingZeros().toPlainString() + "万";
    }

    public static String formatCount(int number) {
        return formatNumber(number);
    }

    public static void hideKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        // With no focused view there is no window token to pass, so nothing is hidden.
        if (focus != null) {
            inputMethodManager(activity).hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public static void showSoftInput(EditText editText) {
        // Focus is requested first because the input method shows the keyboard for the focused
        // view.
        editText.requestFocus();
        inputMethodManager(editText.getContext()).showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void showKeyboard(EditText editText) {
        showSoftInput(editText);
    }

    public static InputMethodManager inputMethodManager(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
