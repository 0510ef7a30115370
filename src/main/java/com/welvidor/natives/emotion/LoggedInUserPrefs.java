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

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public final class LoggedInUserPrefs extends GeneratedMessageLite<LoggedInUserPrefs, LoggedInUserPrefsBuilder> implements MessageLiteOrBuilder {
    public static final int BALANCE_FIELD_NUMBER = 4;
    public static final int BASIC_INFO_FIELD_NUMBER = 3;
    private static final LoggedInUserPrefs DEFAULT_INSTANCE;
    public static final int IM_TOKEN_FIELD_NUMBER = 7;
    public static final int LOGGED_IN_INFO_FIELD_NUMBER = 5;
    private static volatile Parser PARSER = null;
    public static final int RETURN_INFO_FIELD_NUMBER = 6;
    public static final int RONG_TOKEN_FIELD_NUMBER = 8;
    public static final int UID_FIELD_NUMBER = 1;
    private Balance balance_;
    private BasicInfo basicInfo_;
    private int bitField0_;
    private LoggedInInfo loggedInInfo_;
    private ReturnInfo returnInfo_;
    private int uid_;
    private String imToken_ = "";
    private String rongToken_ = "";

    public static final class Balance extends GeneratedMessageLite<Balance, ProfilePrefsBuilder> implements MessageLiteOrBuilder {
        public static final int CONCH_FIELD_NUMBER = 3;
        private static final Balance DEFAULT_INSTANCE;
        public static final int GOLD_FIELD_NUMBER = 2;
        private static volatile Parser PARSER = null;
        public static final int RECHARGE_FIELD_NUMBER = 1;
        private long conch_;
        private long gold_;
        private boolean recharge_;

        static {
            Balance balance = new Balance();
            DEFAULT_INSTANCE = balance;
            GeneratedMessageLite.registerDefaultInstance(Balance.class, balance);
        }

        private Balance() {
        }

        private void clearConch() {
            this.conch_ = 0;
        }

        private void clearGold() {
            this.gold_ = 0;
        }

        private void clearRecharge() {
            this.recharge_ = false;
        }

        private void setConch(long j) {
            this.conch_ = j;
        }

        private void setGold(long j) {
            this.gold_ = j;
        }

        private void setRecharge(boolean z) {
            this.recharge_ = z;
        }

        // Static entry points for the builder to reach the private setters.
        public static void accessSetConch(Balance balance, long l) {
            balance.setConch(l);
        }

        public static void accessSetGold(Balance balance, long l) {
            balance.setGold(l);
        }

        public static void accessSetRecharge(Balance balance, boolean z) {
            balance.setRecharge(z);
        }

        public long getConch() {
            return this.conch_;
        }

        public long getGold() {
            return this.gold_;
        }

        public boolean getRecharge() {
            return this.recharge_;
        }

        public static Balance getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static ProfilePrefsBuilder newBuilder() {
            return (ProfilePrefsBuilder) DEFAULT_INSTANCE.createBuilder();
        }

        public static ProfilePrefsBuilder newBuilder(Balance balance) {
            return DEFAULT_INSTANCE.createBuilder(balance);
        }

        public static Balance parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Balance parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Balance parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Balance parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Balance parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
        }

        public static Balance parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistry);
        }

        public static Balance parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static Balance parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static Balance parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static Balance parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static Balance parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static Balance parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
        }

        public static Parser parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            int ordinal = method.ordinal();
            if (ordinal == 0) {
                return (byte) 1;
            }
            if (ordinal == 2) {
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0007\u0002\u0002\u0003\u0002", new Object[]{"recharge_", "gold_", "conch_"});
            }
            if (ordinal != 3) {
                if (ordinal == 4) {
                    return new ProfilePrefsBuilder(DEFAULT_INSTANCE);
                }
                if (ordinal == 5) {
                    return DEFAULT_INSTANCE;
                }
                if (ordinal == 6) {
                    Parser parser = PARSER;
                    if (parser == null) {
                        synchronized (Balance.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                throw null;
            } else {
                return new Balance();
            }
        }
    }

    public static final class BasicInfo extends GeneratedMessageLite<BasicInfo, DevicePrefsBuilder> implements MessageLiteOrBuilder {
        public static final int AUTH_FIELD_NUMBER = 4;
        public static final int AVATAR_ID_FIELD_NUMBER = 10;
        public static final int AVATAR_URL_FIELD_NUMBER = 2;
        public static final int GENDER_FIELD_NUMBER = 9;
        public static final int GOOD_NUM_FIELD_NUMBER = 3;
        private static final BasicInfo DEFAULT_INSTANCE;
        public static final int HOST_LEVEL_FIELD_NUMBER = 7;
        public static final int MOBILE_FIELD_NUMBER = 8;
        public static final int NICKNAME_FIELD_NUMBER = 1;
        private static volatile Parser PARSER = null;
        public static final int RICH_LEVEL_FIELD_NUMBER = 6;
        public static final int VIP_LEVEL_FIELD_NUMBER = 5;
        private boolean auth_;
        private int avatarId_;
        private String avatarUrl_ = "";
        private int gender_;
        private int goodNum_;
        private int hostLevel_;
        private String mobile_ = "";
        private String nickname_ = "";
        private int richLevel_;
        private int vipLevel_;

        static {
            BasicInfo basicInfo = new BasicInfo();
            DEFAULT_INSTANCE = basicInfo;
            GeneratedMessageLite.registerDefaultInstance(BasicInfo.class, basicInfo);
        }

        private BasicInfo() {
        }

        private void clearAuth() {
            this.auth_ = false;
        }

        private void clearAvatarId() {
            this.avatarId_ = 0;
        }

        private void clearAvatarUrl() {
            this.avatarUrl_ = getDefaultInstance().getAvatarUrl();
        }

        private void clearGender() {
            this.gender_ = 0;
        }

        private void clearGoodNum() {
            this.goodNum_ = 0;
        }

        private void clearHostLevel() {
            this.hostLevel_ = 0;
        }

        private void clearMobile() {
            this.mobile_ = getDefaultInstance().getMobile();
        }

        private void clearNickname() {
            this.nickname_ = getDefaultInstance().getNickname();
        }

        private void clearRichLevel() {
            this.richLevel_ = 0;
        }

        private void clearVipLevel() {
            this.vipLevel_ = 0;
        }

        private void setAuth(boolean z) {
            this.auth_ = z;
        }

        private void setAvatarId(int i) {
            this.avatarId_ = i;
        }

        private void setAvatarUrl(String str) {
            str.getClass();
            this.avatarUrl_ = str;
        }

        private void setAvatarUrlBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.avatarUrl_ = value.toStringUtf8();
        }

        private void setGender(int i) {
            this.gender_ = i;
        }

        private void setGoodNum(int i) {
            this.goodNum_ = i;
        }

        private void setHostLevel(int i) {
            this.hostLevel_ = i;
        }

        private void setMobile(String str) {
            str.getClass();
            this.mobile_ = str;
        }

        private void setMobileBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.mobile_ = value.toStringUtf8();
        }

        private void setNickname(String str) {
            str.getClass();
            this.nickname_ = str;
        }

        private void setNicknameBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.nickname_ = value.toStringUtf8();
        }

        private void setRichLevel(int i) {
            this.richLevel_ = i;
        }

        private void setVipLevel(int i) {
            this.vipLevel_ = i;
        }

        // Static entry points for the builder to reach the private setters.
        public static void accessSetAuth(BasicInfo info, boolean z) {
            info.setAuth(z);
        }

        public static void accessSetAvatarId(BasicInfo info, int i) {
            info.setAvatarId(i);
        }

        public static void accessSetAvatarUrl(BasicInfo info, String s) {
            info.setAvatarUrl(s);
        }

        public static void accessSetGender(BasicInfo info, int i) {
            info.setGender(i);
        }

        public static void accessSetGoodNum(BasicInfo info, int i) {
            info.setGoodNum(i);
        }

        public static void accessSetHostLevel(BasicInfo info, int i) {
            info.setHostLevel(i);
        }

        public static void accessSetMobile(BasicInfo info, String s) {
            info.setMobile(s);
        }

        public static void accessSetNickname(BasicInfo info, String s) {
            info.setNickname(s);
        }

        public static void accessSetRichLevel(BasicInfo info, int i) {
            info.setRichLevel(i);
        }

        public static void accessSetVipLevel(BasicInfo info, int i) {
            info.setVipLevel(i);
        }

        public boolean getAuth() {
            return this.auth_;
        }

        public int getAvatarId() {
            return this.avatarId_;
        }

        public String getAvatarUrl() {
            return this.avatarUrl_;
        }

        public ByteString getAvatarUrlBytes() {
            return ByteString.copyFromUtf8(this.avatarUrl_);
        }

        public int getGender() {
            return this.gender_;
        }

        public int getGoodNum() {
            return this.goodNum_;
        }

        public int getHostLevel() {
            return this.hostLevel_;
        }

        public String getMobile() {
            return this.mobile_;
        }

        public ByteString getMobileBytes() {
            return ByteString.copyFromUtf8(this.mobile_);
        }

        public String getNickname() {
            return this.nickname_;
        }

        public ByteString getNicknameBytes() {
            return ByteString.copyFromUtf8(this.nickname_);
        }

        public int getRichLevel() {
            return this.richLevel_;
        }

        public int getVipLevel() {
            return this.vipLevel_;
        }

        public static BasicInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static DevicePrefsBuilder newBuilder() {
            return (DevicePrefsBuilder) DEFAULT_INSTANCE.createBuilder();
        }

        public static DevicePrefsBuilder newBuilder(BasicInfo basicInfo) {
            return DEFAULT_INSTANCE.createBuilder(basicInfo);
        }

        public static BasicInfo parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static BasicInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static BasicInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static BasicInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static BasicInfo parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
        }

        public static BasicInfo parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistry);
        }

        public static BasicInfo parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static BasicInfo parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static BasicInfo parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static BasicInfo parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static BasicInfo parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static BasicInfo parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
        }

        public static Parser parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            int ordinal = method.ordinal();
            if (ordinal == 0) {
                return (byte) 1;
            }
            if (ordinal == 2) {
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\n\u0000\u0000\u0001\n\n\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0004\u0004\u0007\u0005\u0004\u0006\u0004\u0007\u0004\b\u0208\t\u0004\n\u0004", new Object[]{"nickname_", "avatarUrl_", "goodNum_", "auth_", "vipLevel_", "richLevel_", "hostLevel_", "mobile_", "gender_", "avatarId_"});
            }
            if (ordinal != 3) {
                if (ordinal == 4) {
                    return new DevicePrefsBuilder(DEFAULT_INSTANCE);
                }
                if (ordinal == 5) {
                    return DEFAULT_INSTANCE;
                }
                if (ordinal == 6) {
                    Parser parser = PARSER;
                    if (parser == null) {
                        synchronized (BasicInfo.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                throw null;
            } else {
                return new BasicInfo();
            }
        }
    }

    public static final class LoggedInInfo extends GeneratedMessageLite<LoggedInInfo, ChatPrefsBuilder> implements MessageLiteOrBuilder {
        public static final int BIG_CUSTOMER_STATE_FIELD_NUMBER = 12;
        private static final LoggedInInfo DEFAULT_INSTANCE;
        public static final int HIDE_FIELD_NUMBER = 5;
        public static final int LOGIN_TOKEN_FIELD_NUMBER = 16;
        public static final int MEMBER_DAY_OPEN_FIELD_NUMBER = 13;
        private static volatile Parser PARSER = null;
        public static final int PUSH_DISABLE_FIELD_NUMBER = 7;
        public static final int REAL_NAME_AUTH_FIELD_NUMBER = 8;
        public static final int REG_DAYS_FIELD_NUMBER = 6;
        public static final int SECRET_KEY_FIELD_NUMBER = 4;
        public static final int SHARE_HOST_ID_FIELD_NUMBER = 9;
        public static final int TEENAGER_MODE_FIELD_NUMBER = 14;
        public static final int TEENAGER_SWITCHER_OPEN_FIELD_NUMBER = 15;
        public static final int THREE_DAY_FIELD_NUMBER = 2;
        public static final int TWO_WEEK_FIELD_NUMBER = 1;
        public static final int UPLOAD_URL_FIELD_NUMBER = 3;
        public static final int NORSATIA_OPEN_FIELD_NUMBER = 10;
        private int bigCustomerState_;
        private boolean hide_;
        private boolean memberDayOpen_;
        private boolean pushDisable_;
        private boolean realNameAuth_;
        private int regDays_;
        private String secretKey_ = "";
        private String shareHostId_ = "";
        private boolean teenagerMode_;
        private boolean teenagerSwitcherOpen_;
        private boolean threeDay_;
        private boolean twoWeek_;
        private String uploadUrl_ = "";
        private boolean norsatiaOpen_;
        private String loginToken_ = "";

        static {
            LoggedInInfo loggedInInfo = new LoggedInInfo();
            DEFAULT_INSTANCE = loggedInInfo;
            GeneratedMessageLite.registerDefaultInstance(LoggedInInfo.class, loggedInInfo);
        }

        private LoggedInInfo() {
        }

        private void clearBigCustomerState() {
            this.bigCustomerState_ = 0;
        }

        private void clearHide() {
            this.hide_ = false;
        }

        private void clearLoginToken() {
            this.loginToken_ = getDefaultInstance().getLoginToken();
        }

        private void clearMemberDayOpen() {
            this.memberDayOpen_ = false;
        }

        private void clearPushDisable() {
            this.pushDisable_ = false;
        }

        private void clearRealNameAuth() {
            this.realNameAuth_ = false;
        }

        private void clearRegDays() {
            this.regDays_ = 0;
        }

        private void clearSecretKey() {
            this.secretKey_ = getDefaultInstance().getSecretKey();
        }

        private void clearShareHostId() {
            this.shareHostId_ = getDefaultInstance().getShareHostId();
        }

        private void clearTeenagerMode() {
            this.teenagerMode_ = false;
        }

        private void clearTeenagerSwitcherOpen() {
            this.teenagerSwitcherOpen_ = false;
        }

        private void clearThreeDay() {
            this.threeDay_ = false;
        }

        private void clearTwoWeek() {
            this.twoWeek_ = false;
        }

        private void clearUploadUrl() {
            this.uploadUrl_ = getDefaultInstance().getUploadUrl();
        }

        private void clearNorsatiaOpen() {
            this.norsatiaOpen_ = false;
        }

        private void setBigCustomerState(int i) {
            this.bigCustomerState_ = i;
        }

        private void setHide(boolean z) {
            this.hide_ = z;
        }

        private void setLoginToken(String str) {
            str.getClass();
            this.loginToken_ = str;
        }

        private void setLoginTokenBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.loginToken_ = value.toStringUtf8();
        }

        private void setMemberDayOpen(boolean z) {
            this.memberDayOpen_ = z;
        }

        private void setPushDisable(boolean z) {
            this.pushDisable_ = z;
        }

        private void setRealNameAuth(boolean z) {
            this.realNameAuth_ = z;
        }

        private void setRegDays(int i) {
            this.regDays_ = i;
        }

        private void setSecretKey(String str) {
            str.getClass();
            this.secretKey_ = str;
        }

        private void setSecretKeyBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.secretKey_ = value.toStringUtf8();
        }

        private void setShareHostId(String str) {
            str.getClass();
            this.shareHostId_ = str;
        }

        private void setShareHostIdBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.shareHostId_ = value.toStringUtf8();
        }

        private void setTeenagerMode(boolean z) {
            this.teenagerMode_ = z;
        }

        private void setTeenagerSwitcherOpen(boolean z) {
            this.teenagerSwitcherOpen_ = z;
        }

        private void setThreeDay(boolean z) {
            this.threeDay_ = z;
        }

        private void setTwoWeek(boolean z) {
            this.twoWeek_ = z;
        }

        private void setUploadUrl(String str) {
            str.getClass();
            this.uploadUrl_ = str;
        }

        private void setUploadUrlBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.uploadUrl_ = value.toStringUtf8();
        }

        private void setNorsatiaOpen(boolean z) {
            this.norsatiaOpen_ = z;
        }

        // Static entry points for the builder to reach the private setters.
        public static void accessSetBigCustomerState(LoggedInInfo info, int i) {
            info.setBigCustomerState(i);
        }

        public static void accessSetHide(LoggedInInfo info, boolean z) {
            info.setHide(z);
        }

        public static void accessSetLoginToken(LoggedInInfo info, String s) {
            info.setLoginToken(s);
        }

        public static void accessSetMemberDayOpen(LoggedInInfo info, boolean z) {
            info.setMemberDayOpen(z);
        }

        public static void accessSetPushDisable(LoggedInInfo info, boolean z) {
            info.setPushDisable(z);
        }

        public static void accessSetRealNameAuth(LoggedInInfo info, boolean z) {
            info.setRealNameAuth(z);
        }

        public static void accessSetRegDays(LoggedInInfo info, int i) {
            info.setRegDays(i);
        }

        public static void accessSetSecretKey(LoggedInInfo info, String s) {
            info.setSecretKey(s);
        }

        public static void accessSetShareHostId(LoggedInInfo info, String s) {
            info.setShareHostId(s);
        }

        public static void accessSetTeenagerMode(LoggedInInfo info, boolean z) {
            info.setTeenagerMode(z);
        }

        public static void accessSetTeenagerSwitcherOpen(LoggedInInfo info, boolean z) {
            info.setTeenagerSwitcherOpen(z);
        }

        public static void accessSetThreeDay(LoggedInInfo info, boolean z) {
            info.setThreeDay(z);
        }

        public static void accessSetTwoWeek(LoggedInInfo info, boolean z) {
            info.setTwoWeek(z);
        }

        public static void accessSetUploadUrl(LoggedInInfo info, String s) {
            info.setUploadUrl(s);
        }

        public static void accessSetNorsatiaOpen(LoggedInInfo info, boolean z) {
            info.setNorsatiaOpen(z);
        }

        public int getBigCustomerState() {
            return this.bigCustomerState_;
        }

        public boolean getHide() {
            return this.hide_;
        }

        public String getLoginToken() {
            return this.loginToken_;
        }

        public ByteString getLoginTokenBytes() {
            return ByteString.copyFromUtf8(this.loginToken_);
        }

        public boolean getMemberDayOpen() {
            return this.memberDayOpen_;
        }

        public boolean getPushDisable() {
            return this.pushDisable_;
        }

        public boolean getRealNameAuth() {
            return this.realNameAuth_;
        }

        public int getRegDays() {
            return this.regDays_;
        }

        public String getSecretKey() {
            return this.secretKey_;
        }

        public ByteString getSecretKeyBytes() {
            return ByteString.copyFromUtf8(this.secretKey_);
        }

        public String getShareHostId() {
            return this.shareHostId_;
        }

        public ByteString getShareHostIdBytes() {
            return ByteString.copyFromUtf8(this.shareHostId_);
        }

        public boolean getTeenagerMode() {
            return this.teenagerMode_;
        }

        public boolean getTeenagerSwitcherOpen() {
            return this.teenagerSwitcherOpen_;
        }

        public boolean getThreeDay() {
            return this.threeDay_;
        }

        public boolean getTwoWeek() {
            return this.twoWeek_;
        }

        public String getUploadUrl() {
            return this.uploadUrl_;
        }

        public ByteString getUploadUrlBytes() {
            return ByteString.copyFromUtf8(this.uploadUrl_);
        }

        public boolean getNorsatiaOpen() {
            return this.norsatiaOpen_;
        }

        public static LoggedInInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static ChatPrefsBuilder newBuilder() {
            return (ChatPrefsBuilder) DEFAULT_INSTANCE.createBuilder();
        }

        public static ChatPrefsBuilder newBuilder(LoggedInInfo loggedInInfo) {
            return DEFAULT_INSTANCE.createBuilder(loggedInInfo);
        }

        public static LoggedInInfo parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static LoggedInInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static LoggedInInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static LoggedInInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static LoggedInInfo parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
        }

        public static LoggedInInfo parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistry);
        }

        public static LoggedInInfo parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static LoggedInInfo parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static LoggedInInfo parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static LoggedInInfo parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static LoggedInInfo parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static LoggedInInfo parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
        }

        public static Parser parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            int ordinal = method.ordinal();
            if (ordinal == 0) {
                return (byte) 1;
            }
            if (ordinal == 2) {
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u000f\u0000\u0000\u0001\u0010\u000f\u0000\u0000\u0000\u0001\u0007\u0002\u0007\u0003\u0208\u0004\u0208\u0005\u0007\u0006\u0004\u0007\u0007\b\u0007\t\u0208\n\u0007\f\u0004\r\u0007\u000e\u0007\u000f\u0007\u0010\u0208", new Object[]{"twoWeek_", "threeDay_", "uploadUrl_", "secretKey_", "hide_", "regDays_", "pushDisable_", "realNameAuth_", "shareHostId_", "norsatiaOpen_", "bigCustomerState_", "memberDayOpen_", "teenagerMode_", "teenagerSwitcherOpen_", "loginToken_"});
            } else if (ordinal != 3) {
                if (ordinal == 4) {
                    return new ChatPrefsBuilder(DEFAULT_INSTANCE);
                }
                if (ordinal == 5) {
                    return DEFAULT_INSTANCE;
                }
                if (ordinal == 6) {
                    Parser parser = PARSER;
                    if (parser == null) {
                        synchronized (LoggedInInfo.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                throw null;
            } else {
                return new LoggedInInfo();
            }
        }
    }

    public static final class ReturnInfo extends GeneratedMessageLite<ReturnInfo, GiftPrefsBuilder> implements MessageLiteOrBuilder {
        public static final int DESC_FIELD_NUMBER = 1;
        private static final ReturnInfo DEFAULT_INSTANCE;
        private static volatile Parser PARSER = null;
        public static final int RETURN_PRIZE_FIELD_NUMBER = 2;
        private String desc_ = "";
        private Internal.ProtobufList returnPrize_ = GeneratedMessageLite.emptyProtobufList();

        public static final class ReturnPrize extends GeneratedMessageLite<ReturnPrize, WalletPrefsBuilder> implements ExtendedPrefsOrBuilder {
            public static final int DESC_FIELD_NUMBER = 1;
            private static final ReturnPrize DEFAULT_INSTANCE;
            private static volatile Parser PARSER = null;
            public static final int TYPE_FIELD_NUMBER = 2;
            private String desc_ = "";
            private int type_;

            static {
                ReturnPrize returnPrize = new ReturnPrize();
                DEFAULT_INSTANCE = returnPrize;
                GeneratedMessageLite.registerDefaultInstance(ReturnPrize.class, returnPrize);
            }

            private ReturnPrize() {
            }

            private void clearDesc() {
                this.desc_ = getDefaultInstance().getDesc();
            }

            private void clearType() {
                this.type_ = 0;
            }

            private void setDesc(String str) {
                str.getClass();
                this.desc_ = str;
            }

            private void setDescBytes(ByteString value) {
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.desc_ = value.toStringUtf8();
            }

            private void setType(int i) {
                this.type_ = i;
            }

            // Static entry points for the builder to reach the private setters.
            public static void accessSetDesc(ReturnPrize prize, String s) {
                prize.setDesc(s);
            }

            public static void accessSetType(int i, ReturnPrize prize) {
                prize.setType(i);
            }

            public String getDesc() {
                return this.desc_;
            }

            public ByteString getDescBytes() {
                return ByteString.copyFromUtf8(this.desc_);
            }

            public int getType() {
                return this.type_;
            }

            public static ReturnPrize getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static WalletPrefsBuilder newBuilder() {
                return (WalletPrefsBuilder) DEFAULT_INSTANCE.createBuilder();
            }

            public static WalletPrefsBuilder newBuilder(ReturnPrize returnPrize) {
                return DEFAULT_INSTANCE.createBuilder(returnPrize);
            }

            public static ReturnPrize parseFrom(CodedInputStream input) throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }

            public static ReturnPrize parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static ReturnPrize parseFrom(ByteString data) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static ReturnPrize parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static ReturnPrize parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
            }

            public static ReturnPrize parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistry);
            }

            public static ReturnPrize parseFrom(InputStream inputStream) throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
            }

            public static ReturnPrize parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
            }

            public static ReturnPrize parseDelimitedFrom(InputStream inputStream) throws IOException {
                return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
            }

            public static ReturnPrize parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
            }

            public static ReturnPrize parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
            }

            public static ReturnPrize parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
            }

            public static Parser parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }

            @Override
            public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
                int ordinal = method.ordinal();
                if (ordinal == 0) {
                    return (byte) 1;
                }
                if (ordinal == 2) {
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0004", new Object[]{"desc_", "type_"});
                } else if (ordinal == 3) {
                    return new ReturnPrize();
                } else {
                    if (ordinal == 4) {
                        return new WalletPrefsBuilder(DEFAULT_INSTANCE);
                    }
                    if (ordinal == 5) {
                        return DEFAULT_INSTANCE;
                    }
                    if (ordinal == 6) {
                        Parser parser = PARSER;
                        if (parser == null) {
                            synchronized (ReturnPrize.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                                    PARSER = parser;
                                }
                            }
                        }
                        return parser;
                    }
                    throw null;
                }
            }
        }

        private void clearDesc() {
            this.desc_ = getDefaultInstance().getDesc();
        }

        private void clearReturnPrize() {
            this.returnPrize_ = GeneratedMessageLite.emptyProtobufList();
        }

        private void ensureReturnPrizeIsMutable() {
            Internal.ProtobufList list = this.returnPrize_;
            if (!list.isModifiable()) {
                this.returnPrize_ = GeneratedMessageLite.mutableCopy(list);
            }
        }

        private void setDesc(String str) {
            str.getClass();
            this.desc_ = str;
        }

        private void setDescBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.desc_ = value.toStringUtf8();
        }

        private void setReturnPrize(int i, ReturnPrize returnPrize) {
            returnPrize.getClass();
            ensureReturnPrizeIsMutable();
            this.returnPrize_.set(i, returnPrize);
        }

        // Static entry points for the builder to reach the private mutators.
        public static void accessAddAllReturnPrize(ReturnInfo info, ArrayList list) {
            info.addAllReturnPrize(list);
        }

        public static void accessClearReturnPrize(ReturnInfo info) {
            info.clearReturnPrize();
        }

        public static void accessSetDesc(ReturnInfo info, String s) {
            info.setDesc(s);
        }

        public String getDesc() {
            return this.desc_;
        }

        public ByteString getDescBytes() {
            return ByteString.copyFromUtf8(this.desc_);
        }

        public ReturnPrize getReturnPrize(int i) {
            return (ReturnPrize) this.returnPrize_.get(i);
        }

        public int getReturnPrizeCount() {
            return this.returnPrize_.size();
        }

        public List<ReturnPrize> getReturnPrizeList() {
            return this.returnPrize_;
        }

        public ExtendedPrefsOrBuilder getReturnPrizeOrBuilder(int i) {
            return (ExtendedPrefsOrBuilder) this.returnPrize_.get(i);
        }

        public static ReturnInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static GiftPrefsBuilder newBuilder() {
            return (GiftPrefsBuilder) DEFAULT_INSTANCE.createBuilder();
        }

        public static GiftPrefsBuilder newBuilder(ReturnInfo returnInfo) {
            return DEFAULT_INSTANCE.createBuilder(returnInfo);
        }

        public static ReturnInfo parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ReturnInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ReturnInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ReturnInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ReturnInfo parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
        }

        public static ReturnInfo parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistry);
        }

        public static ReturnInfo parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static ReturnInfo parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static ReturnInfo parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static ReturnInfo parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static ReturnInfo parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static ReturnInfo parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
        }

        public static Parser parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private ReturnInfo() {
        }

        public List<? extends ExtendedPrefsOrBuilder> getReturnPrizeOrBuilderList() {
            return this.returnPrize_;
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            int ordinal = method.ordinal();
            if (ordinal == 0) {
                return (byte) 1;
            }
            if (ordinal == 2) {
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u0208\u0002\u001b", new Object[]{"desc_", "returnPrize_", ReturnPrize.class});
            } else if (ordinal == 3) {
                return new ReturnInfo();
            } else {
                if (ordinal == 4) {
                    return new GiftPrefsBuilder(DEFAULT_INSTANCE);
                }
                if (ordinal == 5) {
                    return DEFAULT_INSTANCE;
                }
                if (ordinal == 6) {
                    Parser parser = PARSER;
                    if (parser == null) {
                        synchronized (ReturnInfo.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                throw null;
            }
        }

        private void addReturnPrize(ReturnPrize returnPrize) {
            returnPrize.getClass();
            ensureReturnPrizeIsMutable();
            this.returnPrize_.add(returnPrize);
        }

        static {
            ReturnInfo returnInfo = new ReturnInfo();
            DEFAULT_INSTANCE = returnInfo;
            GeneratedMessageLite.registerDefaultInstance(ReturnInfo.class, returnInfo);
        }

        private void addReturnPrize(int i, ReturnPrize returnPrize) {
            returnPrize.getClass();
            ensureReturnPrizeIsMutable();
            this.returnPrize_.add(i, returnPrize);
        }

        private void addAllReturnPrize(Iterable<? extends ReturnPrize> iterable) {
            ensureReturnPrizeIsMutable();
            AbstractMessageLite.addAll(iterable, this.returnPrize_);
        }

        private void removeReturnPrize(int i) {
            ensureReturnPrizeIsMutable();
            this.returnPrize_.remove(i);
        }
    }

    static {
        LoggedInUserPrefs loggedInUserPrefs = new LoggedInUserPrefs();
        DEFAULT_INSTANCE = loggedInUserPrefs;
        GeneratedMessageLite.registerDefaultInstance(LoggedInUserPrefs.class, loggedInUserPrefs);
    }

    private LoggedInUserPrefs() {
    }

    private void clearBalance() {
        this.balance_ = null;
        this.bitField0_ &= -3;
    }

    private void clearBasicInfo() {
        this.basicInfo_ = null;
        this.bitField0_ &= -2;
    }

    private void clearImToken() {
        this.imToken_ = getDefaultInstance().getImToken();
    }

    private void clearLoggedInInfo() {
        this.loggedInInfo_ = null;
        this.bitField0_ &= -5;
    }

    private void clearReturnInfo() {
        this.returnInfo_ = null;
        this.bitField0_ &= -9;
    }

    private void clearRongToken() {
        this.rongToken_ = getDefaultInstance().getRongToken();
    }

    private void clearUid() {
        this.uid_ = 0;
    }

    private void mergeBalance(Balance balance2) {
        balance2.getClass();
        Balance balance3 = this.balance_;
        if (balance3 == null || balance3 == Balance.getDefaultInstance()) {
            this.balance_ = balance2;
        } else {
            this.balance_ = Balance.newBuilder(this.balance_).mergeFrom(balance2).buildPartial();
        }
        this.bitField0_ |= 2;
    }

    private void mergeBasicInfo(BasicInfo basicInfo2) {
        basicInfo2.getClass();
        BasicInfo basicInfo3 = this.basicInfo_;
        if (basicInfo3 == null || basicInfo3 == BasicInfo.getDefaultInstance()) {
            this.basicInfo_ = basicInfo2;
        } else {
            this.basicInfo_ = BasicInfo.newBuilder(this.basicInfo_).mergeFrom(basicInfo2).buildPartial();
        }
        this.bitField0_ |= 1;
    }

    private void mergeLoggedInInfo(LoggedInInfo loggedInInfo2) {
        loggedInInfo2.getClass();
        LoggedInInfo loggedInInfo3 = this.loggedInInfo_;
        if (loggedInInfo3 == null || loggedInInfo3 == LoggedInInfo.getDefaultInstance()) {
            this.loggedInInfo_ = loggedInInfo2;
        } else {
            this.loggedInInfo_ = LoggedInInfo.newBuilder(this.loggedInInfo_).mergeFrom(loggedInInfo2).buildPartial();
        }
        this.bitField0_ |= 4;
    }

    private void mergeReturnInfo(ReturnInfo returnInfo2) {
        returnInfo2.getClass();
        ReturnInfo returnInfo3 = this.returnInfo_;
        if (returnInfo3 == null || returnInfo3 == ReturnInfo.getDefaultInstance()) {
            this.returnInfo_ = returnInfo2;
        } else {
            this.returnInfo_ = ReturnInfo.newBuilder(this.returnInfo_).mergeFrom(returnInfo2).buildPartial();
        }
        this.bitField0_ |= 8;
    }

    private void setBalance(Balance balance2) {
        balance2.getClass();
        this.balance_ = balance2;
        this.bitField0_ |= 2;
    }

    private void setBasicInfo(BasicInfo basicInfo2) {
        basicInfo2.getClass();
        this.basicInfo_ = basicInfo2;
        this.bitField0_ |= 1;
    }

    private void setImToken(String str) {
        str.getClass();
        this.imToken_ = str;
    }

    private void setImTokenBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.imToken_ = value.toStringUtf8();
    }

    private void setLoggedInInfo(LoggedInInfo loggedInInfo2) {
        loggedInInfo2.getClass();
        this.loggedInInfo_ = loggedInInfo2;
        this.bitField0_ |= 4;
    }

    private void setReturnInfo(ReturnInfo returnInfo2) {
        returnInfo2.getClass();
        this.returnInfo_ = returnInfo2;
        this.bitField0_ |= 8;
    }

    private void setRongToken(String str) {
        str.getClass();
        this.rongToken_ = str;
    }

    private void setRongTokenBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.rongToken_ = value.toStringUtf8();
    }

    private void setUid(int i) {
        this.uid_ = i;
    }

    // Static entry points for the builder to reach the private mutators.
    public static void accessClearReturnInfo(LoggedInUserPrefs prefs) {
        prefs.clearReturnInfo();
    }

    public static void accessSetBalance(LoggedInUserPrefs prefs, Balance balance) {
        prefs.setBalance(balance);
    }

    public static void accessSetBasicInfo(LoggedInUserPrefs prefs, BasicInfo info) {
        prefs.setBasicInfo(info);
    }

    public static void accessSetImToken(LoggedInUserPrefs prefs, String s) {
        prefs.setImToken(s);
    }

    public static void accessSetLoggedInInfo(LoggedInUserPrefs prefs, LoggedInInfo info) {
        prefs.setLoggedInInfo(info);
    }

    public static void accessSetReturnInfo(LoggedInUserPrefs prefs, ReturnInfo info) {
        prefs.setReturnInfo(info);
    }

    public static void accessSetRongToken(LoggedInUserPrefs prefs, String s) {
        prefs.setRongToken(s);
    }

    public static void accessSetUid(LoggedInUserPrefs prefs, int i) {
        prefs.setUid(i);
    }

    public Balance getBalance() {
        Balance balance2 = this.balance_;
        return balance2 == null ? Balance.getDefaultInstance() : balance2;
    }

    public BasicInfo getBasicInfo() {
        BasicInfo basicInfo2 = this.basicInfo_;
        return basicInfo2 == null ? BasicInfo.getDefaultInstance() : basicInfo2;
    }

    public String getImToken() {
        return this.imToken_;
    }

    public ByteString getImTokenBytes() {
        return ByteString.copyFromUtf8(this.imToken_);
    }

    public LoggedInInfo getLoggedInInfo() {
        LoggedInInfo loggedInInfo2 = this.loggedInInfo_;
        return loggedInInfo2 == null ? LoggedInInfo.getDefaultInstance() : loggedInInfo2;
    }

    public ReturnInfo getReturnInfo() {
        ReturnInfo returnInfo2 = this.returnInfo_;
        return returnInfo2 == null ? ReturnInfo.getDefaultInstance() : returnInfo2;
    }

    public String getRongToken() {
        return this.rongToken_;
    }

    public ByteString getRongTokenBytes() {
        return ByteString.copyFromUtf8(this.rongToken_);
    }

    public int getUid() {
        return this.uid_;
    }

    public boolean hasBalance() {
        return (this.bitField0_ & 2) != 0;
    }

    public boolean hasBasicInfo() {
        return (this.bitField0_ & 1) != 0;
    }

    public boolean hasLoggedInInfo() {
        return (this.bitField0_ & 4) != 0;
    }

    public boolean hasReturnInfo() {
        return (this.bitField0_ & 8) != 0;
    }

    public static LoggedInUserPrefs getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static LoggedInUserPrefsBuilder newBuilder() {
        return (LoggedInUserPrefsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static LoggedInUserPrefsBuilder newBuilder(LoggedInUserPrefs loggedInUserPrefs) {
        return DEFAULT_INSTANCE.createBuilder(loggedInUserPrefs);
    }

    public static LoggedInUserPrefs parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static LoggedInUserPrefs parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LoggedInUserPrefs parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LoggedInUserPrefs parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LoggedInUserPrefs parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static LoggedInUserPrefs parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistry);
    }

    public static LoggedInUserPrefs parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static LoggedInUserPrefs parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static LoggedInUserPrefs parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static LoggedInUserPrefs parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static LoggedInUserPrefs parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static LoggedInUserPrefs parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        int ordinal = method.ordinal();
        if (ordinal == 0) {
            return (byte) 1;
        }
        if (ordinal == 2) {
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0007\u0000\u0001\u0001\b\u0007\u0000\u0000\u0000\u0001\u0004\u0003\u1009\u0000\u0004\u1009\u0001\u0005\u1009\u0002\u0006\u1009\u0003\u0007\u0208\b\u0208", new Object[]{"bitField0_", "uid_", "basicInfo_", "balance_", "loggedInInfo_", "returnInfo_", "imToken_", "rongToken_"});
        } else if (ordinal != 3) {
            if (ordinal == 4) {
                return new LoggedInUserPrefsBuilder(DEFAULT_INSTANCE);
            }
            if (ordinal == 5) {
                return DEFAULT_INSTANCE;
            }
            if (ordinal == 6) {
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (LoggedInUserPrefs.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            throw null;
        } else {
            return new LoggedInUserPrefs();
        }
    }
}
