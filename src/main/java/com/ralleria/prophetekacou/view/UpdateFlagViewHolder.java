/*
 * Displays one downloadable language database and chooses which action buttons to show. The click
 * listeners are set once in the constructor and read mPosition and callback at click time, so
 * updateUI refreshes both on every bind for recycled holders. Visibility follows the file on disk:
 * an absent file shows only download; a present file shows delete, plus update when FileUtils
 * reports a newer version.
 */
package com.ralleria.prophetekacou.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.ralleria.prophetekacou.databinding.ItemUpdateFlagBinding;
import com.ralleria.prophetekacou.model.LeanDatabase;
import com.ralleria.prophetekacou.utility.FileUtils;

import java.lang.ref.WeakReference;

public class UpdateFlagViewHolder extends RecyclerView.ViewHolder {

    private final ItemUpdateFlagBinding mBinding;

    private int mPosition = 0;
    /**
     * Held weakly, so the holder does not keep the listener alive; null until the first updateUI.
     */
    private WeakReference<UpdateFlagAdapter.Listener> callback;

    public UpdateFlagViewHolder(View itemView) {
        super(itemView);
        mBinding = ItemUpdateFlagBinding.bind(itemView);
        this.setOnClickListener();
    }

    /**
     * The empty row listener absorbs taps on the row itself, so only the three buttons act, each
     * passing the position stored at the last bind.
     */
    private void setOnClickListener() {
        // Add click on itemView listener
        itemView.setOnClickListener(v -> {
            // Do nothing
        });

        // Click on Download DB button
        mBinding.downloadIB.setOnClickListener(v -> callback.get().onClickOnDownloadDB(mPosition));
        // Click on Delete DB button
        mBinding.deleteIB.setOnClickListener(v -> callback.get().onClickOnDeleteDB(mPosition));
        // Click on Update DB button
        mBinding.updateIB.setOnClickListener(v -> callback.get().onClickOnUpdateDB(mPosition));
    }

    public void updateUI(final RequestManager glide , final int position, LeanDatabase leanDatabase, UpdateFlagAdapter.Listener callback){

        // Must be refreshed on every bind because the listeners set in the constructor read these
        // fields when clicked.
        mPosition = position;
        this.callback = new WeakReference<>(callback);

        itemView.setTag(leanDatabase.getTitle());
        glide.load(leanDatabase.getFlagLink())
                .apply(RequestOptions.centerInsideTransform()) // Permet de faire un simple couper du flag dans son étendue initiale - Sinon le zoom se fait à partir du centre
                .into(mBinding.flagIV);
        mBinding.titleTV.setText(leanDatabase.getTitle());

        // Initialize display
        if (!FileUtils.dbFileExist(itemView.getContext() , leanDatabase.getFileName())){
            // If the db file doesn't exit
            // Initialize visibility. Display download icon
            mBinding.downloadIB.setVisibility(View.VISIBLE);
            // Every branch sets all three buttons, so a recycled row never keeps the buttons of
            // its previous item.
            mBinding.deleteIB.setVisibility(View.GONE);
            mBinding.updateIB.setVisibility(View.GONE);
        }
        else {
            // The db file exit
            // Display delete icon
            mBinding.deleteIB.setVisibility(View.VISIBLE);

            // Desactive download icon
            mBinding.downloadIB.setVisibility(View.GONE);

            // Update appears only when versionIsGreaterThan returns true for this item.
            if(FileUtils.versionIsGreaterThan(itemView.getContext() , leanDatabase)){
                // If there is an update, display update icon
                mBinding.updateIB.setVisibility(View.VISIBLE);
            }
            else {
                // Desactive update icon
                mBinding.updateIB.setVisibility(View.GONE);
            }
        }
    }
}
