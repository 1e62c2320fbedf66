/*
 * Holds a fixed placeholder string in MutableLiveData and exposes it as read-only LiveData, so
 * only this class can change it.
 */
package com.ralleria.prophetekacou.controller.activity.ui.servant;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class ServantViewModel extends ViewModel {

    private MutableLiveData<String> mText;

    public ServantViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is servant fragment");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
