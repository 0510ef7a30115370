// Stand-in for ZEGO Express SDK's im.zego.zegoexpress.callback.IZegoDestroyCompletionCallback.
package im.zego.zegoexpress.callback;


public interface IZegoDestroyCompletionCallback {
    void onDestroyCompletion();
}
