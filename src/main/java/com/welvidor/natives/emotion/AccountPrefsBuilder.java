/*
 * Builds EmotionHistoryPrefs messages by appending to or emptying their repeated category-history
 * list. Each mutator calls copyOnWrite() before it delegates to a static access method on
 * EmotionHistoryPrefs, so a message already returned by build() keeps its contents, and then
 * returns this for chaining.
 */
package com.welvidor.natives.emotion;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Adds the category-history setters; every other behaviour is inherited from GeneratedMessageLite.Builder.
 */
public final class AccountPrefsBuilder
    extends GeneratedMessageLite.Builder<EmotionHistoryPrefs, AccountPrefsBuilder>
    implements MessageLiteOrBuilder {
    public AccountPrefsBuilder(EmotionHistoryPrefs parent) {
        super(parent);
    }

    /**
     * Hands the whole iterable over in one call instead of looping through addCategoryHistory.
     */
    public AccountPrefsBuilder addAllCategoryHistory(Iterable<? extends EmotionHistoryPrefs.CategoryHistory> values) {
        copyOnWrite();
        EmotionHistoryPrefs.accessAddAllCategoryHistory(instance, values);
        return this;
    }

    public AccountPrefsBuilder addCategoryHistory(EmotionHistoryPrefs.CategoryHistory value) {
        copyOnWrite();
        EmotionHistoryPrefs.accessAddCategoryHistory(instance, value);
        return this;
    }

    public AccountPrefsBuilder clearCategoryHistory() {
        copyOnWrite();
        EmotionHistoryPrefs.accessClearCategoryHistory(instance);
        return this;
    }
}
