/*
 * Downloads a file from the URL given in the work input and saves it, under the given name, in a
 * "data base" folder inside the app's external files directory; it runs as a background
 * WorkManager job. doWork does the whole job: it reads the two input strings, asks the server for
 * the length, streams the body to disk in 1024-byte chunks and publishes progress Data after every
 * chunk. Progress is published under the Progress, CurrentFileSize and FileSize keys. Any
 * exception ends in a failure result after the file is removed through FileUtils; otherwise the
 * last progress sent is 100 and the result is success.
 */
package com.ralleria.prophetekacou;

import android.content.Context;
import android.os.Build;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.ralleria.prophetekacou.utility.FileUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * permet le téléchargement dans  langue en arrière plan
 */
public class DownloadWorker extends Worker {
    /**
     * Keys of the progress Data; whoever observes this work's progress must read it with these
     * same strings.
     */
    private static final String FileSize = "FileSize" ;
    private static final String CurrentFileSize = "CurrentFileSize" ;
    private static final String Progress = "Progress" ;
    private static final Long delayDuration = 1L ;

    public DownloadWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public Result doWork() {
        Context mContext = getApplicationContext();

        Data progressData = new Data.Builder().putInt(Progress,0).build() ;
        Data progressAchieved = new Data.Builder().putInt(Progress ,100 ).build() ;
        // Whoever enqueues the work must set both input keys; a missing link fails at new URL and
        // the job falls into the catch below.
        final String link = getInputData().getString("db download link") ;
        String fileName = getInputData().getString("db file name") ;

        try{
            InputStream mInputStream ;
            OutputStream mOutputStream ;
            URL url = new URL(link) ;
            URLConnection mURLConnection = url.openConnection() ;
            mURLConnection.connect() ;
            long fileSize ;

            // this will be useful to display download percentage
            // might be -1: server did not report the length
            if(Build.VERSION.SDK_INT>=24) {
                fileSize =  mURLConnection.getContentLengthLong();
            }else {
                fileSize =  mURLConnection.getContentLength();
            }
            // download the file

            String dataPath = mContext.getExternalFilesDir(null).getPath() + "/data base" ;
            // Creates the folder and any missing parents; if the folder already exists, nothing
            // changes.
            new File(dataPath ).mkdirs();
            File dbFile = new File(dataPath +"/" + fileName) ;
            // An earlier copy with the same name is removed before the new one is written.
            if( dbFile.exists() ){
                dbFile.delete() ;
            }
            // openStream opens a fresh connection to the same URL; the bytes are read from it, not
            // from mURLConnection, which only supplied the length.
            mInputStream = new BufferedInputStream(url.openStream());
            mOutputStream = new FileOutputStream(dataPath +"/" + fileName );
            byte data[] = new byte[1024];
            long total = 0;
            int count ;
            // Publishes 0 before the first read, so progress starts from zero for this run.
            setProgressAsync(progressData);
            while ((count = mInputStream.read(data)) != -1) {
                total +=count ;
                // total is a long, so total*100 is computed without int overflow; for a 4096-byte
                // file, the first 1024-byte chunk gives 1024*100/4096 = 25. An unknown (-1) or zero
                // length gives 0.
                int percentageDownLoaded = fileSize > 0 ? (int) ((total*100)/fileSize) : 0 ;
                // Progress is published before the chunk is written, so the reported byte count
                // can run one chunk ahead of the file on disk.
                setProgressAsync(new Data.Builder().putInt(Progress,percentageDownLoaded)
                        .putLong(CurrentFileSize,total)
                        .putLong(FileSize,fileSize).build());
                mOutputStream.write(data, 0, count);
            }
            mOutputStream.flush();
            mOutputStream.close();
            mInputStream.close();
            // Sent only after both streams are flushed and closed, so 100 is reported once the
            // file is fully written.
            setProgressAsync(progressAchieved);
            return Result.success();
        }catch (Exception mException){
            mException.printStackTrace();
            // Every failure from the URL, connection, folder or stream steps lands here;
            // FileUtils.deleteDB is called for fileName when FileUtils.dbFileExist reports it
            // present.
            if( FileUtils.dbFileExist(mContext,fileName)){
                FileUtils.deleteDB(mContext,fileName);
            }
            return Result.failure() ;
        }
    }


}
