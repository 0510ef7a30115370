/*
 * Read side of an executed request: status code, reason phrase, headers and a body stream.
 */
package net.jalvovia;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

public interface Response {

    String getReasonPhrase();

    String getHeader(String key);

    InputStream openStream() throws IOException;

    Map getHeaders();

    int getStatusCode() throws IOException;
}
