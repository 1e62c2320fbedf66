package com.ralleria.prophetekacou.controller.activity.ui.predication;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralleria.prophetekacou.R;
import com.ralleria.prophetekacou.controller.SwipeController;
import com.ralleria.prophetekacou.controller.activity.ui.predication.tabpred.ReadPredicationActivity;
import com.ralleria.prophetekacou.controller.database.MyDataBase;
import com.ralleria.prophetekacou.databinding.FragmentTabPredicationBinding;
import com.ralleria.prophetekacou.model.Predication;
import com.ralleria.prophetekacou.model.Song;
import com.ralleria.prophetekacou.model.TypeAudio;
import com.ralleria.prophetekacou.utility.DividerItemDecoration;
import com.ralleria.prophetekacou.utility.FileUtils;
import com.ralleria.prophetekacou.view.predication.PredicationAdapter;

import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sermon list tab that lists predications and their songs, shares and downloads sermon audio, and
 * binds finished downloads back to their song through DownloadManager broadcasts. mPredications
 * and mSongObservableArrayList are both sorted after loading and are read by the same position, so
 * their order must keep matching.
 */
public class TabPredicationFragment extends Fragment {

    private WeakReference<Context> mContextRef;
    private String mDbFileName;
    private int mDbVersion;
    private int mCommonDbVersion;
    private ArrayList<Predication> mPredications;
    private ObservableArrayList<Song> mSongObservableArrayList;
    private SharedPreferences mPreferences;
    private PredicationAdapter mPredicationAdapter;
    private FragmentTabPredicationBinding binding;
    private static final String TAG = "PredicationListFragment";
    private DownloadManager downloadManager;
    private Thread mThread;

    /**
     * Maps each id returned by downloadManager.enqueue() to the song title and the predication
     * number, so that the broadcast receiver downloadCompleteBroadcastReceiver can find the song
     * whose download has completed.
     **/
    private Map<Long, HashMap<String, Integer>> idAndPositInfo;

    public static TabPredicationFragment newInstance() {
        return new TabPredicationFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentTabPredicationBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        idAndPositInfo = new ConcurrentHashMap<>();
        mContextRef = new WeakReference<>(getContext());
        downloadManager = (DownloadManager) mContextRef.get().getSystemService(Context.DOWNLOAD_SERVICE);
        mPreferences = requireContext().getSharedPreferences("pkp_app", Context.MODE_PRIVATE);

        // the listener for the download complete broadcast
        IntentFilter intentFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // From Android 13 a dynamic receiver must declare whether it is exported. NOT_EXPORTED
        // still receives ACTION_DOWNLOAD_COMPLETE because DownloadManager sends it to this app's
        // package.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireContext().registerReceiver(downloadCompleteBroadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            requireContext().registerReceiver(downloadCompleteBroadcastReceiver, intentFilter);
        }

        // get data from sharedPreferences
        getDataFromPreferences();
        // get data from the database
        getDataFromDataBase();

        mSongObservableArrayList.addOnListChangedCallback(new ObservableList.OnListChangedCallback() {
            @Override
            public void onChanged(ObservableList sender) {}

            @Override
            public void onItemRangeChanged(ObservableList sender, int positionStart, int itemCount) {
                // refresh the item of the RecyclerView whose song has been updated
                binding.recyclerView.post(() -> mPredicationAdapter.notifyItemChanged(positionStart));
            }

            @Override
            public void onItemRangeInserted(ObservableList sender, int positionStart, int itemCount) {}

            @Override
            public void onItemRangeMoved(ObservableList sender, int fromPosition, int toPosition, int itemCount) {}

            @Override
            public void onItemRangeRemoved(ObservableList sender, int positionStart, int itemCount) {}
        });
        // configure the RecyclerView
        configureRecyclerView();

