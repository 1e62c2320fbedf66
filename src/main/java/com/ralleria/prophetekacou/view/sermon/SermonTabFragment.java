/*
 * Shows the sermon list tab. It reads the database file name and versions from the "pkp_app"
 * preferences, loads every row of table predication into a sorted list, and shows that list in a
 * RecyclerView. A tap on a title opens SermonContentActivity with the row's fields and the
 * database settings, and a right swipe shares the row's PDF link. onViewCreated runs these steps
 * in the order they need: the load reads the preference fields, and the adapter and the swipe
 * handler both use the loaded list.
 */
package com.ralleria.prophetekacou.view.sermon;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralleria.prophetekacou.R;
import com.ralleria.prophetekacou.controller.SwipeController;
import com.ralleria.prophetekacou.databinding.FragmentSermonTabBinding;
import com.ralleria.prophetekacou.datasource.local.MyDataBase;
import com.ralleria.prophetekacou.model.Predication;
import com.ralleria.prophetekacou.utility.DividerItemDecoration;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint(Fragment.class)
public class SermonTabFragment extends Hilt_SermonTabFragment {

    private static final String TAG = SermonTabFragment.class.getName();

    private FragmentSermonTabBinding binding;

    private WeakReference<Context> mContextRef;
    private SharedPreferences mPreferences;

    private String mDbFileName;
    private int mDbVersion;
    /**
     * Not used to load anything here, only forwarded to SermonContentActivity.
     */
    private int mCommonDbVersion;

    /**
     * The same list instance is handed to the adapter, so an adapter position indexes it directly;
     * clickOnSharePdf relies on that.
     */
    private ArrayList<Predication> mPredications;
    private PredicationAdapter mPredicationAdapter;

    public static SermonTabFragment newInstance(){
        return new SermonTabFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.binding = FragmentSermonTabBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.mContextRef = new WeakReference<>(getContext());
        // Same preferences file as SermonFragment, so both tabs read the same database choice.
        mPreferences = requireContext().getSharedPreferences("pkp_app",Context.MODE_PRIVATE);
        getDataFromPreferences();
        getDataFromDataBase();
        configureRecyclerView();
        configSwipeController();
    }

    private void configSwipeController() {
        SwipeController swipeController = new SwipeController(new SwipeController.SwipeControllerActions() {
            @Override
            public void onRightClicked(RecyclerView.ViewHolder viewHolder, int position) {
                super.onRightClicked(viewHolder, position);
                clickOnSharePdf(position);
                // Notifying the row makes the adapter rebind it after the share has been started.
                mPredicationAdapter.notifyItemChanged(position);
            }
        });

        ItemTouchHelper itemTouchhelper = new ItemTouchHelper(swipeController);
        itemTouchhelper.attachToRecyclerView(binding.recyclerView);
    }

