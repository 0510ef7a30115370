package amf;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * One AMF0 value: written with its type marker; getSize() is its encoded length, marker included.
 */
public interface AmfValue {
    void writeTo(OutputStream out) throws IOException;

    /** Reads the value's body; the type marker has already been read. */
    void readFrom(InputStream in) throws IOException;

    int getSize();
}
