/*
 * Input filter that caps the field by weighted length. It first sums the part of the current text
 * that the edit keeps, then accepts as much of the new input as still fits within 40, or nothing
 * at all.
 */
package com.welvidor.natives.ivp.common.util;

import android.text.InputFilter;
import android.text.Spanned;

// Limits the whole text to 40 units, counting a non-ASCII character as two
public final class ByteLengthInputFilter implements InputFilter {
    private static final int MAX_LENGTH = 40;

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        int count = 0;
        int oldIndex = 0;

        int weight;
        int charIndex;
        // Sums the weights of the existing text outside the replaced range, stopping as soon as the total passes 40.
        for (int destLength = dest.length(); count <= MAX_LENGTH && oldIndex < destLength; count = count + weight) {
            charIndex = oldIndex++;
            char aDest = dest.charAt(charIndex);
            // Characters inside dstart..dend are about to be replaced, so they weigh 0. Characters
            // below 128 weigh 1 and all others weigh 2.
            if (charIndex >= dstart && charIndex < dend) {
                weight = 0;
            } else if (aDest < 128) {
                weight = 1;
            } else {
                weight = 2;
            }
        }

        // If the kept text alone is already above 40, an empty replacement is returned and the
        // edit is dropped.
        if (count > MAX_LENGTH) {
            return "";
        } else {
            int sourceWeight;
            int sourceIndex;
            for (sourceIndex = 0; count <= MAX_LENGTH && sourceIndex < source.length(); count = count + sourceWeight) {
                charIndex = sourceIndex++;
                char aDest = source.charAt(charIndex);
                if (aDest < 128) {
                    sourceWeight = 1;
                } else {
                    sourceWeight = 2;
                }
            }

            // Here the character that pushed the total past 40 is cut off. For example, 38 kept
            // ASCII characters plus "abcd" reach 41 at 'c', so "ab" is returned; 39 kept
            // characters plus one non-ASCII character return "".
            if (count > MAX_LENGTH) {
                charIndex = sourceIndex - 1;
                return source.subSequence(0, charIndex);
            } else {
                return source.subSequence(0, sourceIndex);
            }
        }
    }
}
