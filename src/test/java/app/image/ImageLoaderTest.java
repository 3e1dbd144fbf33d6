/*
 * Robolectric tests that give ImageLoader image files written to a temporary folder and check what
 * it puts into an ImageView or a SubsamplingScaleImageView. Glide decodes off the main thread and
 * hands results back through the main looper. Each test therefore starts a load and polls with
 * waitFor, which idles the looper and sleeps between checks. Native graphics mode gives bitmaps
 * real pixels, so the written PNGs decode and getPixel returns the written colour. The
 * four-argument loadImage reports start and end through a callback that records "show" and "hide".
 */
package app.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageLoaderTest {

    /** A 1x1 GIF: header, two-colour palette, one frame, trailer. */
    private static final byte[] GIF = {'G', 'I', 'F', '8', '9', 'a', 1, 0, 1, 0, (byte) 0x80, 0, 0,
            0, 0, 0, (byte) 0xff, (byte) 0xff, (byte) 0xff, 0x2c, 0, 0, 0, 0, 1, 0, 1, 0, 0, 2, 2,
            0x44, 1, 0, 0x3b};

    /**
     * Deletes every written file after each test.
     */
    @Rule public TemporaryFolder folder = new TemporaryFolder();

    private final Context context = RuntimeEnvironment.getApplication();
    private final ImageLoader loader = ImageLoader.getInstance();
    /**
     * Callback reports in the order they arrive; loadEnded reads this list.
     */
    private final List<String> heard = new ArrayList<>();
    private final OnImageCompleteCallback callback = new OnImageCompleteCallback() {
        @Override public void onShowLoading() {
            heard.add("show");
        }

        @Override public void onHideLoading() {
            heard.add("hide");
        }
    };

    @After public void tearDown() {
        // Clears the Glide singleton and its caches, so one test's loads do not carry into the
        // next.
        Glide.tearDown();
    }

    private ImageView imageView() {
        ImageView view = new ImageView(context);
        // An unattached view has no measured size, so Glide falls back on these layout params when
        // a load sets no size of its own.
        view.setLayoutParams(new ViewGroup.LayoutParams(100, 100));
        return view;
    }

    private String png(int width, int height, int color) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = folder.newFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 is ignored and every pixel keeps the written
            // colour.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Allows at most 500 rounds of about 10 ms plus the idle. A load that never ends therefore
        // fails the assertion after roughly five seconds.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            // Delivers the results Glide has posted to the main looper; the sleep gives Glide's
            // worker threads time to decode.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private boolean loadEnded() {
        // True once a "hide" follows the first "show". For example, ["show","hide"] gives 1 > 0,
        // while ["hide","show"] gives 0 > 1 and a lone "show" gives -1 > 0, both false.
        return heard.contains("show") && heard.lastIndexOf("hide") > heard.indexOf("show");
    }

    private static Bitmap bitmapOf(ImageView view) {
        // Casts without a check, so a drawable that is not a BitmapDrawable throws
        // ClassCastException.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    @Test public void loadAsGifImageShowsGifDrawable() throws Exception {
        File gif = folder.newFile("a.gif");
        Files.write(gif.toPath(), GIF);
        ImageView view = imageView();
        loader.loadAsGifImage(context, gif.getPath(), view);
        waitFor(() -> view.getDrawable() instanceof GifDrawable);
    }

    @Test public void loadImageShowsDecodedImage() throws Exception {
        ImageView view = imageView();
        loader.loadImage(context, png(50, 50, Color.RED), view);
        waitFor(() -> view.getDrawable() instanceof BitmapDrawable);
        // Reads a pixel inside the image; with native graphics it is the written red.
        assertEquals(Color.RED, bitmapOf(view).getPixel(10, 10));
    }

    @Test public void loadGridImageShowsPlaceholderThenCroppedImage() throws Exception {
        ImageView view = imageView();
        loader.loadGridImage(context, png(400, 300, Color.BLUE), view);
        // Read before any waiting, so the placeholder must be set synchronously by the call.
        Drawable placeholder = view.getDrawable();
        assertNotNull(placeholder);
        waitFor(() -> view.getDrawable() != placeholder);
        // The 400 x 300 source ends up 200 x 200, matching neither the source nor the 100 px view.
        // Both the square crop and the size therefore come from loadGridImage.
        assertEquals(200, bitmapOf(view).getWidth());
        assertEquals(200, bitmapOf(view).getHeight());
    }

    @Test public void loadFolderImageShowsRoundedHalfSizeImage() throws Exception {
        ImageView view = imageView();
        loader.loadFolderImage(context, png(300, 300, Color.GREEN), view);
        waitFor(() -> view.getDrawable() instanceof RoundedBitmapDrawable);
        RoundedBitmapDrawable drawable = (RoundedBitmapDrawable) view.getDrawable();
        // The 8 px radius and the 90 px side come from loadFolderImage, since the source is 300 px
        // and the view 100 px.
        assertEquals(8f, drawable.getCornerRadius(), 0f);
        assertEquals(90, drawable.getBitmap().getWidth());
        assertEquals(90, drawable.getBitmap().getHeight());
    }

    @Test public void loadImageShowsTallImageInLongView() throws Exception {
        ImageView view = imageView();
        SubsamplingScaleImageView longView = new SubsamplingScaleImageView(context);
        // 100 x 5000 is the tall case; the same width at 100 x 100 goes to the ImageView in the
        // next test.
        loader.loadImage(context, png(100, 5000, Color.RED), view, longView, callback);
        waitFor(this::loadEnded);
        assertEquals(View.VISIBLE, longView.getVisibility());
        assertEquals(View.GONE, view.getVisibility());
        // getSHeight is the source height, 5000, so the long view received the whole image.
        assertEquals(5000, longView.getSHeight());
    }

    @Test public void ordinaryImageGoesToImageViewAndMissingFileChangesNothing() throws Exception {
        ImageView view = imageView();
        SubsamplingScaleImageView longView = new SubsamplingScaleImageView(context);
        loader.loadImage(context, png(100, 100, Color.RED), view, longView, callback);
        waitFor(this::loadEnded);
        assertEquals(View.GONE, longView.getVisibility());
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals(Color.RED, bitmapOf(view).getPixel(10, 10));

        // The shared list is emptied so that loadEnded judges only the second load.
        heard.clear();
        ImageView missingView = imageView();
        SubsamplingScaleImageView missingLongView = new SubsamplingScaleImageView(context);
        loader.loadImage(context, new File(folder.getRoot(), "none.png").getPath(), missingView,
                missingLongView, callback);
        waitFor(this::loadEnded);
        assertEquals("hide", heard.get(heard.size() - 1));
        // A missing file leaves both views as they were built: visible, with no drawable and a
        // source height of 0.
        assertEquals(View.VISIBLE, missingView.getVisibility());
        assertEquals(View.VISIBLE, missingLongView.getVisibility());
        assertNull(missingView.getDrawable());
        assertEquals(0, missingLongView.getSHeight());
    }
}
