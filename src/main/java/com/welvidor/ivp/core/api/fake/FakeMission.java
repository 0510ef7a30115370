/*
 * Returns a fixed mission-list response as JSON text built entirely from literals, with no input,
 * parsing or I/O. A static shared instance exposes the text through an accessor that reads the
 * static constant. Nothing changes after class initialization, so every read, from any thread or
 * instance, yields the same text. The payload has a code field of 200, a data object holding two
 * arrays, fairyList and list, and message and responsestamp fields. Callers must parse the text
 * themselves, because nothing here deserializes it.
 */
package com.welvidor.ivp.core.api.fake;

import org.jetbrains.annotations.NotNull;

/**
 * The class is final, so it cannot be subclassed and the accessor cannot be overridden. No
 * constructor is declared, so Java supplies a public no-argument one, and other instances besides
 * the shared one can still be created. Each of them returns the same string, because the accessor
 * reads only the static field.
 */
public final class FakeMission {

    @NotNull
    public static final FakeMission instance = new FakeMission();

    /**
     * Every operand in this concatenation is a literal, so the whole expression is a compile-time
     * constant. It is joined into one string, and Java inlines that value wherever other classes
     * name FakeMission.missionJson, so an edit reaches those classes only after they are
     * recompiled. The JSON holds four fairyList entries with ids 1, 2, 3 and 5, and eight list
     * entries. The process field is a current/target counter such as "0/8". The only entry with
     * "1/1" is also the only one with status 1. The last four list entries all carry id 508, so id
     * alone does not tell them apart.
     */
    @NotNull
    public static final String missionJson = "{\n" +
            "    \"code\": 200,\n" +
            "    \"data\": {\n" +
            "        \"fairyList\": [\n" +
            "            {\n" +
            "                \"descInfo\": \"可随机获取某类精灵，数量随机\",\n" +
            "                \"icon\": \"http://static.media.example/ivp/spirit/1.png\",\n" +
            "                \"id\": 1,\n" +
            "                \"name\": \"今日中100倍大奖\",\n" +
            "                \"prize\": \"精灵礼包A\",\n" +
            "                \"process\": \"0/1\",\n" +
            "                \"status\": 0,\n" +
            "                \"valueInfo\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"descInfo\": \"可随机获取某类精灵，数量随机\",\n" +
            "                \"icon\": \"http://static.media.example/ivp/spirit/2.png\",\n" +
            "                \"id\": 2,\n" +
            "                \"name\": \"今日送出神龙果10个\",\n" +
            "                \"prize\": \"精灵礼包B\",\n" +
            "                \"process\": \"0/10\",\n" +
            "                \"status\": 0,\n" +
            "                \"valueInfo\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"descInfo\": \"可随机获取某类精灵，数量随机\",\n" +
            "                \"icon\": \"http://static.media.example/ivp/spirit/3.png\",\n" +
            "                \"id\": 3,\n" +
            "                \"name\": \"今日送出月光恋人4个\",\n" +
            "                \"prize\": \"精灵礼包C\",\n" +
            "                \"process\": \"0/4\",\n" +
            "                \"status\": 0,\n" +
            "                \"valueInfo\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"descInfo\": \"可随机获取某类精灵，数量随机\",\n" +
            "                \"icon\": \"http://static.media.example/ivp/spirit/5.png\",\n" +
            "                \"id\": 5,\n" +
            "                \"name\": \"使用个人技能精灵召唤\",\n" +
            "                \"prize\": \"获得随机精灵\",\n" +
            "                \"process\": \"1/1\",\n" +
            "                \"status\": 1,\n" +
            "                \"valueInfo\": \"\"\n" +
            "            }\n" +
            "        ],\n" +
            "        \"list\": [\n" +
            "            {\n" +
            "                \"descInfo\": \"\",\n" +
            "                \"giftSn\": 0,\n" +
            "                \"giftTypeTotal\": 0,\n" +
            "                \"guideId\": 4,\n" +
            "                \"guideMessage\": \"\",\n" +
            "                \"guideName\": \"打劫\",\n" +
            "                \"guideUrl\": \"https://cdnstatic.media.example/ivp/mobile_activity/loot-introduce/index.html\",\n" +
            "                \"icon\": \"\",\n" +
            "                \"id\": 103,\n" +
            "                \"lotteryTimes\": 0,\n" +
            "                \"luckyGift\": 0,\n" +
            "                \"name\": \"打劫镖车1次\",\n" +
            "                \"needGiftTotal\": 0,\n" +
            "                \"needNum\": 1,\n" +
            "                \"newerTaskFlag\": 0,\n" +
            "                \"prize\": \"贝壳\",\n" +
            "                \"prizeNum\": 50,\n" +
            "                \"prizeSn\": 1,\n" +
            "                \"prizeType\": 11,\n" +
            "                \"process\": \"0/1\",\n" +
            "                \"rechargeTotal\": 0,\n" +
            "                \"sendForEmcee\": 0,\n" +
            "                \"status\": 0,\n" +
            "                \"valueInfo\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"descInfo\": \"\",\n" +
            "                \"giftSn\": 2657,\n" +
            "                \"giftTypeTotal\": 0,\n" +
            "                \"guideId\": 2,\n" +
            "                \"guideMessage\": \"\",\n" +
            "                \"guideName\": \"送礼\",\n" +
            "                \"guideUrl\": \"\",\n" +
            "                \"icon\": \"\",\n" +
            "                \"id\": 201,\n" +
            "                \"lotteryTimes\": 0,\n" +
            "                \"luckyGift\": 0,\n" +
            "                \"name\": \"送出8个喝彩礼物\",\n" +
            "                \"needGiftTotal\": 0,\n" +
            "                \"needNum\": 1,\n" +
            "                \"newerTaskFlag\": 0,\n" +
            "                \"prize\": \"贝壳\",\n" +
            "                \"prizeNum\": 200,\n" +
            "                \"prizeSn\": 1,\n" +
            "                \"prizeType\": 11,\n" +
            "                \"process\": \"0/8\",\n" +
            "                \"rechargeTotal\": 0,\n" +
            "                \"sendForEmcee\": 0,\n" +
            "                \"status\": 0,\n" +
            "                \"valueInfo\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"descInfo\": \"\",\n" +
            "                \"giftSn\": 0,\n" +
            "                \"giftTypeTotal\": 0,\n" +
            "                \"guideId\": 2,\n" +
            "                \"guideMessage\": \"\",\n" +
            "                \"guideName\": \"送礼\",\n" +
            "                \"guideUrl\": \"\",\n" +
            "                \"icon\": \"\",\n" +
            "                \"id\": 304,\n" +
            "                \"lotteryTimes\": 0,\n" +
            "                \"luckyGift\": 0,\n" +
            "                \"name\": \"送出幸运礼物中奖15次\",\n" +
            "                \"needGiftTotal\": 0,\n" +
            "                \"needNum\": 1,\n" +
            "                \"newerTaskFlag\": 0,\n" +
            "                \"prize\": \"金玫瑰(贝壳)\",\n" +
            "                \"prizeNum\": 2,\n" +
            "                \"prizeSn\": 2388,\n" +
            "                \"prizeType\": 2,\n" +
            "                \"process\": \"0/15\",\n" +
            "                \"rechargeTotal\": 0,\n" +
            "                \"sendForEmcee\": 0,\n" +
            "                \"status\": 0,\n" +
            "                \"valueInfo\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"descInfo\": \"\",\n" +
            "                \"giftSn\": 1522,\n" +
            "                \"giftTypeTotal\": 0,\n" +
            "                \"guideId\": 2,\n" +
            "                \"guideMessage\": \"\",\n" +
            "                \"guideName\": \"送礼\",\n" +
            "                \"guideUrl\": \"\",\n" +
            "                \"icon\": \"\",\n" +
            "                \"id\": 402,\n" +
            "                \"lotteryTimes\": 0,\n" +
            "                \"luckyGift\": 0,\n" +
            "                \"name\": \"送出2个月光恋人\",\n" +
            "                \"needGiftTotal\": 0,\n" +
            "                \"needNum\": 1,\n" +
            "                \"newerTaskFlag\": 0,\n" +
            "                \"prize\": \"贝壳\",\n" +
            "                \"prizeNum\": 888,\n" +
            "                \"prizeSn\": 1,\n" +
            "                \"prizeType\": 11,\n" +
            "                \"process\": \"0/2\",\n" +
            "                \"rechargeTotal\": 0,\n" +
            "                \"sendForEmcee\": 0,\n" +
            "                \"status\": 0,\n" +
            "                \"valueInfo\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"descInfo\": \"\",\n" +
            "                \"giftSn\": 0,\n" +
            "                \"giftTypeTotal\": 0,\n" +
            "                \"guideId\": 0,\n" +
            "                \"guideMessage\": \"\",\n" +
            "                \"guideName\": \"\",\n" +
            "                \"guideUrl\": \"\",\n" +
            "                \"icon\": \"\",\n" +
            "                \"id\": 508,\n" +
            "                \"lotteryTimes\": 0,\n" +
            "                \"luckyGift\": 0,\n" +
            "                \"name\": \"送出一个幸运红包礼物\",\n" +
            "                \"needGiftTotal\": 0,\n" +
            "                \"needNum\": 1,\n" +
            "                \"newerTaskFlag\": 0,\n" +
            "                \"prize\": \"武功秘籍(贝壳)\",\n" +
            "                \"prizeNum\": 12,\n" +
            "                \"prizeSn\": 2506,\n" +
            "                \"prizeType\": 11,\n" +
            "                \"process\": \"0/1\",\n" +
            "                \"rechargeTotal\": 0,\n" +
            "                \"sendForEmcee\": 0,\n" +
            "                \"status\": 0,\n" +
            "                \"valueInfo\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"descInfo\": \"\",\n" +
            "                \"giftSn\": 0,\n" +
            "                \"giftTypeTotal\": 0,\n" +
            "                \"guideId\": 6,\n" +
            "                \"guideMessage\": \"\",\n" +
            "                \"guideName\": \"盖章\",\n" +
            "                \"guideUrl\": \"\",\n" +
            "                \"icon\": \"\",\n" +
            "                \"id\": 508,\n" +
            "                \"lotteryTimes\": 0,\n" +
            "                \"luckyGift\": 0,\n" +
            "                \"name\": \"盖章\",\n" +
            "                \"needGiftTotal\": 0,\n" +
            "                \"needNum\": 1,\n" +
            "                \"newerTaskFlag\": 0,\n" +
            "                \"prize\": \"武功秘籍(贝壳)\",\n" +
            "                \"prizeNum\": 12,\n" +
            "                \"prizeSn\": 2506,\n" +
            "                \"prizeType\": 11,\n" +
            "                \"process\": \"0/1\",\n" +
            "                \"rechargeTotal\": 0,\n" +
            "                \"sendForEmcee\": 0,\n" +
            "                \"status\": 0,\n" +
            "                \"valueInfo\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"descInfo\": \"\",\n" +
            "                \"giftSn\": 0,\n" +
            "                \"giftTypeTotal\": 0,\n" +
            "                \"guideId\": 7,\n" +
            "                \"guideMessage\": \"\",\n" +
            "                \"guideName\": \"火力\",\n" +
            "                \"guideUrl\": \"\",\n" +
            "                \"icon\": \"\",\n" +
            "                \"id\": 508,\n" +
            "                \"lotteryTimes\": 0,\n" +
            "                \"luckyGift\": 0,\n" +
            "                \"name\": \"火力\",\n" +
            "                \"needGiftTotal\": 0,\n" +
            "                \"needNum\": 1,\n" +
            "                \"newerTaskFlag\": 0,\n" +
            "                \"prize\": \"武功秘籍(贝壳)\",\n" +
            "                \"prizeNum\": 12,\n" +
            "                \"prizeSn\": 2506,\n" +
            "                \"prizeType\": 11,\n" +
            "                \"process\": \"0/1\",\n" +
            "                \"rechargeTotal\": 0,\n" +
            "                \"sendForEmcee\": 0,\n" +
            "                \"status\": 0,\n" +
            "                \"valueInfo\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"descInfo\": \"\",\n" +
            "                \"giftSn\": 0,\n" +
            "                \"giftTypeTotal\": 0,\n" +
            "                \"guideId\": 1,\n" +
            "                \"guideMessage\": \"\",\n" +
            "                \"guideName\": \"充值\",\n" +
            "                \"guideUrl\": \"\",\n" +
            "                \"icon\": \"\",\n" +
            "                \"id\": 508,\n" +
            "                \"lotteryTimes\": 0,\n" +
            "                \"luckyGift\": 0,\n" +
            "                \"name\": \"火力\",\n" +
            "                \"needGiftTotal\": 0,\n" +
            "                \"needNum\": 1,\n" +
            "                \"newerTaskFlag\": 0,\n" +
            "                \"prize\": \"武功秘籍(贝壳)\",\n" +
            "                \"prizeNum\": 12,\n" +
            "                \"prizeSn\": 2506,\n" +
            "                \"prizeType\": 11,\n" +
            "                \"process\": \"0/1\",\n" +
            "                \"rechargeTotal\": 10000,\n" +
            "                \"sendForEmcee\": 0,\n" +
            "                \"status\": 0,\n" +
            "                \"valueInfo\": \"\"\n" +
            "            }\n" +
            "        ]\n" +
            "    },\n" +
            "    \"message\": \"\",\n" +
            "    \"responsestamp\": \"20240412112021496888\"\n" +
            "}";

    /**
     * This accessor serves the static constant through an instance. It reads no instance state, so
     * calling it on the shared instance or on any other FakeMission gives back the identical
     * String object. Strings are immutable, so handing that one object to every caller cannot let
     * one caller change what another receives.
     */
    @NotNull
    public final String getMissionJson() {
        // The method returns the existing reference and builds no new text, so repeated calls
        // allocate nothing. Because the field is a constant, the reference is the interned string,
        // and any equal string literal elsewhere in the program is that same object.
        return missionJson;
    }
}
