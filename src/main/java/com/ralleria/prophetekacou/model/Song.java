/*
 * Holds one playable track: a fixed id, title, description and artist, plus a link that can be
 * replaced and an optional local Uri that starts null. getMediaDescription turns a Song into the
 * media-session entry that PlayerService shows for each queue item, always with the same
 * notification icon. Songs sort by id, ascending.
 */
package com.ralleria.prophetekacou.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;

import com.ralleria.prophetekacou.R;

public class Song implements Comparable<Song> {
    private final int id;
    /**
     * The link is the only mutable text. PlayerService replaces it with a downloaded file's Uri
     * string, and it parses the link whenever it builds a media source.
     */
    private String link;
    private final String title;
    private final String description;
    private final String artist;
    private Uri localUri;

    public Song(int id, String title, String description, String artist, String link) {
        this.id = id;
        this.title = title;
        this.link = link;
        this.description = description;
        this.artist = artist;
        this.localUri = null;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }

    public String getArtist() {
        return artist;
    }

    public String getDescription() {
        return description;
    }

    public void setLink(String link) {
        this.link = link;
    }

    /**
     * The media id is the id in decimal, so id 12 gives "12"; the artist is not included. One
     * bitmap serves as the icon, the album art and the display icon.
     */
    public static MediaDescriptionCompat getMediaDescription(Context context, Song song) {
        Bundle extras = new Bundle();
        Bitmap bitmap = getBitmap(context, R.drawable.ic_audio_notification);
        extras.putParcelable(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, bitmap);
        extras.putParcelable(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON, bitmap);
        return new MediaDescriptionCompat.Builder()
                .setMediaId(String.valueOf(song.id))
                .setIconBitmap(bitmap)
                .setTitle(song.title)
                .setDescription(song.description)
                .setExtras(extras)
                .build();
    }

    /**
     * The resource must resolve to a BitmapDrawable, otherwise the cast throws ClassCastException.
     */
    public static Bitmap getBitmap(Context context, int bitmapRessource) {
        return ((BitmapDrawable) context.getResources().getDrawable(bitmapRessource)).getBitmap();
    }

    @Override
    public int compareTo(Song o) {
        return Integer.compare(this.id, o.getId());
    }

    public Uri getLocalUri() {
        return localUri;
    }

    public void setLocalUri(Uri localUri) {
        this.localUri = localUri;
    }
}
