/*
 * Collects the application's shared constants in one class: string keys, folder and file names,
 * notification channel values and numeric ids. Every field is public static final and set from a
 * literal, so each is a compile-time constant that Java copies into any class reading it. After
 * changing a value, recompile every class that uses it, or that class keeps the old value.
 */
package com.ralleria.prophetekacou.utility;

public class Constant {
    // key
    public static final int REQUEST_CODE = 3456;
    public static final String DOWNLOADING_BOOK_WORK_REQUEST = "Downloading book request";
    public static final String LEANCLOUD_SERVER_URL = "http://localhost:8765/1.1/";

    // final path
    public static final String EXTRA_URI_APP_DIR = "app uri dir";

    // intents data key
    public static final String EXTRA_DB_FILE_NAME = "db file name";
    /**
     * The dialog keys below are plain strings, so two components passing a value between them must
     * use the same constant. A hand-typed literal with a different spelling would simply fail to
     * find the value.
     */
    public static final String EXTRA_DIALOG_TITLE = "dialog title";
    public static final String EXTRA_DIALOG_MESSAGE ="dialog message";

    // dialog box
    public static final String EXTRA_DIALOG_ACTION = "dialog action";

    public static final String EXTRA_DIALOG_DB_TITLE = "db title dialog";
    public static final String EXTRA_FLAG_TYPE = "flag type";
            public static final String EXTRA_FLAG_TITLE_SELECTED = "flag title selected";
    public static final String EXTRA_RATE_AGAIN = "rate again";
    public static final String EXTRA_RATE_LATER = "rate later";
    public static final String EXTRA_RATE_LATER_DATE = "rate later date";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_SUB_TITLE = "sub title";

    // db contract class constant
    public static final String EXTRA_VERSION_DB = "db version";
    public static final String EXTRA_INITIAL = "initial";
    public static final String EXTRA_POSITION = "position";
    public static final String EXTRA_SIMILAR_SERMON = "similar sermon";
    public static final String EXTRA_CONTENT = "content";
    public static final String EXTRA_VERSES_PARCELABLE = "verses parcelable";
    public static final String EXTRA_URL = "file url";
    public static final String EXTRA_SAVED_LAYOUT_MANAGER = "layout manager";
    public static final String EXTRA_SCROLL_TO = "scroll to";
    public static final String EXTRA_AUDIO_NAME = "audio name";
    public static final String EXTRA_AUDIO_LINK = "audio link";
    public static final String EXTRA_VIDEO_LINK = "video link";
    public static final String EXTRA_LOCAL_URI = "local path";
    public static final String EXTRA_DURATION = "duration";

    // public directories
    public static final String EXTRA_PUBLIC_DIR_APP = "Matthieu25v6";
    /**
     * Despite the EXTRA_ prefix, the values in this group are folder names, not lookup keys, and
     * several contain spaces. The OLD_ names are distinct from the current names that follow, so
     * both sets of folders can be referred to at once.
     */
    public static final String EXTRA_OLD_PUBLIC_DIR_APP = "ProphetKacou";
    public static final String EXTRA_OLD_PUBLIC_DIR_SING = "PKP Cantiques";
    public static final String EXTRA_OLD_PUBLIC_DIR_SERMON = "PKP Predications";
    public static final String EXTRA_PUBLIC_DIR_SING = "Cantiques";
    public static final String EXTRA_PUBLIC_DIR_SERMON = "Predications";
    public static final String EXTRA_FILES_DIR_DOWNLOAD_PATH = "data base";

    // book
    public static final String EXTRA_BOOK_VERSION = "book version";
    public static final String EXTRA_COMMON_DB_VERSION = "common db version";
    /**
     * Unlike the values around it, this one is a file name with an extension rather than a key.
     */
    public static final String EXTRA_COMMON_DB_FILENAME = "common.db";
    public static final String EXTRA_NUMBER_VERSE = "verse number";
    public static final String EXTRA_REGEX = "regex";

    // verse
    public static final String EXTRA_MARK_KEY = "marks";
    public static final String EXTRA_SHARE_PREF_NAME = "pkp_app";

    /**
     * These two values are in camel case, unlike the space-separated phrases used elsewhere.
     * String keys match exactly, so the case must stay as written.
     */
    public static final String EXTRA_OBJECT_ID = "objectId";
    public static final String EXTRA_UPDATED_AT = "updatedAt";
    public static final String EXTRA_DOWNLOAD_PREF_NAME = "download_preferences";
    /**
     * Holds the same text as DOWNLOADED_FILENAME, so either constant reads and writes the same
     * entry wherever both are used as keys in one place.
     */
    public static final String EXTRA_DOWNLOADED_FILE_NAME = "downloaded file name";
    // sermons
    public static final String EXTRA_DOWNLOAD_INFO_SERMON_KEY = "download info sermon";


    // AUDIO PROVIDER CONSTANTS
    // KEYS
    public static final String MEDIA_SESSION_TAG = "media_session_tag";
    /**
     * Each audio key must stay unique among keys stored in the same bundle or map, since two
     * constants with equal text would overwrite each other's entries.
     */
    public static final String AUDIO_ITEM_POSITION_KEY = "audio item position key";
    public static final String PROGRESS_KEY = "progress key";
    public static final String PROGRESS_STRING_KEY = "progress string key";
    public static final String DURATION_KEY = "duration key";
    public static final String REPEAT_MODE_KEY = "repeat mode key";
    public static final String SHUFFLE_MODE_KEY = "shuffle mode key";
    public static final String IS_PLAYING_KEY = "is playing key";
    public static final String EXTRA_SEEK_INDEX = "seek index";
    // for notification
    public static final String PLAYBACK_CHANNEL_NAME = "playback_channel_name";
    public static final String PLAYBACK_CHANNEL_DESC = "playback_channel_description";
    public static final String PLAYBACK_CHANNEL_ID = "playback_channel";
    /**
     * Differs from NOTIFICATION_ID (12). Android treats notifications posted with the same id and
     * tag as one notification, so these ids must stay distinct for both to show together.
     */
    public static final int PLAYBACK_NOTIFICATION_ID = 1;

    // for downloading book animation
    public static final String NOTIFICATION_TITLE = "Fetching Informations";
    public static final String DOWNLOADED_FILENAME = "downloaded file name";
    public static final String EXTRA_MIME_TYPE_FILE = "file mime type";
    public static final String CHANNEL_ID = "channel id";
    /**
     * Typed as CharSequence rather than String, so it cannot be passed where a String is required
     * without calling toString.
     */
    public static final CharSequence NOTIFICATION_CHANNEL_NAME = "notification channel name";
    public static final String NOTIFICATION_CHANNEL_DESCRIPTION = "notification channel description";
    public static final String DIRECTORY_DOCUMENTS = "Documents";

    // for notification animation
    public static final int NOTIFICATION_ID = 12;
}
