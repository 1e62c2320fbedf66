/*
 * Shows every photo that has a link, read from the language database named in shared preferences,
 * and scrolls to the position passed in the intent. onCreate must read preferences before
 * querying, because the database file and version come from there, and must query before building
 * the adapter, because the adapter takes mPhotos. A long press opens a context menu whose download
 * item loads the image through Glide as a bitmap and saves it as JPEG in the Pictures folder.
 * After saving, a notification is posted that opens the saved image. On Android 13 and later this
 * can first require the notification permission.
 */
package com.ralleria.prophetekacou.controller.activity.ui.gallery;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.webkit.URLUtil;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ralleria.prophetekacou.R;
import com.ralleria.prophetekacou.controller.activity.HomeActivity;
import com.ralleria.prophetekacou.controller.database.MyDataBase;
import com.ralleria.prophetekacou.databinding.ActivityFullGalleryBinding;
import com.ralleria.prophetekacou.model.Photo;
import com.ralleria.prophetekacou.utility.DividerItemDecoration;
import com.ralleria.prophetekacou.view.gallery.FullGalleryAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

public class FullGalleryActivity extends AppCompatActivity {

    /**
     * The channel constants are shared by createNotificationChannel and the notification builder,
     * so both refer to the same channel ID.
     */
    private static final CharSequence CHANNEL_NAME = "image channel name";
    private static final String CHANNEL_DESC = "image channel description";
    private static final String CHANNEL_ID = "image channel id";
    private ArrayList<Photo> mPhotos;
    private FullGalleryAdapter mFullGalleryAdapter;
    private ActivityFullGalleryBinding binding;
    /**
     * This is the index of the photo to scroll to, and it is 0 when the extra is absent.
     */
    private int mPositionPhoto;
    private String mDbFileName;
    private int mDbVersion;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFullGalleryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getDataFromBundle();
        binding.includeToolbarNavigation.titleView.setText(getString(R.string.menu_gallery));
        getDataFromPreferences();
        getDataFromDB();
        configRecyclerView();

