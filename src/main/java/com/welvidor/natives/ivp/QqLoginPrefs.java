package com.welvidor.natives.ivp;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import app.di.ProtoOrBuilderMarker;
import com.welvidor.natives.ivp.QqLoginPrefsOrBuilder;

public final class QqLoginPrefs extends GeneratedMessageLite<QqLoginPrefs, QqLoginPrefs.Builder> implements QqLoginPrefsOrBuilder {
    public static final int ACCESS_TOKEN_FIELD_NUMBER = 1;
    private static final QqLoginPrefs DEFAULT_INSTANCE = new QqLoginPrefs();
    public static final int EXPIRES_IN_FIELD_NUMBER = 2;
    public static final int OPENID_FIELD_NUMBER = 6;
    private static volatile Parser<QqLoginPrefs> PARSER = null;
    public static final int PAY_TOKEN_FIELD_NUMBER = 3;
    public static final int PF_FIELD_NUMBER = 4;
    public static final int PF_KEY_FIELD_NUMBER = 5;
    private String accessToken_ = "";
    private long expiresIn_;
    private String payToken_ = "";
    private String pf_ = "";
    private String pfKey_ = "";
    private String openId_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(QqLoginPrefs.class, DEFAULT_INSTANCE);
    }

    private QqLoginPrefs() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<QqLoginPrefs, QqLoginPrefs.Builder> implements QqLoginPrefsOrBuilder {
        // The marker argument is ignored; it only selects this constructor.
        public Builder(ProtoOrBuilderMarker marker) {
            this();
        }

        public Builder() {
            super(QqLoginPrefs.accessDefaultInstance());
        }

        @Override
        public String getAccessToken() {
            return this.instance.getAccessToken();
        }

        @Override
        public ByteString getAccessTokenBytes() {
            return this.instance.getAccessTokenBytes();
        }

        @Override
        public long getExpiresIn() {
            return this.instance.getExpiresIn();
        }

        @Override
        public String getOpenId() {
            return this.instance.getOpenId();
        }

        @Override
        public ByteString getOpenIdBytes() {
            return this.instance.getOpenIdBytes();
        }

        @Override
        public String getPayToken() {
            return this.instance.getPayToken();
        }

        @Override
        public ByteString getPayTokenBytes() {
            return this.instance.getPayTokenBytes();
        }

        @Override
        public String getPf() {
            return this.instance.getPf();
        }

        @Override
        public ByteString getPfBytes() {
            return this.instance.getPfBytes();
        }

        @Override
        public String getPfKey() {
            return this.instance.getPfKey();
        }

        @Override
        public ByteString getPfKeyBytes() {
            return this.instance.getPfKeyBytes();
        }

        public Builder setAccessToken(String str) {
            copyOnWrite();
            QqLoginPrefs.assignAccessToken(this.instance, str);
            return this;
        }

        public Builder setAccessTokenBytes(ByteString value) {
            copyOnWrite();
            QqLoginPrefs.assignAccessTokenBytes(this.instance, value);
            return this;
        }

        public Builder setExpiresIn(long value) {
            copyOnWrite();
            QqLoginPrefs.assignExpiresIn(this.instance, value);
            return this;
        }

        public Builder setOpenId(String str) {
            copyOnWrite();
            QqLoginPrefs.assignOpenId(this.instance, str);
            return this;
        }

        public Builder setOpenIdBytes(ByteString value) {
            copyOnWrite();
            QqLoginPrefs.assignOpenIdBytes(this.instance, value);
            return this;
        }

        public Builder setPayToken(String str) {
            copyOnWrite();
            QqLoginPrefs.assignPayToken(this.instance, str);
            return this;
        }

        public Builder setPayTokenBytes(ByteString value) {
            copyOnWrite();
            QqLoginPrefs.assignPayTokenBytes(this.instance, value);
            return this;
        }

        public Builder setPf(String str) {
            copyOnWrite();
            QqLoginPrefs.assignPf(this.instance, str);
            return this;
        }

        public Builder setPfBytes(ByteString value) {
            copyOnWrite();
            QqLoginPrefs.assignPfBytes(this.instance, value);
            return this;
        }

        public Builder setPfKey(String str) {
            copyOnWrite();
            QqLoginPrefs.assignPfKey(this.instance, str);
            return this;
        }

        public Builder setPfKeyBytes(ByteString value) {
            copyOnWrite();
            QqLoginPrefs.assignPfKeyBytes(this.instance, value);
            return this;
        }

        public Builder clearAccessToken() {
            copyOnWrite();
            QqLoginPrefs.resetAccessToken(this.instance);
            return this;
        }

        public Builder clearExpiresIn() {
            copyOnWrite();
            QqLoginPrefs.resetExpiresIn(this.instance);
            return this;
        }

        public Builder clearOpenId() {
            copyOnWrite();
            QqLoginPrefs.resetOpenId(this.instance);
            return this;
        }

        public Builder clearPayToken() {
            copyOnWrite();
            QqLoginPrefs.resetPayToken(this.instance);
            return this;
        }

        public Builder clearPf() {
            copyOnWrite();
            QqLoginPrefs.resetPf(this.instance);
            return this;
        }

        public Builder clearPfKey() {
            copyOnWrite();
            QqLoginPrefs.resetPfKey(this.instance);
            return this;
        }
    }

    public static QqLoginPrefs getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static QqLoginPrefs accessDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void setAccessToken(String str) {
        str.getClass();
        this.accessToken_ = str;
    }

    private void setAccessTokenBytes(ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        this.accessToken_ = value.toStringUtf8();
    }

    private void setExpiresIn(long value) {
        this.expiresIn_ = value;
    }

    private void setOpenId(String str) {
        str.getClass();
        this.openId_ = str;
    }

    private void setOpenIdBytes(ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        this.openId_ = value.toStringUtf8();
    }

    private void setPayToken(String str) {
        str.getClass();
        this.payToken_ = str;
    }

    private void setPayTokenBytes(ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        this.payToken_ = value.toStringUtf8();
    }

    private void setPf(String str) {
        str.getClass();
        this.pf_ = str;
    }

    private void setPfBytes(ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        this.pf_ = value.toStringUtf8();
    }

    private void setPfKey(String str) {
        str.getClass();
        this.pfKey_ = str;
    }

    private void setPfKeyBytes(ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        this.pfKey_ = value.toStringUtf8();
    }

    public static void assignAccessToken(QqLoginPrefs qqLoginPrefs, String str) {
        qqLoginPrefs.setAccessToken(str);
    }

    public static void assignAccessTokenBytes(QqLoginPrefs qqLoginPrefs, ByteString value) {
        qqLoginPrefs.setAccessTokenBytes(value);
    }

    public static void assignExpiresIn(QqLoginPrefs qqLoginPrefs, long value) {
        qqLoginPrefs.setExpiresIn(value);
    }

    public static void assignPayToken(QqLoginPrefs qqLoginPrefs, String str) {
        qqLoginPrefs.setPayToken(str);
    }

    public static void assignPayTokenBytes(QqLoginPrefs qqLoginPrefs, ByteString value) {
        qqLoginPrefs.setPayTokenBytes(value);
    }

    public static void assignPf(QqLoginPrefs qqLoginPrefs, String str) {
        qqLoginPrefs.setPf(str);
    }

    public static void assignPfBytes(QqLoginPrefs qqLoginPrefs, ByteString value) {
        qqLoginPrefs.setPfBytes(value);
    }

    public static void assignPfKey(QqLoginPrefs qqLoginPrefs, String str) {
        qqLoginPrefs.setPfKey(str);
    }

    public static void assignPfKeyBytes(QqLoginPrefs qqLoginPrefs, ByteString value) {
        qqLoginPrefs.setPfKeyBytes(value);
    }

    public static void assignOpenId(QqLoginPrefs qqLoginPrefs, String str) {
        qqLoginPrefs.setOpenId(str);
    }

    public static void assignOpenIdBytes(QqLoginPrefs qqLoginPrefs, ByteString value) {
        qqLoginPrefs.setOpenIdBytes(value);
    }

    public static void resetAccessToken(QqLoginPrefs qqLoginPrefs) {
        qqLoginPrefs.clearAccessToken();
    }

    public static void resetExpiresIn(QqLoginPrefs qqLoginPrefs) {
        qqLoginPrefs.clearExpiresIn();
    }

    public static void resetPayToken(QqLoginPrefs qqLoginPrefs) {
        qqLoginPrefs.clearPayToken();
    }

    public static void resetPf(QqLoginPrefs qqLoginPrefs) {
        qqLoginPrefs.clearPf();
    }

    public static void resetPfKey(QqLoginPrefs qqLoginPrefs) {
        qqLoginPrefs.clearPfKey();
    }

    public static void resetOpenId(QqLoginPrefs qqLoginPrefs) {
        qqLoginPrefs.clearOpenId();
    }

    public static Builder newBuilder(QqLoginPrefs qqLoginPrefs) {
        return DEFAULT_INSTANCE.createBuilder(qqLoginPrefs);
    }

    public static QqLoginPrefs parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static QqLoginPrefs parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static QqLoginPrefs parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<QqLoginPrefs> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public String getAccessToken() {
        return this.accessToken_;
    }

    @Override
    public ByteString getAccessTokenBytes() {
        return ByteString.copyFromUtf8(this.accessToken_);
    }

    @Override
    public long getExpiresIn() {
        return this.expiresIn_;
    }

    @Override
    public String getOpenId() {
        return this.openId_;
    }

    @Override
    public ByteString getOpenIdBytes() {
        return ByteString.copyFromUtf8(this.openId_);
    }

    @Override
    public String getPayToken() {
        return this.payToken_;
    }

    @Override
    public ByteString getPayTokenBytes() {
        return ByteString.copyFromUtf8(this.payToken_);
    }

    @Override
    public String getPf() {
        return this.pf_;
    }

    @Override
    public ByteString getPfBytes() {
        return ByteString.copyFromUtf8(this.pf_);
    }

    @Override
    public String getPfKey() {
        return this.pfKey_;
    }

    @Override
    public ByteString getPfKeyBytes() {
        return ByteString.copyFromUtf8(this.pfKey_);
    }

    private void clearAccessToken() {
        this.accessToken_ = getDefaultInstance().getAccessToken();
    }

    private void clearExpiresIn() {
        this.expiresIn_ = 0L;
    }

    private void clearOpenId() {
        this.openId_ = getDefaultInstance().getOpenId();
    }

    private void clearPayToken() {
        this.payToken_ = getDefaultInstance().getPayToken();
    }

    private void clearPf() {
        this.pf_ = getDefaultInstance().getPf();
    }

    private void clearPfKey() {
        this.pfKey_ = getDefaultInstance().getPfKey();
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static QqLoginPrefs parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static QqLoginPrefs parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static QqLoginPrefs parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new QqLoginPrefs();
            case NEW_BUILDER:
                return new Builder(null);
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001Ȉ\u0002\u0002\u0003Ȉ\u0004Ȉ\u0005Ȉ\u0006Ȉ", new Object[]{"accessToken_", "expiresIn_", "payToken_", "pf_", "pfKey_", "openId_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<QqLoginPrefs> parser = PARSER;
                if (parser == null) {
                    synchronized (QqLoginPrefs.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            default:
                throw null;
        }
    }

    public static QqLoginPrefs parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static QqLoginPrefs parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static QqLoginPrefs parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static QqLoginPrefs parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static QqLoginPrefs parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static QqLoginPrefs parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
