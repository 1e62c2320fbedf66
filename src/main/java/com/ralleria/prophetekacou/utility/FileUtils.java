/*
 * Locates, checks, copies, renames and deletes the app's database and audio files, choosing
 * locations by API level. Before Q, databases sit under a public external root folder and hymns
 * under the public Music folder; from Q, databases go to the app's external files dir and audio is
 * looked up through MediaStore. From Lollipop, book and audio files are kept in the first external
 * media dir, while copyAudioFileToMediaDir copies audio across from the external files dir.
 * Database versions live in the preferences file named by Constant.EXTRA_SHARE_PREF_NAME, and
 * files are handed out as FileProvider content URIs.
 */
package com.ralleria.prophetekacou.utility;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.ralleria.prophetekacou.R;
import com.ralleria.prophetekacou.model.LeanDatabase;
import com.ralleria.prophetekacou.model.Song;
import com.ralleria.prophetekacou.model.TypeAudio;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FileUtils {

    private static final String TAG = "FileUtils";


    /**
     * Lists codes of stored databases. From Q it scans the db folder in the app's external files
     * dir; before Q it scans the one under the public root folder. It keeps only names that
     * contain the reg_db_name string.
     */
    public static List<String> codesOfAvailableDB(Context context) {
        List<String> codes = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            File externalFilesDir = context.getExternalFilesDir(null);
            File filesDir = new File(externalFilesDir, context.getString(R.string.db_folder));
            File[] files = filesDir.listFiles();
            // listFiles gives null when the folder is missing or unreadable, which leaves the list
            // empty.
            if(files != null){
                for (File file : files) {
                    if (file.getName().contains(context.getString(R.string.reg_db_name))) {
                        // The code is the text between the first and second underscores, so a file
                        // named "matth25v6_fr.db" would give "fr.db", extension included.
                        String lastPart = file.getName().split("_")[1];
                        codes.add(lastPart);
                    }
                }
            }
        }else {
            File rootDirector = Environment.getExternalStoragePublicDirectory(context.getString(R.string.root_folder));
            File dbDirector = new File(rootDirector, context.getString(R.string.db_folder));
            File[] files = dbDirector.listFiles();
            if(files != null){
                for (File file : files) {
                    if (file.getName().contains(context.getString(R.string.reg_db_name))) {
                        String lastPart = file.getName().split("_")[1];
                        codes.add(lastPart);
                    }
                }
            }
        }
        return codes;
    }

    /** check for a file  in a folder of the app */
    public static Boolean fileExistInFolder(Context context, String nameFolder, String fileName){
        // Looks for an exact name in nameFolder: inside the app's external files dir from Q,
        // inside the public root folder before Q. The returned Boolean is never null.
        File parentDir;
        boolean exist = false;
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            File externalFilesDir = context.getExternalFilesDir(null);
            parentDir = new File(externalFilesDir, nameFolder);
            exist = searchInDir(parentDir, fileName);
        } else {
            File rootDirectory = Environment.getExternalStoragePublicDirectory(context.getString(R.string.root_folder));
            parentDir = new File(rootDirectory, nameFolder);
            exist = searchInDir(parentDir, fileName);
        }

        return exist;
    }

    /** check for a file  in the music folder */
    public static Boolean fileExistInMusicFolder(Context context, String name){
        boolean exist = false;

        // From Q the name is matched against DISPLAY_NAME in MediaStore's external audio table;
        // any returned row means the file exists, and a failed query counts as absent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = context.getContentResolver();
            String[] proj = {MediaStore.Audio.AudioColumns._ID};
            Uri uri = MediaStore.Audio.Media.getContentUri("external");
            String selection  = MediaStore.Audio.AudioColumns.DISPLAY_NAME + " = ?";
            String[] args = {name};
            String sortOrder = MediaStore.Audio.AudioColumns.DISPLAY_NAME + " ASC";
            try {
                Cursor cursor =  resolver.query(uri,proj,selection, args,sortOrder );
                if(cursor != null) {
                    try{
                        while(cursor.moveToNext()) {
                            exist = true;
                        }
                    }finally {
                        cursor.close();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            File root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
            File parentDir = new File(root, context.getString(R.string.cantiqueFolder));
            // Before Q, the Music/<cantiqueFolder> folder is created as a side effect when
            // missing.
            if(!parentDir.exists()){
                parentDir.mkdirs();
            }
            File file = new File(parentDir, name );
            if(file.exists()){
                exist = true;
            }
        }
        return exist;
    }

    /** get uri of a file in the music directory */
    public static Uri getSongUriInMusicFolder(Context context, String name){
        // There is no API branch here, so the lookup goes through MediaStore on every level; the
        // result is null when no row matches or the query fails.
        Uri uri = null;
        ContentResolver resolver = context.getContentResolver();
        String[] proj = {MediaStore.Audio.AudioColumns._ID};
        Uri uriAllSong = MediaStore.Audio.Media.getContentUri("external");
        String selection  = MediaStore.Audio.AudioColumns.DISPLAY_NAME + " = ?";
        String[] args = {name};
        String sortOrder = MediaStore.Audio.AudioColumns.DISPLAY_NAME + " ASC";
        try {
            Cursor cursor =  resolver.query(uriAllSong,proj,selection, args,sortOrder );
            if(cursor != null) {
                try{
                    // A missing _ID column throws here and is caught below, giving null.
                    int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns._ID);
                    // When several rows share the name, the URI of the last row read is kept.
                    while(cursor.moveToNext()) {
                        long id = cursor.getLong(columnIndex);
                        uri = ContentUris.withAppendedId(uriAllSong, id);
                    }
                }finally {
                    cursor.close();
                }
            }
        } catch (Exception e) {
           e.printStackTrace();
        }
        return uri;
    }

    /** check the existence of a file in the private directory folder  */
    public static Boolean dbFileExist(Context context, String file){
        // Unlike fileExistInFolder, this looks in the external files dir on every API level, and
        // it creates the db folder first.
        File externalFilesDir = context.getExternalFilesDir(null);
        File directoryDB = new File(externalFilesDir, context.getString(R.string.db_folder));
        directoryDB.mkdirs();
        return searchInDir(directoryDB, file);
    }

    // return true if file found
    private static boolean searchInDir(File dir, String name){
        // Compares whole names, case-sensitively; a null or empty listing gives false, and an
        // exception during the scan is logged and also gives false.
        File[] list = dir.listFiles();
        if(list != null && list.length > 0){
            try {
                int index = 0;
                do {
                    if (list[index].getName().contentEquals(name)) {
                        return true;
                    }
                    index++;
                } while (index < list.length);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return false;
    }

    /**  delete a db in the private directory folder  */
    public static void deleteDB(Context context, String dbFileName) {
        File externalFilesDir = context.getExternalFilesDir(null);
        File directoryDB = new File(externalFilesDir, context.getString(R.string.db_folder));
        directoryDB.mkdirs();
        File fileToDelete = new File(directoryDB, dbFileName);
        // A missing file is not an error here, and the result of delete is not passed back.
        fileToDelete.delete();
    }

    /**
        return null if the api level is Q or higher.
    */
    public static File getExternalPublicMusicDir(){
        File root = null;
        // From Q this returns null, which callers must handle.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
        }
        return root;
    }

    /** To delete a song in public directory.  */
    public static boolean deleteAudio(Context context, Song song){
        boolean result = false;
        // Before Q, song.getLink() holds a URI whose path is the audio file on disk; the result is
        // true only if that file existed and was deleted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            try {
                Uri uri = Uri.parse(song.getLink());
                File fileToDelete = new File(uri.getPath());
                if(fileToDelete.exists()){
                    if (fileToDelete.delete())
                        result = true;
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        } else {
            ContentResolver resolver = context.getContentResolver();
            // From Q the link is a content URI, and the delete is narrowed to rows whose
            // DISPLAY_NAME equals the song description. The result is true only when at least one
            // row is removed, and a resolver exception, such as a SecurityException, gives false.
            String argFileName = song.getDescription();
            try {
                int numRowsDeleted = resolver.delete(Uri.parse(song.getLink()), MediaStore.Audio.AudioColumns.DISPLAY_NAME + " = ?", new String[]{argFileName});
                if (numRowsDeleted > 0)
                    result = true;
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return result;
    }

    /** check the existence of db file in the public directory folder of the app */
    public static Boolean checkDBFileExistInExternalPublicDirectory(Context context){
        boolean exist = false;
        // Checks the db folder under the public root folder, creating both folders on the way. The
        // test is a substring match, and the first file whose name contains reg_db_name ends the
        // scan with true.
        File rootDirectory = Environment.getExternalStoragePublicDirectory(context.getString(R.string.root_folder));
        File dbDirector = new File(rootDirectory, context.getString(R.string.db_folder));
        try {
            rootDirectory.mkdirs();
            dbDirector.mkdirs();
            File[] files = dbDirector.listFiles();
            if (files != null)
                if (files.length > 0) {
                    for (int i = 0; i < files.length; i++) {
                        if (files[i].getName().contains(context.getString(R.string.reg_db_name))) {
                            exist = true;
                        }
                        if (exist) {
                            break;
                        }
                    }
                }
        }catch (Exception e){
            e.printStackTrace();
        }
        return exist;
    }

    /** check the existence of db file in private sources folder  of the app */
    public static boolean checkDBFileExistInExternalFilesDir(Context context){
        boolean exist = false;
        File externalFilesDir = context.getExternalFilesDir(null);
        // Same substring test as the public-folder check, applied to the db folder of the app's
        // external files dir.
        File dbDirector = new File(externalFilesDir, context.getString(R.string.db_folder));
        try {
            dbDirector.mkdirs();
            File[] files = dbDirector.listFiles();
            if (files != null)
                if (files.length > 0) {
                    for (int i = 0; i < files.length; i++) {
                        if (files[i].getName().contains(context.getString(R.string.reg_db_name))) {
                            exist = true;
                        }
                        if (exist) {
                            break;
                        }
                    }
                }
        }catch (Exception e){
            e.printStackTrace();
        }
        return exist;
    }

    /**
     * Recursively copies an asset folder into the external files dir under destPath, keeping
     * subfolder names. An asset is skipped when a file of the same name already sits in the db
     * folder, whatever destPath is, so repeated calls leave existing databases untouched.
     */
    public static void copyAssets(Context context, String path, String destPath) throws IOException {
        AssetManager assetManager = context.getAssets();
        String[] assets = assetManager.list(path);
        for (String asset : assets) {
            if(!dbFileExist(context, asset)) {
                // Names whose first dot is at index 2 or later are copied as files; other names
                // recurse as subfolders. For example, "matth25v6_fr.db" (dot at 12) is a file, and
                // "fonts" (no dot, -1) recurses.
                if (asset.indexOf(".") > 1) {
                    File file = new File(context.getExternalFilesDir(null), String.format("%s/%s", destPath, asset));
                    File parent = file.getParentFile();
                    assert parent != null;
                    // Creates destPath's folders as needed and stops with an IOException if they
                    // cannot be made.
                    if (!(parent.exists() || parent.mkdirs())) {
                        throw new IOException(String.format("Could not create directory %s.", parent));
                    }
                    // The input is opened outside the try-with-resources, so the finally block
                    // closes it; that block also runs if creating the output file throws.
                    InputStream input = assetManager.open(String.format("%s/%s", path, asset));
                    try (OutputStream output = new FileOutputStream(file)) {
                        byte[] buffer = new byte[1024];
                        int read;
                        while ((read = input.read(buffer)) != -1) {
                            output.write(buffer, 0, read);
                        }
                        // After one of the four asset names below is copied, a fixed int is stored
                        // in the preferences under a language-name key; other assets store
                        // nothing.
                        switch (asset) {
                            case ("matth25v6_fr.db"):
                                context.getSharedPreferences(Constant.EXTRA_SHARE_PREF_NAME, Context.MODE_PRIVATE).edit().putInt("Français", 18).apply();
                                break;
                            case ("matth25v6_en.db"):
                                context.getSharedPreferences(Constant.EXTRA_SHARE_PREF_NAME, Context.MODE_PRIVATE).edit().putInt("English", 15).apply();
                                break;
                            case ("matth25v6_pt.db"):
                                context.getSharedPreferences(Constant.EXTRA_SHARE_PREF_NAME, Context.MODE_PRIVATE).edit().putInt("Português", 14).apply();
                                break;
                            case ("matth25v6_es.db"):
                                context.getSharedPreferences(Constant.EXTRA_SHARE_PREF_NAME, Context.MODE_PRIVATE).edit().putInt("Español", 16).apply();
                                break;
                        }
                    } finally {
                        if (input != null) {
                            input.close();
                        }
                    }
                } else {
                    /* Recurse on subdirectory */
                    copyAssets(context, String.format("%s/%s", path, asset), String.format("%s/%s", destPath, asset));
                }
            }
        }
    }

    /** rename a db file of the private directory folder; false if it is missing or cannot be renamed */
    public static boolean renameDbFile(Context context, String oldName, String newName) {
        File directoryDB = new File(context.getExternalFilesDir(null), context.getString(R.string.db_folder));
        return new File(directoryDB, oldName).renameTo(new File(directoryDB, newName));
    }

    /** store the version of a downloaded db: "common db version" for common.db, else under the flag title */
    public static void saveDbVersionInPreferences(Context context, LeanDatabase leanDatabase) {
        // apply writes to disk asynchronously, but the new value is visible at once to reads of
        // the same preferences in this process.
        context.getSharedPreferences(Constant.EXTRA_SHARE_PREF_NAME, Context.MODE_PRIVATE).edit()
                .putInt(versionKey(leanDatabase), leanDatabase.getVersion()).apply();
    }

    /** true if the server version of the db is newer than the stored one (1 when none is stored) */
    public static boolean versionIsGreaterThan(Context context, LeanDatabase leanDatabase) {
        // Example: a stored 3 and a server 4 give true; with nothing stored, a server version of 1
        // gives false.
        return leanDatabase.getVersion() > context.getSharedPreferences(Constant.EXTRA_SHARE_PREF_NAME, Context.MODE_PRIVATE)
                .getInt(versionKey(leanDatabase), 1);
    }

    private static String versionKey(LeanDatabase leanDatabase) {
        // Exact, case-sensitive match: only the title "common" maps to the shared key, and every
        // other title is used as its own key.
        return leanDatabase.getTitle().equals("common") ? Constant.EXTRA_COMMON_DB_VERSION : leanDatabase.getTitle();
    }

    /** readable size, e.g. 512 -> "512 B", 2048 -> "2.0 KB", 3145728 -> "3.0 MB" */
    public static String getStringByteSize(int size) {
        // Boundaries: 1023 gives "1023 B", 1024 gives "1.0 KB", and 1048575 gives "1024.0 KB"
        // after rounding. The decimal separator follows the default locale, e.g. "2,0 KB" in
        // French.
        if (size < 1024) return size + " B";
        if (size < 1024 * 1024) return String.format(Locale.getDefault(), "%.1f KB", size / 1024.0);
        return String.format(Locale.getDefault(), "%.1f MB", size / (1024.0 * 1024.0));
    }

    /**
     * App media directory (API 21+): the first external media dir, or the external files dir when
     * there is none.
     */
    private static File getMediaDir(Context context) {
        File[] dirs = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? context.getExternalMediaDirs() : new File[0];
        // Entries returned by getExternalMediaDirs can be null when that storage is unavailable,
        // hence the fallback to the external files dir.
        return dirs.length > 0 && dirs[0] != null ? dirs[0] : context.getExternalFilesDir(null);
    }

    /** file in a folder of the app media directory (EMD) */
    private static File getFileInEMD(Context context, String fileName, String directory) {
        return new File(new File(getMediaDir(context), directory), fileName);
    }

    /** file in a folder of the app external files directory (EFD) */
    private static File getFileInEFD(Context context, String fileName, String directory) {
        // getExternalFilesDir(directory) returns, and creates, that subfolder of the app's
        // external files dir, so the layout differs from the media-dir path built above.
        return new File(context.getExternalFilesDir(directory), fileName);
    }

    /** the book files are kept in the EMD from Lollipop, in the EFD before */
    private static File getFile(Context context, String fileName, String directory) {
        // isFileExist and getFileUri go through here and so look in the store that matches the API
        // level; the FromEMD and FromEFD variants pick one store regardless of level.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                ? getFileInEMD(context, fileName, directory) : getFileInEFD(context, fileName, directory);
    }

    /** content uri of an existing file, shared through the app FileProvider; null if the file is missing */
    private static Uri getContentUri(Context context, File file) {
        // The authority must match a declared provider, and the file must lie under a path that
        // provider shares; otherwise getUriForFile throws IllegalArgumentException.
        return file.exists() ? FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file) : null;
    }

    public static boolean isFileExist(Context context, String fileName, String directory) {
        return getFile(context, fileName, directory).exists();
    }

    public static Uri getFileUri(Context context, String fileName, String directory) {
        return getContentUri(context, getFile(context, fileName, directory));
    }

    public static Uri getFileUriFromEMD(Context context, String fileName, String directory) {
        // Uses the media-dir location whatever the API level.
        return getContentUri(context, getFileInEMD(context, fileName, directory));
    }

    public static Uri getFileUriFromEFD(Context context, String fileName, String directory) {
        // Uses the external-files-dir location whatever the API level.
        return getContentUri(context, getFileInEFD(context, fileName, directory));
    }

    /**
     * Writes the stream to a file of the app storage: EMD/emdDirectory from Lollipop, else
     * EFD(efdDirectory). Returns false if the writing fails.
     */
    public static boolean copyFileInPrivateStorage(Context context, String fileName, InputStream input, String efdDirectory, String emdDirectory) {
        // The two stores take separate folder names, so the caller passes both and the API level
        // picks one.
        File file = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                ? getFileInEMD(context, fileName, emdDirectory) : getFileInEFD(context, fileName, efdDirectory);
        File parent = file.getParentFile();
        // A failed mkdirs is not checked here; the FileOutputStream in copyStream then fails, and
        // false is returned.
        if (parent != null) parent.mkdirs();
        return copyStream(input, file);
    }

    /**
     * Takes ownership of input and closes it whether the copy succeeds or fails; an existing file
     * at the destination is overwritten.
     */
    private static boolean copyStream(InputStream input, File file) {
        try (InputStream in = input; OutputStream output = new FileOutputStream(file)) {
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    private static String getAudioFolder(TypeAudio typeAudio) {
        // Any value other than SERMON, null included, maps to the hymn folder.
        return typeAudio == TypeAudio.SERMON ? Constant.EXTRA_PUBLIC_DIR_SERMON : Constant.EXTRA_PUBLIC_DIR_SING;
    }

    /** audio file in the EMD: <media dir>/Matthieu25v6/<Predications|Cantiques>/name */
    private static File getAudioFileInEMD(Context context, TypeAudio typeAudio, String fileName) {
        return new File(new File(new File(getMediaDir(context), Constant.EXTRA_PUBLIC_DIR_APP), getAudioFolder(typeAudio)), fileName);
    }

    /** audio file in the EFD, where the downloads arrive: <files dir>/Music/<Predications|Cantiques>/name */
    private static File getAudioFileInEFD(Context context, TypeAudio typeAudio, String fileName) {
        // getExternalFilesDir(DIRECTORY_MUSIC) gives the app-private Music folder, not the public
        // one.
        return new File(new File(context.getExternalFilesDir(Environment.DIRECTORY_MUSIC), getAudioFolder(typeAudio)), fileName);
    }

    public static Uri getAudioUriFromEMD(Context context, TypeAudio typeAudio, String fileName) {
        return getContentUri(context, getAudioFileInEMD(context, typeAudio, fileName));
    }

    public static Uri getAudioUriFromEFD(Context context, TypeAudio typeAudio, String fileName) {
        return getContentUri(context, getAudioFileInEFD(context, typeAudio, fileName));
    }

    /** copies a downloaded audio from the EFD into the EMD; false if it is missing or the copy fails */
    public static boolean copyAudioFileToMediaDir(Context context, boolean isSermon, String fileName) {
        // A false flag selects HYMN.
        TypeAudio typeAudio = isSermon ? TypeAudio.SERMON : TypeAudio.HYMN;
        File source = getAudioFileInEFD(context, typeAudio, fileName);
        File dest = getAudioFileInEMD(context, typeAudio, fileName);
        // The source is left in place, so this copies rather than moves, and it overwrites any
        // copy already in the media dir.
        if (!source.exists()) return false;
        File parent = dest.getParentFile();
        if (parent != null) parent.mkdirs();
        try {
            // A FileNotFoundException from opening the source is caught here; copyStream handles
            // errors during the copy itself.
            return copyStream(new FileInputStream(source), dest);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Renames the folders of the former names ("ProphetKacou", "PKP Predications", "PKP Cantiques")
     * to the current ones, in the EMD and in the EFD music folder; a folder already renamed is left.
     */
    public static void renameRootAndAudiosFolders(Context context) {
        // The old root is renamed first, so the loop below finds the old audio folders inside the
        // new root.
        File root = new File(getMediaDir(context), Constant.EXTRA_PUBLIC_DIR_APP);
        renameFolder(new File(getMediaDir(context), Constant.EXTRA_OLD_PUBLIC_DIR_APP), root);
        File music = context.getExternalFilesDir(Environment.DIRECTORY_MUSIC);
        for (File parent : new File[]{root, music}) {
            renameFolder(new File(parent, Constant.EXTRA_OLD_PUBLIC_DIR_SERMON), new File(parent, Constant.EXTRA_PUBLIC_DIR_SERMON));
            renameFolder(new File(parent, Constant.EXTRA_OLD_PUBLIC_DIR_SING), new File(parent, Constant.EXTRA_PUBLIC_DIR_SING));
        }
    }

    private static void renameFolder(File oldFolder, File newFolder) {
        // Renames only when the old folder exists and the new one does not, so an existing new
        // folder is never replaced; the result of renameTo is ignored.
        if (oldFolder.exists() && !newFolder.exists()) oldFolder.renameTo(newFolder);
    }
}
