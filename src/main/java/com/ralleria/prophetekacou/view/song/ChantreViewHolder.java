/*
 * Shows one singer row as a single line of text. updateView sets that text, and bind makes a click
 * report the Chantre and the holder's layout position at click time to a
 * ChantreAdapter.ChantreListener.
 */
package com.ralleria.prophetekacou.view.song;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralleria.prophetekacou.R;
import com.ralleria.prophetekacou.controller.adapter.song.ChantreAdapter;
import com.ralleria.prophetekacou.model.Chantre;

public class ChantreViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.content)
    TextView mContentView;
    public ChantreViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void updateView(String title){
        mContentView.setText(title);
    }

    public void bind(final Chantre chantre, final ChantreAdapter.ChantreListener itemListener){
        // The listener is replaced on each bind, so a recycled holder reports only the Chantre it
        // was last bound to.
        itemView.setOnClickListener(view -> itemListener.onClickOnItem(chantre, getLayoutPosition()));
    }

}
