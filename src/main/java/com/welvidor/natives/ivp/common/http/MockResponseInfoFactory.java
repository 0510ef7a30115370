/*
 * Supplies canned server replies as JSON text, one static method per reply, so parsing and screen
 * code can run without a live backend. Most methods return a fixed string literal built by
 * concatenation, so each call gives equal text. Two methods instead build their text at call time
 * with a new Gson instance. Most replies share an envelope of code, data, message and
 * responsestamp, but the fields, the JSON type of code and the nesting vary from method to method.
 * So each string fits only the model it was written for. The methods never call one another, and
 * the only shared state is the static counter the notification builder reads and advances.
 */
package com.welvidor.natives.ivp.common.http;

import com.google.gson.Gson;
import com.welvidor.natives.ivp.common.bean.ResponseInfo;
import com.welvidor.natives.ivp.common.http.mockbean.NotificationMockBean;

/**
 * Mock http responses in the {@link ResponseInfo} json format.
 */
public class MockResponseInfoFactory {

    // Incremented for every mock notification to give each one a new message id
    public static int notifyCount = 100;

    /**
     * Returns the same literal on every call and computes nothing, so a test asserting exact
     * values can rely on the numbers below. The reply has code, data and responsestamp but no
     * message field, so a model that maps message keeps whatever value it is constructed with.
     */
    public static String getLotteryResponse() {
        // Here code is the quoted JSON string "200", not a number, so a model that maps code has
        // to accept a quoted value for this reply. data.datas is a list of seven integers holding
        // 1 through 7 out of order, with 5 first. The remaining data fields are day 6 and
        // saveStars 4. prizeDesc holds five strings, each opened by its ordinal 1 to 5, so the
        // list order is also the display order of the text.
        return "{\n" +
                "    \"code\": \"200\",\n" +
                "    \"data\": {\n" +
                "        \"datas\": [\n" +
                "            5,\n" +
                "            1,\n" +
                "            2,\n" +
                "            3,\n" +
                "            4,\n" +
                "            6,\n" +
                "            7\n" +
                "        ],\n" +
                "        \"day\": 6,\n" +
                "        \"prizeDesc\": [\n" +
                "            \"1.单日达成5星任务可获得：3个幸运红包\",\n" +
                "            \"2.一周内，每日至少达成1星任务可获得：\n" +
                "   幸运红包x1，镖旗x10，广播x20\",\n" +
                "            \"3.一周内总星达到18星的可获得：5个幸运红包。\",\n" +
                "            \"4.一周内总星达到25星的可获得：10万金豆，\n" +
                "   8个幸运红包。\",\n" +
                "            \"5.一周内总星达到33星的可获得：20万金豆，\n" +
                "   10个幸运红包，1个阳光普照。\"\n" +
                "        ],\n" +
                "        \"saveStars\": 4\n" +
                "    },\n" +
                "    \"responsestamp\": \"20190326112010528140\"\n" +
                "}";
    }

    /**
     * Returns a single literal whose main feature is nesting. The task rows are grouped into one
     * inner list per star level, so a consumer's model has to mirror a list of lists rather than a
     * flat list.
     */
    public static String getStarTaskResponse() {
        // data.datas holds five inner lists: the first has three task objects and the other four
        // have two each, eleven tasks in all, with taskStatus 0 in two of them and 1 in the rest.
        // Inside datas, taskNum is a current/target string such as "20/50". Inside data.safe,
        // which has four entries, taskNum is a bare number (1, 0, 1, 0). So the two task shapes
        // cannot share one field type for taskNum. code is numeric here, currStar is 5, weekStars
        // is 21 and message is empty.
        return  "{\n" +
                "    \"code\": 200,\n" +
                "    \"data\": {\n" +
                "        \"currStar\": 5,\n" +
                "        \"datas\": [\n" +
                "            [\n" +
                "                {\n" +
                "                    \"task\": \"一星 日榜第一名送礼超过10万\",\n" +
                "                    \"taskNum\": \"20/50\",\n" +
                "                    \"taskStatus\": 1\n" +
                "                },\n" +
                "                {\n" +
                "                    \"task\": \"房间内有一名用户送礼中奖百倍\",\n" +
                "                    \"taskNum\": \"10/50\",\n" +
                "                    \"taskStatus\": 0\n" +
                "                },\n" +
                "                {\n" +
                "                    \"task\": \"至少2人送礼\",\n" +
                "                    \"taskNum\": \"10/60\",\n" +
                "                    \"taskStatus\": 1\n" +
                "                }\n" +
                "            ],\n" +
                "            [\n" +
                "                {\n" +
                "                    \"task\": \"二星 日榜第一名用户送礼超过50万\",\n" +
                "                    \"taskNum\": \"20/50\",\n" +
                "                    \"taskStatus\": 0\n" +
                "                },\n" +
                "                {\n" +
                "                    \"task\": \"至少4个用户送礼\",\n" +
                "                    \"taskNum\": \"10/50\",\n" +
                "                    \"taskStatus\": 1\n" +
                "                }\n" +
                "            ],\n" +
                "            [\n" +
                "                {\n" +
                "                    \"task\": \"三星 日榜第一名用户送礼超过50万\",\n" +
                "                    \"taskNum\": \"20/50\",\n" +
                "                    \"taskStatus\": 1\n" +
                "                },\n" +
                "                {\n" +
                "                    \"task\": \"至少4个用户送礼\",\n" +
                "                    \"taskNum\": \"10/50\",\n" +
                "                    \"taskStatus\": 1\n" +
                "                }\n" +
                "            ],\n" +
                "            [\n" +
                "                {\n" +
                "                    \"task\": \"四星 日榜第一名用户送礼超过50万\",\n" +
                "                    \"taskNum\": \"20/50\",\n" +
                "                    \"taskStatus\": 1\n" +
                "                },\n" +
                "                {\n" +
                "                    \"task\": \"至少4个用户送礼\",\n" +
                "                    \"taskNum\": \"10/50\",\n" +
                "                    \"taskStatus\": 1\n" +
                "                }\n" +
                "            ],\n" +
                "            [\n" +
                "                {\n" +
                "                    \"task\": \"五星 日榜第一名用户送礼超过50万\",\n" +
                "                    \"taskNum\": \"20/50\",\n" +
                "                    \"taskStatus\": 1\n" +
                "                },\n" +
                "                {\n" +
                "                    \"task\": \"至少4个用户送礼\",\n" +
                "                    \"taskNum\": \"10/50\",\n" +
                "                    \"taskStatus\": 1\n" +
                "                }\n" +
                "            ]\n" +
                "        ],\n" +
                "        \"safeDesc\": \"房间新增或续费白银守护每2次可增加1星，新增黄金守护增加3星，\n" +
                "每周守护最多增加3星。\",\n" +
                "        \"safe\": [\n" +
                "            {\n" +
                "                \"task\": \"新增或续费白银守护\",\n" +
                "                \"taskNum\": 1\n" +
                "            },\n" +
                "            {\n" +
                "                \"task\": \"新增黄金守护\",\n" +
                "                \"taskNum\": 0\n" +
                "            },\n" +
                "            {\n" +
                "                \"task\": \"新增或续费白银守护\",\n" +
                "                \"taskNum\": 1\n" +
                "            },\n" +
                "            {\n" +
                "                \"task\": \"新增黄金守护\",\n" +
                "                \"taskNum\": 0\n" +
                "            }\n" +
                "        ],\n" +
                "        \"weekStars\": 21\n" +
                "    },\n" +
                "    \"message\": \"\",\n" +
                "    \"responsestamp\": \"20190325141241503076\"\n" +
                "}";
    }

    /**
     * Pairs with getDisplayConfigResponse. The data block has the same shape and can still be
     * parsed, but code is 500 and isDisplay lists three entries instead of four. A caller can use
     * it to check that a non-200 code is handled even when a full data object is present, rather
     * than trusting data because it parsed.
     */
    public static String getDisplayErrorResponse() {
        // isDisplay is an array of single-key objects, not one map. Each element maps a numeric
        // string key to the string "1", in the order 2, 1, 3. To read it, a model needs a list of
        // maps or a custom adapter, and a lookup by key has to scan every element. isOpen is the
        // string "1", not a boolean or number. There is no message field, so a message-based error
        // display has nothing to show for this reply.
        return "{\n" +
                "    \"code\": 500,\n" +
                "    \"responsestamp\": \"20170104174957323836\",\n" +
                "    \"data\": {\n" +
                "        \"isDisplay\": [\n" +
                "            {\n" +
                "                \"2\": \"1\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"1\": \"1\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"3\": \"1\"\n" +
                "            }\n" +
                "        ],\n" +
                "        \"isOpen\": \"1\"\n" +
                "    }\n" +
                "}";
    }

    /**
     * Shares its envelope and responsestamp with the error variant above. It differs only in code,
     * which is 200, and in one extra isDisplay element, so comparing results from the two methods
     * isolates exactly those two changes.
     */
    public static String getDisplayConfigResponse() {
        // isDisplay holds four single-key objects with keys 2, 1, 3 and 6 in that order, each
        // mapped to the string "1". The keys are neither sorted nor contiguous, so code that
        // treats them as ascending indices or as positions in the array gets wrong answers. Set
        // against the error variant, key 6 appears only in this success reply, which lets a test
        // check that an extra key flows through.
        return "{\n" +
                "    \"code\": 200,\n" +
                "    \"responsestamp\": \"20170104174957323836\",\n" +
                "    \"data\": {\n" +
                "        \"isDisplay\": [\n" +
                "            {\n" +
                "                \"2\": \"1\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"1\": \"1\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"3\": \"1\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"6\": \"1\"\n" +
                "            }\n" +
                "        ],\n" +
                "        \"isOpen\": \"1\"\n" +
                "    }\n" +
                "}";
    }

