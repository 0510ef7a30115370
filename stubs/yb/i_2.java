// Stands in for the unserved alpha-video library's player-state enum (yb.i_2) that MeldeDexView keeps.
package yb;

public enum i_2 {
    RELEASE
}
