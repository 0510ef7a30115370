/*
 * Builds EmotionHistoryPrefs.CategoryHistory entries, each a category name plus positions, which
 * is the type AccountPrefsBuilder appends. Both setters run copyOnWrite() before they delegate to
 * static access methods.
 */
package com.welvidor.natives.emotion;

import com.google.protobuf.GeneratedMessageLite;

import app.di.ProtoOrBuilderMarker;

/**
 * Unlike its sibling builders, implements ProtoOrBuilderMarker rather than MessageLiteOrBuilder directly.
 */
public final class SessionPrefsBuilder
    extends GeneratedMessageLite.Builder<EmotionHistoryPrefs.CategoryHistory, SessionPrefsBuilder>
    implements ProtoOrBuilderMarker {
    public SessionPrefsBuilder(EmotionHistoryPrefs.CategoryHistory parent) {
        super(parent);
    }

    public SessionPrefsBuilder setCategoryName(String value) {
        copyOnWrite();
        EmotionHistoryPrefs.CategoryHistory.accessSetCategoryName(instance, value);
        return this;
    }

    /**
     * Takes a raw Iterable, so element types are not checked at compile time here.
     */
    public SessionPrefsBuilder addAllPosition(Iterable values) {
        copyOnWrite();
        EmotionHistoryPrefs.CategoryHistory.accessAddAllPosition(instance, values);
        return this;
    }
}
