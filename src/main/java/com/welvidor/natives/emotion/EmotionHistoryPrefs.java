package com.welvidor.natives.emotion;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import app.di.ProtoOrBuilderMarker;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public final class EmotionHistoryPrefs extends GeneratedMessageLite<EmotionHistoryPrefs, AccountPrefsBuilder> implements MessageLiteOrBuilder {
    public static final int CATEGORY_HISTORY_FIELD_NUMBER = 1;
    private static final EmotionHistoryPrefs DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private Internal.ProtobufList categoryHistory_;

    /**
     * A category name with its list of saved positions.
     */
    public static final class CategoryHistory extends GeneratedMessageLite<CategoryHistory, SessionPrefsBuilder> implements ProtoOrBuilderMarker {
        public static final int CATEGORY_NAME_FIELD_NUMBER = 1;
        private static final CategoryHistory DEFAULT_INSTANCE;
        private static volatile Parser PARSER;
        public static final int POSITION_FIELD_NUMBER = 2;
        private String categoryName_;
        private Internal.IntList position_;
        private int positionMemoizedSerializedSize;

        private CategoryHistory() {
            this.positionMemoizedSerializedSize = -1;
            this.categoryName_ = "";
            this.position_ = GeneratedMessageLite.emptyIntList();
        }

        private void addAllPosition(Iterable<? extends Integer> values) {
            ensurePositionIsMutable();
            AbstractMessageLite.addAll(values, this.position_);
        }

        private void addPosition(int value) {
            ensurePositionIsMutable();
            this.position_.addInt(value);
        }

        private void clearCategoryName() {
            this.categoryName_ = getDefaultInstance().getCategoryName();
        }

        private void clearPosition() {
            this.position_ = GeneratedMessageLite.emptyIntList();
        }

        // Replaces a frozen list with a writable copy before it is changed.
        private void ensurePositionIsMutable() {
            Internal.IntList mutable = this.position_;
            if (!mutable.isModifiable()) {
                this.position_ = GeneratedMessageLite.mutableCopy(mutable);
            }
        }

        public static void accessAddAllPosition(CategoryHistory history, Iterable iterable) {
            history.addAllPosition(iterable);
        }

        public static void accessSetCategoryName(CategoryHistory history, String name) {
            history.setCategoryName(name);
        }

        public static CategoryHistory getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static SessionPrefsBuilder newBuilder() {
            return (SessionPrefsBuilder) DEFAULT_INSTANCE.createBuilder();
        }

        public static CategoryHistory parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static CategoryHistory parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Parser parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setCategoryName(String value) {
            value.getClass();
            this.categoryName_ = value;
        }

        private void setCategoryNameBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.categoryName_ = value.toStringUtf8();
        }

        private void setPosition(int index, int value) {
            ensurePositionIsMutable();
            this.position_.setInt(index, value);
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
            switch (method.ordinal()) {
                case 0:
                    return (byte) 1;
                case 2:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u0208\u0002'", new Object[]{"categoryName_", "position_"});
                case 3:
                    return new CategoryHistory();
                case 4:
                    return new SessionPrefsBuilder(DEFAULT_INSTANCE);
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser parser = PARSER;
                    if (parser == null) {
                        synchronized (CategoryHistory.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw null;
            }
        }

        public String getCategoryName() {
            return this.categoryName_;
        }

        public ByteString getCategoryNameBytes() {
            return ByteString.copyFromUtf8(this.categoryName_);
        }

        public int getPosition(int index) {
            return this.position_.getInt(index);
        }

        public int getPositionCount() {
            return this.position_.size();
        }

        public List<Integer> getPositionList() {
            return this.position_;
        }

        public static SessionPrefsBuilder newBuilder(CategoryHistory prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static CategoryHistory parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static CategoryHistory parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static CategoryHistory parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static CategoryHistory parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static CategoryHistory parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static CategoryHistory parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static CategoryHistory parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static CategoryHistory parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static CategoryHistory parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static CategoryHistory parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        static {
            CategoryHistory categoryHistory = new CategoryHistory();
            DEFAULT_INSTANCE = categoryHistory;
            GeneratedMessageLite.registerDefaultInstance(CategoryHistory.class, categoryHistory);
        }
    }

    private EmotionHistoryPrefs() {
        this.categoryHistory_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void addAllCategoryHistory(Iterable<? extends CategoryHistory> values) {
        ensureCategoryHistoryIsMutable();
        AbstractMessageLite.addAll(values, this.categoryHistory_);
    }

    private void addCategoryHistory(CategoryHistory value) {
        value.getClass();
        ensureCategoryHistoryIsMutable();
        this.categoryHistory_.add(value);
    }

    private void addCategoryHistory(int index, CategoryHistory value) {
        value.getClass();
        ensureCategoryHistoryIsMutable();
        this.categoryHistory_.add(index, value);
    }

    private void clearCategoryHistory() {
        this.categoryHistory_ = GeneratedMessageLite.emptyProtobufList();
    }

    // Replaces a frozen list with a writable copy before it is changed.
    private void ensureCategoryHistoryIsMutable() {
        Internal.ProtobufList mutable = this.categoryHistory_;
        if (!mutable.isModifiable()) {
            this.categoryHistory_ = GeneratedMessageLite.mutableCopy(mutable);
        }
    }

    public static void accessAddAllCategoryHistory(EmotionHistoryPrefs prefs, Iterable list) {
        prefs.addAllCategoryHistory(list);
    }

    public static void accessAddCategoryHistory(EmotionHistoryPrefs prefs, CategoryHistory value) {
        prefs.addCategoryHistory(value);
    }

    public static void accessClearCategoryHistory(EmotionHistoryPrefs prefs) {
        prefs.clearCategoryHistory();
    }

    public static EmotionHistoryPrefs getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static AccountPrefsBuilder newBuilder() {
        return (AccountPrefsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static EmotionHistoryPrefs parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static EmotionHistoryPrefs parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void removeCategoryHistory(int index) {
        ensureCategoryHistoryIsMutable();
        this.categoryHistory_.remove(index);
    }

    private void setCategoryHistory(int index, CategoryHistory value) {
        value.getClass();
        ensureCategoryHistoryIsMutable();
        this.categoryHistory_.set(index, value);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", new Object[]{"categoryHistory_", CategoryHistory.class});
            case 3:
                return new EmotionHistoryPrefs();
            case 4:
                return new AccountPrefsBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (EmotionHistoryPrefs.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }

    public CategoryHistory getCategoryHistory(int index) {
        return (CategoryHistory) this.categoryHistory_.get(index);
    }

    public int getCategoryHistoryCount() {
        return this.categoryHistory_.size();
    }

    public List<CategoryHistory> getCategoryHistoryList() {
        return this.categoryHistory_;
    }

    public ProtoOrBuilderMarker getCategoryHistoryOrBuilder(int index) {
        return (ProtoOrBuilderMarker) this.categoryHistory_.get(index);
    }

    public List<? extends ProtoOrBuilderMarker> getCategoryHistoryOrBuilderList() {
        return this.categoryHistory_;
    }

    public static AccountPrefsBuilder newBuilder(EmotionHistoryPrefs prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static EmotionHistoryPrefs parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static EmotionHistoryPrefs parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static EmotionHistoryPrefs parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static EmotionHistoryPrefs parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static EmotionHistoryPrefs parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static EmotionHistoryPrefs parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static EmotionHistoryPrefs parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static EmotionHistoryPrefs parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static EmotionHistoryPrefs parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static EmotionHistoryPrefs parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    static {
        EmotionHistoryPrefs emotionHistoryPrefs = new EmotionHistoryPrefs();
        DEFAULT_INSTANCE = emotionHistoryPrefs;
        GeneratedMessageLite.registerDefaultInstance(EmotionHistoryPrefs.class, emotionHistoryPrefs);
    }
}
