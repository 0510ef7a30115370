package listener;

/**
 * Receives what C2dxManager hands on from the Cocos2d-x engine's native callbacks: engine events
 * (an event type and its parameter) and messages (a type and its payload).
 */
public interface EngineEventListener {
    void onEngineEvent(int eventType, int param);

    void onMessageReceived(int msgType, Object param);
}
