/*
 * A builder for RemoteAppConfig messages whose one setter writes the RSA public key field.
 */
package app.di;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.welvidor.natives.emotion.RemoteAppConfig;

public final class ProtoMessageWrapper extends GeneratedMessageLite.Builder<RemoteAppConfig, ProtoMessageWrapper> implements
        MessageLiteOrBuilder {

    public ProtoMessageWrapper(RemoteAppConfig builder) {
        super(builder);
    }

    public ProtoMessageWrapper setRsaPubKey(String value) {
        // Runs first, so that a message already built from this builder is not changed by the
        // write.
        copyOnWrite();
        RemoteAppConfig.updateRsaPubKey(this.instance, value);
        return this;
    }
}
