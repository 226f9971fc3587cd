/*
 * Holds the request endpoints as public static strings: a base address read from AppConfig plus
 * paths for the requests, most of them relative to that base.
 */
package com.valsazo.baselibrary.base.http.rxhttp;

import unnamed.AppConfig;

public class Url {
    /**
     * Read once when the Url class is first loaded, so AppConfig must be ready by then, and later
     * changes to it are not picked up unless this field is reassigned.
     */
    public static String baseUrl = AppConfig.getInstance().getBaseUrl();
    public static String baidu = "http://www.baidu.com/";
    public static String test = "test";// 测试

    /**
     * The fields are not final, so any code may reassign an endpoint, and every later request
     * using that field sees the new value.
     */
    public static String send = "send";
    public static String login = "app/login";// 用户登陆
    public static String weChatLogin = "app/wechat/auth";// 微信登陆
    public static String bindWechat = "user/bindWechat";// 绑定微信
    public static String bindMobile = "user/bindMobile";// 绑定手机
    public static String home = "home/course";// 推荐
    public static String resources = "resources/page";// 教学资源
    public static String resourcesAdd = "resources/add";
    public static String resourcesOne = "resources/one";
    public static String plan = "sailingPlan/page";// 研学计划
    public static String sailingPlanOne = "sailingPlan/one";// 研学计划详情
    public static String sailingPlanExit = "sailingPlan/exit";
    public static String wisdomFile = "wisdomFile/page";// 素养材料
    public static String dictitem = "common/dictitem/list";
    public static String course = "course/page";// 精选课程
    public static String courseOne = "course/one";// 课程详情
    public static String liveBack = "liveBack/page";// 直播课程
    public static String liveBackOne = "liveBack/one";// 直播详情
    public static String order = "order/page";// 我的订单
    public static String orderOne = "order/one";// 订单详情
    public static String orderCreate = "order/create";// 创建订单
    public static String createBeforeCheck = "order/createBeforeCheck";// 创建订单-前检查
    public static String orderQuery = "order/query";// 查询订单是否支付成功
    public static String learnRecord = "learnRecord/page";// 学习记录列表
    public static String learnRecordAdd = "learnRecord/add";// 添加观看记录
    public static String feedback = "feedback/add";// 信息反馈
    /**
     * Holds a full address rather than a path relative to baseUrl, like baidu above.
     */
    public static String findProvinceCityAreaList = "http://i.service.example/ams/common/findProvinceCityAreaList";// 城市列表
    public static String userOne = "user/one";// 个人信息
    public static String changeMobile = "user/changeMobile";// 更改手机号
    public static String setPassword = "user/setPassword";// 设置密码
    public static String modifyPassword = "app/modifyPassword";// 修改密码
    public static String checkMobileCode = "app/checkMobileCode";// 检查短信验证码
}
