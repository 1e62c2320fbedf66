/*
 * Holds one database entry's title, file name, file link, flag link and version, and lets it be
 * passed between Android components as a Parcelable. CREATOR rebuilds an instance through the
 * protected Parcel constructor. That constructor reads four strings and then an int, in the
 * sequence writeToParcel emits them, so adding or reordering a field means editing both methods in
 * step.
 */
package com.ralleria.prophetekacou.model;

import android.os.Parcel;
import android.os.Parcelable;

public class DataBase implements Parcelable {
    private String title, fileName, fileLink, flagLink;
    private int version;

    /**
     * Android unparcels this class through a public static field that must be named CREATOR;
     * newArray only allocates, so every slot of the returned array starts null.
     */
    public static final Creator<DataBase> CREATOR = new Creator<DataBase>() {
        @Override
        public DataBase createFromParcel(Parcel in) {
            return new DataBase(in);
        }

        @Override
        public DataBase[] newArray(int size) {
            return new DataBase[size];
        }
    };

    /**
     * Leaves every string null and version 0 until the setters fill them.
     */
    public DataBase() {
    }

    public DataBase(String title, String fileName, String fileLink, String flagLink, int version) {
        this.title = title;
        this.fileName = fileName;
        this.fileLink = fileLink;
        this.flagLink = flagLink;
        this.version = version;
    }

    protected DataBase(Parcel in) {
        title = in.readString();
        fileName = in.readString();
        fileLink = in.readString();
        flagLink = in.readString();
        version = in.readInt();
    }

    public int getVersion() {
        return version;
    }

    public String getTitle() {
        return title;
    }

    public String getFileLink() {
        return fileLink;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFlagLink() {
        return flagLink;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileLink(String fileLink) {
        this.fileLink = fileLink;
    }

    public void setFlagLink(String flagLink) {
        this.flagLink = flagLink;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Same order as read in DataBase(Parcel)
        parcel.writeString(title);
        parcel.writeString(fileName);
        parcel.writeString(fileLink);
        parcel.writeString(flagLink);
        parcel.writeInt(version);
    }
}
