/*
 * Dialog that fills its message view with the text of the privacy asset, read in full and decoded
 * as UTF-8 each time n builds the window. The btn_positive view gets clickListener, which must be
 * assigned from outside.
 */
package app.ui;

import video.download.tube.player.browse.blion.R;

import android.app.Activity;
import android.content.res.AssetManager;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.google.android.gms.internal.ads.ce;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import app.click.ClickHandler;

public final class PrivacyDialog extends ce {
    public View closeButton;
    public ClickHandler clickListener;

    public PrivacyDialog(Activity activity) {
        super(activity);
    }

    @Override
    public final int d() {
        return R.layout.dialog_privacy;
    }

    @Override
    public final int e() {
        return R.style.Dialog_Center;
    }

    @Override
    public final void n(Window window) {
        String contents;
        AssetManager assets = this.a.getAssets();
        try {
            InputStream input = assets.open("privacy");
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            // Reads in 4096-byte chunks until read returns -1 at end of stream, writing only the
            // len bytes each read produced.
            byte[] buffer = new byte[4096];
            while (true) {
                int len = input.read(buffer);
                if (len == -1) {
                    break;
                }
                output.write(buffer, 0, len);
            }
            output.flush();
            byte[] bytes = output.toByteArray();
            output.close();
            input.close();
            // Decoding runs only after all bytes are collected, so a multibyte character split
            // across two chunks still decodes correctly.
            contents = new String(bytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Any exception while opening or reading leaves contents null, and setText receives
            // that null.
            contents = null;
        }
        this.closeButton = window.findViewById(R.id.btn_positive);
        ((TextView) window.findViewById(R.id.tv_message)).setText(contents);
        this.closeButton.setOnClickListener(this.clickListener);
    }
}
