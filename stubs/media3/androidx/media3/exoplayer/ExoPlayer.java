// Stand-in for Media3 ExoPlayer (androidx.media3, not served here).
package androidx.media3.exoplayer;

import android.content.Context;

import androidx.media3.common.Player;

/**
 * build always returns a WavPlayer here, unlike Media3.
 */
public interface ExoPlayer extends Player {
    final class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public ExoPlayer build() {
            return new WavPlayer(context);
        }
    }
}
