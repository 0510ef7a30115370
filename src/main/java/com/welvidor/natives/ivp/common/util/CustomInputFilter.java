/*
 * Caps text length in an input field by weight, counting ASCII characters as 1 and every other
 * char as 2. The filter trims or rejects what would push the total over maxLength.
 */
package com.welvidor.natives.ivp.common.util;

import android.text.InputFilter;
import android.text.Spanned;

public class CustomInputFilter implements InputFilter {

    public int maxLength;

    public CustomInputFilter(int len) {
        this.maxLength = len;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Weighs the existing text, skipping the range [dstart, dend) that the edit replaces. The
        // loop stops as soon as the total passes maxLength.
        int destIndex = 0;
        int length = 0;
        // 中英混合输入
        while (length <= maxLength && destIndex < dest.length()) {
            if (destIndex >= dstart && destIndex < dend) {
                destIndex++;
            } else if (dest.charAt(destIndex++) < 0x80) {
                length++;
            } else {
                length += 2;
            }
        }

        if (length > maxLength) {
            // If the kept text is already over the limit, the whole insertion is rejected.
            return "";
        }

        int sourceIndex = 0;
        while (length <= maxLength && sourceIndex < source.length()) {
            if (source.charAt(sourceIndex++) < 0x80) {
                length++;
            } else {
                length += 2;
            }
        }

        // The char that pushed the total over the limit is dropped. For example, with max 4, "ab"
        // kept and "中文" typed, the weight goes 2, then 4, then 6, so only "中" is inserted.
        return source.subSequence(0, length > maxLength ? sourceIndex - 1 : sourceIndex);
    }
}