        configSwipeController();
    }

    @Override
    public void onResume() {
        super.onResume();
        // values of downloaded predications
        String downloadInfoJsonString = mPreferences.getString("download info sermon", "");
        if (!downloadInfoJsonString.isEmpty()) {
            Gson gson = new Gson();
            Type mapType = new TypeToken<HashMap<Long, HashMap<String, Integer>>>() {
            }.getType();
            // Reloads the pending downloads saved in onPause. The broadcast for a download that
            // finished while the fragment was paused was lost; newThreadPopulateSongs then removes
            // entries whose audio file now exists.
            idAndPositInfo = new ConcurrentHashMap<>(gson.<Map<Long, HashMap<String, Integer>>>fromJson(downloadInfoJsonString, mapType));
        }
        // copy the audio files to the MEDIA folder when no download is pending (android 5 and above)
        if (idAndPositInfo.isEmpty() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            FileUtils.copyAudioFilesToMediaDir(mContextRef.get(), true);
        newThreadPopulateSongs();
    }

    private void configSwipeController() {
        SwipeController swipeController = new SwipeController(new SwipeController.SwipeControllerActions() {
            @Override
            public void onRightClicked(RecyclerView.ViewHolder mViewHolder, int position) {
                super.onRightClicked(mViewHolder, position);
                clickOnShareAudioView(position);
                mPredicationAdapter.notifyItemChanged(position);
            }
        });

        ItemTouchHelper itemTouchhelper = new ItemTouchHelper(swipeController);
        itemTouchhelper.attachToRecyclerView(binding.recyclerView);
    }

    private void clickOnShareAudioView(final int position) {
        // share the link of the online audio if the song has no local link,
        // else share the local audio file

        Song mSong = mSongObservableArrayList.get(position);
        // An empty link, or the remote URL it holds until a local file is found, means no local
        // file is known yet, so the remote audio URL is shared instead. The position indexes both
        // lists, so they must stay in the same order.
        if (mSong.getLink().isEmpty() || mSong.getLink().contains("http")) {
            // send the link of the predication audio file
            final Intent shareTextIntent = new Intent(Intent.ACTION_SEND);
            shareTextIntent.setType("text/plain");
            shareTextIntent.putExtra(Intent.EXTRA_TEXT, mPredications.get(position).getLienAudio());
            startActivity(Intent.createChooser(shareTextIntent, getString(R.string.partager)));
        } else {
            // share the local file through the file provider.
            // We use Environment.DIRECTORY_MUSIC as root folder

            File fileToShare = new File(mContextRef.get().getExternalFilesDir(Environment.DIRECTORY_MUSIC),
                    "PKP Predications" + File.separator + mSong.getDescription());

            // get a URI for the File object
            Uri uriToShare = FileProvider.getUriForFile(mContextRef.get(), "com.ralleria.prophetekacou.provider", fileToShare);

            Intent shareFileIntent = new Intent(Intent.ACTION_SEND);
            shareFileIntent.setType(mContextRef.get().getContentResolver().getType(uriToShare));

            // Add the URI and the flag for the intent.
            shareFileIntent.putExtra(Intent.EXTRA_STREAM, uriToShare);
            // Without this flag the receiving app cannot open the content URI.
            shareFileIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            startActivity(Intent.createChooser(shareFileIntent, getString(R.string.partager)));
        }
    }

    private void newThreadPopulateSongs() {
        mThread = new Thread(() -> {
            final Context mContext = mContextRef.get();
            // Iterates a snapshot so positions stay fixed while set() on the observable list
            // notifies listeners. Writes still go to the live list at the same index, so the live
            // list must not be reordered while this runs.
            final ArrayList<Song> tmpSongList = new ArrayList<>(mSongObservableArrayList);
            if (mContext == null)
                return;
            final int listSize = tmpSongList.size();
            for (int position = 0; position < listSize; position++) {
                Song mSong = tmpSongList.get(position);
                Uri mUri = null;
                if (mSong.getDescription() != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        mUri = FileUtils.getAudioUriFromEMD(mContext, TypeAudio.SERMON, mSong.getDescription());
                    } else {
                        mUri = FileUtils.getAudioUriFromEFD(mContext, TypeAudio.SERMON, mSong.getDescription());
                    }
                }
                if (mUri != null) {
                    mSong.setLink(mUri.toString());
                    // This thread also removes entries from idAndPositInfo, which the broadcast
                    // receiver and onPause use too; it is a ConcurrentHashMap for that.
                    if (mSongObservableArrayList != null) {
                        mSongObservableArrayList.set(position, mSong);
                    }
                    if (idAndPositInfo != null && idAndPositInfo.size() > 0) {
                        // finds the key and the hashmap object of the identified sermon
                        // and delete it from the HashMap object idAndPositInfo
                        List<Long> removalList = new ArrayList<>();
                        for (Map.Entry<Long, HashMap<String, Integer>> longHashMapEntry : idAndPositInfo.entrySet()) {
                            Long key = longHashMapEntry.getKey();
                            HashMap<String, Integer> map = longHashMapEntry.getValue();
                            // Keys are stored by song title, which has the form "chapter:title".
                            // The second test also matches keys holding only the part after the
                            // first colon. It assumes the title contains a colon, otherwise
                            // split(":")[1] throws.
                            if (map.containsKey(mSong.getTitle()) || map.containsKey(mSong.getTitle().split(":")[1])) {
                                removalList.add(key);
                                // break removes at most one pending download per song, even if
                                // several ids point to the same title.
                                break;
                            }
                        }
                        for (Long id : removalList) {
                            idAndPositInfo.remove(id);
                        }
                    }
                }
            }
        });
        mThread.start();
    }

    /**
     * Initialize data that are retrieved in the shared preference files
     */
    private void getDataFromPreferences() {
        if (mPreferences != null) {
            // name of the db file used in the app
            mDbFileName = mPreferences.getString("db file name",
                    "matth25v6_fr.db");

            // database version stored under the selected flag title
            String flagTitleSelected = mPreferences.getString("flag title selected",
                    "Français");
            mDbVersion = mPreferences.getInt(flagTitleSelected, 1);
            mCommonDbVersion = mPreferences.getInt("common db version", 1);
            String downloadInfoJsonString = mPreferences.getString("download info sermon", "");
            if (!downloadInfoJsonString.isEmpty()) {
                Gson gson = new Gson();
                Type mapType = new TypeToken<HashMap<Long, HashMap<String, Integer>>>() {
                }.getType();
                idAndPositInfo = new ConcurrentHashMap<>(gson.<Map<Long, HashMap<String, Integer>>>fromJson(downloadInfoJsonString, mapType));
            }
        } else {
            mDbFileName = "matth25v6_fr.db";
            mDbVersion = 1;
            mCommonDbVersion = 1;
        }
    }

    private void getDataFromDataBase() {
        mPredications = new ArrayList<>();
        mSongObservableArrayList = new ObservableArrayList<>();
        try {
            MyDataBase myDBHelper = new MyDataBase(getContext(), mDbFileName, mDbVersion);
            String request = "select numero, chapitre, titre, sous_titre, lien_audio, lien_video," +
                    " nom_audio, duree, similar_sermon from predication";
            // extract data from the sqlite database with the previous request
            Cursor cursor = myDBHelper.getDataInTableByRequest(request);
            if (cursor.getCount() > 0) { // read the rows if there are any
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    Predication predication = new Predication(cursor.getInt(0), cursor.getString(1),
                            cursor.getString(2), cursor.getString(3), cursor.getString(4),
                            cursor.getString(5), null, cursor.getString(6),
                            cursor.getString(7), cursor.getString(8));
                    // add the predication and its song to the lists
                    mPredications.add(predication);
                    Song song;
                    // A null audio link becomes "", because other code calls getLink().isEmpty()
                    // and equals("") on it.
                    if (predication.getLienAudio() == null)
                        song = new Song(predication.getNumero(), predication.getChapitre() + ":" + predication.getTitre(), predication.getNomAudio(), getString(R.string.root_folder), "");
                    else
                        song = new Song(predication.getNumero(), predication.getChapitre() + ":" + predication.getTitre(), predication.getNomAudio(), getString(R.string.root_folder), predication.getLienAudio());
                    mSongObservableArrayList.add(song);
                    cursor.moveToNext();
                }
                // sort both lists
                Collections.sort(mPredications);
                Collections.sort(mSongObservableArrayList);
                // The cursor is only closed when it has rows. An empty result leaves it open until
                // the helper is closed.
                cursor.close();
            }
            myDBHelper.close();
        } catch (Exception e) {
            // On failure the predications are cleared but songs already added stay, so the two
            // lists can differ in size.
            mPredications.clear();
            e.printStackTrace();
        }
    }

    private void configureRecyclerView() {
        // Create the adapter with the predications and their songs
        mPredicationAdapter = new PredicationAdapter(getContext(), mDbFileName, mPredications, mSongObservableArrayList, new PredicationAdapter.Listener() {
            @Override
            public void titleClickListener(Predication predication, Song song, int position) {
                // reading predication activity
                Intent readingPredicationIntent = new Intent(getActivity(), ReadPredicationActivity.class);
                readingPredicationIntent.putExtra("db file name", mDbFileName);
                readingPredicationIntent.putExtra("db version", mDbVersion);
                readingPredicationIntent.putExtra("common db version", mCommonDbVersion);
                readingPredicationIntent.putExtra("title", predication.getChapitre() + ":" + predication.getTitre());
                readingPredicationIntent.putExtra("sub title", predication.getSousTitre());
                readingPredicationIntent.putExtra("position", predication.getNumero());
                readingPredicationIntent.putExtra("similar sermon", predication.getSimilarSermon());
                readingPredicationIntent.putExtra("video link", predication.getLienVideo());
                readingPredicationIntent.putExtra("audio link", predication.getLienAudio());
                readingPredicationIntent.putExtra("duration", predication.getDuree());
                readingPredicationIntent.putExtra("audio name", predication.getNomAudio());
                // Only a link that does not contain "http" is passed as a local path, which
                // excludes the remote URL.
                readingPredicationIntent.putExtra("local path", (!song.getLink().contains("http")) ? song.getLink() : null);

                startActivity(readingPredicationIntent);
            }

            @Override
            public void downloadClickListener(Predication predication, Song song, int position) {
                prepareDownload(predication, song);
            }

            @Override
            public void shareSermonClickListener(Predication predication, int position) {
                // share predication pdf link
                Intent shareSermonIntent = new Intent(Intent.ACTION_SEND);
                shareSermonIntent.setType("text/plain");
                shareSermonIntent.putExtra(Intent.EXTRA_TEXT, predication.getLienPDF());
                // The share intent is only started if some app can handle it, so startActivity
                // does not throw.
                if (shareSermonIntent.resolveActivity(requireContext().getPackageManager()) != null) {
                    startActivity(shareSermonIntent);
                }
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Set decoration for the items of the RecyclerView
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), R.drawable.divider_grey600));
        // Attach the adapter to the RecyclerView to populate items
        binding.recyclerView.setAdapter(mPredicationAdapter);
    }

    private void prepareDownload(Predication predication, Song song) {
        // if the song already has a link, delete the existing audio file before downloading it again
        if (!song.getLink().equals("")) {
            try {
                FileUtils.deleteAudioFromEFD(mContextRef.get(), TypeAudio.SERMON, song);
            } catch (Exception exception) {
                Toast.makeText(mContextRef.get(), getString(R.string.deletion_failed), Toast.LENGTH_SHORT).show();
                exception.printStackTrace();
                return;
            }
        }
        // get the remote uri even if the file is present locally
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(predication.getLienAudio()));
        request.setTitle(song.getTitle());
        request.setDescription(song.getDescription());
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        Toast.makeText(getContext(), getString(R.string.downloading) + " " + song.getTitle(), Toast.LENGTH_LONG).show();

        // allowScanningByMediaScanner is deprecated from Android Q and has no effect there, so it
        // is only called below Q.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            request.allowScanningByMediaScanner();
        }
        // Set the local destination for the downloaded file to a path within the application's external files directory
        // add the predication folder behind the root folder MUSIC
        request.setDestinationInExternalFilesDir(mContextRef.get(), Environment.DIRECTORY_MUSIC, getString(R.string.predicationFolder) + File.separator + song.getDescription());
        try {
            // Enqueue a new download and save the referenceId
            if (downloadManager != null) {
                HashMap<String, Integer> titleAndPosit;
                Long downloadReference = downloadManager.enqueue(request);
                titleAndPosit = new HashMap<>();
                // The title is stored as the key so that the receiver and the populate thread can
                // match it with Song.getTitle().
                titleAndPosit.put(song.getTitle(), predication.getNumero());
                // The map is only filled after enqueue succeeds. An id that never reaches this map
                // is ignored when its broadcast arrives.
                idAndPositInfo.put(downloadReference, titleAndPosit);
            }
        } catch (Exception e) {
            Log.e(TAG, "Download failed");
            e.printStackTrace();
        }
    }

    /**
     * when the broadcast is received, we need to attach the song whose title matches the one associated
     * to the download id of the data structure idAndPositInfo with a Uri
     */
    BroadcastReceiver downloadCompleteBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if (action.equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
                long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
                // fetch the title and number of the SERMON predication that has been downloaded asynchronously
                HashMap<String, Integer> titleAndPosit = idAndPositInfo.remove(downloadId);
                if (titleAndPosit != null) {
                    for (int pos = 0; pos < mSongObservableArrayList.size(); pos++) {
                        Song song = mSongObservableArrayList.get(pos);
                        if (titleAndPosit.containsKey(song.getTitle())) {
                            if (titleAndPosit.get(song.getTitle()) != null) {
                                final int position = pos;
                                // then fetch the Uri of the downloaded file with its downloadId
                                // and update the song data with this uri in the observable list
                                // First, create a query for the specified id and pass it to query().
                                DownloadManager.Query query = new DownloadManager.Query();
                                query.setFilterById(downloadId);
                                try (Cursor cursor = downloadManager.query(query)) {
                                    if (cursor.moveToFirst()) {
                                        int columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
                                        // A missing status column is treated as a failure, so no
                                        // link is set for that song.
                                        int status = DownloadManager.STATUS_FAILED;
                                        if (columnIndex != -1) {
                                            status = cursor.getInt(columnIndex);
                                        }
                                        if (status == DownloadManager.STATUS_SUCCESSFUL) {
                                            // The copy and the URI lookup do file work, so they
                                            // run off the broadcast thread; set() then fires
                                            // onItemRangeChanged, which posts the row refresh to
                                            // the RecyclerView.
                                            Runnable runnable = () -> {
                                                Uri uri = null;
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                    // copy in the android folder reserved for media player and update the local link of the song
                                                    FileUtils.copyAudioFileToMediaDir(mContextRef.get(), true, song.getDescription());
                                                    uri = FileUtils.getAudioUriFromEMD(mContextRef.get(), TypeAudio.SERMON, song.getDescription());
                                                } else
                                                    uri = downloadManager.getUriForDownloadedFile(downloadId);
                                                if (uri != null) {
                                                    song.setLink(uri.toString());
                                                    mSongObservableArrayList.set(position, song);
                                                }
                                            };
                                            // A new single-thread executor is created for each
                                            // completed download and is never shut down.
                                            ExecutorService executor = Executors.newSingleThreadExecutor();
                                            executor.submit(runnable);
                                        } else
                                            Toast.makeText(context, "Download failed", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                            // Stops at the first song whose title is a key, whatever the status,
                            // so one download only ever updates one row.
                            return;
                        }
                    }

                }
            }
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        // save downloadId, download title and predication number data
        // of downloaded files in the sermon tab
        Gson gson = new Gson();
        // Saves pending download ids so they survive a process restart. onResume reads them back
        // under the same key.
        String downloadInfoJsonString = gson.toJson(idAndPositInfo);
        mPreferences.edit().putString("download info sermon", downloadInfoJsonString).apply();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mThread != null && mThread.isAlive()) {
            try {
                // The populate thread never checks its interrupt flag, so interrupt() does not
                // stop the loop.
                mThread.interrupt();
            } catch (SecurityException securityException) {
                securityException.printStackTrace();
            }
        }
        if (mContextRef != null) {
            // Clearing the reference makes any later mContextRef.get() return null. The populate
            // thread checks for that at start, but the receiver and share paths do not.
            mContextRef.clear();
        }
    }

    @Override
    public void onDestroy() {
        try {
            // The receiver is registered in onViewCreated but removed only here, so recreating the
            // view without destroying the fragment registers it again; the catch covers
            // unregistering a receiver that is not registered.
            requireContext().unregisterReceiver(downloadCompleteBroadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
}
