/*
 * Holds a fixed placeholder string in MutableLiveData and exposes it as read-only LiveData, so
 * only this class can change it.
 */
package com.ralleria.prophetekacou.controller.activity.ui.readpred;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class ReadPredViewModel extends ViewModel {

    private MutableLiveData<String> mText;

    public ReadPredViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is readpred fragment");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
