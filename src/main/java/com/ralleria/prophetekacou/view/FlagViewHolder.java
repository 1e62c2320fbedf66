package com.ralleria.prophetekacou.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralleria.prophetekacou.databinding.ItemFlagBinding;
import com.ralleria.prophetekacou.model.Flag;

/**
 * RecyclerView.ViewHolder permits recyclage
 * Class use to inflat lyaout
 * take TextView, ImageView from our layout
 *
 */
public class FlagViewHolder extends RecyclerView.ViewHolder {

    /**
     * The same listener instance is shared by every holder that this adapter creates.
     */
    private final FlagAdapter.Listener mListener;
    /**
     * This is set in updateUI; a click before the first bind passes null to the listener.
     */
    private Flag mFlag;

    // Get widget references from layout (TextView, ImageView...)
  private final  ItemFlagBinding binding ;

    // Method that gets a reference to View reference
    // It is called during the constructor to get references to widgets
    public FlagViewHolder(View itemView, FlagAdapter.Listener listener) {
        super(itemView);
        mListener = listener;
        binding = ItemFlagBinding.bind(itemView);

        // Set Flag creating  the ItemView listener
        itemView.setOnClickListener(view -> mListener.onClick(mFlag));
    }

    /*---------------------------------------
            CONFIGURING VIEWHOLDER
    -----------------------------------------*/

    // Update UI ImageView and tvTitle
    public void updateUI(Flag flag) {
        // get Flag displayed at this adapter's position
        mFlag = flag;
        // Configure View within Item layout
        binding.ivFlagImage.setImageResource(flag.getIdImage());
        binding.tvTitleFlag.setText(flag.getName());
    }
}
