/*
 * Holds one LiveData string, set once to a fixed message in the constructor and exposed read-only
 * through getText.
 */
package com.ralleria.prophetekacou.controller.activity.ui.song;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class SongsViewModel extends ViewModel {

    private MutableLiveData<String> mText;

    public SongsViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is song fragment");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