    /**
     * Returns twelve host entries under data.emceeList, with code written as the last member of
     * the outer object. JSON member order does not matter to Gson's reflective reading, so a model
     * gets the same values as if code came first. The top-level message is an empty string rather
     * than absent.
     */
    public static String getEmceeListResponse() {
        // All twelve entries carry the same roomId and uid, so views or selections keyed by either
        // value see duplicates. Only nickName, title, image links, roomPeople, authentication and
        // isCashTask vary between them. isCashTask is 0 for entries 7, 9 and 11, authentication is
        // 1 only for entry 11, isLive is 0 everywhere and startTime is JSON null in every entry.
        // roomPeople runs 2345, 2345, 12, 1234, 232, 2345, 2345, 12, 1234, 232, 22, 1234, mixing
        // two-digit and four-digit counts. city joins two parts with a double bar.
        return "{\n" +
                "    \"message\": \"\",\n" +
                "    \"responsestamp\": \"20161228172657452921\",\n" +
                "    \"data\": {\n" +
                "        \"emceeList\": [\n" +
                "            {\n" +
                "                \"authentication\": 0,\n" +
                "                \"city\": \"北京市||门头沟区\",\n" +
                "                \"imgUrl\": \"http://ww2.sinaimg.cn/large/610dc034gw1farbzjliclj20u00u076w.jpg\",\n" +
                "                \"isLive\": 0,\n" +
                "                \"level\": 36,\n" +
                "                \"mediaUrl\": \"\",\n" +
                "                \"mobileLiveAvatar\": \"http://ww2.sinaimg.cn/large/610dc034gw1farbzjliclj20u00u076w.jpg\",\n" +
                "                \"nickName\": \"美女主播1\",\n" +
                "                \"roomId\": \"105004-1-e29f045ab99d68472c31413b8a4efc27\",\n" +
                "                \"roomPeople\": 2345,\n" +
                "                \"roomType\": 1,\n" +
                "                \"startTime\": null,\n" +
                "                \"isCashTask\": 1,\n" +
                "                \"tag\": \"\",\n" +
                "                \"title\": \"美女主播1开播\",\n" +
                "                \"uid\": 105004\n" +
                "            },\n" +
                "            {\n" +
                "                \"authentication\": 0,\n" +
                "                \"city\": \"北京市||门头沟区\",\n" +
                "                \"imgUrl\": \"http://ww4.sinaimg.cn/large/610dc034jw1faoucp1idej20u011h0va.jpg\",\n" +
                "                \"isLive\": 0,\n" +
                "                \"isCashTask\": 1,\n" +
                "                \"level\": 36,\n" +
                "                \"mediaUrl\": \"\",\n" +
                "                \"mobileLiveAvatar\": \"http://ww4.sinaimg.cn/large/610dc034jw1faoucp1idej20u011h0va.jpg\",\n" +
                "                \"nickName\": \"美女主播2\",\n" +
                "                \"roomId\": \"105004-1-e29f045ab99d68472c31413b8a4efc27\",\n" +
                "                \"roomPeople\": 2345,\n" +
                "                \"roomType\": 1,\n" +
                "                \"startTime\": null,\n" +
                "                \"tag\": \"\",\n" +
                "                \"title\": \"美女主播2开播\",\n" +
                "                \"uid\": 105004\n" +
                "            },\n" +
                "            {\n" +
                "                \"authentication\": 0,\n" +
                "                \"city\": \"北京市||门头沟区\",\n" +
                "                \"imgUrl\": \"http://ww3.sinaimg.cn/large/7a8aed7bgw1ewy3cst6rzj20lx0v4wj5.jpg\",\n" +
                "                \"isCashTask\": 1,\n" +
                "                \"isLive\": 0,\n" +
                "                \"level\": 36,\n" +
                "                \"mediaUrl\": \"\",\n" +
                "                \"mobileLiveAvatar\": \"http://ww3.sinaimg.cn/large/7a8aed7bgw1ewy3cst6rzj20lx0v4wj5.jpg\",\n" +
                "                \"nickName\": \"美女主播3\",\n" +
                "                \"roomId\": \"105004-1-e29f045ab99d68472c31413b8a4efc27\",\n" +
                "                \"roomPeople\": 12,\n" +
                "                \"roomType\": 1,\n" +
                "                \"startTime\": null,\n" +
                "                \"tag\": \"\",\n" +
                "                \"title\": \"美女主播3开播\",\n" +
                "                \"uid\": 105004\n" +
                "            },\n" +
                " {\n" +
                "                \"authentication\": 0,\n" +
                "                \"city\": \"北京市||门头沟区\",\n" +
                "                \"imgUrl\": \"http://ww4.sinaimg.cn/large/7a8aed7bjw1f14fbwrfptj20zk0npgtu.jpg\",\n" +
                "                \"isCashTask\": 1,\n" +
                "                \"isLive\": 0,\n" +
                "                \"level\": 36,\n" +
                "                \"mediaUrl\": \"\",\n" +
                "                \"mobileLiveAvatar\": \"http://ww4.sinaimg.cn/large/7a8aed7bjw1f14fbwrfptj20zk0npgtu.jpg\",\n" +
                "                \"nickName\": \"美女主播4\",\n" +
                "                \"roomId\": \"105004-1-e29f045ab99d68472c31413b8a4efc27\",\n" +
                "                \"roomPeople\": 1234,\n" +
                "                \"roomType\": 1,\n" +
                "                \"startTime\": null,\n" +
                "                \"tag\": \"\",\n" +
                "                \"title\": \"美女主播4开播\",\n" +
                "                \"uid\": 105004\n" +
                "            },\n" +
                " {\n" +
                "                \"authentication\": 0,\n" +
                "                \"city\": \"北京市||门头沟区\",\n" +
                "                \"imgUrl\": \"http://ww4.sinaimg.cn/large/7a8aed7bjw1f0f9fkzu78j20f00qo0xl.jpg\",\n" +
                "                \"isCashTask\": 1,\n" +
                "                \"isLive\": 0,\n" +
                "                \"level\": 36,\n" +
                "                \"mediaUrl\": \"\",\n" +
                "                \"mobileLiveAvatar\": \"http://ww4.sinaimg.cn/large/7a8aed7bjw1f0f9fkzu78j20f00qo0xl.jpg\",\n" +
                "                \"nickName\": \"美女主播5\",\n" +
                "                \"roomId\": \"105004-1-e29f045ab99d68472c31413b8a4efc27\",\n" +
                "                \"roomPeople\": 232,\n" +
                "                \"roomType\": 1,\n" +
                "                \"startTime\": null,\n" +
                "                \"tag\": \"\",\n" +
                "                \"title\": \"美女主播5开播\",\n" +
                "                \"uid\": 105004\n" +
                "            },\n" +
                "            {\n" +
                "                \"authentication\": 0,\n" +
                "                \"city\": \"北京市||门头沟区\",\n" +
                "                \"imgUrl\": \"http://ww2.sinaimg.cn/large/610dc034gw1farbzjliclj20u00u076w.jpg\",\n" +
                "                \"isCashTask\": 1,\n" +
                "                \"isLive\": 0,\n" +
                "                \"level\": 36,\n" +
                "                \"mediaUrl\": \"\",\n" +
                "                \"mobileLiveAvatar\": \"http://ww2.sinaimg.cn/large/610dc034gw1farbzjliclj20u00u076w.jpg\",\n" +
                "                \"nickName\": \"美女主播6\",\n" +
                "                \"roomId\": \"105004-1-e29f045ab99d68472c31413b8a4efc27\",\n" +
                "                \"roomPeople\": 2345,\n" +
                "                \"roomType\": 1,\n" +
                "                \"startTime\": null,\n" +
                "                \"tag\": \"\",\n" +
                "                \"title\": \"美女主播6开播\",\n" +
                "                \"uid\": 105004\n" +
                "            },\n" +
                "            {\n" +
                "                \"authentication\": 0,\n" +
                "                \"city\": \"北京市||门头沟区\",\n" +
                "                \"imgUrl\": \"http://ww4.sinaimg.cn/large/610dc034jw1faoucp1idej20u011h0va.jpg\",\n" +
                "                \"isCashTask\": 0,\n" +
                "                \"isLive\": 0,\n" +
                "                \"level\": 36,\n" +
                "                \"mediaUrl\": \"\",\n" +
                "                \"mobileLiveAvatar\": \"http://ww4.sinaimg.cn/large/610dc034jw1faoucp1idej20u011h0va.jpg\",\n" +
                "                \"nickName\": \"美女主播7\",\n" +
                "                \"roomId\": \"105004-1-e29f045ab99d68472c31413b8a4efc27\",\n" +
                "                \"roomPeople\": 2345,\n" +
                "                \"roomType\": 1,\n" +
                "                \"startTime\": null,\n" +
                "                \"tag\": \"\",\n" +
                "                \"title\": \"美女主播7开播\",\n" +
                "                \"uid\": 105004\n" +
                "            },\n" +
                "            {\n" +
                "                \"authentication\": 0,\n" +
                "                \"city\": \"北京市||门头沟区\",\n" +
                "                \"imgUrl\": \"http://ww3.sinaimg.cn/large/7a8aed7bgw1ewy3cst6rzj20lx0v4wj5.jpg\",\n" +
                "                \"isCashTask\": 1,\n" +
                "                \"isLive\": 0,\n" +
                "                \"level\": 36,\n" +
                "                \"mediaUrl\": \"\",\n" +
                "                \"mobileLiveAvatar\": \"http://ww3.sinaimg.cn/large/7a8aed7bgw1ewy3cst6rzj20lx0v4wj5.jpg\",\n" +
                "                \"nickName\": \"美女主播8\",\n" +
                "                \"roomId\": \"105004-1-e29f045ab99d68472c31413b8a4efc27\",\n" +
                "                \"roomPeople\": 12,\n" +
                "                \"roomType\": 1,\n" +
                "                \"startTime\": null,\n" +
                "                \"tag\": \"\",\n" +
                "                \"title\": \"美女主播8开播\",\n" +
                "                \"uid\": 105004\n" +
                "            },\n" +
                " {\n" +
                "                \"authentication\": 0,\n" +
                "                \"city\": \"北京市||门头沟区\",\n" +
                "                \"imgUrl\": \"http://ww3.sinaimg.cn/large/7a8aed7bgw1ewy3cst6rzj20lx0v4wj5.jpg\",\n" +
                "                \"isCashTask\": 0,\n" +
                "                \"isLive\": 0,\n" +
                "                \"level\": 36,\n" +
                "                \"mediaUrl\": \"\",\n" +
                "                \"mobileLiveAvatar\": \"http://ww3.sinaimg.cn/large/7a8aed7bgw1ewy3cst6rzj20lx0v4wj5.jpg\",\n" +
                "                \"nickName\": \"美女主播9\",\n" +
                "                \"roomId\": \"105004-1-e29f045ab99d68472c31413b8a4efc27\",\n" +
                "                \"roomPeople\": 1234,\n" +
                "                \"roomType\": 1,\n" +
                "                \"startTime\": null,\n" +
                "                \"tag\": \"\",\n" +
                "                \"title\": \"美女主播9开播\",\n" +
                "                \"uid\": 105004\n" +
                "            },\n" +
                " {\n" +
                "                \"authentication\": 0,\n" +
                "                \"city\": \"北京市||门头沟区\",\n" +
                "                \"imgUrl\": \"http://ww4.sinaimg.cn/large/7a8aed7bjw1f0f9fkzu78j20f00qo0xl.jpg\",\n" +
                "                \"isCashTask\": 1,\n" +
                "                \"isLive\": 0,\n" +
                "                \"level\": 36,\n" +
                "                \"mediaUrl\": \"\",\n" +
                "                \"mobileLiveAvatar\": \"http://ww4.sinaimg.cn/large/7a8aed7bjw1f0f9fkzu78j20f00qo0xl.jpg\",\n" +
                "                \"nickName\": \"美女主播10\",\n" +
                "                \"roomId\": \"105004-1-e29f045ab99d68472c31413b8a4efc27\",\n" +
                "                \"roomPeople\": 232,\n" +
                "                \"roomType\": 1,\n" +
                "                \"startTime\": null,\n" +
                "                \"tag\": \"\",\n" +
                "                \"title\": \"美女主播10开播\",\n" +
                "                \"uid\": 105004\n" +
                "            },\n" +
                " {\n" +
                "                \"authentication\": 1,\n" +
                "                \"city\": \"北京市||门头沟区\",\n" +
                "                \"imgUrl\": \"http://ww2.sinaimg.cn/large/7a8aed7bgw1exmhnx76z9j20go0dcabp.jpg\",\n" +
                "                \"isCashTask\": 0,\n" +
                "                \"isLive\": 0,\n" +
                "                \"level\": 36,\n" +
                "                \"mediaUrl\": \"\",\n" +
                "                \"mobileLiveAvatar\": \"http://ww2.sinaimg.cn/large/7a8aed7bgw1exmhnx76z9j20go0dcabp.jpg\",\n" +
                "                \"nickName\": \"美女主播11\",\n" +
                "                \"roomId\": \"105004-1-e29f045ab99d68472c31413b8a4efc27\",\n" +
                "                \"roomPeople\": 22,\n" +
                "                \"roomType\": 1,\n" +
                "                \"startTime\": null,\n" +
                "                \"tag\": \"\",\n" +
                "                \"title\": \"美女主播11开播\",\n" +
                "                \"uid\": 105004\n" +
                "            },\n" +
                " {\n" +
                "                \"authentication\": 0,\n" +
                "                \"city\": \"北京市||门头沟区\",\n" +
                "                \"imgUrl\": \"http://ww1.sinaimg.cn/large/7a8aed7bgw1etkpwkaxqej20gy0pfta8.jpg\",\n" +
                "                \"isCashTask\": 1,\n" +
                "                \"isLive\": 0,\n" +
                "                \"level\": 36,\n" +
                "                \"mediaUrl\": \"\",\n" +
                "                \"mobileLiveAvatar\": \"http://ww1.sinaimg.cn/large/7a8aed7bgw1etkpwkaxqej20gy0pfta8.jpg\",\n" +
                "                \"nickName\": \"美女主播12\",\n" +
                "                \"roomId\": \"105004-1-e29f045ab99d68472c31413b8a4efc27\",\n" +
                "                \"roomPeople\": 1234,\n" +
                "                \"roomType\": 1,\n" +
                "                \"startTime\": null,\n" +
                "                \"tag\": \"\",\n" +
                "                \"title\": \"美女主播12开播\",\n" +
                "                \"uid\": 105004\n" +
                "            }\n" +
                "        ]\n" +
                "    },\n" +
                "    \"code\": 200\n" +
                "}";
    }

