/*
 * Holds lyric state across configuration changes: the current lyric text, a synced flag, the
 * media, and LiveData channels for messages, errors and lyric results.
 */
package app.lyric;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.code.domain.app.model.MediaData;

public final class LyricViewModel extends ViewModel {

    public String lyricText;
    public final MutableLiveData messageEvent = new MutableLiveData();
    public final MutableLiveData errorEvent = new MutableLiveData();
    public boolean synced;
    public MediaData media;
    public final MutableLiveData lyricsResult = new MutableLiveData();
}