        binding.includeToolbarNavigation.backArrowImage.setOnClickListener(v -> finish());
        binding.includeToolbarNavigation.homeImage.setOnClickListener(v -> clickOnHomeButton());
    }

    private void getDataFromBundle() {
        Bundle extras = getIntent().getExtras();
        if (extras != null)
            mPositionPhoto = extras.getInt("position", 0);
    }

    private void configRecyclerView() {
        mFullGalleryAdapter = new FullGalleryAdapter(mPhotos, Glide.with(this));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(this, R.drawable.divider_grey600));
        binding.recyclerView.setAdapter(mFullGalleryAdapter);
        binding.recyclerView.scrollToPosition(mPositionPhoto);
        // Selections in the list's context menu are delivered to onContextItemSelected.
        registerForContextMenu(binding.recyclerView);
    }

    private void getDataFromDB() {
        mPhotos = new ArrayList<>();
        try {
            MyDataBase myDataBase = new MyDataBase(this, mDbFileName, mDbVersion);
            // Rows with a null or empty link are dropped here, so positions in mPhotos line up
            // with the adapter rows built from the same list.
            String query = "SELECT description, lien FROM photo WHERE lien != '' AND lien is NOT NULL";
            Cursor cursor = myDataBase.getDataInTableByRequest(query);
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()) {
                        Photo photo = new Photo(cursor.getString(0), cursor.getString(1));
                        mPhotos.add(photo);

                        cursor.moveToNext();
                    }

                }
                cursor.close();
            }
            myDataBase.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The version is stored under a key equal to the selected flag title. For example, if "flag
     * title selected" holds "Français" and the key "Français" holds 3, version 3 is used. When
     * either value is missing, the defaults apply: the Français key and version 1.
     */
    private void getDataFromPreferences() {
        SharedPreferences prefs = getSharedPreferences("pkp_app", MODE_PRIVATE);
        if (prefs != null) {
            mDbFileName = prefs.getString("db file name", "matth25v6_fr.db");
            mDbVersion = prefs.getInt(prefs.getString("flag title selected", "Français"), 1);
        } else {
            mDbFileName = "matth25v6_fr.db";
            mDbVersion = 1;
        }

    }


    @Override
    public boolean onContextItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.download) {

            // The adapter reports the long-pressed row, which indexes mPhotos because the adapter
            // was given that same list.
            int position = mFullGalleryAdapter.getPosition();
            downloadImage(mPhotos.get(position).getLink());
            return true;
        } else {
            return super.onContextItemSelected(item);
        }
    }

    /**
     * Glide delivers the image asynchronously, and the save runs in the callback. It is asked for a
     * bitmap, so an animated image, such as a GIF, is saved as its first frame.
     */
    void downloadImage(String imageURL) {

        // Glide.with(this) ties the request to this activity's lifecycle, so the request is
        // cleared if the activity is destroyed. onLoadCleared has nothing to release because the
        // bitmap is not kept in a view.
        Glide.with(this)
                .asBitmap()
                .load(imageURL)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        //image received

                        Toast.makeText(getApplicationContext(), "Saving Image...", Toast.LENGTH_SHORT).show();
                        try {
                            // The name is derived from the URL, with image/jpeg as the type hint;
                            // for example, a URL ending in /x/photo.jpg gives photo.jpg.
                            String fileName = URLUtil.guessFileName(imageURL, null, "image/jpeg");
                            saveImageToStorage(resource, fileName);
                        } catch (IOException e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "Failed to Save Image! Please try again later.",
                                    Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        Toast.makeText(getApplicationContext(), "Failed to Download Image! Please try again later.",
                                Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * On Android 10 (Q) and later, the image is inserted through MediaStore under Pictures, so no
     * direct file path is used. Below that, it is written straight to the public Pictures
     * directory, and a FileProvider content URI is made for the notification.
     */
    private void saveImageToStorage(Bitmap image, String fileName) throws IOException {
        OutputStream fos = null;

        Uri imageUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
            contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            imageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            // If the insert returns null, fos stays null, so nothing is written and no
            // notification is posted.
            if (imageUri != null) {
                fos = getContentResolver().openOutputStream(imageUri);
            }
        } else {
            String imagesDir = Environment.
                    getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();
            File image2Save = new File(imagesDir, fileName);
            fos = new FileOutputStream(image2Save);
            // The authority must match a FileProvider declared in the manifest, or getUriForFile
            // throws.
            imageUri = FileProvider.getUriForFile(this, "com.ralleria.prophetekacou.provider", image2Save);
        }
        if (fos != null) {
            try {
                // Quality 100 JPEG is used whatever the source format. The notification is posted
                // only after compress returns.
                image.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                createNotification(imageUri, fileName, getString(R.string.downloading));
            } finally {
                // The stream is closed even when compress or the notification throws.
                fos.close();
            }
        }

    }



    private void createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, importance);
            channel.setDescription(CHANNEL_DESC);
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            // Creating a channel whose ID already exists does not add another, so calling this
            // before each notification keeps a single channel.
            notificationManager.createNotificationChannel(channel);
        }
    }

    @SuppressLint({"StringFormatInvalid", "StringFormatMatches"})
    private void createNotification(Uri uri, String filename, String title) {
        createNotificationChannel();
        // The view intent carries the image type and a read grant, so the app that opens it can
        // read the content URI.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(uri, "image/jpeg");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        PendingIntent pendingIntent;
        // Android 12 and later require a mutability flag, so FLAG_IMMUTABLE is used there; older
        // versions use FLAG_UPDATE_CURRENT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        else
            pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.icon_download_audio)
                .setContentTitle(title)
                .setContentText(filename)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                // Set the intent that will fire when the user taps the notification
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);

        // On Android 13 and later without POST_NOTIFICATIONS, permission is requested with code 0
        // and the method returns. The image stays saved, but its notification is not posted even
        // if permission is granted afterwards. The fixed ID 53 makes each new notification replace
        // the previous one.
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
        // notificationId is a unique int for each notification that you must define
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 0);
            return;
        } else
            notificationManager.notify(53, builder.build());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Request code 0 matches the notification permission request. A grant only shows a toast
        // and does not post anything.
        if (requestCode == 0) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, R.string.permission_granted, Toast.LENGTH_SHORT).show();

            }
        }
    }

    private void clickOnHomeButton() {
        Intent intent = new Intent(this, HomeActivity.class);
        // Clearing the task makes Home the only activity left, so Back does not return to the
        // gallery.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }


}