    /**
     * Returns the same twelve hosts as getEmceeListResponse plus a banner array inside data. A
     * single call therefore drives both the list and the banner parsing from one reply, and the
     * top-level fields match the plain list variant.
     */
    public static String getEmceeListWithBannerResponse() {
        // Unlike the plain list, no entry here has an isCashTask field, so that field keeps its
        // constructed value in any parsed model. The first and last nickName values are lengthened
        // with long digit runs, which stresses how long names fit in a row. data.banner holds four
        // items. The first three have type 1, a filled advertisement object and emcee null. The
        // fourth has type 2, advertisement null and a filled emcee object. So in this data each
        // item has exactly one non-null object, and type shows which one, which code must check
        // before reading either.
        return "{\n" +
                "    \"message\": \"\",\n" +
                "    \"responsestamp\": \"20161228172657452921\",\n" +
                "    \"data\": {\n" +
                "        \"emceeList\": [\n" +
                "            {\n" +
                "                \"authentication\": 0,\n" +
                "                \"city\": \"北京市||门头沟区\",\n" +
                "                \"imgUrl\": \"http://ww2.sinaimg.cn/large/610dc034gw1farbzjliclj20u00u076w.jpg\",\n" +
                "                \"isLive\": 0,\n" +
                "                \"level\": 36,\n" +
                "                \"mediaUrl\": \"\",\n" +
                "                \"mobileLiveAvatar\": \"http://ww2.sinaimg.cn/large/610dc034gw1farbzjliclj20u00u076w.jpg\",\n" +
                "                \"nickName\": \"美女主播111111111111111111\",\n" +
                "                \"roomId\": \"105004-1-e29f045ab99d68472c31413b8a4efc27\",\n" +
                "                \"roomPeople\": 2345,\n" +
                "                \"roomType\": 1,\n" +
                "                \"startTime\": null,\n" +
                "                \"tag\": \"\",\n" +
                "                \"title\": \"美女主播1开播\",\n" +
                "                \"uid\": 105004\n" +
                "            },\n" +
                "            {\n" +
                "                \"authentication\": 0,\n" +
                "                \"city\": \"北京市||门头沟区\",\n" +
                "                \"imgUrl\": \"http://ww4.sinaimg.cn/large/610dc034jw1faoucp1idej20u011h0va.jpg\",\n" +
                "                \"isLive\": 0,\n" +
                "                \"level\": 36,\n" +
                "                \"mediaUrl\": \"\",\n" +
                "                \"mobileLiveAvatar\": \"http://ww4.sinaimg.cn/large/610dc034jw1faoucp1idej20u011h0va.jpg\",\n" +
                "                \"nickName\": \"美女主播2\",\n" +
                "                \"roomId\": \"105004-1-e29f045ab99d68472c31413b8a4efc27\",\n" +
                "                \"roomPeople\": 2345,\n" +
                "                \"roomType\": 1,\n" +
                "                \"startTime\": null,\n" +
                "                \"tag\": \"\",\n" +
                "                \"title\": \"美女主播2开播\",\n" +
                "                \"uid\": 105004\n" +
                "            },\n" +
                "            {\n" +
                "                \"authentication\": 0,\n" +
                "                \"city\": \"北京市||门头沟区\",\n" +
                "                \"imgUrl\": \"http://ww3.sinaimg.cn/large/7a8aed7bgw1ewy3cst6rzj20lx0v4wj5.jpg\",\n" +
                "                \"isLive\": 0,\n" +
                "                \"level\": 36,\n" +
                "                \"mediaUrl\": \"\",\n" +
                "                \"mobileLiveAvatar\": \"http://ww3.sinaimg.cn/large/7a8aed7bgw1ewy3cst6rzj20lx0v4wj5.jpg\",\n" +
                "                \"nickName\": \"美女主播3\",\n" +
                "                \"roomId\": \"105004-1-e29f045ab99d68472c31413b8a4efc27\",\n" +
                "                \"roomPeople\": 12,\n" +
                "                \"roomType\": 1,\n" +
                "                \"startTime\": null,\n" +
                "                \"tag\": \"\",\n" +
                "                \"title\": \"美女主播3开播\",\n" +
                "                \"uid\": 105004\n" +
                "            },\n" +
                " {\n" +
                "                \"authentication\": 0,\n" +
                "                \"city\": \"北京市||门头沟区\",\n" +
                "                \"imgUrl\": \"http://ww4.sinaimg.cn/large/7a8aed7bjw1f14fbwrfptj20zk0npgtu.jpg\",\n" +
                "                \"isLive\": 0,\n" +
                "                \"level\": 36,\n" +
                "                \"mediaUrl\": \"\",\n" +
                "                \"mobileLiveAvatar\": \"http://ww4.sinaimg.cn/large/7a8aed7bjw1f14fbwrfptj20zk0npgtu.jpg\",\n" +
                "                \"nickName\": \"美女主播4\",\n" +
                "                \"roomId\": \"105004-1-e29f045ab99d68472c31413b8a4efc27\",\n" +
                "                \"roomPeople\": 1234,\n" +
                "                \"roomType\": 1,\n" +
                "                \"startTime\": null,\n" +
                "                \"tag\": \"\",\n" +
                "                \"title\": \"美女主播4开播\",\n" +
                "                \"uid\": 105004\n" +
                "            },\n" +
                " {\n" +
                "                \"authentication\": 0,\n" +
                "                \"city\": \"北京市||门头沟区\",\n" +
                "                \"imgUrl\": \"http://ww4.sinaimg.cn/large/7a8aed7bjw1f0f9fkzu78j20f00qo0xl.jpg\",\n" +
                "                \"isLive\": 0,\n" +
                "                \"level\": 36,\n" +
                "                \"mediaUrl\": \"\",\n" +
                "                \"mobileLiveAvatar\": \"http://ww4.sinaimg.cn/large/7a8aed7bjw1f0f9fkzu78j20f00qo0xl.jpg\",\n" +
                "                \"nickName\": \"美女主播5\",\n" +
                "                \"roomId\": \"105004-1-e29f045ab99d68472c31413b8a4efc27\",\n" +
                "                \"roomPeople\": 232,\n" +
                "                \"roomType\": 1,\n" +
                "                \"startTime\": null,\n" +
                "                \"tag\": \"\",\n" +
                "                \"title\": \"美女主播5开播\",\n" +
                "                \"uid\": 105004\n" +
                "            },\n" +
                "            {\n" +
                "                \"authentication\": 0,\n" +
                "                \"city\": \"北京市||门头沟区\",\n" +
                "                \"imgUrl\": \"http://ww2.sinaimg.cn/large/610dc034gw1farbzjliclj20u00u076w.jpg\",\n" +
                "                \"isLive\": 0,\n" +
                "                \"level\": 36,\n" +
                "                \"mediaUrl\": \"\",\n" +
                "                \"mobileLiveAvatar\": \"http://ww2.sinaimg.cn/large/610dc034gw1farbzjliclj20u00u076w.jpg\",\n" +
                "                \"nickName\": \"美女主播6\",\n" +
                "                \"roomId\": \"105004-1-e29f045ab99d68472c31413b8a4efc27\",\n" +
                "                \"roomPeople\": 2345,\n" +
                "                \"roomType\": 1,\n" +
                "                \"startTime\": null,\n" +
                "                \"tag\": \"\",\n" +
                "                \"title\": \"美女主播6开播\",\n" +
                "                \"uid\": 105004\n" +
                "            },\n" +
                "            {\n" +
                "                \"authentication\": 0,\n" +
                "                \"city\": \"北京市||门头沟区\",\n" +
                "                \"imgUrl\": \"http://ww4.sinaimg.cn/large/610dc034jw1faoucp1idej20u011h0va.jpg\",\n" +
                "                \"isLive\": 0,\n" +
                "                \"level\": 36,\n" +
                "                \"mediaUrl\": \"\",\n" +
                "                \"mobileLiveAvatar\": \"http://ww4.sinaimg.cn/large/610dc034jw1faoucp1idej20u011h0va.jpg\",\n" +
                "                \"nickName\": \"美女主播7\",\n" +
                "                \"roomId\": \"105004-1-e29f045ab99d68472c31413b8a4efc27\",\n" +
                "                \"roomPeople\": 2345,\n" +
                "                \"roomType\": 1,\n" +
                "                \"startTime\": null,\n" +
                "                \"tag\": \"\",\n" +
                "                \"title\": \"美女主播7开播\",\n" +
                "                \"uid\": 105004\n" +
                "            },\n" +
                "            {\n" +
                "                \"authentication\": 0,\n" +
                "                \"city\": \"北京市||门头沟区\",\n" +
                "                \"imgUrl\": \"http://ww3.sinaimg.cn/large/7a8aed7bgw1ewy3cst6rzj20lx0v4wj5.jpg\",\n" +
                "                \"isLive\": 0,\n" +
                "                \"level\": 36,\n" +
                "                \"mediaUrl\": \"\",\n" +
                "                \"mobileLiveAvatar\": \"http://ww3.sinaimg.cn/large/7a8aed7bgw1ewy3cst6rzj20lx0v4wj5.jpg\",\n" +
                "                \"nickName\": \"美女主播8\",\n" +
                "                \"roomId\": \"105004-1-e29f045ab99d68472c31413b8a4efc27\",\n" +
                "                \"roomPeople\": 12,\n" +
                "                \"roomType\": 1,\n" +
                "                \"startTime\": null,\n" +
                "                \"tag\": \"\",\n" +
                "                \"title\": \"美女主播8开播\",\n" +
                "                \"uid\": 105004\n" +
                "            },\n" +
                " {\n" +
                "                \"authentication\": 0,\n" +
                "                \"city\": \"北京市||门头沟区\",\n" +
                "                \"imgUrl\": \"http://ww3.sinaimg.cn/large/7a8aed7bgw1ewy3cst6rzj20lx0v4wj5.jpg\",\n" +
                "                \"isLive\": 0,\n" +
                "                \"level\": 36,\n" +
                "                \"mediaUrl\": \"\",\n" +
                "                \"mobileLiveAvatar\": \"http://ww3.sinaimg.cn/large/7a8aed7bgw1ewy3cst6rzj20lx0v4wj5.jpg\",\n" +
                "                \"nickName\": \"美女主播9\",\n" +
                "                \"roomId\": \"105004-1-e29f045ab99d68472c31413b8a4efc27\",\n" +
                "                \"roomPeople\": 1234,\n" +
                "                \"roomType\": 1,\n" +
                "                \"startTime\": null,\n" +
                "                \"tag\": \"\",\n" +
                "                \"title\": \"美女主播9开播\",\n" +
                "                \"uid\": 105004\n" +
                "            },\n" +
                " {\n" +
                "                \"authentication\": 0,\n" +
                "                \"city\": \"北京市||门头沟区\",\n" +
                "                \"imgUrl\": \"http://ww4.sinaimg.cn/large/7a8aed7bjw1f0f9fkzu78j20f00qo0xl.jpg\",\n" +
                "                \"isLive\": 0,\n" +
                "                \"level\": 36,\n" +
                "                \"mediaUrl\": \"\",\n" +
                "                \"mobileLiveAvatar\": \"http://ww4.sinaimg.cn/large/7a8aed7bjw1f0f9fkzu78j20f00qo0xl.jpg\",\n" +
                "                \"nickName\": \"美女主播10\",\n" +
                "                \"roomId\": \"105004-1-e29f045ab99d68472c31413b8a4efc27\",\n" +
                "                \"roomPeople\": 232,\n" +
                "                \"roomType\": 1,\n" +
                "                \"startTime\": null,\n" +
                "                \"tag\": \"\",\n" +
                "                \"title\": \"美女主播10开播\",\n" +
                "                \"uid\": 105004\n" +
                "            },\n" +
                " {\n" +
                "                \"authentication\": 1,\n" +
                "                \"city\": \"北京市||门头沟区\",\n" +
                "                \"imgUrl\": \"http://ww2.sinaimg.cn/large/7a8aed7bgw1exmhnx76z9j20go0dcabp.jpg\",\n" +
                "                \"isLive\": 0,\n" +
                "                \"level\": 36,\n" +
                "                \"mediaUrl\": \"\",\n" +
                "                \"mobileLiveAvatar\": \"http://ww2.sinaimg.cn/large/7a8aed7bgw1exmhnx76z9j20go0dcabp.jpg\",\n" +
                "                \"nickName\": \"美女主播11\",\n" +
                "                \"roomId\": \"105004-1-e29f045ab99d68472c31413b8a4efc27\",\n" +
                "                \"roomPeople\": 22,\n" +
                "                \"roomType\": 1,\n" +
                "                \"startTime\": null,\n" +
                "                \"tag\": \"\",\n" +
                "                \"title\": \"美女主播11开播\",\n" +
                "                \"uid\": 105004\n" +
                "            },\n" +
                " {\n" +
                "                \"authentication\": 0,\n" +
                "                \"city\": \"北京市||门头沟区\",\n" +
                "                \"imgUrl\": \"http://ww1.sinaimg.cn/large/7a8aed7bgw1etkpwkaxqej20gy0pfta8.jpg\",\n" +
                "                \"isLive\": 0,\n" +
                "                \"level\": 36,\n" +
                "                \"mediaUrl\": \"\",\n" +
                "                \"mobileLiveAvatar\": \"http://ww1.sinaimg.cn/large/7a8aed7bgw1etkpwkaxqej20gy0pfta8.jpg\",\n" +
                "                \"nickName\": \"美女主播111111111112\",\n" +
                "                \"roomId\": \"105004-1-e29f045ab99d68472c31413b8a4efc27\",\n" +
                "                \"roomPeople\": 1234,\n" +
                "                \"roomType\": 1,\n" +
                "                \"startTime\": null,\n" +
                "                \"tag\": \"\",\n" +
                "                \"title\": \"美女主播12开播\",\n" +
                "                \"uid\": 105004\n" +
                "            }\n" +
                "        ],\n" +
                "        \"banner\": [\n" +
                "            {\n" +
                "                \"advertisement\": {\n" +
                "                    \"icon\": \"\",\n" +
                "                    \"id\": 0,\n" +
                "                    \"imgUrl\": \"http://ww1.sinaimg.cn/large/7a8aed7bgw1ettzpowndgj216g0s4dkg.jpg\",\n" +
                "                    \"isShowInRoom\": 0,\n" +
                "                    \"name\": \"test1\",\n" +
                "                    \"tips\": \"test1\",\n" +
                "                    \"url\": \"http://console.demo-live.example:8001/main/appManager/mobileBanner?moduleid=152\"\n" +
                "                },\n" +
                "                \"businessImgUrl\": \"\",\n" +
                "                \"emcee\": null,\n" +
                "                \"type\": 1\n" +
                "            },\n" +
                "            {\n" +
                "                \"advertisement\": {\n" +
                "                    \"icon\": \"\",\n" +
                "                    \"id\": 0,\n" +
                "                    \"imgUrl\": \"http://ww1.sinaimg.cn/large/7a8aed7bjw1exe9ssy2gsj20qo0hndjr.jpg\",\n" +
                "                    \"isShowInRoom\": 0,\n" +
                "                    \"name\": \"test2\",\n" +
                "                    \"tips\": \"test2\",\n" +
                "                    \"url\": \"http://console.demo-live.example:8001/main/appManager/mobileBanner?moduleid=152\"\n" +
                "                },\n" +
                "                \"businessImgUrl\": \"\",\n" +
                "                \"emcee\": null,\n" +
                "                \"type\": 1\n" +
                "            },\n" +
                "            {\n" +
                "                \"advertisement\": {\n" +
                "                    \"icon\": \"\",\n" +
                "                    \"id\": 0,\n" +
                "                    \"imgUrl\": \"http://ww1.sinaimg.cn/large/7a8aed7bgw1ettzpowndgj216g0s4dkg.jpg\",\n" +
                "                    \"isShowInRoom\": 0,\n" +
                "                    \"name\": \"test3\",\n" +
                "                    \"tips\": \"test3\",\n" +
                "                    \"url\": \"http://console.demo-live.example:8001/main/appManager/mobileBanner?moduleid=152\"\n" +
                "                },\n" +
                "                \"businessImgUrl\": \"\",\n" +
                "                \"emcee\": null,\n" +
                "                \"type\": 1\n" +
                "            },\n" +
                "            {\n" +
                "                \"advertisement\": null,\n" +
                "                \"businessImgUrl\": \"\",\n" +
                "                \"emcee\": {\n" +
                "                    \"authentication\": 1,\n" +
                "                    \"city\": \"\",\n" +
                "                    \"imgUrl\": \"http://ww4.sinaimg.cn/large/7a8aed7bgw1eswx1z5iu6j20hs0qo428.jpg\",\n" +
                "                    \"isLive\": 0,\n" +
                "                    \"level\": 18,\n" +
                "                    \"mediaUrl\": \"\",\n" +
                "                    \"mobileLiveAvatar\": \"\",\n" +
                "                    \"nickName\": \"新年快乐\",\n" +
                "                    \"roomId\": \"10024-1-c96601649a5a8ba0d132f15f7c9230c5\",\n" +
                "                    \"roomPeople\": 505,\n" +
                "                    \"roomType\": 1,\n" +
                "                    \"startTime\": null,\n" +
                "                    \"tag\": \"\",\n" +
                "                    \"title\": \"\",\n" +
                "                    \"uid\": 10024\n" +
                "                },\n" +
                "                \"type\": 2\n" +
                "            }\n" +
                "        ]\n" +
                "    },\n" +
                "    \"code\": 200\n" +
                "}";
    }

