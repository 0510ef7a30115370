/*
 * Contract for one HTTP request that can take headers, report readiness, run to a Response and be
 * released.
 */
package net.jalvovia;

import java.io.IOException;
import java.net.ProtocolException;
import java.util.Map;

public interface HttpRequest {

    Response execute() throws IOException;

    void addHeader(String name, String value);

    boolean isReady() throws ProtocolException;

    Map getRequestHeaders();

    void release();
}
