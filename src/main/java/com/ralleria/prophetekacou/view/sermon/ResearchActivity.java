/*
 * Searches the verses table of the sermon database for the text typed in the search bar and lists
 * the matching verses; tapping a result opens its sermon at that verse. A submitted query clears
 * the list and runs on one background thread. It runs either a phrase search (switch checked),
 * which counts every occurrence, or a word search, which keeps verses holding all the words. The
 * result is then posted to the main thread, which swaps the list into the adapter. The query and
 * the last results are stored in the "pkp_app" preferences before leaving by the toolbar or a
 * verse and on state save, and onCreate reads them back so the previous search reappears.
 */
package com.ralleria.prophetekacou.view.sermon;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralleria.prophetekacou.R;
import com.ralleria.prophetekacou.databinding.ActivityResearchBinding;
import com.ralleria.prophetekacou.datasource.local.MyDataBase;
import com.ralleria.prophetekacou.model.Verse;
import com.ralleria.prophetekacou.view.HomeActivity;

import java.lang.reflect.Type;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * With AppCompatActivity.class given here, the class extends the Hilt-generated
 * Hilt_ResearchActivity, which itself extends AppCompatActivity.
 */
@AndroidEntryPoint(AppCompatActivity.class)
public class ResearchActivity extends Hilt_ResearchActivity implements SearchView.OnQueryTextListener {
    private ActivityResearchBinding binding;
    private String mDbFileName;
    private int mDbVersion;
    private int mCommonDbVersion;
    private MyDataBase mMyDataBase;
    /**
     * Text last submitted in the search bar. Simple search uses it as a literal phrase and
     * multiple search splits it on spaces; it is also handed to the adapter for highlighting.
     */
    private String mRegex;
    /**
     * Occurrence count found by simple search; multiple search sets it to -1, which tells
     * updateView to hide the count.
     */
    private int nbResult = 0;
    private ResearchAdapter mResearchAdapter;
    /**
     * The same list object is handed to the adapter, so clearing it here also empties the list the
     * RecyclerView shows.
     */
    private ArrayList<Verse> mVerses;
    /**
     * A single thread, so submitted searches run one after another in submission order;
     * mMyDataBase is opened and closed on it.
     */
    private ExecutorService mExecutorService;
    /**
     * Bound to the main looper so search results can be posted back to the UI thread.
     */
    private Handler mHandler;
    private SharedPreferences mSharedPreferences;
    private static final String TAG = ResearchActivity.class.getName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityResearchBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        mExecutorService = Executors.newSingleThreadExecutor();
        mHandler = new Handler(Looper.getMainLooper());
        // Starts empty; getDataInPreferences replaces it with the stored results, and the adapter
        // built afterwards receives that restored list.
        mVerses = new ArrayList<>();
        //prendre en compte un eventuel redémarrage de l'activity (changement de configuration)
        if (savedInstanceState != null) {
            // getDataInPreferences, called below, sets mRegex again from the preferences after
            // this read.
            mRegex = savedInstanceState.getString("regex");
        }
        //configuration de la toolbar (barre de navigation)
        binding.includeToolbarNavigation.titleView.setText(getString(R.string.titleResearchNav));
        //gestion SharedPreferences
        getDataInPreferences();

        //initialiser et configurer la barre de recherche
        binding.searchView.setIconifiedByDefault(false);
        // An empty stored query shows the hint; otherwise the previous query is put back with
        // submit false, so no new search starts.
        if(this.mRegex.isEmpty()) binding.searchView.setQueryHint(getString(R.string.queryHintSearchView));
        else binding.searchView.setQuery(mRegex,false);
        binding.searchView.setOnQueryTextListener(this);

        //configuration RecyclerView
        configRecycleView();

