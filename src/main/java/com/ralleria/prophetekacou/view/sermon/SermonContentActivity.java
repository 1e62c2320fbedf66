/*
 * The sermon reader. The sermon list, the read-passage tab and the search start it with the
 * sermon's number ("position"), its title, sub title and similar sermons, the language database,
 * and the audio and video links; the last two also ask it to scroll to a verse. It shows the
 * verses of that sermon under the title, with the similar sermons after the last verse.
 */
package com.ralleria.prophetekacou.view.sermon;

import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralleria.prophetekacou.R;
import com.ralleria.prophetekacou.databinding.ActivityReadPredicationBinding;
import com.ralleria.prophetekacou.datasource.local.MyDataBase;
import com.ralleria.prophetekacou.model.Verse;

import java.util.ArrayList;
import java.util.LinkedList;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint(AppCompatActivity.class)
public class SermonContentActivity extends Hilt_SermonContentActivity implements VersetAdapter.Listener {

    private static final String TAG = SermonContentActivity.class.getName();

    /**
     * Text size of the verses, in sp.
     */
    private static final int TEXT_SIZE = 18;

    private ActivityReadPredicationBinding binding;

    private String mDbFileName;
    private int mDbVersion;
    private int mCommonDbVersion;
    private String mTitle, mSubTitle, mSimilarSermon;
    private int mSermonNumber, mVerseNumber;
    private boolean mScrollTo;
    private String mAudioLink, mAudioName, mDuration, mVideoLink;

    private ArrayList<Verse> mVerses;
    private VersetAdapter mVersetAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityReadPredicationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        getDataFromIntent();
        configToolbar();
        mVerses = getVersesFromDataBase(mDbFileName, mDbVersion, mSermonNumber);
        configRecyclerView();
        if (mScrollTo) scrollToVerse(mVerseNumber);
    }

    private void getDataFromIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) bundle = new Bundle();
        mDbFileName = bundle.getString("db file name", "matth25v6_fr.db");
        mDbVersion = bundle.getInt("db version", 1);
        mCommonDbVersion = bundle.getInt("common db version", 1);
        mTitle = bundle.getString("title");
        mSubTitle = bundle.getString("sub title");
        mSermonNumber = bundle.getInt("position", 1);
        mSimilarSermon = bundle.getString("similar sermon");
        mVerseNumber = bundle.getInt("verse number", 1);
        mScrollTo = bundle.getBoolean("scroll to", false);
        mAudioLink = bundle.getString("audio link");
        mAudioName = bundle.getString("audio name");
        mDuration = bundle.getString("duration");
        mVideoLink = bundle.getString("video link");
    }

    private void configToolbar() {
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(mTitle);
        }
        binding.subTitle.setText(mSubTitle);
    }

    /**
     * Reads the verses of one sermon in verse order; a database that cannot be read gives an
     * empty list and a message.
     */
    private ArrayList<Verse> getVersesFromDataBase(String dbFileName, int dbVersion, int sermonNumber) {
        ArrayList<Verse> verses = new ArrayList<>();
        try {
            MyDataBase myDataBase = new MyDataBase(this, dbFileName, dbVersion);
            Cursor cursor = myDataBase.getDataInTableByRequest("SELECT numero, contenu, num_pred, info, concordance FROM verset WHERE num_pred = ? ORDER BY numero",
                    new String[]{String.valueOf(sermonNumber)});
            while (cursor.moveToNext()) {
                verses.add(new Verse(cursor.getInt(0), cursor.getString(1), cursor.getInt(2), cursor.getString(3), cursor.getString(4)));
            }
            cursor.close();
            myDataBase.close();
        } catch (Exception e) {
            Log.e(TAG, "getVersesFromDataBase: ", e);
            Toast.makeText(this, R.string.error_access_db, Toast.LENGTH_LONG).show();
        }
        return verses;
    }

    private void configRecyclerView() {
        mVersetAdapter = new VersetAdapter(mVerses, new ArrayList<>(), mSimilarSermon, TEXT_SIZE, this, true,
                false, null, "", new LinkedList<>(), this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(mVersetAdapter);
    }

    /**
     * Puts the row of that verse number at the top of the list; an unknown number leaves the list
     * at its start.
     */
    private void scrollToVerse(int verseNumber) {
        for (int i = 0; i < mVerses.size(); i++) {
            if (mVerses.get(i).getNumber() == verseNumber) {
                ((LinearLayoutManager) binding.recyclerView.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                return;
            }
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    // -- Verse taps: the reader's selection, concordance and image tools are not here yet --
    @Override
    public boolean longClickOnVerse(Verse verse, int position) {
        return false;
    }

    @Override
    public void onClickListener(TextView textView, Verse verse, int position) {
    }

    @Override
    public void onClickConcordance(String concordance) {
    }

    @Override
    public void onClickImageViewListener(Verse verse, ImageView imageView, int position) {
    }
}
