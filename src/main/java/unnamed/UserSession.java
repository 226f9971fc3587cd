/*
 * Stores the signed-in user and simple settings in the app's private "common_settings"
 * preferences. The user is kept as Gson JSON under "UserBean" and parsed again on every read, so
 * the token, id and VIP checks each reparse it. Logout saves null, which Gson writes as the text
 * null and reads back as no user. Writes use commit, which blocks until the change is stored.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.valsazo.baselibrary.BaseApplication;
import com.valsazo.cdq.GlobalConfig;
import com.valsazo.cdq.bean.UserBean;

import java.io.Serializable;

public class UserSession {

    /**
     * 注销
     */
    public static void logout() {
        saveUser(null);
    }

    public static String getToken() {
        return getJwt();
    }

    public static String getJwt() {
        // A missing user gives an empty token, not null. getUser runs twice here, parsing the JSON
        // each time.
        return getUser() == null ? "" : getUser().getJwt();
    }

    /**
     * 获取用户信息
     */
    public static UserBean getUser() {
        // UserBeanHolder supplies the TypeToken that tells Gson to rebuild a UserBean.
        return getObject ("UserBean" , new UserBeanHolder());
    }

    public static int getUserId(){
       // 0 stands for no user.
       return getUser()==null?0:getUser().getId();
    }
    /**
     * 判断是否是VIP会员
     */
    public static boolean isVip(){
        return getUser()!=null && getUser().getType()== GlobalConfig.UserVipTypeEnum.isVip.getType();
    }

    /**
     * 会员：与 VIP 同一判断
     */
    public static boolean isMember() {
        return isVip();
    }

    public static void save(UserBean userBean) {
        saveUser(userBean);
    }

    /**
     * 保存用户信息
     */
    public static void saveUser(UserBean userBean) {
        // A user saved without a JWT inherits the stored one. The old token must be read before
        // the put below overwrites the entry.
        if (userBean != null && TextUtils.isEmpty(userBean.getJwt()))
            userBean.setJwt(getJwt());
        putObject("UserBean", userBean);
    }

    /**
     * 保存字符串
     */
    public static void putString(String key, String value) {
        BaseApplication.getContext().getSharedPreferences("common_settings", Context.MODE_PRIVATE).edit()
                .putString(key, value).commit();
    }

    /**
     * 取出字符串
     */
    public static String getString(String key, String defaultVal) {
        return BaseApplication.getContext().getSharedPreferences( "common_settings", Context.MODE_PRIVATE).getString(key, defaultVal);
    }

    /**
     * 保存boolean值
     */
    public static void putBoolean(String key, boolean value) {
        BaseApplication.getContext().getSharedPreferences("common_settings", Context.MODE_PRIVATE).edit()
                .putBoolean(key, value).commit();
    }

    /**
     * 取出boolean值
     */
    public static boolean getBoolean(String key, boolean defaultVal) {
        return BaseApplication.getContext().getSharedPreferences( "common_settings", Context.MODE_PRIVATE).getBoolean(key, defaultVal);
    }

    /**
     * 保存对象
     */
    public static void putObject(String key, Serializable object) {
        // A new Gson is built on each call, and a null object becomes the JSON text null.
        putString(key, new GsonBuilder().create().toJson(object));
    }

    /**
     * 获取对象
     */
    public static <T extends Serializable> T getObject(String key, TypeToken<T> reference) {
        try {
            // A missing key passes null to Gson, which returns null. Any parse failure also gives
            // null, so an unreadable entry reads the same as being logged out.
            return new GsonBuilder().create().fromJson(getString(key, null), reference.getType());
        } catch (Exception e) {
            return null;
        }
    }
}