        //paramétrer les boutons de la barre de navigation (retour, accueil)
        binding.includeToolbarNavigation.backArrowImage.setOnClickListener(v -> {
            //enregistrer dans les préférences
            saveInPreferences();
            // Results are saved first so the next visit to this screen shows them again.
            getOnBackPressedDispatcher().onBackPressed();
        });
        binding.includeToolbarNavigation.homeImage.setOnClickListener(v -> clickOnHomeImage());
    }


    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        //preserver la recherche, et ses résultats dans les préférences que onCreate relit
        saveInPreferences();
        // A null query is stored as an empty string.
        outState.putString("regex", mRegex == null ? "" : mRegex);
        super.onSaveInstanceState(outState);
    }

    /**
     * Writes the current results as Gson JSON and the query into the preferences that
     * getDataInPreferences reads; apply() writes asynchronously.
     */
    private void saveInPreferences() {
        if (mSharedPreferences != null) {
            //enregistrer les résultats dans la clé "verses parcelable"
            Gson gson = new Gson();
            String json = gson.toJson(this.mVerses);
            mSharedPreferences.edit().putString("verses parcelable", json).apply();

            //enregistrer le regex
            mSharedPreferences.edit().putString("regex", mRegex).apply();
        }
    }

    /**
     * Loads the database settings and the last search from preferences, with defaults for a first
     * run. These are the database file name, its version, the common database version, the results
     * list and the query.
     */
    private void getDataInPreferences() {
        mSharedPreferences = getSharedPreferences("pkp_app", MODE_PRIVATE);
        if (mSharedPreferences != null) {
            mDbFileName = mSharedPreferences.getString("db file name","matth25v6_fr.db");
            String flagTitleSelectedKey = mSharedPreferences.getString("flag title selected","Français");
            // The version is looked up under a key that is itself a stored value: if "flag title
            // selected" holds "Français", the int stored under key "Français" is read, default 1.
            mDbVersion = mSharedPreferences.getInt(flagTitleSelectedKey,1);
            mCommonDbVersion = mSharedPreferences.getInt("common db version",1);
            //récupérer les résultats
            Gson gson = new Gson();
            // With no stored results the default is the JSON of the empty list, "[]", so fromJson
            // returns an empty list instead of null.
            String jsonString = mSharedPreferences.getString("verses parcelable", gson.toJson(mVerses));
            Type type = new TypeToken<ArrayList<Verse>>(){}.getType();
            this.mVerses = gson.fromJson(jsonString, type);

            //récupérer le regex
            this.mRegex = mSharedPreferences.getString("regex", "");
        }
        else{
            mDbFileName = "matth25v6_fr.db";
            mDbVersion = 1;
            mCommonDbVersion = 1;
        }
    }

    /**
     * The adapter is built from the restored list and query and the current switch state; a tapped
     * row calls openReadActivity with its verse, and the position is not used.
     */
    private void configRecycleView() {

        mResearchAdapter = new ResearchAdapter(mVerses, mRegex,binding.switchView.isChecked(), (verse, position) ->
                openReadActivity(verse) );
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(mResearchAdapter);
    }

    /**
     * Builds the intent for SermonContentActivity from the verse's sermon row in table predication
     * plus the verse position and database settings. Any exception, for example from opening the
     * database, is logged and shown as a toast, and no activity starts.
     */
    private void openReadActivity(Verse verse) {
        // Saved before leaving so that returning here restores the list.
        saveInPreferences();
        try {
            Intent intent = new Intent(this, SermonContentActivity.class);

            //compléter l'intent avec des données necéssaires au déroulement de la read activity
            mMyDataBase = new MyDataBase(this,mDbFileName,mDbVersion);
            // Column indexes used below: titre 0, sous_titre 1, similar_sermon 2, chapitre 3,
            // lien_audio 4, lien_video 5, duree 6, nom_audio 7.
            String query = "SELECT titre, sous_titre, similar_sermon, chapitre, lien_audio, lien_video, duree, nom_audio FROM predication WHERE numero = "
                    + verse.getSermonNumber();

            Cursor cursor = mMyDataBase.getDataInTableByRequest(query);
            if (cursor != null){
                // If no row has this sermon number, the sermon extras are left out, but the
                // activity still starts with the extras added below.
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();

                    // Title is chapitre, ":", then titre, from columns 3 and 0.
                    intent.putExtra("title", cursor.getString(3) + ":" + cursor.getString(0));
                    intent.putExtra("sub title", cursor.getString(1));
                    intent.putExtra("similar sermon", cursor.getString(2));
                    intent.putExtra("video link", cursor.getString(5));
                    intent.putExtra("audio link", cursor.getString(4));
                    intent.putExtra("duration", cursor.getString(6));
                    intent.putExtra("audio name", cursor.getString(7));
                }
                cursor.close();
            }
            // The database is closed before the next activity starts.
            if(mMyDataBase != null) mMyDataBase.close();

            intent.putExtra("position", verse.getSermonNumber());
            intent.putExtra("verse number", verse.getNumber());
            intent.putExtra("scroll to", true);
            intent.putExtra("db file name", this.mDbFileName);
            intent.putExtra("db version", mDbVersion);
            intent.putExtra("common db version", mCommonDbVersion);
            startActivity(intent);
        }catch (Exception e){
            Log.e(TAG, "openReadActivity: ", e);
            Toast.makeText(this,R.string.error_access_db, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        //réinitialiser la liste des versets et la view
        mVerses.clear();
        // Clearing mVerses also empties the adapter's list, since both hold the same object;
        // notifying redraws it empty while the search runs.
        mResearchAdapter.notifyDataSetChanged();
        binding.progressBar.setVisibility(View.VISIBLE);
        //effectuer la recherche qui dans ce cas équivaut à trouver tous les versets contenant le mot "query"
        this.mRegex = query;
        //réinitialiser le nombre de résultats
        nbResult = 0;

        //lancer le thread de recherche
        mExecutorService.execute(() ->{
            //récupérer la liste des versets correspondant au regex
            try {
                // Opened on the worker thread; the search methods catch and log their own errors
                // and return what they collected.
                mMyDataBase = new MyDataBase(this,mDbFileName,mDbVersion);
            }catch (Exception e){
                Log.e(TAG, "onQueryTextSubmit: ", e );
            }

            ArrayList<Verse> listOfVerses;
            // Checked switch selects the phrase search with an occurrence count; unchecked selects
            // the word search.
            if(binding.switchView.isChecked()) listOfVerses = simpleResearch();
            else listOfVerses = multipleSearch();

            // The posted task runs on the main thread and reads mRegex and nbResult at that
            // moment.
            mHandler.post(() ->{
                updateView(listOfVerses,mRegex,nbResult);
            } );
        });

        //cacher le clavier
        binding.searchView.clearFocus();
        // Returning true marks the submit as handled by this listener.
        return true;
    }



    /**
     * Keeps verses that contain every space-separated word of the query, ignoring accents and
     * case, in any order and position. For example, "grâce Dieu" keeps a verse with "Dieu" and
     * "grace" anywhere in it. nbResult always ends as -1.
     */
    private ArrayList<Verse> multipleSearch() {
        ArrayList<Verse> listOfVerses = new ArrayList<>();
        //découper la recherche en mots
        String[] regexTab = mRegex.split(" ");
        ArrayList<String> regexArrayList = new ArrayList<>();
        for (int i = 0 ; i<regexTab.length;i++) {
            // Each word is escaped for the SQL string literal: a quote is doubled and each "["
            // gets a leading backslash.
            regexArrayList.add(regexTab[i].replaceAll("'", "''"));
            regexArrayList.set(i,regexArrayList.get(i).replaceAll("\\[","\\\\["));
        }

        //trouver les versets
        String request;
        try {
            // LIKE does not ignore accents, so no word goes to SQL (an empty first word lists every
            // verse); all the words are filtered in Java below, accents and case ignored.
            regexArrayList.set(0, "");
            if (regexArrayList.get(0).contains("''")){
                request = "SELECT numero, contenu, num_pred, info FROM verset WHERE (contenu LIKE '%"
                        +regexArrayList.get(0)+"%' OR contenu LIKE '%"+regexArrayList.get(0).replaceAll("''","\u2019")+"%') ORDER BY num_pred + 0 ASC";
            }else if (regexArrayList.get(0).contains("\u2019")){
                request = "SELECT numero, contenu, num_pred, info FROM verset WHERE (contenu LIKE '%"
                        +regexArrayList.get(0)+"%' OR contenu LIKE '%"+regexArrayList.get(0).replaceAll("\u2019","''")+"%') ORDER BY num_pred + 0 ASC";
            }else {
                request = "SELECT numero, contenu, num_pred, info FROM verset WHERE contenu LIKE '%"
                        + regexArrayList.get(0) + "%' ORDER BY num_pred + 0 ASC";
            }

            // Try-with-resources closes the cursor; a null cursor leaves the list empty.
            try (Cursor cursor = mMyDataBase.getDataInTableByRequest(request)) {
                if (cursor != null) {
                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()) {
                        String verse_content = cursor.getString(1);
                        //enlever les accents
                        String verse_content_without_accent = Normalizer.normalize(verse_content.replaceAll("'","\u2019"), Normalizer.Form.NFD);
                        verse_content_without_accent = verse_content_without_accent.replaceAll("\\p{InCombiningDiacriticalMarks}+", "");
                        //vérifier que le verset contient tous les mots de la recherche
                        boolean check = true;
                        for (int i = 0; i < regexTab.length; i++) {
                            String regex_without_accent = regexTab[i].replaceAll("'","\u2019");
                            regex_without_accent = Normalizer.normalize(regex_without_accent, Normalizer.Form.NFD);
                            regex_without_accent = regex_without_accent.replaceAll("\\p{InCombiningDiacriticalMarks}+", "");

                            // Both sides are lowercased; the first missing word rejects the verse.
                            if (!verse_content_without_accent.toLowerCase().contains(regex_without_accent.toLowerCase())) {
                                check = false;
                                break;
                            }
                        }
                        if (check) {
                            // For num_pred 12 and numero 3 the text starts with "Kc.12:3 "
                            // followed by the verse.
                            String title = "Kc." + cursor.getInt(2) + ":" + cursor.getInt(0) + " " + verse_content;
                            // Verse built from numero, the prefixed text, num_pred and info.
                            listOfVerses.add(new Verse(cursor.getInt(0), title, cursor.getInt(2), cursor.getString(3), null ));

                        }
                        cursor.moveToNext();
                    }
                }
            }
        }catch (Exception e){
            Log.e(TAG, "multipleSearch: ",e );
        }
        //le nombre d'occurrences n'est pas compté en recherche multiple
        nbResult = -1;
        try {
            // Closing errors are only logged, so the collected list is still returned.
            mMyDataBase.close();
        }catch (Exception e){
            Log.e(TAG, "multipleSearch: ", e );
        }

        return listOfVerses;
    }

    /**
     * Phrase search: SQL LIKE with the NOACCENTS collation selects verses containing the phrase.
     * Each one is then matched in Java with an accent-free, case-insensitive literal pattern,
     * adding its occurrences to nbResult, which onQueryTextSubmit reset to 0. Every row the query
     * returns is listed, even one where the pattern finds nothing.
     */
    private ArrayList<Verse> simpleResearch() {
        ArrayList<Verse> listOfVerses = new ArrayList<>();
        //construire le pattern de la phrase, cherchée telle quelle (pas comme regex)
        String regexPattern = Normalizer.normalize(mRegex.replaceAll("'", "\u2019"), Normalizer.Form.NFD);
        regexPattern = regexPattern.replaceAll("\\p{InCombiningDiacriticalMarks}+", "");
        // Pattern.quote makes characters such as "." or "(" match literally; "l'été" becomes the
        // pattern "l’ete".
        Pattern pattern = Pattern.compile(Pattern.quote(regexPattern), Pattern.CASE_INSENSITIVE|Pattern.UNICODE_CASE);

        //trouver les versets correspondants
        String request;
        // Same escaping as in multipleSearch: quotes doubled and "[" preceded by a backslash.
        String content = mRegex.replaceAll("'","''");
        content = content.replaceAll("\\[","\\\\[");
        // A query with an apostrophe also tries the ’ form: "l'été" gives LIKE '%l''été%' OR LIKE
        // '%l’été%'.
        if (content.contains("''")){
            request = "SELECT numero, contenu, num_pred, info FROM verset WHERE (contenu LIKE '%"
                    +content+"%' OR contenu LIKE '%"+content.replaceAll("''","\u2019")+"%') COLLATE NOACCENTS ORDER BY num_pred + 0 ASC";
        }else if (content.contains("\u2019")){
            request = "SELECT numero, contenu, num_pred, info FROM verset WHERE (contenu LIKE '%"
                    +content+"%' OR contenu LIKE '%"+content.replaceAll("\u2019","''")+"%') COLLATE NOACCENTS ORDER BY num_pred + 0 ASC";
        }else {
            // Adding 0 makes SQLite sort num_pred as a number, so 10 follows 9.
            request = "SELECT numero, contenu, num_pred, info FROM verset WHERE contenu LIKE '%"
                    + content + "%' COLLATE NOACCENTS ORDER BY num_pred + 0 ASC";
        }
        try (Cursor cursor = mMyDataBase.getDataInTableByRequest(request)) {
            if (cursor != null){
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    String verse_content = cursor.getString(1);
                    String verse_content_without_accent = Normalizer.normalize(verse_content.replaceAll("'","\u2019"), Normalizer.Form.NFD);
                    verse_content_without_accent = verse_content_without_accent.replaceAll("\\p{InCombiningDiacriticalMarks}+", "");
                    // Each find adds one; "l'été" on the verse "L'Été vient, l'été passe" gives
                    // "L’Ete vient, l’ete passe" and adds 2.
                    Matcher matcher = pattern.matcher(verse_content_without_accent);
                    while(matcher.find()) nbResult++;

                    String title = "Kc." + cursor.getInt(2) + ":" + cursor.getInt(0) +" " + verse_content;
                    listOfVerses.add(new Verse(cursor.getInt(0), title, cursor.getInt(2), cursor.getString(3),null  ));

                    cursor.moveToNext();
                }
            }
        }catch (Exception e){
            Log.e(TAG, "simpleResearch: ", e );
        }
        try {
            mMyDataBase.close();
        }catch (Exception e){
            Log.e(TAG, "simpleResearch: ", e );
        }

        return listOfVerses;


    }

    private void updateView(ArrayList<Verse> listOfVerses, String regex, int nbResult) {
        // -1 comes from multiple search; INVISIBLE hides the count but keeps its space in the
        // layout.
        if (nbResult == -1){
            binding.resultSizeView.setVisibility(View.INVISIBLE);
        }else {
            binding.resultSizeView.setVisibility(View.VISIBLE);
            // The plural form is chosen by the count, so 1 and 5 can get different wording.
            String string = getResources().getQuantityString(R.plurals.resultNumber, nbResult, nbResult);
            binding.resultSizeView.setText(string);
            binding.resultSizeView.setBoldStyleOn(String.valueOf(nbResult));
        }

        binding.progressBar.setVisibility(View.GONE);
        mResearchAdapter.setRegex(regex);
        // mVerses now points to the list shown by the adapter, so later saves and the next clear
        // act on these results.
        this.mVerses = listOfVerses;
        mResearchAdapter.setVerses(listOfVerses);
        mResearchAdapter.setSimpleSearch(binding.switchView.isChecked());
        mResearchAdapter.notifyDataSetChanged();


    }

    /**
     * Saves the results, then starts HomeActivity with NEW_TASK and CLEAR_TASK, which removes the
     * task's other activities so HomeActivity is left alone; finish ends this one too.
     */
    private void clickOnHomeImage(){
        saveInPreferences();
        Intent intent = new Intent(this,HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Returning false leaves typing to SearchView's default handling; searching happens only
        // on submit.
        return false;
    }
}
