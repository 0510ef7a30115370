// Stand-in for the app's server (see IvpServer): the one port the app is pointed at, handing each connection to the HTTP calls or the IM websocket.
package stubs.server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * DefaultUrls.localUrls() puts the HTTP calls and the websocket (ws://) on the same host and port.
 * A connection whose request asks for "Upgrade: websocket" goes to RoomSockets, any other to the
 * HTTP server; HTTP connections are asked to close after their reply, and the reply says so, so a
 * client never sends a websocket upgrade or another request over a connection already handed to HTTP.
 */
final class FrontDoor {
    private final ServerSocket socket;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "ivp-server-door");
        t.setDaemon(true);
        return t;
    });
    private volatile int httpPort;
    private volatile int wsPort;

    FrontDoor(int port) throws IOException {
        socket = new ServerSocket();
        socket.setReuseAddress(true);
        socket.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
    }

    int port() {
        return socket.getLocalPort();
    }

    void start(int httpPort, int wsPort) {
        this.httpPort = httpPort;
        this.wsPort = wsPort;
        pool.execute(() -> {
            while (!socket.isClosed()) {
                try {
                    Socket client = socket.accept();
                    pool.execute(() -> route(client));
                } catch (IOException e) {
                    return;
                }
            }
        });
    }

    void stop() {
        try {
            socket.close();
        } catch (IOException ignored) {
            // already closed
        }
        pool.shutdownNow();
    }

    private void route(Socket client) {
        try {
            InputStream in = client.getInputStream();
            byte[] head = readHead(in);
            String text = new String(head, StandardCharsets.ISO_8859_1);
            boolean upgrade = text.toLowerCase().matches("(?s).*\r\nupgrade:\\s*websocket.*");
            Socket back = new Socket(InetAddress.getLoopbackAddress(), upgrade ? wsPort : httpPort);
            back.getOutputStream().write(upgrade ? head : closing(head));
            pool.execute(() -> pump(in, back));
            InputStream reply = back.getInputStream();
            if (!upgrade) {
                // The HTTP server does not say so in its reply; a client that kept the connection would send its next request to a closed socket
                client.getOutputStream().write(closing(readHead(reply)));
            }
            pump(reply, client);
        } catch (IOException e) {
            close(client);
        }
    }

    /** The head with "Connection: close" after its first line. */
    private static byte[] closing(byte[] head) {
        String text = new String(head, StandardCharsets.ISO_8859_1);
        int line = text.indexOf("\r\n");
        return line > 0 ? (text.substring(0, line + 2) + "Connection: close\r\n" + text.substring(line + 2)).getBytes(StandardCharsets.ISO_8859_1) : head;
    }

    /** The bytes up to and with the blank line that ends a request or reply head. */
    private static byte[] readHead(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int state = 0;
        for (int b; (b = in.read()) >= 0; ) {
            out.write(b);
            state = (b == '\r' && state % 2 == 0) || (b == '\n' && state % 2 == 1) ? state + 1 : (b == '\r' ? 1 : 0);
            if (state == 4 || out.size() > 65536) {
                break;
            }
        }
        return out.toByteArray();
    }

    private static void pump(InputStream from, Socket to) {
        try {
            OutputStream out = to.getOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = from.read(buf)) >= 0; ) {
                out.write(buf, 0, n);
                out.flush();
            }
        } catch (IOException ignored) {
            // the other side went away
        }
        close(to);
    }

    private static void close(Socket s) {
        try {
            s.close();
        } catch (IOException ignored) {
            // already closed
        }
    }
}
