/*
 * Watches content changes and reports the music stream volume as a 0 to 1 fraction to a
 * VolumeObserver.
 */
package app.ads3;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;

public final class VolumeObserver2 extends ContentObserver {
    public final Context context;
    public final AudioManager audioManager;
    public final b5.r_2 volumeListener;
    public float lastVolume;
    public final VolumeObserver listener;

    public VolumeObserver2(Handler handler, Context context, b5.r_2 volumeListener, VolumeObserver listener) {
        super(handler);
        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService("audio");
        this.volumeListener = volumeListener;
        this.listener = listener;
    }


    /**
     * Reads stream 3, the music stream. For example, volume 7 of max 15 gives about 0.467. A max
     * or volume of 0 or less gives 0, and results above 1 are capped at 1.
     */
    public final float getVolumeLevel() {
        AudioManager audioManager = this.audioManager;
        int streamVolume = audioManager.getStreamVolume(3);
        int streamMaxVolume = audioManager.getStreamMaxVolume(3);
        final float volume;
        if (streamMaxVolume <= 0 || streamVolume <= 0) {
            volume = 0.0F;
        } else {
            volume = streamVolume / (float)streamMaxVolume;
        }

        return volume > 1.0f ? 1.0f : volume;
    }

    /**
     * Notifies the listener only when the level differs from lastVolume. Because lastVolume starts
     * at 0, a change while muted is not reported.
     */
    @Override
    public final void onChange(boolean z) {
        super.onChange(z);
        float volumeLevel = getVolumeLevel();
        if (volumeLevel != this.lastVolume) {
            this.lastVolume = volumeLevel;
            this.listener.onVolume(volumeLevel);
        }
    }
}
