package app.di;

import com.google.protobuf.m5_2;

/**
 * Adds nothing to m5_2. ProtoMessageWrapper implements m5_2 directly, not through this interface.
 */
public interface ProtoOrBuilderMarker extends m5_2 {
    // No methods to implement; this is a marker interface only
}
