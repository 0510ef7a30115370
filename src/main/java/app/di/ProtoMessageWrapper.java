package app.di;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Has no state of its own. All construction goes through the superclass using the given builder.
 */
public final class ProtoMessageWrapper extends GeneratedMessageLite.Builder implements
        MessageLiteOrBuilder {

    public ProtoMessageWrapper(GeneratedMessageLite builder) {
        super(builder);
    }
}
