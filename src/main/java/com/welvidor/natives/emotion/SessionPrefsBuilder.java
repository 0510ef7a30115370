package com.welvidor.natives.emotion;

import com.google.protobuf.GeneratedMessageLite;

import app.di.ProtoOrBuilderMarker;

/**
 * Unlike its sibling builders, implements ProtoOrBuilderMarker rather than MessageLiteOrBuilder directly.
 */
public final class SessionPrefsBuilder
    extends GeneratedMessageLite.Builder
    implements ProtoOrBuilderMarker {
    public SessionPrefsBuilder(GeneratedMessageLite parent) {
        super(parent);
    }

    public SessionPrefsBuilder setCategoryName(String value) {
        copyOnWrite();
        EmotionHistoryPrefs.CategoryHistory.accessSetCategoryName((EmotionHistoryPrefs.CategoryHistory) instance, value);
        return this;
    }

    public SessionPrefsBuilder addAllPosition(Iterable values) {
        copyOnWrite();
        EmotionHistoryPrefs.CategoryHistory.accessAddAllPosition((EmotionHistoryPrefs.CategoryHistory) instance, values);
        return this;
    }
}
