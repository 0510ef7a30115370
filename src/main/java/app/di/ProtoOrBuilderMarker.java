package app.di;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Adds nothing to MessageLiteOrBuilder. ProtoMessageWrapper implements MessageLiteOrBuilder directly, not through this interface.
 */
public interface ProtoOrBuilderMarker extends MessageLiteOrBuilder {
    // No methods to implement; this is a marker interface only
}
