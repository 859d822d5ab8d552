package common;

/** One fetch of a live playlist: its segments (SegmentInfo list) and its EXT-X-MAP tag, if any. */
public final class M3u8Playlist {
    public Object segments;
    public Object mapInfo;
}
