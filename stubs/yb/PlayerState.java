// Stands in for the unserved alpha-video library's player-state enum that MeldeDexView keeps.
package yb;

public enum PlayerState {
    RELEASE
}
