package com.welvidor.natives.emotion;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Adds the category-history setter; every other behaviour is inherited from GeneratedMessageLite.Builder.
 */
public final class AccountPrefsBuilder
    extends GeneratedMessageLite.Builder
    implements MessageLiteOrBuilder {
    public AccountPrefsBuilder(GeneratedMessageLite parent) {
        super(parent);
    }

    public AccountPrefsBuilder addAllCategoryHistory(java.util.ArrayList values) {
        copyOnWrite();
        EmotionHistoryPrefs.accessAddAllCategoryHistory((EmotionHistoryPrefs) instance, values);
        return this;
    }
}
