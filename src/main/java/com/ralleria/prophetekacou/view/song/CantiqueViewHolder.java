/*
 * Shows one row of a hymn list: a one-based numbered title, a download icon whose image depends on
 * availability, and a play logo with a highlighted background on the selected row. The constructor
 * binds the three views through ButterKnife. updateViews redraws them from a Cantique and
 * positions, and bind routes row and download clicks to a CantiqueAdapter.CantiqueListener.
 */
package com.ralleria.prophetekacou.view.song;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralleria.prophetekacou.R;
import com.ralleria.prophetekacou.controller.adapter.song.CantiqueAdapter;
import com.ralleria.prophetekacou.model.Cantique;
import com.ralleria.prophetekacou.model.Song;

public class CantiqueViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.logoPlayView)
    ImageView mLogoPlayView;
    @BindView(R.id.downloadImage)
    ImageView mDownloadView;
    @BindView(R.id.contentView)
    TextView mContentView;
    public CantiqueViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void updateViews(Cantique cantique, int layoutPos, int selectedPos, boolean isAvailable) {
        if(isAvailable)
            mDownloadView.setImageResource(R.drawable.download_cantique_orange);
        else
            mDownloadView.setImageResource(R.drawable.selector_download_cantique);

        // Numbering is one-based: layoutPos 0 with title "Gloire" gives "1 Gloire".
        mContentView.setText(String.valueOf(layoutPos + 1).concat(" " + cantique.getTitle()));
        // Selection is checked against getLayoutPosition, not layoutPos. Each branch sets both the
        // background and the logo, so a recycled row loses an earlier highlight.
        if(selectedPos==getLayoutPosition()){
            itemView.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.backgroundCantiqueItem));
            mLogoPlayView.setVisibility(View.VISIBLE);
        }
        else{
            itemView.setBackgroundColor(itemView.getContext().getResources().getColor(android.R.color.transparent));
            // INVISIBLE keeps the logo's space, so the text does not shift between selected and
            // unselected rows.
            mLogoPlayView.setVisibility(View.INVISIBLE);
        }
    }

    public void bind(final Cantique cantique, final Song song, final CantiqueAdapter.CantiqueListener itemListener){
        // The position is read at click time, not bind time, so it stays current if items move
        // without a rebind.
        itemView.setOnClickListener(view -> itemListener.onClickOnView(cantique, getLayoutPosition()));
        mDownloadView.setOnClickListener(view -> itemListener.onClickOnDownloadView(cantique, song, getLayoutPosition()));
    }
}
