package fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import adclient.AdListener;
import adclient.AdRequestData;

import ads.BannerView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.c_2;

import video.download.tube.player.browse.blion.R;

/**
 * The banner ad strip of the main screen. The container stays hidden until a banner loads; the
 * ads SDK here never fills, so it stays hidden and empty.
 */
public class AdBannerFragment extends Fragment implements AdListener {
    public FrameLayout bannerContainer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fgt_ad_banner, container, false);
        bannerContainer = root.findViewById(R.id.ad_banner_container);
        // Subscribers and users with ads turned off get no banner.
        if (!c_2.j() && c_2.h()) {
            BannerView banner = new BannerView(inflater.getContext(), this);
            bannerContainer.addView(banner);
            banner.controller.load(new AdRequestData());
        }
        return root;
    }

    @Override
    public void onAdFailedToLoad(int code) {
        Log.w("AdBannerFragment", "Banner failed to load: " + code);
        if (bannerContainer != null) {
            bannerContainer.removeAllViews();
            bannerContainer.setVisibility(View.GONE);
        }
    }
}
