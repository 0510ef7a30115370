/*
 * Copies an AudioEntity's start and end frames into plain ints, turning a null into 0. The
 * constructor leaves the boxed startFrameValue and endFrameValue null.
 */
package svga.entity;

import com.opensource.svgaplayer.proto.AudioEntity;

public final class AudioEntityRange {
    public final int startFrame;
    public final int endFrame;
    public Integer startFrameValue;
    public Integer endFrameValue;
    public AudioEntityRange(AudioEntity audioEntity) {
        Integer startFrame = audioEntity.startFrame;
        this.startFrame = null != startFrame ? startFrame : 0;
        Integer endFrame = audioEntity.endFrame;
        this.endFrame = null != endFrame ? endFrame : 0;
    }
}
