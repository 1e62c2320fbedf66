/*
 * Holds the title and content text views of a testimony row, bound by id through ButterKnife.
 * updateViews copies both strings from a Testimony, and the getters hand the same views to
 * callers.
 */
package com.ralleria.prophetekacou.view.testimony;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralleria.prophetekacou.R;
import com.ralleria.prophetekacou.model.Testimony;

public class TestimonyViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.titleView)
    TextView mTitleView;
    @BindView(R.id.contentView)
    TextView mContentView;

    public TestimonyViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Both fields are written on every call, so a recycled row keeps none of the earlier
     * testimony's text.
     */
    public void updateViews(Testimony testimony){
        mTitleView.setText(testimony.getTitle());
        mContentView.setText(testimony.getContent());
    }

    public TextView getTitleView() {
        return mTitleView;
    }

    public TextView getContentView() {
        return mContentView;
    }
}
