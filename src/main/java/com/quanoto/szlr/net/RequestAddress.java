/*
 * Holds the server endpoint addresses as compile-time string constants, each built by appending a
 * path to URL_BASE. Request classes pass one of these to their ProjectRequest constructor, and
 * AppTaskRequest also builds its own addresses from URL_BASE, so changing the base moves every
 * endpoint at once.
 */
package com.quanoto.szlr.net;

public class RequestAddress {

    /**
     * Every other address depends on this value. They are static final concatenations of
     * constants, so they are inlined where they are used, and callers must be recompiled after it
     * changes.
     */
    public static final String URL_BASE = "https://app-server.example/kdgk";



    public static final String URL_CALLBACK = URL_BASE + "/callback/addCallback2";//意见反馈(参数：userid,token,content)

    /**
     * Account endpoints: login by credentials or by SMS code, sending the SMS code, redeeming a
     * code, VIP status, nickname changes and the key and token lookup.
     */
    public static final String URL_LOGIN = URL_BASE + "/user/login";//登录

    public static final String URL_CREATEORDER = URL_BASE + "/order/createorder";//创建订单

    public static final String URL_SENDSMS = URL_BASE + "/user/sendSms";//发送短信验证码（参数：手机号phone）
    public static final String URL_SMSLOGIN = URL_BASE + "/user/smsloginnew";//手机号+验证码登录（参数： phone,code）
    public static final String URL_USECODE = URL_BASE + "/code/usecode";// 兑换码兑换 (参数：userid,token,code)
    public static final String URL_ISVIP = URL_BASE + "/user/isvip";//会员信息
    public static final String URL_NICKEDIT = URL_BASE + "/user/updateNickname";// 修改昵称(参数：userid,token,nickname)
    public static final String URL_GETAPIKEYANDTOKEN = URL_BASE + "/common/getSzlrTokenAndApikey";//获取对应apikey和token
    public static final String URL_GETDEFAULTFRIEND = URL_BASE + "/szlrFriend/getDefaultFriend";//获取默认朋友

    /**
     * Endpoints for creating a friend and editing its individual attributes, plus the look and
     * voice option lists used while editing.
     */
    public static final String URL_ADDFRIEND = URL_BASE + "/szlrFriend/addFriend";//新增一个好朋友
    public static final String URL_EDITXINGGE = URL_BASE + "/szlrFriend/editXingge";// 修改一个好朋友的性格
    public static final String URL_EDITGUANXI = URL_BASE + "/szlrFriend/editGuanxi";//修改一个好朋友的关系
    public static final String URL_EDITJINGLI = URL_BASE + "/szlrFriend/editJingli";//修改一个好朋友的经历
    public static final String URL_EDITNAMESEXXINGXIANG = URL_BASE + "/szlrFriend/editFriendNameAndSexAndXingxiang";//修改一个好朋友的性别、姓名或形象
    public static final String URL_EDITYINSE = URL_BASE + "/szlrFriend/editYinse";//修改一个好朋友的声音
    public static final String URL_GETXINGXIANGLIEBIAO = URL_BASE + "/szlrXingxiang/getXingxiangLiebiao";//获取形象列表
    public static final String URL_GETYINSELIEBIAO = URL_BASE + "/szlrYinse/getYinseLiebiao";//获取音色列表

    public static final String URL_GETPRICELIST = URL_BASE + "/price/pricelist";//获取价格列表

    public static final String URL_XIEYIXIANGQING = URL_BASE + "/xieyi/getByAppAndLeixing";//协议详情
    public static final String URL_GETVERSION = URL_BASE + "/version/getversion";//版本信息

    public static final String URL_GETSTS = URL_BASE + "/stsobject/getSts2";//获取访问对象的访问stsobject(参数：userid,token,filetypes,deletetime,folder)

    public static final String URL_GETQQQUNINFO = URL_BASE + "/app/getQQqun";//获取Q群信息
    public static final String URL_TASKDELETESINGLE = URL_BASE + "/ocrtask/deleteTask";//删除单个任务


}