    /**
     * Serializes an empty ResponseInfo (data "") with a Gson built fresh on each call. Under Gson's default
     * settings, fields that are null on that object are left out of the JSON entirely rather than
     * written as null. A test comparing against this string sees only the non-null fields.
     */
    public static String getEmptyResponseInfoJson() {
        // The diamond operator leaves the type argument to inference. Gson's toJson(Object)
        // serializes by the object's runtime class, so that argument has no effect on the JSON
        // produced. Neither the Gson instance nor the object is kept after the call, so this
        // method shares no state with the rest of the class.
        return new Gson().toJson(new ResponseInfo<>(0, "", "", null));
    }

    /**
     * Returns one festival task set of seven stages. code is the quoted string "200" and there is
     * no message field, so this reply shares the quoted-code form with the lottery, festival
     * status and rank-list replies.
     */
    public static String getFestivalTaskListResponse() {
        // taskList has seven entries with idx 1 to 7 and rising floorNum thresholds of 1, 77, 520,
        // 1314, 7777, 20000 and 52000; data.taskNum is 7, which matches the list length. curNum is
        // 0 in every entry, yet status is 1 for idx 1 and 2 and 0 for idx 3 to 7. Status therefore
        // does not follow from comparing curNum with floorNum, and a view has to read it as given.
        // period is 2, type is 1 and giftId is 0 throughout, and needTimer is 0.
        return "{\n" +
                "    \"responsestamp\": \"20170824165904636999\", \n" +
                "    \"data\": {\n" +
                "        \"startTime\": \"2017.08.23\", \n" +
                "        \"taskId\": 51, \n" +
                "        \"activityUrl\": \"http://wx.activity-one.example/act-10085.jsp\", \n" +
                "        \"name\": \"七夕佳节\", \n" +
                "        \"taskList\": [\n" +
                "            {\n" +
                "                \"curNum\": 0, \n" +
                "                \"floorNum\": 1, \n" +
                "                \"giftId\": 0, \n" +
                "                \"icon\": \"https://cdnstatic.demo-cdn.example/ivp//activityTemplate/taskPanel/1503384292983.png\", \n" +
                "                \"idx\": 1, \n" +
                "                \"period\": 2, \n" +
                "                \"rewardTips\": \"七夕佳节徽章\", \n" +
                "                \"status\": 1, \n" +
                "                \"taskDesc\": \"充值任意金额\", \n" +
                "                \"type\": 1\n" +
                "            }, \n" +
                "            {\n" +
                "                \"curNum\": 0, \n" +
                "                \"floorNum\": 77, \n" +
                "                \"giftId\": 0, \n" +
                "                \"icon\": \"https://cdnstatic.demo-cdn.example/ivp//activityTemplate/taskPanel/1503384299517.png\", \n" +
                "                \"idx\": 2, \n" +
                "                \"period\": 2, \n" +
                "                \"rewardTips\": \"羽毛燃料*77\", \n" +
                "                \"status\": 1, \n" +
                "                \"taskDesc\": \"累计充值77元\", \n" +
                "                \"type\": 1\n" +
                "            }, \n" +
                "            {\n" +
                "                \"curNum\": 0, \n" +
                "                \"floorNum\": 520, \n" +
                "                \"giftId\": 0, \n" +
                "                \"icon\": \"https://cdnstatic.demo-cdn.example/ivp//activityTemplate/taskPanel/1503384305780.png\", \n" +
                "                \"idx\": 3, \n" +
                "                \"period\": 2, \n" +
                "                \"rewardTips\": \"喜鹊飞船*1\", \n" +
                "                \"status\": 0, \n" +
                "                \"taskDesc\": \"累计充值520元\", \n" +
                "                \"type\": 1\n" +
                "            }, \n" +
                "            {\n" +
                "                \"curNum\": 0, \n" +
                "                \"floorNum\": 1314, \n" +
                "                \"giftId\": 0, \n" +
                "                \"icon\": \"https://cdnstatic.demo-cdn.example/ivp//activityTemplate/taskPanel/1503384312308.png\", \n" +
                "                \"idx\": 4, \n" +
                "                \"period\": 2, \n" +
                "                \"rewardTips\": \"羽毛燃料*777\", \n" +
                "                \"status\": 0, \n" +
                "                \"taskDesc\": \"累计充值1314元\", \n" +
                "                \"type\": 1\n" +
                "            }, \n" +
                "            {\n" +
                "                \"curNum\": 0, \n" +
                "                \"floorNum\": 7777, \n" +
                "                \"giftId\": 0, \n" +
                "                \"icon\": \"https://cdnstatic.demo-cdn.example/ivp//activityTemplate/taskPanel/1503384318784.png\", \n" +
                "                \"idx\": 5, \n" +
                "                \"period\": 2, \n" +
                "                \"rewardTips\": \"喜鹊飞船*10\", \n" +
                "                \"status\": 0, \n" +
                "                \"taskDesc\": \"累计充值7777元\", \n" +
                "                \"type\": 1\n" +
                "            }, \n" +
                "            {\n" +
                "                \"curNum\": 0, \n" +
                "                \"floorNum\": 20000, \n" +
                "                \"giftId\": 0, \n" +
                "                \"icon\": \"https://cdnstatic.demo-cdn.example/ivp//activityTemplate/taskPanel/1503384324955.png\", \n" +
                "                \"idx\": 6, \n" +
                "                \"period\": 2, \n" +
                "                \"rewardTips\": \"喜鹊飞船*20\", \n" +
                "                \"status\": 0, \n" +
                "                \"taskDesc\": \"累计充值20000元\", \n" +
                "                \"type\": 1\n" +
                "            }, \n" +
                "            {\n" +
                "                \"curNum\": 0, \n" +
                "                \"floorNum\": 52000, \n" +
                "                \"giftId\": 0, \n" +
                "                \"icon\": \"https://cdnstatic.demo-cdn.example/ivp//activityTemplate/taskPanel/1503384331539.png\", \n" +
                "                \"idx\": 7, \n" +
                "                \"period\": 2, \n" +
                "                \"rewardTips\": \"梦中情人礼包\", \n" +
                "                \"status\": 0, \n" +
                "                \"taskDesc\": \"累计充值52000元\", \n" +
                "                \"type\": 1\n" +
                "            }\n" +
                "        ], \n" +
                "        \"needTimer\": 0, \n" +
                "        \"endTime\": \"2017.08.28\", \n" +
                "        \"taskNum\": 7\n" +
                "    }, \n" +
                "    \"code\": \"200\"\n" +
                "}";
    }

