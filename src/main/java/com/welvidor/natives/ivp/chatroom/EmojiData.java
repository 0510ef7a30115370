package com.welvidor.natives.ivp.chatroom;

/**
 * The text each emoji stands for in a chat line, in the order of the emoji image arrays (imi_emoji_images and
 * imi_vip_expression_icon_array): [/NN] for a standard one, [vNN] for a VIP one.
 */
public final class EmojiData {
    public static final String[] emojiTexts = codes("/", 100);
    public static final String[] vipExpressionTexts = codes("v", 100);

    private EmojiData() {
    }

    private static String[] codes(String prefix, int count) {
        String[] texts = new String[count];
        for (int i = 0; i < count; i++) {
            texts[i] = String.format("[%s%02d]", prefix, i + 1);
        }
        return texts;
    }
}
