package com.ralviria.foldergallery;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Environment;

import com.ralviria.foldergallery.data.ImageData;
import com.ralviria.foldergallery.model.ItemChangeListener;
import com.slideshow.effects.themes.TransitionTheme;
import com.videolib.libffmpeg.FfmpegTempStorage;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;

/**
 * The app's shared state: device images by folder, the selection, the music and the frame timing.
 */
public class MyApplication extends Application {
    /** Transition frames drawn between two images. */
    private static final int TRANSITION_FRAMES = 21;

    /**
     * Set in onCreate, so getInstance returns null until Application.onCreate has run.
     */
    private static MyApplication instance;

    /** Frames shown for each image, without the transition frames. */
    public static int frameCount = 30;
    /** Seconds each frame is shown: 2 s per image by default, see setImageDuration. */
    public static float frameDuration = 2.0f / (frameCount + TRANSITION_FRAMES);

    /** True while the picker adds to an existing selection instead of starting one. */
    public static boolean isEditMode;
    /** True while the start and end title frames are in selectedImages. */
    public static boolean pendingFrameReset;
    public static boolean startFrameAdded;
    public static boolean endFrameAdded;
    public static boolean showStartFrame;
    public static boolean showEndFrame;
    public static boolean startFrameSaved;
    public static boolean endFrameSaved;
    /** The order of the images changed, so the frames must be made again. */
    public static boolean dataChanged;
    public static boolean isImagesCleared;

    /** The images the video is made of, in order. */
    public final ArrayList<ImageData> selectedImages = new ArrayList<>();
    /** Every image refreshMedia found, in scan order. */
    public final ArrayList<ImageData> cachedItems = new ArrayList<>();
    /** Names of the folders holding images. */
    public ArrayList<String> itemList = new ArrayList<>();
    /** The images of each folder, by folder name. */
    public HashMap<String, ArrayList<ImageData>> itemMap = new HashMap<>();
    public int selectedIndex = -1;

    public ItemChangeListener selectedMusic;
    /** The user's own song (ThemeInfo number 1000). */
    public ItemChangeListener customMusic;
    public boolean isMusicChanged;
    /** The first preview plays ThemeInfo.Music1. */
    public boolean isFirstTimeTheme = true;
    public boolean isPaused;
    public boolean backFromTitle;
    public boolean resetRequested;
    public TransitionTheme transition = TransitionTheme.Shine;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The instance is set before this call, so getInstance is already non-null for anything it
        // reaches.
        FfmpegTempStorage.init(this);
    }

    /** Whether a service of the given class is running. */
    public static boolean isServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for every entry. On Android 8.0 and later the list holds only
        // this app's own services.
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Scans the Pictures and DCIM folders of external storage for jpg, jpeg and png files and
     * rebuilds itemList, itemMap and cachedItems.
     */
    public void refreshMedia() {
        // itemList and itemMap become new objects, while cachedItems is emptied in place because
        // it is final. Anything holding the old list or map keeps the old contents.
        itemList = new ArrayList<>();
        itemMap = new HashMap<>();
        cachedItems.clear();
        // Pictures is scanned before DCIM. Folders with the same name in both, such as two
        // "Camera" folders, end up under one key in itemMap.
        scan(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        scan(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM));
    }

    private void scan(File dir) {
        // Null when the folder is missing or can't be read; such a folder is skipped.
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        // Sorted by path, so folders and images come in path order within each directory.
        Arrays.sort(files);
        for (File file : files) {
            String name = file.getName();
            // Locale.US keeps the extension check the same on every device locale.
            String lower = name.toLowerCase(Locale.US);
            // A hidden folder is not descended into, and a hidden file is not listed.
            if (name.startsWith(".")) {
                continue;
            }
            if (file.isDirectory()) {
                // Images in a subfolder are filed under the subfolder's own name, not under the
                // name of the folder above it.
                scan(file);
            } else if (lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".png")) {
                ImageData image = new ImageData();
                image.imagePath = file.getAbsolutePath();
                // Only the name of the image's own folder is kept, not its full path.
                image.folderName = dir.getName();
                ArrayList<ImageData> folder = itemMap.get(image.folderName);
                if (folder == null) {
                    folder = new ArrayList<>();
                    itemMap.put(image.folderName, folder);
                    // Each folder name is added once, in the order it is first found.
                    itemList.add(image.folderName);
                }
                folder.add(image);
                cachedItems.add(image);
            }
        }
    }

    /** Sets the chosen music; null clears it. */
    public void setMusic(ItemChangeListener music) {
        selectedMusic = music;
    }

    /**
     * Sets how long one image lasts. An image shows frameCount frames and is followed by
     * TRANSITION_FRAMES transition frames, so frameDuration = seconds / (frameCount + 21):
     * 2 s with 30 frames gives 2/51 s a frame.
     */
    public void setImageDuration(float seconds) {
        frameDuration = seconds / (frameCount + TRANSITION_FRAMES);
    }

    /**
     * Restores the seconds per image on reset: the "zoom 2.0" of the reset is the default of
     * 2 s per image, the only value it can mean since nothing reads a zoom.
     */
    public void setZoom(float seconds) {
        setImageDuration(seconds);
    }

    /** Name of the current transition, handed to the frame service. */
    public String getSelectedTheme() {
        return transition.toString();
    }

    /** Removes the image at index from the selection, if there is one. */
    public void removeImageAt(int index) {
        if (index >= 0 && index < selectedImages.size()) {
            // An index out of range is ignored without any error.
            selectedImages.remove(index);
        }
    }
}
