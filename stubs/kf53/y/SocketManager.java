// Stand-in for the 53KF customer-service chat SDK (com.example.weblibrary, x, y, z; private, not in any registry): an outside host.
// No chat server is reachable, so the socket stays unconnected.
package y;

import io.socket.client.Socket;

public class SocketManager {
    private static final SocketManager INSTANCE = new SocketManager();
    public volatile boolean isConnected;
    public final Object lock = new Object();
    public Socket socket;

    public static SocketManager getInstance() {
        return INSTANCE;
    }
}
