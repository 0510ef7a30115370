package download;

/** The end of a download: the file written, or why it failed. */
public interface DownloadCallback<T> {
    void onFailure(String msg);

    void onFinish(T result);
}
