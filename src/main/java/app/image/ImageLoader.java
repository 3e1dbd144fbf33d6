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

import com.ddjs.zqcg.R;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

import g.c.a.h_2;
import g.c.a.m.q.h.c;
import g.c.a.q.f_2;
import g.c.a.q.j.e_2;
import g.h.a.a.r0.b;

/**
 * Shared loader; every method loads url into the given ImageView.
 */
public class ImageLoader implements b {

    public static ImageLoader instance;

    /**
     * Creates the shared instance on first use. The second null check inside the lock stops two
     * threads that both saw null from each creating one.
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

    @Override
    public void a(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        h_2<c> builder = g.c.a.b.s(context).l();
        builder.t0(url);
        builder.q0(imageView);
    }

    @Override
    public void b(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        h_2<Bitmap> builder = g.c.a.b.s(context).j();
        builder.t0(url);
        builder.Q(180, 180)
                .c()
                .Y(0.5f)
                .a(new f_2().R(R.drawable.picture_image_placeholder)).n0(new g.c.a.q.j.b(imageView) {
            // Corners are rounded with radius 8 pixels, so the result is a rounded rectangle, not
            // a circle, whatever the variable name says.
            @Override
            public void o(Bitmap resource) {
                RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                circularBitmapDrawable.setCornerRadius(8);
                imageView.setImageDrawable(circularBitmapDrawable);
            }
        });
    }

    @Override
    public void c(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        g.c.a.b.s(context)
                .q(url)
                .q0(imageView);
    }

    /**
     * Each bitmap goes into exactly one of the two views: longImageView when k returns true for
     * its width and height, imageView otherwise. callback may be null, so every hook checks it.
     */
    @Override
    public void d(@NonNull Context context, @NonNull String url,
                  @NonNull ImageView imageView, SubsamplingScaleImageView longImageView, g.h.a.a.v0.f_2 callback) {
        h_2<Bitmap> builder = g.c.a.b.s(context).j();
        builder.t0(url);
        builder.n0(new e_2<Bitmap>(imageView) {
                    @Override
                    public void d(@Nullable Drawable placeholder) {
                        super.d(placeholder);
                        if (callback != null) {
                            callback.b();
                        }
                    }

                    @Override
                    public void e(@Nullable Drawable errorDrawable) {
                        super.e(errorDrawable);
                        if (callback != null) {
                            callback.a();
                        }
                    }

                    @Override
                    public void o(@Nullable Bitmap resource) {
                        // This runs before the null check, so callback.b() fires even when no
                        // bitmap arrives.
                        if (callback != null) {
                            callback.b();
                        }
                        // A null bitmap leaves both views' visibility and content unchanged.
                        if (resource != null) {
                            boolean eqLongImage = g.h.a.a.d1.h_2.k(resource.getWidth(), resource.getHeight());
                            // longImageView is used for every non-null bitmap, even an ordinary
                            // one, so it must not be null here.
                            longImageView.setVisibility(eqLongImage ? View.VISIBLE : View.GONE);
                            imageView.setVisibility(eqLongImage ? View.GONE : View.VISIBLE);
                            if (eqLongImage) {
                                longImageView.setQuickScaleEnabled(true);
                                longImageView.setZoomEnabled(true);
                                longImageView.setDoubleTapZoomDuration(100);
                                longImageView.setMinimumScaleType(2);
                                longImageView.setDoubleTapZoomDpi(2);
                                longImageView.E0(g.h.a.a.e1.g.e_2.b(resource),
                                        new g.h.a.a.e1.g.f_2(0, new PointF(0, 0), 0));
                            } else {
                                imageView.setImageBitmap(resource);
                            }
                        }
                    }
                });
    }

    @Override
    public void e(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        g.c.a.b.s(context).q(url)
                .Q(200, 200)
                .c()
                .a(new f_2().R(R.drawable.picture_image_placeholder))
                .q0(imageView);
    }

}
