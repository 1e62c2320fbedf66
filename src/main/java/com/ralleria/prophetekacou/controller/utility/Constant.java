/*
 * Holds the fixed strings and ints shared across the app: keys for Intent extras and saved state,
 * identifiers for the playback notification and media session, the SharedPreferences file name and
 * its keys, and the names of folders that hold databases and audio files.
 */
package com.ralleria.prophetekacou.controller.utility;

public class Constant {
    // Key for Intent
    public final static int PLAYBACK_NOTIFICATION_ID = 1;
    /**
     * From Android O, a notification posted to a channel is shown only once a channel with this id
     * has been created.
     */
    public final static String PLAYBACK_CHANNEL_ID = "playback_channel";
    public final static String MEDIA_SESSION_TAG = "media_session_tag";
    public final static String IS_CANTIQUE_PLAYER = "is cantique player";
    public final static String EXTRA_AUDIO_LINK = "audio link";
    public final static String EXTRA_VIDEO_LINK = "video link";
    public final static String EXTRA_AUDIO_NAME = "audio name";
    public final static String EXTRA_DURATION = "duration";
    public final static String EXTRA_VERSION_DB = "db version";
    public final static String EXTRA_TITLE = "title";
    public final static String EXTRA_SUB_TITLE = "sub title";
    public final static String EXTRA_POSITION = "position";
    public final static String EXTRA_DB_FILE_NAME = "db file name";
    public final static String EXTRA_DB_PARCELABLE = "db parcelable";
    public final static String EXTRA_INITIAL = "initial";
    public final static String EXTRA_REGEX = "regex";
    public final static String EXTRA_DB_DOWNLOAD_LINK = "db download link";
    public final static String EXTRA_SELECTED_DB = "selected_db";
    /**
     * Despite the EXTRA_ prefix, this and the next three values are folder names, not extra keys;
     * the slash in the public path makes "data base" a subfolder of "Prophet Kacou".
     */
    public final static String EXTRA_FILES_DIR_DOWNLOAD_PATH = "data base";
    public final static String EXTRA_PUBLIC_DIR_DOWNLOAD_PATH = "Prophet Kacou/data base";
    public final static String EXTRA_PUBLIC_DIR_SING = "PKP Cantiques";
    public final static String EXTRA_PUBLIC_DIR_SERMON = "PKP Predications";
    public final static String EXTRA_DIALOG_TITLE = "dialog title";
    public final static String EXTRA_DIALOG_DB_TITLE = "db title dialog";
    public final static String EXTRA_DIALOG_MESSAGE = "dialog message";
    public final static String EXTRA_DIALOG_EXIT = "dialog exit";
    public final static String EXTRA_DIALOG_ACTION = "dialog action";
    public final static String EXTRA_VERSES_PARCELABLE = "verses parcelable";
    public final static String EXTRA_CARDVIEW_VISIBLE = "card view is visible";
    public final static String EXTRA_NUMBER_VERSE = "verse number";
    public final static String EXTRA_SCROLL_TO = "scroll to";
    public final static String EXTRA_SIMILAR_SERMON = "similar sermon";
    public final static String EXTRA_COLLECTION_NAME = "Database";
    public final static String EXTRA_SAVED_LAYOUT_MANAGER = "layout manager";
    public final static String EXTRA_ONLINE_VERSION_DB = "online db version";
    /**
     * FileUtils opens SharedPreferences under this name in private mode to store database
     * versions; renaming it would leave the stored versions in the old file.
     */
    public final static String EXTRA_SHARE_PREF_NAME = "pkp_app";
    public final static String EXTRA_RATE_OPENING_TIMES = "rate opening times";
    public final static String EXTRA_RATE_LATER = "rate later";
    public final static String EXTRA_RATE_AGAIN = "rate again";
    public final static String EXTRA_RATE_LATER_DATE = "rate later date";
    public final static String EXTRA_POSITION_HOME_IMAGE = "position_selected_image_home";
    public final static String EXTRA_BY_THEME = "by theme";
    public final static String EXTRA_LOCAL_URI = "local path";
    public final static String EXTRA_FLAG_TYPE = "flag type";
    public final static String EXTRA_FLAG_TITLE_SELECTED = "flag title selected";
    /**
     * The value fits in 16 bits (3456 < 65536).
     */
    public final static int REQUEST_CODE = 3456;
}
