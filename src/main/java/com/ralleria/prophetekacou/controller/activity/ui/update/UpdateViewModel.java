/*
 * Keeps the download card's visibility as LiveData; UpdateFragment sets it to true when starting a
 * download and to false when resetting the card.
 */
package com.ralleria.prophetekacou.controller.activity.ui.update;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class UpdateViewModel extends ViewModel {

    private final MutableLiveData<Boolean> downloadViewIsVisible = new MutableLiveData<>();

    public void setDownloadViewVisibility(boolean isVisible){
        this.downloadViewIsVisible.setValue(isVisible);
    }

    public LiveData<Boolean> getDownloadViewVisibility(){
        return this.downloadViewIsVisible;
    }
}