    /**
     * Returns a short status reply whose data holds six flat fields and no nested objects. code is
     * the quoted string "200" and there is no message field.
     */
    public static String getFestivalTaskStatusResponse() {
        // hasFestivalTask and festivalTask are 1 while dayTask and newUserTask are 0, so this
        // reply sets only the festival flags and leaves the daily and new-user ones off.
        // festivalTaskIcon is an empty string, not null and not absent. Code that shows an icon
        // whenever the field is non-null still receives a value here, so it has to test for
        // emptiness itself.
        return "{\n" +
                "    \"responsestamp\": \"20170824134833913008\", \n" +
                "    \"data\": {\n" +
                "        \"hasFestivalTask\": 1, \n" +
                "        \"dayTask\": 0, \n" +
                "        \"festivalTaskName\": \"七夕活动\", \n" +
                "        \"newUserTask\": 0, \n" +
                "        \"festivalTask\": 1, \n" +
                "        \"festivalTaskIcon\": \"\"\n" +
                "    }, \n" +
                "    \"code\": \"200\"\n" +
                "}";
    }

    /**
     * Returns eight daily task entries under data.list, inside the envelope with a numeric code
     * and an empty top-level message. Every entry has the same ten fields, so one model type
     * covers all rows.
     */
    public static String getDailyTaskListResponse() {
        // ids come out of order as 6, 5, 11, 12, 13, 14, 16, 15, so a consumer that needs them in
        // id order must sort them. status is 0 in all eight. process is a current/target string
        // such as "0/3", and getting the two numbers means splitting it on the slash. guideId is
        // 0, 0, 2, 1, 0, 4, 0, 0, and guideName is empty exactly where guideId is 0. Only id 14
        // has non-empty guideMessage and guideUrl, and that guideUrl is a relative path. ids 16
        // and 15 share one icon.
        return "{\n" +
                "    \"message\": \"\",\n" +
                "    \"responsestamp\": \"20170828145850669946\",\n" +
                "    \"data\": {\n" +
                "        \"list\": [\n" +
                "            {\n" +
                "                \"guideId\": 0,\n" +
                "                \"guideMessage\": \"\",\n" +
                "                \"guideName\": \"\",\n" +
                "                \"guideUrl\": \"\",\n" +
                "                \"icon\": \"http://static.demo-live.example/ivp/roomBanner/dailyTask6.png\",\n" +
                "                \"id\": 6,\n" +
                "                \"name\": \"绑定手机号\",\n" +
                "                \"prize\": \"超级新星*1\",\n" +
                "                \"process\": \"0/1\",\n" +
                "                \"status\": 0\n" +
                "            },\n" +
                "            {\n" +
                "                \"guideId\": 0,\n" +
                "                \"guideMessage\": \"\",\n" +
                "                \"guideName\": \"\",\n" +
                "                \"guideUrl\": \"\",\n" +
                "                \"icon\": \"http://static.demo-live.example/ivp/roomBanner/dailyTask5.png\",\n" +
                "                \"id\": 5,\n" +
                "                \"name\": \"5星好评\",\n" +
                "                \"prize\": \"超级新星*1\",\n" +
                "                \"process\": \"1/1\",\n" +
                "                \"status\": 0\n" +
                "            },\n" +
                "            {\n" +
                "                \"guideId\": 2,\n" +
                "                \"guideMessage\": \"\",\n" +
                "                \"guideName\": \"我要打赏\",\n" +
                "                \"guideUrl\": \"\",\n" +
                "                \"icon\": \"http://static.demo-live.example/ivp/roomBanner/dailyTask11.png\",\n" +
                "                \"id\": 11,\n" +
                "                \"name\": \"打赏主播1次\",\n" +
                "                \"prize\": \"贝壳*50\",\n" +
                "                \"process\": \"1/1\",\n" +
                "                \"status\": 0\n" +
                "            },\n" +
                "            {\n" +
                "                \"guideId\": 1,\n" +
                "                \"guideMessage\": \"\",\n" +
                "                \"guideName\": \"我要充值\",\n" +
                "                \"guideUrl\": \"\",\n" +
                "                \"icon\": \"http://static.demo-live.example/ivp/roomBanner/dailyTask12.png\",\n" +
                "                \"id\": 12,\n" +
                "                \"name\": \"充值任意1笔\",\n" +
                "                \"prize\": \"神龙果*5\",\n" +
                "                \"process\": \"0/1\",\n" +
                "                \"status\": 0\n" +
                "            },\n" +
                "            {\n" +
                "                \"guideId\": 0,\n" +
                "                \"guideMessage\": \"\",\n" +
                "                \"guideName\": \"\",\n" +
                "                \"guideUrl\": \"\",\n" +
                "                \"icon\": \"http://static.demo-live.example/ivp/roomBanner/dailyTask13.png\",\n" +
                "                \"id\": 13,\n" +
                "                \"name\": \"任意“撩”主播3次\",\n" +
                "                \"prize\": \"贝壳*100\",\n" +
                "                \"process\": \"0/3\",\n" +
                "                \"status\": 0\n" +
                "            },\n" +
                "            {\n" +
                "                \"guideId\": 4,\n" +
                "                \"guideMessage\": \"dakainiuniu\",\n" +
                "                \"guideName\": \"怎么打劫\",\n" +
                "                \"guideUrl\": \"/test\",\n" +
                "                \"icon\": \"http://static.demo-live.example/ivp/roomBanner/dailyTask14.png\",\n" +
                "                \"id\": 14,\n" +
                "                \"name\": \"打劫镖车1次\",\n" +
                "                \"prize\": \"贝壳*100\",\n" +
                "                \"process\": \"0/1\",\n" +
                "                \"status\": 0\n" +
                "            },\n" +
                "            {\n" +
                "                \"guideId\": 0,\n" +
                "                \"guideMessage\": \"\",\n" +
                "                \"guideName\": \"\",\n" +
                "                \"guideUrl\": \"\",\n" +
                "                \"icon\": \"http://static.demo-live.example/ivp/roomBanner/dailyTask15.png\",\n" +
                "                \"id\": 16,\n" +
                "                \"name\": \"牛牛游戏\",\n" +
                "                \"prize\": \"贝壳*100\",\n" +
                "                \"process\": \"0/1\",\n" +
                "                \"status\": 0\n" +
                "            },\n" +
                "            {\n" +
                "                \"guideId\": 0,\n" +
                "                \"guideMessage\": \"\",\n" +
                "                \"guideName\": \"\",\n" +
                "                \"guideUrl\": \"\",\n" +
                "                \"icon\": \"http://static.demo-live.example/ivp/roomBanner/dailyTask15.png\",\n" +
                "                \"id\": 15,\n" +
                "                \"name\": \"参与1次幸运转盘\",\n" +
                "                \"prize\": \"贝壳*100\",\n" +
                "                \"process\": \"0/1\",\n" +
                "                \"status\": 0\n" +
                "            }\n" +
                "        ]\n" +
                "    },\n" +
                "    \"code\": 200\n" +
                "}";
    }

    /**
     * Returns one summon outcome. The text meant for the user sits in data.message, while the
     * top-level message is an empty string, so code has to read the inner field to show anything.
     */
    public static String getSpiritSummonResponse() {
        // data carries only message, result 1, num 90 and giftSn 1947. num equals the count of 90
        // written into data.message, so a test can check that a view showing either one agrees
        // with the other. giftSn is a JSON number here, while getDayRankListResponse sends giftSn
        // as a quoted string.
        return "{\n" +
                "    \"message\": \"\", \n" +
                "    \"responsestamp\": \"20170629170838364002\", \n" +
                "    \"data\": {\n" +
                "        \"message\": \"本次精灵召唤共获得：90个月精灵\", \n" +
                "        \"result\": 1, \n" +
                "        \"num\": 90, \n" +
                "        \"giftSn\": 1947\n" +
                "    }, \n" +
                "    \"code\": 200\n" +
                "}";
    }

    /**
     * Returns five skills in data.list, and data also carries skillGiftOneNum with the value 0.
     * The top-level message is empty and code is numeric.
     */
    public static String getSkillListResponse() {
        // Each skill has a distinct skillType from 1 to 5, listed in ascending order. The first
        // three carry nextLevelAchievementLevel, nextLevelMoney, nextLevelProp and nextLevelDesc.
        // The last two omit all four, so a model parsed from them keeps whatever values its
        // construction gives those fields. status is 0, 1, 1, 0, 1 and level is 0 throughout.
        // nextTime is 10 only for skillType 3 and 0 elsewhere, so exactly one entry has a non-zero
        // wait to render.
        return "{\n" +
                "    \"message\": \"\",\n" +
                "    \"responsestamp\": \"20170630160050523181\",\n" +
                "    \"data\": {\n" +
                "        \"skillGiftOneNum\": 0,\n" +
                "        \"list\": [\n" +
                "            {\n" +
                "                \"nextLevelAchievementLevel\": 0,\n" +
                "                \"desc\": \"当镖车血量低于20%时，有概率直接秒杀\",\n" +
                "                \"level\": 0,\n" +
                "                \"status\": 0,\n" +
                "                \"nextTime\": 0,\n" +
                "                \"name\": \"无双斧\",\n" +
                "                \"skillType\": 1,\n" +
                "                \"nextLevelMoney\": 0,\n" +
                "                \"nextLevelProp\": 0,\n" +
                "                \"nextLevelDesc\": \"当镖车血量低于25%时，有概率直接秒杀\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"nextLevelAchievementLevel\": 0,\n" +
                "                \"desc\": \"激活财气诀后，送礼时有概率产生等于礼物价值5%的财气诀红包\",\n" +
                "                \"level\": 0,\n" +
                "                \"status\": 1,\n" +
                "                \"nextTime\": 0,\n" +
                "                \"name\": \"财气诀\",\n" +
                "                \"skillType\": 2,\n" +
                "                \"nextLevelMoney\": 8000,\n" +
                "                \"nextLevelProp\": 1,\n" +
                "                \"nextLevelDesc\": \"激活财气诀后，送礼时有概率产生等于礼物价值7%的财气诀红包\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"nextLevelAchievementLevel\": 0,\n" +
                "                \"desc\": \"每隔24小时可以使用一次，每次可以随机获得80~100个当前房间属性的精灵\",\n" +
                "                \"level\": 0,\n" +
                "                \"status\": 1,\n" +
                "                \"nextTime\": 10,\n" +
                "                \"name\": \"精灵召唤\",\n" +
                "                \"skillType\": 3,\n" +
                "                \"nextLevelMoney\": 8000,\n" +
                "                \"nextLevelProp\": 1,\n" +
                "                \"nextLevelDesc\": \"每隔24小时可以使用一次，每次可以随机获得150~200个当前房间属性的精灵\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"desc\": \"踢人时将有特殊的效果展示\",\n" +
                "                \"level\": 0,\n" +
                "                \"status\": 0,\n" +
                "                \"nextTime\": 0,\n" +
                "                \"name\": \"无影脚\",\n" +
                "                \"skillType\": 4\n" +
                "            },\n" +
                "            {\n" +
                "                \"desc\": \"禁言时将有特殊的效果展示\",\n" +
                "                \"level\": 0,\n" +
                "                \"status\": 1,\n" +
                "                \"nextTime\": 0,\n" +
                "                \"name\": \"封口费\",\n" +
                "                \"skillType\": 5\n" +
                "            }\n" +
                "        ]\n" +
                "    },\n" +
                "    \"code\": 200\n" +
                "}";
    }

