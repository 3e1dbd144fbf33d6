/*
 * Serves as the picture selector's ImageEngine, loading every image with Glide. getInstance lazily
 * creates one shared instance, checking it again inside a class lock so that concurrent first
 * calls build only one. Each method starts a Glide request bound to the given Context and writes
 * the result into the views it was passed. Folder covers and grid thumbnails get fixed,
 * center-cropped sizes with a placeholder, while the preview method sends each bitmap either to a
 * zoomable long-image view or to a normal ImageView. loadAsGifImage is an extra method outside the
 * engine interface that forces GIF decoding.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.ddjs.zqcg.R;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

public class ImageLoader implements ImageEngine {

    public static ImageLoader instance;

    /**
     * The first null check skips the lock once an instance exists. The second check, inside the
     * lock, stops a thread that waited on the lock from creating a second instance.
     */
    public static ImageLoader getInstance() {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }

    public void loadAsGifImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // asGif makes Glide decode the source as an animated GIF instead of a static image.
        Glide.with(context).asGif().load(url).into(imageView);
    }

    @Override
    public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // The request size is 180 by 180 and sizeMultiplier halves it, so the bitmap is decoded at
        // about 90 by 90 pixels, center-cropped and then drawn with rounded corners.
        Glide.with(context).asBitmap().load(url)
                .override(180, 180)
                .centerCrop()
                .sizeMultiplier(0.5f)
                .apply(new RequestOptions().placeholder(R.drawable.picture_image_placeholder)).into(new BitmapImageViewTarget(imageView) {
            // Corners are rounded with radius 8 pixels, so the result is a rounded rectangle.
            @Override
            public void setResource(Bitmap resource) {
                // Wraps the bitmap in a drawable so the corner radius can be applied before the
                // view receives it.
                RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                roundedBitmapDrawable.setCornerRadius(8);
                imageView.setImageDrawable(roundedBitmapDrawable);
            }
        });
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // No size override is given, so Glide sizes the image to the ImageView.
        Glide.with(context)
                .load(url)
                .into(imageView);
    }

    /**
     * Each bitmap goes into exactly one of the two views: longImageView when isLongImg returns true for
     * its width and height, imageView otherwise. callback may be null, so every hook checks it.
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url,
                  @NonNull ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        Glide.with(context).asBitmap().load(url).into(new ImageViewTarget<Bitmap>(imageView) {
                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                        if (callback != null) {
                            callback.onShowLoading();
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // A failure also hides the loading indicator, so it never stays up after
                        // an error.
                        super.onLoadFailed(errorDrawable);
                        if (callback != null) {
                            callback.onHideLoading();
                        }
                    }

                    @Override
                    public void setResource(@Nullable Bitmap resource) {
                        // This runs before the null check, so callback.onHideLoading() fires even
                        // when no bitmap arrives.
                        if (callback != null) {
                            callback.onHideLoading();
                        }
                        if (resource != null) {
                            // The bitmap's own width and height decide which view is used, so an
                            // image counts as long only after it has been decoded.
                            boolean isLongImage = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                            // Setting the visibility of both views hides whichever one an earlier
                            // image may have left visible.
                            longImageView.setVisibility(isLongImage ? View.VISIBLE : View.GONE);
                            imageView.setVisibility(isLongImage ? View.GONE : View.VISIBLE);
                            if (isLongImage) {
                                // The long-image view gets quick scale and zoom enabled, a 100 ms
                                // double-tap zoom and a center-crop minimum scale before the image
                                // is set.
                                longImageView.setQuickScaleEnabled(true);
                                longImageView.setZoomEnabled(true);
                                longImageView.setDoubleTapZoomDuration(100);
                                longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                                longImageView.setDoubleTapZoomDpi(2);
                                // The image is set from the already decoded bitmap, together with
                                // an ImageViewState that has scale 0, center point (0, 0) and
                                // orientation 0.
                                longImageView.setImage(ImageSource.cachedBitmap(resource),
                                        new ImageViewState(0, new PointF(0, 0), SubsamplingScaleImageView.ORIENTATION_0));
                            } else {
                                imageView.setImageBitmap(resource);
                            }
                        }
                    }
                });
    }

    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Grid cells use a fixed 200 by 200 center crop without a size multiplier and show the
        // placeholder until the image arrives.
        Glide.with(context).load(url)
                .override(200, 200)
                .centerCrop()
                .apply(new RequestOptions().placeholder(R.drawable.picture_image_placeholder))
                .into(imageView);
    }

}
