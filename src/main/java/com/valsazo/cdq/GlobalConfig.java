/*
 * Holds app-wide constants: a debug flag computed once from the package's flags, and seven enums
 * that pair named choices with integer codes. The enums cover VIP state, free listening, sale
 * type, course media, learning records, audio source and SMS purpose. Each enum exposes its
 * integer code through getType().
 */
package com.valsazo.cdq;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.valsazo.baselibrary.BaseApplication;

public class GlobalConfig {
    /**
     * Evaluated once, when GlobalConfig is first loaded, using BaseApplication.getContext() at
     * that moment. If that context is null, isDebuggable throws and catches a
     * NullPointerException, so the flag is false for the rest of the process.
     */
    public static final boolean isDebug = isDebuggable(BaseApplication.getContext());

    public static boolean isDebuggable(Context ctx) {
        boolean debuggable = false;
        try {
            ApplicationInfo appinfo = ctx.getApplicationInfo();
            // Bit test on the manifest's debuggable flag: any non-zero result of flags AND
            // FLAG_DEBUGGABLE means true.
            debuggable = (0 != (appinfo.flags & ApplicationInfo.FLAG_DEBUGGABLE));
        } catch (Exception e) {
        }
        return debuggable;
    }

    /**
     * Codes start at 1 and are not ordinals: isVip.ordinal() is 1 but isVip.getType() is 2, so
     * comparisons with stored or received codes must use getType().
     */
    public enum UserVipTypeEnum {
        isNotVip(1),// 不是永久vip会员
        isVip(2),// 是永久vip会员
        isOverdueVip(3),// 是过期vip会员
        isDeactivateVip(4);// 停用vip会员
        public int type;
        UserVipTypeEnum(int type) {
            this.type = type;
        }
        public int getType() {
            return type;
        }
    }

    public enum VipFreeEnum {
        isFree(1);//试听
        public int type;
        VipFreeEnum(int type) {
            this.type = type;
        }
        public int getType() {
            return type;
        }
    }

    public enum SaleTypeEnum {
        course(1),//课程
        live(2),//直播
        plan(3),//方案
        vip(4);//vip
        public int type;
        SaleTypeEnum(int type) {
            this.type = type;
        }
        public int getType() {
            return type;
        }
    }

    public enum CourseTypeEnum {
        video(1),//视频
        audio(2);//音频
        public int type;
        CourseTypeEnum(int type) {
            this.type = type;
        }
        public int getType() {
            return type;
        }
    }

    public enum LearnRecordTypeEnum {
        course(1),//课程
        live(2);//直播
        public int type;
        LearnRecordTypeEnum(int type) {
            this.type = type;
        }
        public int getType() {
            return type;
        }
    }

    public enum AudioTypeEnum {
        course(1),//课程
        listen(2);//音频
        public int type;
        AudioTypeEnum(int type) {
            this.type = type;
        }
        public int getType() {
            return type;
        }
    }

    /**
     * Five SMS purposes with codes 1 to 5 in declaration order; editing a number changes what
     * every caller of getType() gets.
     */
    public enum SmsTypeEnum {
        bind(1),//注册绑定
        changePhone(2),//换绑手机
        login(3),//登录
        forgetPwd(4),//找回密码
        checkPhone(5);//验证旧手机
        public int type;
        SmsTypeEnum(int type) {
            this.type = type;
        }
        public int getType() {
            return type;
        }
    }

}