    /**
     * Returns five spirit tasks under data.list, each with the same six fields, listed in an order
     * that is not sorted by id. Several lines end with a space before the line break, which JSON
     * treats as ordinary whitespace.
     */
    public static String getSpiritTaskListResponse() {
        // ids run 1, 5, 2, 3, 4. The entries with id 1 and id 5 match in every field except
        // status, which is 0 for one and 2 for the other. So a list keyed by name, icon or prize
        // would merge them, while a list keyed by id keeps both. Across the list status takes
        // three values, 0, 2, 1, 1, 0 in order, so one screen shows every state at once. process
        // is a current/target string, here 0 over 1, 1, 10, 4 and 15.
        return "{\n" +
                "    \"message\": \"\", \n" +
                "    \"responsestamp\": \"20170720140134417047\", \n" +
                "    \"data\": {\n" +
                "        \"list\": [\n" +
                "            {\n" +
                "                \"process\": \"0/1\", \n" +
                "                \"id\": 1, \n" +
                "                \"icon\": \"http://static.demo-live.example/ivp/spirit/1.png\", \n" +
                "                \"status\": 0, \n" +
                "                \"prize\": \"精灵礼包A\", \n" +
                "                \"name\": \"今日中100倍大奖\"\n" +
                "            }, \n" +
                "            {\n" +
                "                \"process\": \"0/1\", \n" +
                "                \"id\": 5, \n" +
                "                \"icon\": \"http://static.demo-live.example/ivp/spirit/1.png\", \n" +
                "                \"status\": 2, \n" +
                "                \"prize\": \"精灵礼包A\", \n" +
                "                \"name\": \"今日中100倍大奖\"\n" +
                "            }, \n" +
                "            {\n" +
                "                \"process\": \"0/10\", \n" +
                "                \"id\": 2, \n" +
                "                \"icon\": \"http://static.demo-live.example/ivp/spirit/2.png\", \n" +
                "                \"status\": 1, \n" +
                "                \"prize\": \"精灵礼包B\", \n" +
                "                \"name\": \"今日送出神龙果10个\"\n" +
                "            }, \n" +
                "            {\n" +
                "                \"process\": \"0/4\", \n" +
                "                \"id\": 3, \n" +
                "                \"icon\": \"http://static.demo-live.example/ivp/spirit/3.png\", \n" +
                "                \"status\": 1, \n" +
                "                \"prize\": \"精灵礼包C\", \n" +
                "                \"name\": \"今日送出月光恋人4个\"\n" +
                "            }, \n" +
                "            {\n" +
                "                \"process\": \"0/15\", \n" +
                "                \"id\": 4, \n" +
                "                \"icon\": \"http://static.demo-live.example/ivp/spirit/4.png\", \n" +
                "                \"status\": 0, \n" +
                "                \"prize\": \"女神礼包\", \n" +
                "                \"name\": \"今日收到流星雨15个\"\n" +
                "            }\n" +
                "        ]\n" +
                "    }, \n" +
                "    \"code\": 200\n" +
                "}";
    }

    /**
     * Returns a reply whose envelope reports success while data carries its own outcome. code is
     * 200 and the top-level message is empty, and data holds only a message text and result 1.
     */
    public static String getTaskIncompleteResponse() {
        // A caller that stops at code 200 would treat this as a plain success. To show the task
        // text it has to read data.message, because the top-level message is empty. data has no
        // list or other payload, so any wider model applied to it keeps its constructed values for
        // every other field.
        return "{\n" +
                "    \"message\": \"\", \n" +
                "    \"responsestamp\": \"20170720141049960153\", \n" +
                "    \"data\": {\n" +
                "        \"message\": \"任务未完成\", \n" +
                "        \"result\": 1\n" +
                "    }, \n" +
                "    \"code\": 200\n" +
                "}";
    }

    /**
     * Builds a notification as JSON at call time instead of returning a literal, so successive
     * calls give different text. Each call takes the current notifyCount as messageId and moves
     * the counter on by one. The other four fields are set to the same values on every call, so
     * two results differ only in messageId.
     */
    public static String getAnnualFestivalNotificationJson() {
        // Gson is created with default settings on each call and not kept. Under those defaults,
        // null fields are skipped, HTML-sensitive characters are escaped and non-ASCII text is
        // written as is.
        Gson gson = new Gson();
        // The bean starts from its own constructor, and only the five setters below fill it. Any
        // other field it has keeps the value construction gives it, and if that value is null the
        // field does not appear in the JSON.
        NotificationMockBean bean = new NotificationMockBean();
        // The post-increment reads the counter before adding one. The first call in a process
        // therefore uses 100 and leaves 101, and the next uses 101 and leaves 102. String.valueOf
        // turns the int into text, so messageId appears in the JSON as a quoted string. The
        // counter is static, shared by every caller in the process and never reset in this class.
        // After Integer.MAX_VALUE the increment wraps to Integer.MIN_VALUE, giving a negative id.
        bean.setMessageId(String.valueOf(notifyCount++));
        // The message and title are fixed texts. Gson writes them without escaping their non-ASCII
        // characters, so they appear in the JSON exactly as typed.
        bean.setMessage("年度盛典火热进行中，主播都豁出去");
        bean.setMessageTitle("年度盛典");
        bean.setRoomType("activity");
        bean.setUrl("http://wx.activity-one.example/activity/annualFestivalRank2017?flag=1");
        // Serializes the bean by reflection over its fields. With default settings any field left
        // null is left out, so the output holds messageId, the four values set above and any other
        // non-null field of the bean.
        return gson.toJson(bean);
    }

