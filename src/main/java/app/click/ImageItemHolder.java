/*
 * Row holder for an HLS download with a thumbnail. bind refreshes the config's thumbPath from its
 * task, then shows sizes, the image and the state icon. updateInfo shows downloaded bytes and a
 * time text built from downloadedProgress, loadImage loads the thumbnail into thumbView through
 * Glide, and updateState switches the icon and overlay by state code. updateInfo and updateState
 * read only the bound item and views, so they can run again after bind.
 */
package app.click;

import video.download.tube.player.browse.blion.R;

import app.ads.OwnerHolder;
import app.downloadengine.DownloadConfig;
import app.downloadengine.DownloadTask;
import app.downloadengine.HlsDownloadTask;
import app.imagecache.CacheStrategy;
import app.imageoptions.ImageOptions;
import app.imageutil.ImageLoadSupport;
import base.ItemModelBase;

import app.util.FileUtils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.internal.play_billing.n0_2;

import eddy.base.common.ImageViewTarget;

public final class ImageItemHolder extends AbstractItemHolder {
    public View overlayView;
    public ImageView toggleIcon;
    public ImageView actionIcon;
    public ProgressBar progressBar;
    public OwnerHolder ownerHolder;
    public View rootView;
    public TextView titleView;
    public View moreButton;
    public ImageView thumbView;
    public TextView stateView;
    public TextView sizeView;

    public ImageItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final void bind(ItemModelBase model) {
        this.item = (DownloadEntry) model;
        this.titleView.setText(this.item.task.name);
        DownloadConfig config = this.item.task;
        // thumbPath is rewritten from the task on every bind, so loadImage below uses the task's
        // current path rather than an older stored one.
        config.thumbPath = config.task.getThumbPath();
        this.updateInfo();
        this.loadImage(this.item.task.thumbPath);
        this.updateState(this.item.task.task.getState());
    }

    public final void updateInfo() {
        DownloadTask task = this.item.task.task;
        // Only HLS tasks update the texts. For any other task type, the size and state views keep
        // their earlier text.
        if (task instanceof HlsDownloadTask) {
            HlsDownloadTask hlsTask = (HlsDownloadTask) task;
            long downloadedBytes = hlsTask.downloadedBytes;
            float downloadedProgress = hlsTask.downloadedProgress;
            this.sizeView.setText(FileUtils.formatSize(downloadedBytes));
            // downloadedProgress is multiplied by 1000 before formatTime. For example, 12.5
            // becomes 12500, and the int cast drops any smaller fraction.
            this.stateView.setText(FileUtils.formatTime((int) (downloadedProgress * 1000.0F)));
        }
    }

    public final void updateState(int state) {
        ImageView play = this.actionIcon;
        ImageView icon = this.toggleIcon;
        View button = this.moreButton;
        View info = this.overlayView;
        View loading = this.progressBar;
        // 1001 and 1002 differ only in the toggle icon. 1003 shows the spinner and hides the
        // button and overlay, but leaves the toggle and action icons as they were. Any other code
        // changes nothing.
        if (state == 1001) {
            loading.setVisibility(View.GONE);
            info.setVisibility(View.VISIBLE);
            button.setVisibility(View.VISIBLE);
            icon.setImageResource(R.drawable.ic_state_downloading);
            play.setVisibility(View.VISIBLE);
        } else if (state == 1002) {
            loading.setVisibility(View.GONE);
            info.setVisibility(View.VISIBLE);
            button.setVisibility(View.VISIBLE);
            icon.setImageResource(R.drawable.ic_state_paused);
            play.setVisibility(View.VISIBLE);
        } else if (state == 1003) {
            loading.setVisibility(View.VISIBLE);
            button.setVisibility(View.INVISIBLE);
            info.setVisibility(View.INVISIBLE);
        }

    }

    public final void loadImage(String path) {
        ImageView target = this.thumbView;
        // An empty or null path clears both the bitmap and the drawable, so no earlier thumbnail
        // remains in the view.
        if (TextUtils.isEmpty(path)) {
            target.setImageBitmap(null);
            target.setImageDrawable(null);
        } else {
            Context context = target.getContext();
            // A load into a finishing Activity is skipped, and the view keeps its previous image.
            if (context instanceof Activity && ((Activity) context).isFinishing()) {
                return;
            }

            // The ImageOptions with the standard cache strategy are created on first use and kept
            // in a static field, so later loads reuse the same instance.
            if (n0_2.b == null) {
                n0_2.b = (ImageOptions) new ImageOptions().withCacheStrategy(CacheStrategy.STANDARD);
            }

            ImageLoadSupport.checkNotNull(context,
                    "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
            com.bumptech.glide.m_2 requestManager = com.bumptech.glide.b_2.a(context).e.b(context);
            com.bumptech.glide.k_2 request = new com.bumptech.glide.k_2(requestManager.a, requestManager, Drawable.class, requestManager.b).v(path).a(n0_2.b);
            request.u(new ImageViewTarget(target), null, request, ImageLoadSupport.mainExecutor);
        }

    }
}
