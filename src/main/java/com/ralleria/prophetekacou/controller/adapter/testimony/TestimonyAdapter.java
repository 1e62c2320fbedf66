/*
 * Displays Testimony items in a RecyclerView using testimony_item rows, and each bind hands the
 * whole testimony to TestimonyViewHolder.updateViews. It takes no listener, and its list is fixed
 * at construction.
 */
package com.ralleria.prophetekacou.controller.adapter.testimony;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralleria.prophetekacou.R;
import com.ralleria.prophetekacou.model.Testimony;
import com.ralleria.prophetekacou.view.testimony.TestimonyViewHolder;

import java.util.ArrayList;

public class TestimonyAdapter extends RecyclerView.Adapter<TestimonyViewHolder>
{
    /**
     * Held by reference, so changes the caller makes to this list appear once the adapter is
     * notified.
     */
    private ArrayList<Testimony> mTestimonies;

    public TestimonyAdapter(ArrayList<Testimony> testimonies)
    {
        this.mTestimonies = testimonies;
    }

    @NonNull
    @Override
    public TestimonyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TestimonyViewHolder(LayoutInflater.from(parent.getContext()).
                inflate(R.layout.testimony_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TestimonyViewHolder holder, int position)
    {
        // The item count equals the list size, so RecyclerView calls this only with 0 <= position
        // < size.
        if (mTestimonies.size() > 0) {
            Testimony testimony = mTestimonies.get(position);

            holder.updateViews(testimony);

            holder.getTitleView().setOnClickListener(view ->
            {

            });
        }
    }

    @Override
    public int getItemCount()
    {
        return mTestimonies.size();
    }
}
