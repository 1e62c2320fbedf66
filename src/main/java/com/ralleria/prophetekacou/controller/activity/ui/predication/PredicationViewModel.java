/*
 * Holds a fixed placeholder string in LiveData; the constructor sets it once and the shown code
 * never changes it.
 */
package com.ralleria.prophetekacou.controller.activity.ui.predication;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class PredicationViewModel extends ViewModel {

    private MutableLiveData<String> mText;

    public PredicationViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is predication fragment");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
