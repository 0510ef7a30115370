// Stand-in for the unserved alpha-video library's com.meldedex.lib.VideoSupportValidator: asks the platform whether it has a decoder for the file's video track.
package com.meldedex.lib;

import android.media.MediaCodecList;
import android.media.MediaExtractor;
import android.media.MediaFormat;

public final class VideoSupportValidator {
    private VideoSupportValidator() {
    }

    /** Null when the video at path can be decoded here, else why not. */
    public static String b(String path) {
        MediaExtractor extractor = new MediaExtractor();
        try {
            extractor.setDataSource(path);
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                if (mime != null && mime.startsWith("video/")) {
                    String decoder = new MediaCodecList(MediaCodecList.REGULAR_CODECS).findDecoderForFormat(format);
                    return decoder != null ? null : "no decoder for " + mime;
                }
            }
            return "no video track";
        } catch (Exception e) {
            return String.valueOf(e.getMessage());
        } finally {
            extractor.release();
        }
    }
}
