// Stand-in for Media3 ExoPlayer (androidx.media3, not served here).
package androidx.media3.common;

public final class MediaItem {
    public final String uri;

    private MediaItem(String uri) {
        this.uri = uri;
    }

    public static MediaItem fromUri(String uri) {
        return new MediaItem(uri);
    }
}
