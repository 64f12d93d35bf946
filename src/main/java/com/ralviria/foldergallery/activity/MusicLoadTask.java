/*
 * Loads the songs off the main thread behind a progress dialog, then fills the editor's list.
 * doInBackground picks the first song as the selection, or sets the path "record" when the list is
 * empty. onPostExecute runs on the UI thread; it builds the list and controls only when a real
 * song was picked, and otherwise shows a toast.
 */
package com.ralviria.foldergallery.activity;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.ralviria.foldergallery.model.ItemChangeListener;

public final class MusicLoadTask extends AsyncTask {

    /**
     * Created in onPreExecute and dismissed in onPostExecute, so it is only valid between those
     * two calls.
     */
    ProgressDialog progressDialog;
    final SongEditActivity activity;

    public MusicLoadTask(SongEditActivity activity) {
        this.activity = activity;
    }

    @Override
    protected final Object doInBackground(Object... objects) {
        activity.songList = SongEditActivity.loadSongs(activity);
        if (activity.songList.size() > 0) {
            activity.selectedMusic = (ItemChangeListener) activity.songList.get(0);
            activity.selectedPath = activity.selectedMusic.path;
        } else {
            activity.selectedPath = "record";
        }
        return null;
    }

    @Override
    protected final void onPostExecute(Object result) {
        super.onPostExecute(result);
        progressDialog.dismiss();
        // "record" is set only when the list is empty, so the else branch shows the no-music
        // toast.
        if (!activity.selectedPath.equals("record")) {
            SongEditActivity.setupSongList(activity);
            SongEditActivity.setupSongControls(activity);
            activity.supportInvalidateOptionsMenu();
        } else if (activity.songList.size() == 0) {
            Toast.makeText(activity.getApplicationContext(), "No Music found in device\nPlease add music in sdCard", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(activity);
        progressDialog.setTitle("Please wait");
        progressDialog.setMessage("Loading music...");
        progressDialog.show();
    }
}
