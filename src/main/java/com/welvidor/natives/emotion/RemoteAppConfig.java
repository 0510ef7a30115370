package com.welvidor.natives.emotion;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import app.di.ProtoMessageWrapper;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class RemoteAppConfig extends GeneratedMessageLite<RemoteAppConfig, ProtoMessageWrapper> implements MessageLiteOrBuilder {
    private static final RemoteAppConfig DEFAULT_INSTANCE;
    private static volatile Parser PARSER = null;
    public static final int RSA_PUB_KEY_FIELD_NUMBER = 1;
    private String rsaPubKey_;

    static {
        RemoteAppConfig remoteAppConfig = new RemoteAppConfig();
        DEFAULT_INSTANCE = remoteAppConfig;
        GeneratedMessageLite.registerDefaultInstance(RemoteAppConfig.class, remoteAppConfig);
    }

    private RemoteAppConfig() {
        this.rsaPubKey_ = "";
    }

    private void clearRsaPubKey() {
        this.rsaPubKey_ = getDefaultInstance().getRsaPubKey();
    }

    public static void updateRsaPubKey(RemoteAppConfig remoteAppConfig, String str) {
        remoteAppConfig.setRsaPubKey(str);
    }

    public static RemoteAppConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProtoMessageWrapper newBuilder() {
        return (ProtoMessageWrapper)DEFAULT_INSTANCE.createBuilder();
    }

    public static RemoteAppConfig parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static RemoteAppConfig parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setRsaPubKey(String value) {
        value.getClass();
        this.rsaPubKey_ = value;
    }

    private void setRsaPubKeyBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.rsaPubKey_ = byteString.toStringUtf8();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object firstArg, Object secondArg) {
        switch (methodToInvoke.ordinal()) {
            default: {
                throw null;
            }
            case 6: {
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (RemoteAppConfig.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 4: {
                return new ProtoMessageWrapper(DEFAULT_INSTANCE);
            }
            case 3: {
                return new RemoteAppConfig();
            }
            case 2: {
                Object[] objects = new Object[]{"rsaPubKey_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208", objects);
            }
            case 0: 
        }
        return (byte)1;
    }

    public String getRsaPubKey() {
        return this.rsaPubKey_;
    }

    public ByteString getRsaPubKeyBytes() {
        return ByteString.copyFromUtf8(this.rsaPubKey_);
    }

    public static ProtoMessageWrapper newBuilder(RemoteAppConfig remoteAppConfig) {
        return DEFAULT_INSTANCE.createBuilder(remoteAppConfig);
    }

    public static RemoteAppConfig parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static RemoteAppConfig parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static RemoteAppConfig parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RemoteAppConfig parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RemoteAppConfig parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static RemoteAppConfig parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    public static RemoteAppConfig parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static RemoteAppConfig parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static RemoteAppConfig parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static RemoteAppConfig parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
