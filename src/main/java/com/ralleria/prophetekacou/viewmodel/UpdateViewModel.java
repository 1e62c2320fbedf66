/*
 * Holds whether a download view should be shown, as LiveData that setDownloadViewVisibility writes
 * and getDownloadViewVisibility exposes.
 */
package com.ralleria.prophetekacou.viewmodel;

import android.os.Handler;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ralleria.prophetekacou.model.LeanDatabase;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class UpdateViewModel extends ViewModel {

    /**
     * Has no value until the setter runs, so observers receive nothing before the first call.
     */
    private final MutableLiveData<Boolean> downloadViewIsVisible = new MutableLiveData<>();
    private final ExecutorService mExecutorService = Executors.newSingleThreadExecutor();
    private Handler mHandler = new Handler();

    public UpdateViewModel() {
    }

    public void setDownloadViewVisibility(boolean isVisible) {
        // setValue must be called on the main thread and notifies active observers at once.
        downloadViewIsVisible.setValue(isVisible);
    }

    public LiveData<Boolean> getDownloadViewVisibility() {
        return downloadViewIsVisible;
    }

    public List<LeanDatabase> getDataBaseOnRemote() {
        return null;
    }
}
