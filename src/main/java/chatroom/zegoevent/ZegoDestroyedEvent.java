/*
 * Marker event carrying no data; toString returns only its class name.
 */
package chatroom.zegoevent;

public final class ZegoDestroyedEvent {

    @Override
    public final String toString() {
        return "ZegoDestroyedEvent";
    }

}
