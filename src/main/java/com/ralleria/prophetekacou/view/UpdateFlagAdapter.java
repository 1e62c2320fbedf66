/*
 * Shows each LeanDatabase as a row with a flag image and download, delete and update buttons.
 * Binding hands the holder the shared Glide RequestManager, the position, the item and the
 * Listener, and the holder reports button clicks back through Listener with that position. The
 * list is stored by reference, so the caller's later changes show once the adapter is notified.
 */
package com.ralleria.prophetekacou.view;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.ralleria.prophetekacou.R;
import com.ralleria.prophetekacou.model.LeanDatabase;

import java.util.List;

public class UpdateFlagAdapter extends RecyclerView.Adapter<UpdateFlagViewHolder> {

    /**
     * Each method receives the position given at the row's last bind.
     */
    public interface Listener {
        void onClickOnUpdateDB(int position);
        void onClickOnDeleteDB(int position);
        void onClickOnDownloadDB(int position);
    }

    private final List<LeanDatabase> mLeanDatabases;
    private final Listener callback;

    private final RequestManager glide;

    public UpdateFlagAdapter(List<LeanDatabase> leanDatabases, RequestManager glide, Listener callback) {
        this.mLeanDatabases = leanDatabases;
        this.glide = glide;
        this.callback = callback;
    }

    @Override
    public UpdateFlagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new UpdateFlagViewHolder(LayoutInflater.from(parent.getContext())
                                      .inflate(R.layout.item_update_flag,
                                              parent,
                                              false)
        );
    }

    @Override
    public void onBindViewHolder(UpdateFlagViewHolder holder, int position) {
        holder.updateUI(glide,position, mLeanDatabases.get(position), callback);
    }

    @Override
    public int getItemCount() {
        return mLeanDatabases.size();
    }
}
