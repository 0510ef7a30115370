/*
 * Turns an acid code given as a decimal string into a fixed Chinese label for that code. Any code
 * without a case gets an empty string.
 */
package com.welvidor.natives.ivp.common.util;

import android.text.TextUtils;

public class AcidUtil {
    /**
     * acid must be null, empty or a plain decimal integer, because Integer.parseInt throws
     * NumberFormatException on text such as "12a" or " 1020". For example, "2401" gives "登录/注册".
     */
    public static String getAcidDescription(String acid){
        int num;
        if(!TextUtils.isEmpty(acid)){
            num =Integer.parseInt(acid);
        }else{
            // Null or empty input becomes 0. No case has 0, so such input returns "".
            num = 0;
        }
        // The empty default is also what an unknown code returns, so a caller cannot tell an
        // unknown code from empty input.
        String result="";
        // The cases are not in numeric order. Java rejects duplicate case labels at compile time,
        // so each code maps to exactly one label, and a new code must not reuse an existing
        // number.
        switch (num) {
            case 1020:
                result = "我的资料";
                break;
            case 1005:
                result = "查看他人资料";
                break;
            case 2174:
                result = "登录手机";
                break;
            case 2349:
                result = "IM token";
                break;
            case 2352:
                result = "成就概要";
                break;
            case 2351:
                result = "成就任务";
                break;
            case 2456:
                result = "我的徽章";
                break;
            case 2458:
                result = "我的座驾列表";
                break;
            case 1040:
                result = "第三方登录";
                break;
            case 1102:
                result = "领取礼包";
                break;
            case 1097:
                result = "更换座驾";
                break;
            case 1090:
                result = "礼物数据";
                break;
            case 2403:
                result = "膜拜得贝壳";
                break;
            case 2377:
                result = "账户余额";
                break;
            case 2404:
                result = "成就排行";
                break;
            case 2350:
                // This label carries its own tabId legend (1 to 5) inside the returned text.
                // Callers see it verbatim.
                result = "新版资料 tabId: 1-vip，2-财富，3-座驾，4-徽章，5-主播资料";
                break;
            case 1091:
                result = "活动信息";
                break;
            case 2402:
                result = "找回密码";
                break;
            case 2401:
                result = "登录/注册";
                break;
            case 1101:
                result = "礼物库存";
                break;
            case 2466:
                result = "火力榜";
                break;
            case 2464:
                result = "火力相关";
                break;
            case 1002:
                result = "登录";
                break;
            case 1004:
                result = "进入房间";
                break;
            case 2190:
                result = "开启单个宝箱";
                break;
            // The home-page codes 2337 and 2339 to 2342 all return labels that start with "首页-".
            case 2339:
                result = "首页-附近";
                break;
            case 2341:
                result = "首页-关注";
                break;
            case 2337:
                result = "首页-精选";
                break;
            case 2340:
                // Like 2350, this label embeds a tab-id legend (1 to 7) directly in the string.
                result = "首页-TabId: 1好声音 2:女神 3:萌妹 4 劲爆 5模特 6小清新 7 新秀";
                break;
            case 2342:
                result = "首页-看过";
                break;
            case 2343:
                result = "关注及历史直播人数";
                break;
            case 2345:
                result = "未开播房间主播推荐";
                break;
            case 2344:
                result = "URL信息";
                break;
            case 2463:
                result = "聊天边框";
                break;
            case 2491:
                result = "头像框";
                break;
            case 2170:
                // 2170 and 2171 sit next to each other in the switch and are paired by their
                // labels: sending a code and binding a phone.
                result = "发送验证码";
                break;
            case 2171:
                result = "绑定手机";
                break;
            case 2383:
                result = "查询挂票";
                break;
            case 2380:
                result = "购买白银守护";
                break;
            case 2371:
                result = "每日任务";
                break;
            case 2393:
                result = "PK信息";
                break;
            case 2363:
                result = "捕鱼 Token";
                break;
            case 2366:
                result = "精灵女神任务";
                break;
            case 2362:
                result = "房间消息上行";
                break;
            case 2355:
                result = "技能列表";
                break;
            case 2459:
                result = "所有徽章&座驾";
                break;
            case 2165:
                result = "直播间的更多切页中判断是否有节日活动接口";
                break;
            case 2319:
                result = "上报关注列表";
                break;
            case 2315:
                result = "发现礼包";
                break;
            case 2449:
                result = "点券道具";
                break;
            case 2179:
                result = "获取免费礼物数量";
                break;
            case 2178:
                result = "定时生成免费礼物";
                break;
            case 2124:
                result = "小财神加持";
                break;
            case 2110:
                result = "守护列表";
                break;
            case 1009:
                result = "检测更新";
                break;
            case 2188:
                result = "广告页";
                break;
            case 2185:
                result = "个人名片信息";
                break;
            case 2176:
                result = "第三方登录设定密码";
                break;
            case 2166:
                result = "微信充值";
                break;
            case 2163:
                result = "首页/房间任务";
                break;
            case 2161:
                result = "节日任务";
                break;
            case 2142:
                result = "是否加入家族";
                break;
            case 1006:
                result = "送礼";
                break;
            case 2172:
                result = "微信用户信息";
                break;
            case 2370:
                result = "排行榜切页";
                break;
            case 2406:
                result = "获取主播徽章和主播任务当前星级";
                break;
            case 2410:
                result = "焦点列表";
                break;
            case 2411:
                result = "抢月饼";
                break;
            case 2412:
                result = "首页PK列表";
                break;
            case 2413:
                result = "直播间公共参数、活动";
                break;
            case 2414:
                result = "青少年模式";
                break;
            case 2419:
                result = "真爱团";
                break;
            case 2436:
                result = "图片视频列表";
                break;
            case 2441:
                result = "svga car";
                break;
            case 2442:
                result = "新版他人资料";
                break;
            case 2445:
                result = "退出登录";
                break;
            case 2462:
                result = "限时活动";
                break;
            case 2467:
                result = "日周月粉丝前三位";
                break;
            case 2469:
                result = "动态";
                break;
            case 2492:
                result = "喇叭皮肤";
                break;
            case 2493:
                result = "签到";
                break;
            // The last case. Because the switch has no default branch, an unmatched code leaves
            // result at "".
            case 2496:
                result = "主页导航栏配置";
                break;
        }
        return result;
    }
}
