/*
 * Holds the list of songs for the player in a MutableLiveData and hands observers the same object
 * typed as read-only LiveData, so updates go only through setPlayerAudioList.
 */
package com.ralleria.prophetekacou.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ralleria.prophetekacou.model.Song;

import java.util.List;

import javax.inject.Inject;

public class AudioRepository {

    private final MutableLiveData<List<Song>> _playerAudioList;
    private final LiveData<List<Song>> playerAudioList;

    @Inject
    public AudioRepository() {
        _playerAudioList = new MutableLiveData<>();
        playerAudioList = _playerAudioList;
    }

    public void setPlayerAudioList(List<Song> playerAudioList) {
        // setValue must be called on the main thread and notifies any active observers.
        _playerAudioList.setValue(playerAudioList);
    }

    public LiveData<List<Song>> getPlayerAudioList() {
        return playerAudioList;
    }
}
