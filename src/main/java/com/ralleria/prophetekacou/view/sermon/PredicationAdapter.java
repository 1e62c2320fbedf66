/*
 * Shows a list of predications in ListPredicationViewHolder rows. Title taps are forwarded to the
 * listener with the item and its position. The weakly held context is used to inflate rows and is
 * also passed to each row's updateUI. For one database file, each row also gets a flag derived
 * from its chapter text.
 */
package com.ralleria.prophetekacou.view.sermon;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralleria.prophetekacou.R;
import com.ralleria.prophetekacou.model.Predication;
import com.ralleria.prophetekacou.view.ListPredicationViewHolder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class PredicationAdapter extends RecyclerView.Adapter<ListPredicationViewHolder> {

    public interface Listener {
        void titleClickListener(Predication predication, int position);
    }

    private final ArrayList<Predication> mPredications;
    private final Listener mListener;

    private final WeakReference<Context> mContextWeakReference;
    private final String mDbFileName;

    public PredicationAdapter(Context context, String DbFileName, ArrayList<Predication> predications, Listener listener) {
        mPredications = predications;
        mListener = listener;
        mContextWeakReference = new WeakReference<>(context);
        mDbFileName = DbFileName;
    }

    @Override
    public ListPredicationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the weakly held context rather than the parent's, so that context must
        // still be alive whenever rows are created.
        return new ListPredicationViewHolder(LayoutInflater.from(mContextWeakReference.get()).inflate(R.layout.list_predication, parent, false));
    }

    @Override
    public void onBindViewHolder(ListPredicationViewHolder holder, int position) {
        if (!mPredications.isEmpty()) {
            Predication predication = mPredications.get(position);
            // The file name is compared ignoring case; rows for every other file get false.
            if (mDbFileName.equalsIgnoreCase("matth25v6_zh.db")) {
                // contains matches substrings, so chapitre "140" gives true and "14" gives false.
                boolean isSaturday = (predication.getChapitre().contains("139") || predication.getChapitre().contains("140") || predication.getChapitre().contains("141"));
                holder.updateUI(predication, mContextWeakReference, isSaturday);
            } else {
                holder.updateUI(predication, mContextWeakReference, false);
            }
            holder.bind(mListener, predication, position);
        }
    }

    @Override
    public int getItemCount() {
        return mPredications.size();
    }
}
