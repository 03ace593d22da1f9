// Stand-in for the device (host side, used under Robolectric): see the class comment below.
package host;

import android.media.MediaPlayer;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.util.DataSource;

/**
 * Host stand-in (Robolectric shadow) for the media player. A device plays any video address it is given;
 * Robolectric's player knows no source until it is told one, so every source that nothing else describes
 * plays here as a ten-minute clip. Media info that a run registers or provides itself still comes first.
 */
@Implements(MediaPlayer.class)
public class ShadowMediaPlayer extends org.robolectric.shadows.ShadowMediaPlayer {
    private static final int CLIP_MILLIS = 10 * 60 * 1000;

    @Override
    public void doSetDataSource(DataSource dataSource) {
        if (getMediaInfo(dataSource) == null) addMediaInfo(dataSource, new MediaInfo(CLIP_MILLIS, 0));
        super.doSetDataSource(dataSource);
    }
}
