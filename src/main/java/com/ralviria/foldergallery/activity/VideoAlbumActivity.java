/*
 * Lists each file in the video folder by name and opens VideoPlayActivity with the tapped row's
 * position. The create button opens the image selection. Back returns to the launcher when the
 * intent says a video was just made.
 */
package com.ralviria.foldergallery.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.hd.music.video.maker.R;
import com.ralviria.foldergallery.model.MediaItem;
import com.videolib.libffmpeg.FfmpegTempStorage;
import com.videolib.libffmpeg.Util;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Lists the made videos by name; a tap plays one, and the button starts a new video.
 */
public class VideoAlbumActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_album);
        // The names keep listVideos' order, so a row's position is that video's index in the
        // sorted list.
        ArrayList<String> names = new ArrayList<>();
        for (MediaItem video : listVideos())
            names.add(Util.getFileName(video.path));
        ListView list = (ListView) findViewById(R.id.videoList);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(this);
        findViewById(R.id.btnCreateNew).setOnClickListener(new OpenImageSelectionClickListener(this));
    }

    /** The files in the video folder, sorted by name. */
    static ArrayList<MediaItem> listVideos() {
        ArrayList<MediaItem> videos = new ArrayList<>();
        File[] files = FfmpegTempStorage.videoDirectory.listFiles();
        // File order compares the pathnames, so within one folder this is name order.
        Arrays.sort(files);
        for (File file : files) {
            MediaItem video = new MediaItem();
            video.path = file.getAbsolutePath();
            videos.add(video);
        }
        return videos;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only the index is passed, so the player has to list the same folder in the same order.
        startActivity(new Intent(this, VideoPlayActivity.class).putExtra("position", position));
    }

    /** After a new video, Back goes to the home screen and closes that video's screens. */
    @Override
    public void onBackPressed() {
        if (getIntent().getBooleanExtra("EXTRA_FROM_VIDEO", false)) {
            // CLEAR_TOP closes the screens above a launcher already in the stack, and SINGLE_TOP
            // reuses that launcher.
            startActivity(new Intent(this, LauncherActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
            // Finishing closes the album even when no launcher sits below it to clear.
            finish();
        } else {
            super.onBackPressed();
        }
    }
}