    private void clickOnSharePdf(int viewPosition){
        String lienPDF = mPredications.get(viewPosition).getLienPDF();
        // A null or empty link shows the availability toast instead of opening the share chooser.
        if (lienPDF != null && !lienPDF.isEmpty()) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, lienPDF);
            startActivity(Intent.createChooser(intent, getString(R.string.partager)));
        } else {
            Toast.makeText(getContext(), getString(R.string.availability), Toast.LENGTH_SHORT).show();
        }
    }

    private void getDataFromPreferences(){
        if(mPreferences != null){
            mDbFileName = mPreferences.getString("db file name","matth25v6_fr.db");
            String dbTitle = mPreferences.getString("flag title selected","Français");
            mDbVersion = mPreferences.getInt(dbTitle,1);
            // Defaults to 1 like the per-language version when nothing has been saved.
            mCommonDbVersion = mPreferences.getInt("common db version",1);
        }else{
            mDbFileName = "matth25v6_fr.db";
            mDbVersion = 1;
            mCommonDbVersion = 1;
        }
    }

    /**
     * After this method mPredications is never null. It is empty when the cursor is null or has no
     * rows, and it is cleared when anything throws, so the list never shows part of a failed load.
     */
    private void getDataFromDataBase() {
        int numeroIndex, datePublicationIndex, chapitreIndex, titreIndex, sousTitreIndex, lienVideoIndex, similarSermonIndex, nomAudioIndex, lienAudioIndex, dureeIndex;
        Predication predication;
        mPredications = new ArrayList<>();

        try {
            MyDataBase myDataBase = new MyDataBase(getContext(), mDbFileName, mDbVersion);
            Cursor cursor = myDataBase.getDataOfTable("predication");
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    // Each index is looked up once before the loop. getColumnIndex returns -1 for
                    // a missing column, and only date_publication handles that by reading null;
                    // any other missing column makes getInt or getString throw and lands in the
                    // catch.
                    numeroIndex = cursor.getColumnIndex("numero");
                    datePublicationIndex = cursor.getColumnIndex("date_publication");
                    chapitreIndex = cursor.getColumnIndex("chapitre");
                    titreIndex = cursor.getColumnIndex("titre");
                    sousTitreIndex = cursor.getColumnIndex("sous_titre");
                    lienVideoIndex = cursor.getColumnIndex("lien_video");
                    similarSermonIndex = cursor.getColumnIndex("similar_sermon");
                    nomAudioIndex = cursor.getColumnIndex("nom_audio");
                    lienAudioIndex = cursor.getColumnIndex("lien_audio");
                    dureeIndex = cursor.getColumnIndex("duree");
                    cursor.moveToFirst();

                    while (!cursor.isAfterLast()) {
                        int numero = cursor.getInt(numeroIndex);
                        String datePublication = datePublicationIndex == -1 ? null : cursor.getString(datePublicationIndex);
                        String chapitre = cursor.getString(chapitreIndex);
                        String titre = cursor.getString(titreIndex);
                        String sousTitre = cursor.getString(sousTitreIndex);
                        String lienAudio = cursor.getString(lienAudioIndex);
                        String lienVideo = cursor.getString(lienVideoIndex);
                        String nomAudio = cursor.getString(nomAudioIndex);
                        String duree = cursor.getString(dureeIndex);
                        String similarSermon = cursor.getString(similarSermonIndex);
                        predication = new Predication(numero, chapitre, titre, sousTitre, lienAudio, lienVideo, null, nomAudio, duree, similarSermon);
                        predication.setDatePublication(datePublication);
                        mPredications.add(predication);
                        cursor.moveToNext();
                    }

                    // Sorted by Predication's own natural ordering once all rows are read.
                    Collections.sort(mPredications);
                    cursor.close();
                }
            }
            myDataBase.close();
        } catch (Exception e) {
            mPredications.clear();
            Log.e(TAG, "getDataFromDataBase: ", e);
        }
    }

    private void configureRecyclerView() {
        this.mPredicationAdapter = new PredicationAdapter(getContext(), mDbFileName, mPredications, new PredicationAdapter.Listener() {
            @Override
            public void titleClickListener(Predication predication, int position) {
                Intent i = new Intent(getActivity(), SermonContentActivity.class);
                i.putExtra("db file name", mDbFileName);
                i.putExtra("db version", mDbVersion);
                i.putExtra("common db version", mCommonDbVersion);
                // Chapter and title are joined with a colon, so chapter "1" and title "X" give
                // "1:X". "position" carries the sermon number, not the adapter position.
                i.putExtra("title", predication.getChapitre()+":"+predication.getTitre());
                i.putExtra("sub title", predication.getSousTitre());
                i.putExtra("position", predication.getNumero());
                i.putExtra("similar sermon", predication.getSimilarSermon());
                i.putExtra("video link", predication.getLienVideo());
                i.putExtra("audio link", predication.getLienAudio());
                i.putExtra("duration", predication.getDuree());
                i.putExtra("audio name", predication.getNomAudio());
                startActivity(i);
            }
        });

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), R.drawable.divider_grey600));
        binding.recyclerView.setAdapter(mPredicationAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the weak reference is cleared; the binding and adapter fields are reassigned on the
        // next onViewCreated.
        if (mContextRef != null) mContextRef.clear();
    }

}
