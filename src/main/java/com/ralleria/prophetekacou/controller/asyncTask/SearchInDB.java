/*
 * Searches the verses of one Bible database on a background thread and returns the matches, the
 * search text and a match count to Callback on the UI thread. execute takes four strings: the
 * search text, "true" for a simple search (anything else means multi-word), the Bible number and
 * the language. The last two are used to open MyDataBase. simpleResearch lets SQL pick the verses
 * and counts occurrences in Java, while multipleSearch fetches every verse and keeps those
 * containing every word. Both compare text after mapping ' to ’, stripping accents and ignoring
 * case, and both close the database before returning.
 */
package com.ralleria.prophetekacou.controller.asyncTask;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;

import com.ralleria.prophetekacou.controller.database.MyDataBase;
import com.ralleria.prophetekacou.model.Verse;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchInDB extends AsyncTask<String, Void, ArrayList<Verse>> {
    private static final String TAG = "com.ralleria.prophetekacou.controller.asyncTask.SearchInDB";
    
    private Callback mCallback;
    private Context mContext;
    private MyDataBase mMyDataBase;

    // Will be initialised at the start
    private String mRegex;
    /**
     * Stays 0 until a simple search adds one per occurrence; a multi-word search sets it to -1,
     * meaning no count.
     */
    private int nbResult = 0;

    public SearchInDB(Context ctx, Callback cb) {
        mCallback = cb;
        mContext = ctx;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected ArrayList<Verse> doInBackground(String... params) {
        ArrayList<Verse> recueil = null;

        // Initialiser DB
        int bible_number = Integer.parseInt(params[2]);
        String language = params[3];

        // Initialiser DB
        try {
            // If opening fails, mMyDataBase stays null; either search then throws inside its try
            // block and returns an empty list.
            mMyDataBase = new MyDataBase(mContext, language, bible_number);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Commencer recherche
        mRegex = params[0];

        // simple research ?
        if (Boolean.parseBoolean(params[1]))
            recueil = simpleResearch();
        else
            recueil = multipleSearch();

        return recueil;
    }

    /**
     * Lowercases the text, turns each vowel (with any literal dots around it) into a bracketed
     * class of its accented forms, then unwraps "[*]" and "[?]" back to bare wildcards.
     */
    private String saddTildeOptions(String chaine) {
        // D'abord saddTilde puis caractère jocker
        String ch = chaine.toLowerCase();

        ch = ch.replaceAll("\\.*[aáàäâã]\\.*", "[aáàäâã]");
        ch = ch.replaceAll("\\.*[eéèëê]\\.*", "[eéèëê]");
        ch = ch.replaceAll("\\.*[iíìî]\\.*", "[iíìî]");
        ch = ch.replaceAll("\\.*[oóòöôõ]\\.*", "[oóòöôõ]");
        ch = ch.replaceAll("\\.*[uúùüû]\\.*", "[uúùüû]");
        ch = ch.replace("[*]", "*");
        ch = ch.replace("[?]", "?");

        return ch;
    }

    /**
     * Lowercases the text and turns each vowel into a class of its accented forms, so "café"
     * becomes "c[aáàäâã]f[eéèëê]". "*" and "?" are wrapped in brackets so a regex reads them
     * literally.
     */
    private String addTildeOptions(String ch) {
        String chaine = ch.toLowerCase();

        chaine = chaine.replaceAll("[aáàäâã]", "\\[aáàäâã\\]");
        chaine = chaine.replaceAll("[eéèëê]", "\\[eéèëê\\]");
        chaine = chaine.replaceAll("[iíìî]", "\\[iíìî\\]");
        chaine = chaine.replaceAll("[oóòöôõ]", "\\[oóòöôõ\\]");
        chaine = chaine.replaceAll("[uúùüû]", "\\[uúùüû\\]");
        chaine = chaine.replace("*", "[*]");
        chaine = chaine.replace("?", "[?]");

        return chaine;
    }

    private ArrayList<Verse> multipleSearch() {
        ArrayList<Verse> result = new ArrayList<>();

        // Splitting on single spaces means doubled spaces yield empty words, and an empty word
        // matches every verse. LIKE does not ignore accents, so no word goes to SQL (an empty
        // first word lists every verse); all the words are checked in Java, accents ignored.
        String[] mots = mRegex.split(" ");
        // Each word gets an SQL-literal form: ' is doubled and [ gets a backslash prefix. set(i)
        // edits the entry just added, which keeps the indexes aligned with mots.
        ArrayList<String> mots_corriges = new ArrayList<>();
        for (int i = 0; i < mots.length; i++) {
            mots_corriges.add(mots[i].replaceAll("'", "''"));
            mots_corriges.set(i, mots_corriges.get(i).replaceAll("\\[", "\\\\["));
        }

        Cursor curseur = null;
        try {
            mots_corriges.set(0, "");
            // "num_pred + 0" makes SQLite sort the column numerically, so 10 follows 9 instead of
            // 1.
            String chaine = "SELECT numero, contenu, num_pred, info FROM verset WHERE contenu LIKE '%" + mots_corriges.get(0) + "%' ORDER BY num_pred + 0 ASC";

            // Verses may use either the ASCII apostrophe or ’; with the first word empty the two
            // spellings are no longer queried here, and the check in Java below treats them alike.
            if (mots_corriges.get(0).contains("''")) {
                String word_2 = mots_corriges.get(0).replaceAll("''", "’");
                chaine = "SELECT numero, contenu, num_pred, info FROM verset WHERE " + "(contenu LIKE '%" + mots_corriges.get(0) + "%' OR contenu LIKE '%" + word_2 + "%') ORDER BY num_pred + 0 ASC";
            } else if (mots_corriges.get(0).contains("’")) {
                String word_2 = mots_corriges.get(0).replaceAll("’", "''");
                chaine = "SELECT numero, contenu, num_pred, info FROM verset WHERE " + "(contenu LIKE '%" + mots_corriges.get(0) + "%' OR contenu LIKE '%" + word_2 + "%') ORDER BY num_pred + 0 ASC";
            }

            // A null mMyDataBase makes this throw, and the catch leaves the list empty.
            curseur = mMyDataBase.getDataInTableByRequest(chaine);

            if (curseur != null) {
                curseur.moveToFirst();

                // On an empty result, moveToFirst leaves the cursor after the last row, so the
                // loop never runs.
                while (!curseur.isAfterLast()) {
                    String contenu = curseur.getString(1);
                    // The verse is normalised like each word below: ' becomes ’, NFD splits the
                    // accents off and the marks are removed, so "créa l'homme" becomes "crea
                    // l’homme".
                    String ch = contenu.replaceAll("'", "’");

                    ch = Normalizer.normalize(ch, Normalizer.Form.NFD);
                    ch = ch.replaceAll("\\p{InCombiningDiacriticalMarks}+", "");

                    // V a t-il tous les mots cherchés dans le verset ?
                    boolean trouve = true;
                    for (String word : mots) {
                        word = word.replaceAll("'", "’");
                        word = Normalizer.normalize(word, Normalizer.Form.NFD);
                        word = word.replaceAll("\\p{InCombiningDiacriticalMarks}+", "");

                        // Lowercasing both sides ignores case; the words "Dieu" and "créa" both
                        // occur in "...dieu crea...", so that verse is kept.
                        if (!(ch.toLowerCase()).contains(word.toLowerCase())) {
                            trouve = false;
                            break;
                        }
                    }

                    if (trouve) {
                        // Column indexes follow the SELECT order (0 numero, 1 contenu, 2 num_pred,
                        // 3 info). The label joins num_pred and numero, so 3 and 12 give "Kc.3:12
                        // " ahead of the original, unnormalised text.
                        String msg = "Kc." + curseur.getInt(2) + ":" + curseur.getInt(0) + " " + contenu;
                        Verse verse = new Verse(curseur.getInt(0), msg, curseur.getInt(2), curseur.getString(3), null);
                        result.add(verse);
                    }

                    curseur.moveToNext();
                }
            }

            if (curseur != null) curseur.close();
        } catch (Exception ex) {
            ex.printStackTrace();

            if (curseur != null) curseur.close();
        }

        // Occurrences are not counted for a multi-word search
        nbResult = -1;

        // Closed whether or not the query succeeded; a null reference throws here and is only
        // logged.
        try {
            mMyDataBase.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return result;
    }

    private ArrayList<Verse> simpleResearch() {
        ArrayList<Verse> result = new ArrayList<>();

        // The search text is normalised like the verses and then matched as plain text, not as a
        // regular expression.
        String regex_formate = mRegex.replaceAll("'", "’");
        regex_formate = Normalizer.normalize(regex_formate, Normalizer.Form.NFD);
        regex_formate = regex_formate.replaceAll("\\p{InCombiningDiacriticalMarks}+", "");

        // Pattern.quote makes regex characters in the user's text literal, and UNICODE_CASE
        // extends case folding beyond ASCII.
        Pattern pattern = Pattern.compile(Pattern.quote(regex_formate),
                Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);

        Cursor curseur = null;
        try {
            // The SQL uses the raw, unnormalised search text, with ' doubled so it stays inside
            // the string literal.
            String mot = mRegex.replaceAll("'", "''");

            mot = mot.replaceAll("\\[", "\\\\[");

            String chaine = "SELECT numero, contenu, num_pred, info FROM verset WHERE contenu LIKE '%" + mot + "%' COLLATE NOACCENTS ORDER BY num_pred + 0 ASC";

            // Verses may spell the apostrophe either way, so both forms are searched. "l'homme"
            // becomes "l''homme", and "l’homme" is ORed in as mot_2; text typed with ’ gets the
            // ASCII form as the alternative.
            if (mot.contains("''")) {
                String mot_2 = mot.replaceAll("''", "\u2019");
                chaine = "SELECT numero, contenu, num_pred, info FROM verset WHERE (contenu LIKE '%" + mot + "%' OR contenu LIKE '%" + mot_2 + "%') COLLATE NOACCENTS ORDER BY num_pred + 0 ASC";
            } else if (mot.contains("\u2019")) {
                String mot_2 = mot.replaceAll("\u2019", "''");
                chaine = "SELECT numero, contenu, num_pred, info FROM verset WHERE (contenu LIKE '%" + mot + "%' OR contenu LIKE '%" + mot_2 + "%') COLLATE NOACCENTS ORDER BY num_pred + 0 ASC";
            }

            curseur = mMyDataBase.getDataInTableByRequest(chaine);

            if (curseur != null) {
                curseur.moveToFirst();

                // On utilise un regEx que l'on va essayer de faire
                // coincider avec la chaine de caractère en cours

                while (!curseur.isAfterLast()) {
                    String contenu = curseur.getString(1);
                    String ch = contenu.replaceAll("'", "\u2019");

                    ch = Normalizer.normalize(ch, Normalizer.Form.NFD);
                    ch = ch.replaceAll("\\p{InCombiningDiacriticalMarks}+", "");

                    // Every row the SQL returns is listed, and the matcher only counts. A verse
                    // holding the text twice adds 2 to nbResult, while one with no normalised
                    // match adds nothing but is still listed.
                    Matcher matcher = pattern.matcher(ch);

                    while (matcher.find())
                        nbResult++;

                    String msg = "Kc." + curseur.getInt(2) + ":" + curseur.getInt(0) + " " + contenu;
                    Verse verse = new Verse(curseur.getInt(0), msg, curseur.getInt(2), curseur.getString(3), null);
                    result.add(verse);

                    curseur.moveToNext();
                }
            }

            if (curseur != null) curseur.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            mMyDataBase.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return result;
    }

    @Override
    protected void onPostExecute(ArrayList<Verse> result) {
        super.onPostExecute(result);

        // Runs on the UI thread; nbResult is the occurrence total for a simple search or -1 for a
        // multi-word one.
        mCallback.onFinished(result, mRegex, nbResult);
    }

    public interface Callback {
        void onFinished(ArrayList<Verse> result, String regex, int nbResult);
    }
}
