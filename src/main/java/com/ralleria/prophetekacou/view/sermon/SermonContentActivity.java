/*
 * The sermon reader. The sermon list, the read-passage tab and the search start it with the
 * sermon's number ("position"), its title, sub title and similar sermons, the language database,
 * and the audio and video links; the last two also ask it to scroll to a verse. It shows the
 * verses of that sermon under the title, with the similar sermons after the last verse.
 */
package com.ralleria.prophetekacou.view.sermon;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralleria.prophetekacou.R;
import com.ralleria.prophetekacou.databinding.ActivityReadPredicationBinding;
import com.ralleria.prophetekacou.datasource.local.MyDataBase;
import com.ralleria.prophetekacou.model.Mark;
import com.ralleria.prophetekacou.model.Verse;
import com.ralleria.prophetekacou.utility.Constant;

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

    // Second language (part 2), marks of all sermons, and the verses selected in the action mode
    private VersetAdapter mVersetAdapter2;
    private ArrayList<Mark> mMarks;
    private Mark mMark;
    private final LinkedList<Integer> mSelectedPosition = new LinkedList<>();
    private final ArrayList<Integer> mSelectedVerses = new ArrayList<>();
    private ActionMode mActionMode;
    private final ActivityResultLauncher<Intent> mSecondLanguageLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), this::showSecondLanguage);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityReadPredicationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        getDataFromIntent();
        configToolbar();
        mVerses = getVersesFromDataBase(mDbFileName, mDbVersion, mSermonNumber);
        configRecyclerView();
        configReaderTools();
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

    /**
     * Gives the verse list its marks and selection, and the size bar its current size.
     */
    private void configReaderTools() {
        mMarks = getMarks();
        for (Mark mark : mMarks) {
            if (mark.getSermonNumber() == mSermonNumber) mMark = mark;
        }
        if (mMark == null) {
            mMark = new Mark(mSermonNumber, new ArrayList<>());
            mMarks.add(mMark);
        }
        mVersetAdapter.setMarkVerses(mMark.getVersesNumber());
        mVersetAdapter.setSelectedPosition(mSelectedPosition);

        binding.seekBar.setProgress(TEXT_SIZE);
        binding.sizeOfTextLabel.setText(getString(R.string.text_size_value, TEXT_SIZE));
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                binding.sizeOfTextLabel.setText(getString(R.string.text_size_value, progress));
                mVersetAdapter.setProgressSeekBarTextSize(progress);
                if (mVersetAdapter2 != null) mVersetAdapter2.setProgressSeekBarTextSize(progress);
                notifyVerseAdapters();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /**
     * The marks of every sermon, kept in the preferences as JSON under Constant.EXTRA_MARK_KEY.
     */
    private ArrayList<Mark> getMarks() {
        String json = getSharedPreferences(Constant.EXTRA_SHARE_PREF_NAME, MODE_PRIVATE).getString(Constant.EXTRA_MARK_KEY, null);
        ArrayList<Mark> marks = new Gson().fromJson(json, new TypeToken<ArrayList<Mark>>() {}.getType());
        return marks == null ? new ArrayList<>() : marks;
    }

    private void notifyVerseAdapters() {
        mVersetAdapter.notifyDataSetChanged();
        if (mVersetAdapter2 != null) mVersetAdapter2.notifyDataSetChanged();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.sermon_content_menu, menu);
        SearchView searchView = (SearchView) menu.findItem(R.id.search_verse_action).getActionView();
        searchView.setQueryHint(getString(R.string.queryHintSearchView));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                mVersetAdapter.getFilter().filter(newText);
                return true;
            }
        });
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // One of the two items, whether the second language is shown or not
        boolean isSplit = binding.groupPart2.getVisibility() == View.VISIBLE;
        menu.findItem(R.id.second_language_action).setVisible(!isSplit);
        menu.findItem(R.id.close_second_language_action).setVisible(isSplit);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.text_size_action) {
            binding.sizeOfTextLayout.setVisibility(binding.sizeOfTextLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            return true;
        } else if (id == R.id.second_language_action) {
            mSecondLanguageLauncher.launch(new Intent(this, LanguageListSplitActivity.class).putExtra("position", mSermonNumber));
            return true;
        } else if (id == R.id.close_second_language_action) {
            closeSecondLanguage();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows, under the first text, the same sermon in the language that LanguageListSplitActivity
     * returned (its database, title, sub title and similar sermons).
     */
    private void showSecondLanguage(ActivityResult result) {
        if (result.getResultCode() != RESULT_OK || result.getData() == null) return;
        Bundle bundle = result.getData().getExtras();
        ArrayList<Verse> verses = getVersesFromDataBase(bundle.getString("db file name"), bundle.getInt("db version", 1), mSermonNumber);
        mVersetAdapter2 = new VersetAdapter(verses, mMark.getVersesNumber(), bundle.getString("similar sermon"), binding.seekBar.getProgress(),
                this, false, mActionMode != null, null, "", mSelectedPosition, this);
        binding.recyclerView2.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView2.setAdapter(mVersetAdapter2);
        binding.toolbar2.setTitle(bundle.getString("title"));
        binding.subTitle2.setText(bundle.getString("sub title"));
        // The language code of the first text, from its file name (matth25v6_fr.db -> FR)
        binding.sigle.setText(mDbFileName.substring(mDbFileName.lastIndexOf('_') + 1, mDbFileName.lastIndexOf('.')).toUpperCase());
        binding.groupPart2.setVisibility(View.VISIBLE);
        invalidateOptionsMenu();
    }

    private void closeSecondLanguage() {
        binding.groupPart2.setVisibility(View.GONE);
        binding.recyclerView2.setAdapter(null);
        mVersetAdapter2 = null;
        binding.sigle.setText("");
        invalidateOptionsMenu();
    }

    // -- Verse taps: a long press starts the selection, taps then add or remove verses --
    @Override
    public boolean longClickOnVerse(Verse verse, int position) {
        if (mActionMode == null) {
            mVersetAdapter.setInActionMode(true);
            if (mVersetAdapter2 != null) mVersetAdapter2.setInActionMode(true);
            mActionMode = startSupportActionMode(mActionModeCallback);
        }
        toggleSelection(verse, position);
        return true;
    }

    @Override
    public void onClickListener(TextView textView, Verse verse, int position) {
        if (mActionMode != null) toggleSelection(verse, position);
    }

    private void toggleSelection(Verse verse, int position) {
        if (mSelectedPosition.contains(position)) {
            mSelectedPosition.remove(Integer.valueOf(position));
            mSelectedVerses.remove(Integer.valueOf(verse.getNumber()));
        } else {
            mSelectedPosition.add(position);
            mSelectedVerses.add(verse.getNumber());
        }
        if (mSelectedPosition.isEmpty()) {
            mActionMode.finish();
        } else {
            mActionMode.setTitle(String.valueOf(mSelectedPosition.size()));
            notifyVerseAdapters();
        }
    }

    private final ActionMode.Callback mActionModeCallback = new ActionMode.Callback() {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            mode.getMenuInflater().inflate(R.menu.verse_action_mode_menu, menu);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            if (item.getItemId() == R.id.mark_action || item.getItemId() == R.id.unmark_action) {
                markSelectedVerses(item.getItemId() == R.id.mark_action);
                mode.finish();
                return true;
            }
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            mActionMode = null;
            mSelectedPosition.clear();
            mSelectedVerses.clear();
            mVersetAdapter.setInActionMode(false);
            if (mVersetAdapter2 != null) mVersetAdapter2.setInActionMode(false);
            notifyVerseAdapters();
        }
    };

    /**
     * Adds the selected verses to this sermon's marks, or removes them, and keeps all the marks.
     */
    private void markSelectedVerses(boolean mark) {
        ArrayList<Integer> marked = mMark.getVersesNumber();
        for (Integer number : mSelectedVerses) {
            marked.remove(number);
            if (mark) marked.add(number);
        }
        getSharedPreferences(Constant.EXTRA_SHARE_PREF_NAME, MODE_PRIVATE).edit()
                .putString(Constant.EXTRA_MARK_KEY, new Gson().toJson(mMarks)).apply();
    }

    /**
     * A concordance is a reference (e.g. Mt.16:18) with no text in the app: it is shown.
     */
    @Override
    public void onClickConcordance(String concordance) {
        Toast.makeText(this, concordance, Toast.LENGTH_LONG).show();
    }

    /**
     * Shows the sermon's image in a dialog, larger than in the list.
     */
    @Override
    public void onClickImageViewListener(Verse verse, ImageView imageView, int position) {
        ImageView bigImage = new ImageView(this);
        bigImage.setImageDrawable(imageView.getDrawable());
        new AlertDialog.Builder(this).setView(bigImage).show();
    }
}
