/*
 * Creates an HttpRequest for a URL string; opening may fail with IOException.
 */
package net.jalvovia;

import java.io.IOException;

public interface RequestFactory {
    HttpRequest open(String url) throws IOException;
}