    /**
     * Returns four kinds of rank list plus a banner list in one data object. code is the quoted
     * string "200" and there is no message field.
     */
    public static String getDayRankListResponse() {
        // monthRankList and banner are empty arrays, which covers the empty-list path. dayRankList
        // has five entries, lastWeekRankList ten and weekRankList two. The first four day entries
        // share userId, roomId and gift and differ only in isLive and vip: 1 and 3 for entries 1
        // and 4, 0 and 0 for entries 2 and 3. So rows cannot be keyed by userId. In
        // lastWeekRankList the first four entries have isLive 1 and the other six 0, and several
        // users repeat with other gifts. giftSn is a quoted string throughout, while giftNum,
        // level and userId are numbers.
        return "{\n" +
                "    \"responsestamp\": \"20170807093221025938\",\n" +
                "    \"data\": {\n" +
                "        \"monthRankList\": [],\n" +
                "        \"dayRankList\": [" +
                "            {\n" +
                "                \"giftName\": \"跑车\",\n" +
                "                \"giftNum\": 116,\n" +
                "                \"giftSn\": \"1500\",\n" +
                "                \"imgUrl\": \"http://static.demo-live.example/ivp//avatar/avatar/2015/12/22/1450764922111_scale151.jpg\",\n" +
                "                \"isLive\": 1,\n" +
                "                \"level\": 13,\n" +
                "                \"nickname\": \"测试用户甲\",\n" +
                "                \"richLevel\": 0,\n" +
                "                \"roomId\": \"100-1-86171fca3c182f44d97e16d1c28c62b2\",\n" +
                "                \"userId\": 100,\n" +
                "                \"vip\": 3\n" +
                "            },\n" +
                "            {\n" +
                "                \"giftName\": \"跑车\",\n" +
                "                \"giftNum\": 116,\n" +
                "                \"giftSn\": \"1500\",\n" +
                "                \"imgUrl\": \"http://static.demo-live.example/ivp//avatar/avatar/2015/12/22/1450764922111_scale151.jpg\",\n" +
                "                \"isLive\": 0,\n" +
                "                \"level\": 13,\n" +
                "                \"nickname\": \"测试用户甲\",\n" +
                "                \"richLevel\": 0,\n" +
                "                \"roomId\": \"100-1-86171fca3c182f44d97e16d1c28c62b2\",\n" +
                "                \"userId\": 100,\n" +
                "                \"vip\": 0\n" +
                "            },\n" +
                "            {\n" +
                "                \"giftName\": \"跑车\",\n" +
                "                \"giftNum\": 116,\n" +
                "                \"giftSn\": \"1500\",\n" +
                "                \"imgUrl\": \"http://static.demo-live.example/ivp//avatar/avatar/2015/12/22/1450764922111_scale151.jpg\",\n" +
                "                \"isLive\": 0,\n" +
                "                \"level\": 13,\n" +
                "                \"nickname\": \"测试用户甲\",\n" +
                "                \"richLevel\": 0,\n" +
                "                \"roomId\": \"100-1-86171fca3c182f44d97e16d1c28c62b2\",\n" +
                "                \"userId\": 100,\n" +
                "                \"vip\": 0\n" +
                "            },\n" +
                "            {\n" +
                "                \"giftName\": \"跑车\",\n" +
                "                \"giftNum\": 116,\n" +
                "                \"giftSn\": \"1500\",\n" +
                "                \"imgUrl\": \"http://static.demo-live.example/ivp//avatar/avatar/2015/12/22/1450764922111_scale151.jpg\",\n" +
                "                \"isLive\": 1,\n" +
                "                \"level\": 13,\n" +
                "                \"nickname\": \"测试用户甲\",\n" +
                "                \"richLevel\": 0,\n" +
                "                \"roomId\": \"100-1-86171fca3c182f44d97e16d1c28c62b2\",\n" +
                "                \"userId\": 100,\n" +
                "                \"vip\": 3\n" +
                "            },\n" +
                "            {\n" +
                "                \"giftName\": \"金玫瑰\",\n" +
                "                \"giftNum\": 6694,\n" +
                "                \"giftSn\": \"1110\",\n" +
                "                \"imgUrl\": \"http://static.demo-live.example/ivp//avatar/avatar/2016/6/7/1465277211664_scale151.jpg\",\n" +
                "                \"isLive\": 1,\n" +
                "                \"level\": 20,\n" +
                "                \"nickname\": \"123433\",\n" +
                "                \"richLevel\": 0,\n" +
                "                \"roomId\": \"103831-1-95984365d21b01e1760e57ba9b713382\",\n" +
                "                \"userId\": 103831,\n" +
                "                \"vip\": 0\n" +
                "            }\n" +
                "],\n" +
                "        \"lastWeekRankList\": [\n" +
                "            {\n" +
                "                \"giftName\": \"跑车\",\n" +
                "                \"giftNum\": 116,\n" +
                "                \"giftSn\": \"1500\",\n" +
                "                \"imgUrl\": \"http://static.demo-live.example/ivp//avatar/avatar/2015/12/22/1450764922111_scale151.jpg\",\n" +
                "                \"isLive\": 1,\n" +
                "                \"level\": 13,\n" +
                "                \"nickname\": \"测试用户甲\",\n" +
                "                \"richLevel\": 0,\n" +
                "                \"roomId\": \"100-1-86171fca3c182f44d97e16d1c28c62b2\",\n" +
                "                \"userId\": 100,\n" +
                "                \"vip\": 0\n" +
                "            },\n" +
                "            {\n" +
                "                \"giftName\": \"樱桃\",\n" +
                "                \"giftNum\": 15,\n" +
                "                \"giftSn\": \"1611\",\n" +
                "                \"imgUrl\": \"http://static.demo-live.example/ivp//avatar/avatar/2015/1/5/1420444845657_scale151.jpg\",\n" +
                "                \"isLive\": 1,\n" +
                "                \"level\": 24,\n" +
                "                \"nickname\": \"tester_b\",\n" +
                "                \"richLevel\": 0,\n" +
                "                \"roomId\": \"103573-1-ac5142183d2d82b6c1f3c4634dd03fb9\",\n" +
                "                \"userId\": 103573,\n" +
                "                \"vip\": 0\n" +
                "            },\n" +
                "            {\n" +
                "                \"giftName\": \"糖果\",\n" +
                "                \"giftNum\": 24,\n" +
                "                \"giftSn\": \"1008\",\n" +
                "                \"imgUrl\": \"http://static.demo-live.example/ivp//avatar/avatar/2016/12/28/1482911300974_scale151.jpg\",\n" +
                "                \"isLive\": 1,\n" +
                "                \"level\": 38,\n" +
                "                \"nickname\": \"历史的\",\n" +
                "                \"richLevel\": 0,\n" +
                "                \"roomId\": \"101161-1-c13671d12f7af8bab764088d06034213\",\n" +
                "                \"userId\": 101161,\n" +
                "                \"vip\": 0\n" +
                "            },\n" +
                "            {\n" +
                "                \"giftName\": \"掌声\",\n" +
                "                \"giftNum\": 2583,\n" +
                "                \"giftSn\": \"1106\",\n" +
                "                \"imgUrl\": \"http://static.demo-live.example/ivp//avatar/avatar/2017/7/18/1500348180544_scale151.jpg\",\n" +
                "                \"isLive\": 1,\n" +
                "                \"level\": 26,\n" +
                "                \"nickname\": \"tester_c\",\n" +
                "                \"richLevel\": 0,\n" +
                "                \"roomId\": \"105180-1-48d01fe875731cf34907b36c21a90b4f\",\n" +
                "                \"userId\": 105180,\n" +
                "                \"vip\": 0\n" +
                "            },\n" +
                "            {\n" +
                "                \"giftName\": \"樱桃\",\n" +
                "                \"giftNum\": 15,\n" +
                "                \"giftSn\": \"1611\",\n" +
                "                \"imgUrl\": \"http://static.demo-live.example/ivp//avatar/avatar/2015/1/5/1420444845657_scale151.jpg\",\n" +
                "                \"isLive\": 0,\n" +
                "                \"level\": 24,\n" +
                "                \"nickname\": \"tester_b\",\n" +
                "                \"richLevel\": 0,\n" +
                "                \"roomId\": \"103573-1-ac5142183d2d82b6c1f3c4634dd03fb9\",\n" +
                "                \"userId\": 103573,\n" +
                "                \"vip\": 0\n" +
                "            },\n" +
                "            {\n" +
                "                \"giftName\": \"糖果\",\n" +
                "                \"giftNum\": 24,\n" +
                "                \"giftSn\": \"1008\",\n" +
                "                \"imgUrl\": \"http://static.demo-live.example/ivp//avatar/avatar/2016/12/28/1482911300974_scale151.jpg\",\n" +
                "                \"isLive\": 0,\n" +
                "                \"level\": 38,\n" +
                "                \"nickname\": \"历史的\",\n" +
                "                \"richLevel\": 0,\n" +
                "                \"roomId\": \"101161-1-c13671d12f7af8bab764088d06034213\",\n" +
                "                \"userId\": 101161,\n" +
                "                \"vip\": 0\n" +
                "            },\n" +
                "            {\n" +
                "                \"giftName\": \"掌声\",\n" +
                "                \"giftNum\": 2583,\n" +
                "                \"giftSn\": \"1106\",\n" +
                "                \"imgUrl\": \"http://static.demo-live.example/ivp//avatar/avatar/2017/7/18/1500348180544_scale151.jpg\",\n" +
                "                \"isLive\": 0,\n" +
                "                \"level\": 26,\n" +
                "                \"nickname\": \"tester_c\",\n" +
                "                \"richLevel\": 0,\n" +
                "                \"roomId\": \"105180-1-48d01fe875731cf34907b36c21a90b4f\",\n" +
                "                \"userId\": 105180,\n" +
                "                \"vip\": 0\n" +
                "            },\n" +
                "            {\n" +
                "                \"giftName\": \"香吻\",\n" +
                "                \"giftNum\": 228,\n" +
                "                \"giftSn\": \"1312\",\n" +
                "                \"imgUrl\": \"http://static.demo-live.example/ivp//avatar/avatar/2016/12/28/1482911300974_scale151.jpg\",\n" +
                "                \"isLive\": 0,\n" +
                "                \"level\": 38,\n" +
                "                \"nickname\": \"历史的\",\n" +
                "                \"richLevel\": 0,\n" +
                "                \"roomId\": \"101161-1-c13671d12f7af8bab764088d06034213\",\n" +
                "                \"userId\": 101161,\n" +
                "                \"vip\": 0\n" +
                "            },\n" +
                "            {\n" +
                "                \"giftName\": \"招财猫\",\n" +
                "                \"giftNum\": 19,\n" +
                "                \"giftSn\": \"1610\",\n" +
                "                \"imgUrl\": \"http://static.demo-live.example/ivp//avatar/avatar/2016/12/28/1482911300974_scale151.jpg\",\n" +
                "                \"isLive\": 0,\n" +
                "                \"level\": 38,\n" +
                "                \"nickname\": \"历史的\",\n" +
                "                \"richLevel\": 0,\n" +
                "                \"roomId\": \"101161-1-c13671d12f7af8bab764088d06034213\",\n" +
                "                \"userId\": 101161,\n" +
                "                \"vip\": 0\n" +
                "            },\n" +
                "            {\n" +
                "                \"giftName\": \"金玫瑰\",\n" +
                "                \"giftNum\": 6694,\n" +
                "                \"giftSn\": \"1110\",\n" +
                "                \"imgUrl\": \"http://static.demo-live.example/ivp//avatar/avatar/2016/6/7/1465277211664_scale151.jpg\",\n" +
                "                \"isLive\": 0,\n" +
                "                \"level\": 20,\n" +
                "                \"nickname\": \"123433\",\n" +
                "                \"richLevel\": 0,\n" +
                "                \"roomId\": \"103831-1-95984365d21b01e1760e57ba9b713382\",\n" +
                "                \"userId\": 103831,\n" +
                "                \"vip\": 0\n" +
                "            }\n" +
                "        ],\n" +
                "        \"weekRankList\": [\n" +
                "            {\n" +
                "                \"giftName\": \"跑车\",\n" +
                "                \"giftNum\": 4,\n" +
                "                \"giftSn\": \"1500\",\n" +
                "                \"imgUrl\": \"http://static.demo-live.example/ivp//avatar/avatar/2016/6/7/1465277267279_scale151.jpg\",\n" +
                "                \"isLive\": 1,\n" +
                "                \"level\": 29,\n" +
                "                \"nickname\": \"哈哈三神\",\n" +
                "                \"richLevel\": 0,\n" +
                "                \"roomId\": \"104416-1-8bd166252479e0a4c6170a078a7fde5c\",\n" +
                "                \"userId\": 104416,\n" +
                "                \"vip\": 0\n" +
                "            },\n" +
                "            {\n" +
                "                \"giftName\": \"金玫瑰\",\n" +
                "                \"giftNum\": 1,\n" +
                "                \"giftSn\": \"1110\",\n" +
                "                \"imgUrl\": \"http://static.demo-live.example/ivp//avatar/avatar/2016/6/7/1465277267279_scale151.jpg\",\n" +
                "                \"isLive\": 1,\n" +
                "                \"level\": 29,\n" +
                "                \"nickname\": \"哈哈三神\",\n" +
                "                \"richLevel\": 0,\n" +
                "                \"roomId\": \"104416-1-8bd166252479e0a4c6170a078a7fde5c\",\n" +
                "                \"userId\": 104416,\n" +
                "                \"vip\": 0\n" +
                "            }\n" +
                "        ],\n" +
                "        \"banner\": []\n" +
                "    },\n" +
                "    \"code\": \"200\"\n" +
                "}";
    }

    /**
     * Returns a PK result message that does not use the code/data envelope. Its fields sit at the
     * top level, it uses msg in place of message, and it has no data or responsestamp, so a parser
     * built for the envelope finds none of its values.
     */
    public static String getPkResultResponse() {
        // code is 69, act is 0, type is 1, and roomId is the single character "*". first, second
        // and third share one shape: emceeId and serverId are quoted strings, while level and num
        // are numbers. second and third have the same num of 416 and the same avatar, so ranking
        // them by num gives a tie. first has num 1386147 at level 23, and both of the others are
        // level 38.
        return "{\n" +
                "    \"act\": 0,\n" +
                "    \"code\": 69,\n" +
                "    \"first\": {\n" +
                "        \"avatar\": \"http://static.demo-app.example/ivp/avatar/avatar/2019/10/16/1571221604495_final.jpg\",\n" +
                "        \"emceeId\": \"101161\",\n" +
                "        \"level\": 23,\n" +
                "        \"nickName\": \"测试主播乙\",\n" +
                "        \"num\": 1386147,\n" +
                "        \"serverId\": \"1\"\n" +
                "    },\n" +
                "    \"msg\": \"\",\n" +
                "    \"roomId\": \"*\",\n" +
                "    \"second\": {\n" +
                "        \"avatar\": \"http://static.demo-app.example/ivp/avatar/avatar/2015/1/5/1420435432113_final.jpg\",\n" +
                "        \"emceeId\": \"20005079\",\n" +
                "        \"level\": 38,\n" +
                "        \"nickName\": \"222222222\",\n" +
                "        \"num\": 416,\n" +
                "        \"serverId\": \"2\"\n" +
                "    },\n" +
                "    \"third\": {\n" +
                "        \"avatar\": \"http://static.demo-app.example/ivp/avatar/avatar/2015/1/5/1420435432113_final.jpg\",\n" +
                "        \"emceeId\": \"103689\",\n" +
                "        \"level\": 38,\n" +
                "        \"nickName\": \"三度空间12\",\n" +
                "        \"num\": 416,\n" +
                "        \"serverId\": \"1\"\n" +
                "    },\n" +
                "    \"type\": 1\n" +
                "}";
    }

