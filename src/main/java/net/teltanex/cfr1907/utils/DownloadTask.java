package net.teltanex.cfr1907.utils;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a file into "cfr-images" on external storage as soon as it is constructed, showing the
 * progress bar meanwhile.
 */
public class DownloadTask {

    private static final String TAG = "Download Task";
    private Context context;

    private String downloadUrl = "", downloadFileName = "";
    private ProgressBar progress;

    public DownloadTask(Context context, ProgressBar progress, String downloadUrl) {

        this.context = context;
        this.progress = progress;
        this.downloadUrl = downloadUrl;

        // The name is the last path segment, e.g. "a/b/photo.jpg" gives "photo.jpg". String.split
        // drops trailing empty strings, so "a/b/" gives "b".
        downloadFileName = downloadUrl.split("/")[downloadUrl.split("/").length - 1];
        Log.e(TAG, downloadFileName);

        //Start Downloading Task
        new DownloadingTask().execute();
    }

    private class DownloadingTask extends AsyncTask<Void, Void, Void> {

        /**
         * Written in doInBackground and read in onPostExecute. A null outputFile means the
         * download failed.
         */
        File imageDirectory = null;
        File outputFile = null;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before the background work starts.
            progress.setVisibility(View.VISIBLE);
        }

        @Override
        protected void onPostExecute(Void result) {
            progress.setVisibility(View.GONE);
            try {
                if (outputFile != null) {
                    Toast.makeText(context,"Download completed", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context,"Download failed", Toast.LENGTH_SHORT).show();

                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(context,"Download failed", Toast.LENGTH_SHORT).show();

            }
            super.onPostExecute(result);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                URL url = new URL(downloadUrl);//Create Download URl
                HttpURLConnection c = (HttpURLConnection) url.openConnection();//Open Url Connection
                c.setRequestMethod("GET");//Set Request Method to "GET" since we are getting data
                c.connect();//connect the URL Connection

                //If Connection response is not OK then show Logs
                if (c.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    Log.e(TAG, "Server returned HTTP " + c.getResponseCode()
                            + " " + c.getResponseMessage());
                }

                // Opened before any file is touched: an error status throws here, so an existing
                // file with the same name is left as it was.
                InputStream is = c.getInputStream();//Get InputStream for connection

                imageDirectory = new File(
                        Environment.getExternalStorageDirectory() + "/cfr-images");

                //If File is not present create directory
                if (!imageDirectory.exists()) {
                    // mkdir creates only this last directory level.
                    imageDirectory.mkdir();
                    Log.e(TAG, "Directory Created.");
                }

                outputFile = new File(imageDirectory, downloadFileName);

                // An existing file with the same name is overwritten, since FileOutputStream
                // truncates it.
                if (!outputFile.exists()){
                    outputFile.createNewFile();
                    Log.e(TAG, "File Created");
                }

                FileOutputStream fos = new FileOutputStream(outputFile);//Get OutputStream for NewFile Location

                byte[] buffer = new byte[1024];//Set buffer type
                int len1;//init length
                // Copies in 1024-byte chunks until read returns -1 at end of stream.
                while ((len1 = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, len1);//Write new file
                }

                //Close all connection after doing task
                fos.close();
                is.close();
            } catch (Exception e) {

                //Read exception if something went wrong
                e.printStackTrace();
                // Marks failure for onPostExecute. Any partly written file stays on disk.
                outputFile = null;
                Log.e(TAG, "Download Error Exception " + e.getMessage());
            }
            return null;
        }
    }
}
