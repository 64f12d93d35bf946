package com.ralviria.foldergallery.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.hd.music.video.maker.R;
import com.ralviria.foldergallery.MyApplication;
import com.ralviria.foldergallery.adapter.FilterListAdapter;
import com.ralviria.foldergallery.data.ImageData;
import com.rtugeek.android.colorseekbar.ColorSeekBar;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Text and filter editor for one image of the selection, opened from ImageEditActivity with the
 * image's index in the extra "index". Save puts the edited image in the selection in its place.
 */
public class ImageEditorActivity extends AppCompatActivity implements View.OnClickListener {
    /** [0] the original image, [1..11] the filtered versions (FilterGenerateTask). */
    public static List<Bitmap> filterBitmaps = new ArrayList<>();

    public int currentMode;
    public TextView selectedTextView;
    /** Holds the texts; sized to the photo's view, over which it lies. */
    public View canvasView;
    public View measuredView;
    public View sourceView;
    public RecyclerView.Adapter filterAdapter;
    public EditText textInput;
    /** The colour bar. */
    public View textPanel;
    /** The filter list. */
    public View mainPanel;
    public View toolsPanel;
    public View doneButton;

    int index;
    ImageView photoView;
    InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_editor);
        // Defaults to 0 when the extra is missing. The index must be in range for
        // selectedImages.get below.
        index = getIntent().getIntExtra("index", 0);
        photoView = (ImageView) findViewById(R.id.imgEditorPhoto);
        measuredView = sourceView = photoView;
        canvasView = findViewById(R.id.editorCanvas);
        textInput = (EditText) findViewById(R.id.editorTextInput);
        mainPanel = findViewById(R.id.editorFilterList);
        textPanel = findViewById(R.id.editorColorBar);
        toolsPanel = findViewById(R.id.editorTools);
        doneButton = findViewById(R.id.btnEditorDone);

        // The photo is decoded at most about 1024 pixels a side, as twelve versions of it are kept.
        String path = MyApplication.getInstance().selectedImages.get(index).imagePath;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // Integer division: a 4000x3000 photo gives 4000/1024 = 3. The decoder rounds this down to
        // a power of two, 2, and decodes 2000x1500. Photos under 2048 pixels a side are decoded at
        // full size.
        options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / 1024);
        options.inJustDecodeBounds = false;
        Bitmap photo = BitmapFactory.decodeFile(path, options);
        photoView.setImageBitmap(photo);
        // Posted, so the canvas is sized after the photo view has been laid out.
        photoView.post(new EditorResizeToMeasuredRunnable(this));

        // Previews of an earlier photo are not shown while this one's are made.
        filterBitmaps.clear();
        filterAdapter = new FilterListAdapter(this);
        ((RecyclerView) mainPanel).setAdapter(filterAdapter);
        new FilterGenerateTask(this).execute(new Bitmap[]{photo});

        textInput.setOnEditorActionListener(new TextInputActionListener(this));
        ((ColorSeekBar) textPanel).setOnColorChangeListener(new EditorColorListener(this));
        findViewById(R.id.btnEditorText).setOnClickListener(this);
        doneButton.setOnClickListener(this);
        updateToolbar();

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admob_full_id));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new EditorAdListener(this));
    }

    /** The text tool opens the text input and the colour bar; Done goes back to the filters. */
    @Override
    public void onClick(View view) {
        boolean text = view.getId() == R.id.btnEditorText;
        if (text) {
            textInput.setVisibility(View.VISIBLE);
            textInput.requestFocus();
            textInput.post(new ShowKeyboardRunnable(this));
        } else {
            closeInput(textInput);
            textInput.setVisibility(View.GONE);
            selectedTextView = null;
        }
        textPanel.setVisibility(text ? View.VISIBLE : View.GONE);
        mainPanel.setVisibility(text ? View.GONE : View.VISIBLE);
        // The Done button shows as selected while the text tool is open.
        doneButton.setSelected(text);
        updateToolbar();
    }

    /** Puts filter version n (0 the original) on the canvas. */
    public void selectFilter(int n) {
        // Throws if version n has not been generated yet.
        photoView.setImageBitmap(filterBitmaps.get(n));
        sourceView.post(new EditorResizeToViewRunnable(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_editor, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_save) {
            // Records that Save was chosen; clearMode resets it to 0.
            currentMode = R.id.menu_save;
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                clearMode();
            }
        }
        // Save is handled above, but the call still falls through to super.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Save: draws the photo as shown (with its filter) and the texts over it into an image file,
     * which takes the photo's place in the selection, and returns to the arrange screen.
     */
    public void clearMode() {
        currentMode = 0;
        // The output has the text canvas's size, and that size must be non-zero.
        Bitmap bitmap = Bitmap.createBitmap(canvasView.getWidth(), canvasView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Photo first, then the texts over it. Both draw from the bitmap's top-left corner, so the
        // texts line up only while the canvas sits exactly over the photo.
        sourceView.draw(canvas);
        canvasView.draw(canvas);
        // The millisecond time gives each save its own file, so earlier edits are kept.
        File file = new File(getExternalFilesDir("edited"), "image_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG has no alpha channel.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
            // A new item, as the old one may also be in the picker's lists.
            ImageData image = new ImageData();
            image.imagePath = file.getAbsolutePath();
            // Replaced in place, so the image keeps its position in the order. The new item has no
            // folderName.
            MyApplication.getInstance().selectedImages.set(index, image);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setResult(RESULT_OK);
        finish();
    }

    /** Reloads the interstitial. */
    public static void afterAdClosed(ImageEditorActivity activity) {
        activity.interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /** Hides the keyboard for the given view. */
    public void closeInput(View view) {
        view.post(new HideKeyboardRunnable(this, view));
    }

    /** Adds a text view with the given text to the canvas; tapping it selects it. */
    public static void addTextItem(ImageEditorActivity activity, String text) {
        TextView textView = new TextView(activity);
        textView.setText(text);
        textView.setTextSize(32);
        textView.setTextColor(Color.WHITE);
        textView.setOnClickListener(new TextViewSelectListener(activity));
        ((FrameLayout) activity.canvasView).addView(textView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** Titles the screen after the open tool. */
    public void updateToolbar() {
        setTitle(textPanel.getVisibility() == View.VISIBLE ? R.string.st_text : R.string.st_filters);
    }
}