    /**
     * Returns an app configuration reply in which almost every setting is a flat top-level field
     * beside code. Only one small object sits under data, and there is no message or responsestamp
     * field.
     */
    public static String getAppConfigResponse() {
        // Every flag, such as wxPay or isReviewing, is the quoted string "0" or "1".
        // Numeric-looking settings such as busWifiInterval, busWifiTimes and payIntroTypeARatio
        // are quoted too, so a model holding them as strings has to parse them before doing
        // arithmetic. loginRatio is the text "3:7", two parts split by a colon. lootActivityConfig
        // is an array with one item, and its id is also a string. data holds icon, name, status 1,
        // imgPrefix and urlPrefix.
        return "{\n" +
                "    \"bigCustomerUrl\": \"http://wx.demo-app.example/bigCustomer\",\n" +
                "    \"billboardType\": \"0\",\n" +
                "    \"busWifiInterval\": \"10\",\n" +
                "    \"busWifiTimes\": \"10\",\n" +
                "    \"chiefAndIsOpen\": \"0\",\n" +
                "    \"code\": 200,\n" +
                "    \"data\": {\n" +
                "        \"icon\": \"http://static.demo-app.example/ivp//console/images/activity/1390542767293.png\",\n" +
                "        \"imgPrefix\": \"http://a/b/c/d/\",\n" +
                "        \"name\": \"马年大“集”\",\n" +
                "        \"status\": 1,\n" +
                "        \"urlPrefix\": \"http://wx.activity-two.example/activity/spring\"\n" +
                "    },\n" +
                "    \"fruitGame9008IsOpen\": \"1\",\n" +
                "    \"gamePayType\": \"0\",\n" +
                "    \"hasRegistered\": \"1\",\n" +
                "    \"isDianJoyOpen\": \"0\",\n" +
                "    \"isDisplayDailyTask\": \"0\",\n" +
                "    \"isDisplayPayChannel\": \"0\",\n" +
                "    \"isFDNOpen\": \"0\",\n" +
                "    \"isFriendCallOpen\": \"0\",\n" +
                "    \"isFruitGameOpen\": \"1\",\n" +
                "    \"isGameCenterOpen\": \"0\",\n" +
                "    \"isReviewing\": \"0\",\n" +
                "    \"isSPOpen\": \"1\",\n" +
                "    \"isShowBigCustomerReg\": \"0\",\n" +
                "    \"isShowBillboard\": \"0\",\n" +
                "    \"isShowCatchDoll\": \"0\",\n" +
                "    \"isShowForgetPassword\": \"1\",\n" +
                "    \"loginRatio\": \"3:7\",\n" +
                "    \"lootActivityConfig\": [\n" +
                "        {\n" +
                "            \"id\": \"2416\",\n" +
                "            \"name\": \"晋级令\"\n" +
                "        }\n" +
                "    ],\n" +
                "    \"ndsdStatus\": \"0\",\n" +
                "    \"officialDomainInfo\": \"www.demo-live.example\",\n" +
                "    \"payIntroTypeARatio\": \"50\",\n" +
                "    \"registerType\": \"0\",\n" +
                "    \"showRegistPage\": \"2\",\n" +
                "    \"wxPay\": \"1\"\n" +
                "}";
    }

    /**
     * Returns one pending PK invitation in data.list. Besides the top-level message and
     * responsestamp, data carries its own result 0 and empty message, so the outcome can be read
     * from either level.
     */
    public static String getPkInviteListResponse() {
        // pkId is a hyphen-joined string whose first two parts equal sendInfo.userId 101161 and
        // recvInfo.userId 103687, so a test can match the id to both participants. beginTime is an
        // object of calendar fields, from date through year, rather than a string or number, so a
        // model needs a matching nested type or has to skip it. Avatar fields mix full links with
        // relative paths that begin with a slash, so a view has to add a host only to the relative
        // ones. sendScore, recvScore and total are 0.
        return "{\n" +
                "    \"code\": 200,\n" +
                "    \"data\": {\n" +
                "        \"list\": [\n" +
                "            {\n" +
                "                \"pkId\": \"101161-103687-10-1571206676-1\",\n" +
                "                \"recvInfo\": {\n" +
                "                    \"avatarPoster\": \"/avatar/avatar/2015/1/4/1420354847943_poster.jpg\",\n" +
                "                    \"avatarScale151\": \"http://static.demo-app.example/ivp//avatar/avatar/2016/12/21/1482287801872_scale151.jpg\",\n" +
                "                    \"avatarScale169Big\": \"/avatar/avatar/2015/1/4/1420354819383_scale169_big.jpg\",\n" +
                "                    \"avatarScale169Small\": \"/avatar/avatar/2015/1/4/1420354819383_scale169_small.jpg\",\n" +
                "                    \"avatarScale43Big\": \"/avatar/avatar/2015/1/4/1420354828074_scale43_big.jpg\",\n" +
                "                    \"avatarScale43Small\": \"/avatar/avatar/2015/1/4/1420354828074_scale43_small.jpg\",\n" +
                "                    \"beginTime\": {\n" +
                "                        \"date\": 16,\n" +
                "                        \"day\": 3,\n" +
                "                        \"hours\": 13,\n" +
                "                        \"minutes\": 57,\n" +
                "                        \"month\": 9,\n" +
                "                        \"nanos\": 0,\n" +
                "                        \"seconds\": 56,\n" +
                "                        \"time\": 1571205476000,\n" +
                "                        \"timezoneOffset\": -480,\n" +
                "                        \"year\": 119\n" +
                "                    },\n" +
                "                    \"birth\": \"1995-07-22\",\n" +
                "                    \"bloodType\": \"AB\",\n" +
                "                    \"emceeChannelShow\": \"111\",\n" +
                "                    \"emceeShowLabel\": 5,\n" +
                "                    \"imageUrl\": \"/avatar/avatar/2015/1/20/1421738217756_final.jpg\",\n" +
                "                    \"isActOr3Mic\": 0,\n" +
                "                    \"isLive\": 1,\n" +
                "                    \"isNewEmcee\": 0,\n" +
                "                    \"level\": 35,\n" +
                "                    \"mobileLiveAvatar\": \"http://static.demo-app.example/ivp//avatar/avatar/2016/11/14/1479110249773_mobile_live.jpg\",\n" +
                "                    \"numberLimit\": 50000,\n" +
                "                    \"phoneAvatar\": \"http://static.demo-app.example/ivp//avatar/avatar/2015/1/20/1421738217756p_final.jpg\",\n" +
                "                    \"provinceId\": 110101,\n" +
                "                    \"recShowLabel\": 0,\n" +
                "                    \"roomName\": \"发送务\",\n" +
                "                    \"signature\": \"123\",\n" +
                "                    \"startTime\": \"32分钟前\",\n" +
                "                    \"userCount\": 5,\n" +
                "                    \"userId\": 103687,\n" +
                "                    \"xing\": 0\n" +
                "                },\n" +
                "                \"recvScore\": 0,\n" +
                "                \"sendInfo\": {\n" +
                "                    \"avatarPoster\": \"/avatar/avatar/2015/3/2/1425264665751_poster.jpg\",\n" +
                "                    \"avatarScale151\": \"http://static.demo-app.example/ivp//avatar/avatar/2019/6/21/1561080470776_scale151.jpg\",\n" +
                "                    \"avatarScale169Big\": \"/avatar/avatar/2019/5/31/1559270792194_scale169_big.jpg\",\n" +
                "                    \"avatarScale169Small\": \"/avatar/avatar/2019/5/31/1559270792194_scale169_small.jpg\",\n" +
                "                    \"avatarScale43Big\": \"/avatar/avatar/2019/6/3/1559548612391_scale43_big.jpg\",\n" +
                "                    \"avatarScale43Small\": \"/avatar/avatar/2019/6/3/1559548573977_scale43_portrait.jpg\",\n" +
                "                    \"beginTime\": {\n" +
                "                        \"date\": 16,\n" +
                "                        \"day\": 3,\n" +
                "                        \"hours\": 14,\n" +
                "                        \"minutes\": 17,\n" +
                "                        \"month\": 9,\n" +
                "                        \"nanos\": 0,\n" +
                "                        \"seconds\": 32,\n" +
                "                        \"time\": 1571206652000,\n" +
                "                        \"timezoneOffset\": -480,\n" +
                "                        \"year\": 119\n" +
                "                    },\n" +
                "                    \"birth\": \"1995-02-22\",\n" +
                "                    \"bloodType\": \"AB\",\n" +
                "                    \"emceeChannelShow\": \"000\",\n" +
                "                    \"emceeShowLabel\": 5,\n" +
                "                    \"imageUrl\": \"/avatar/avatar/2019/6/3/1559551319640_final.jpg\",\n" +
                "                    \"isActOr3Mic\": 0,\n" +
                "                    \"isLive\": 1,\n" +
                "                    \"isNewEmcee\": 0,\n" +
                "                    \"level\": 26,\n" +
                "                    \"mobileLiveAvatar\": \"http://static.demo-app.example/ivp//avatar/avatar/2019/6/3/1559551334869_new_mobile_live.jpg\",\n" +
                "                    \"numberLimit\": 34000,\n" +
                "                    \"phoneAvatar\": \"http://static.demo-app.example/ivp//avatar/avatar/2019/6/3/1559551319640p_final.jpg\",\n" +
                "                    \"provinceId\": 370100,\n" +
                "                    \"recShowLabel\": 0,\n" +
                "                    \"roomName\": \"测试主播乙\",\n" +
                "                    \"signature\": \"123123\",\n" +
                "                    \"startTime\": \"12分钟前\",\n" +
                "                    \"userCount\": 6,\n" +
                "                    \"userId\": 101161,\n" +
                "                    \"xing\": 1011\n" +
                "                },\n" +
                "                \"sendScore\": 0,\n" +
                "                \"total\": 0\n" +
                "            }\n" +
                "        ],\n" +
                "        \"message\": \"\",\n" +
                "        \"result\": 0\n" +
                "    },\n" +
                "    \"message\": \"\",\n" +
                "    \"responsestamp\": \"20191016143009373328\"\n" +
                "}";
    }

    /**
     * Returns wallet figures in the standard envelope, with numeric code 200 and an empty message.
     * All data values are bare numbers, so no field needs string parsing.
     */
    public static String getWalletInfoResponse() {
        // amount is 918998133 and conchAmount is 9810599. Both fit in a Java int, whose maximum is
        // 2147483647, so int fields read them without overflow. oneYPkCountDown is 20, and
        // isShowNewUserWelfare and oneYuanPackageStatus are both 0, so the parts of a screen that
        // depend on those two flags see the value 0.
        return "{\n" +
                "    \"code\": 200,\n" +
                "    \"data\": {\n" +
                "        \"amount\": 918998133,\n" +
                "        \"conchAmount\": 9810599,\n" +
                "        \"isShowNewUserWelfare\": 0,\n" +
                "        \"oneYPkCountDown\": 20,\n" +
                "        \"oneYuanPackageStatus\": 0\n" +
                "    },\n" +
                "    \"message\": \"\",\n" +
                "    \"responsestamp\": \"20191017142016585293\"\n" +
                "}";
    }

    /**
     * Returns the shortest success reply in this class: numeric code 200, a non-empty top-level
     * message and a data object holding only two outcome flags.
     */
    public static String getRequestSuccessResponse() {
        // data.result and data.status are both 1, so code that accepts either flag as success sees
        // success from both. message is a non-empty text, unlike most replies here where it is
        // empty, so a test can check that a message sent by the server reaches the screen.
        return "{\n" +
                "    \"code\": 200,\n" +
                "    \"data\": {\n" +
                "        \"result\": 1,\n" +
                "        \"status\": 1\n" +
                "    },\n" +
                "    \"message\": \"请求成功\",\n" +
                "    \"responsestamp\": \"20191023100412440281\"\n" +
                "}";
    }
}
