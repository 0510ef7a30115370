package app.di;

import com.google.protobuf.a4;
import com.google.protobuf.m5_2;
import com.google.protobuf.t3_2;

/**
 * Has no state of its own. All construction goes through the superclass using the given builder.
 */
public final class ProtoMessageWrapper extends t3_2 implements
        m5_2 {

    public ProtoMessageWrapper(a4 builder) {
        super(builder);
    }
}
