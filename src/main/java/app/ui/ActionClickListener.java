/*
 * Routes each click to one of nine handlers chosen by kind. Kinds 0 through 8 each cast target to
 * a fixed type, and any other kind treats it as a GestureControlView. The handlers reach through
 * the target's fields and listener chain into activities, players and dialogs, so a listener built
 * with a mismatched kind and target only fails when clicked. Several branches do nothing when a
 * listener or callback is unset. Play and pause act by queuing handler messages rather than
 * calling the player directly.
 */
package app.ui;

import video.download.tube.player.browse.blion.R;

import app.actions.CloseAction;
import app.bridge.LiveControlBridge;
import app.browse.holder.BrowserCallbackImpl;
import app.browse.holder.CommandBus;
import app.browse.holder.DownloadItem;
import app.click.ClickHandler;
import app.click.DownloadItemHolder;
import app.click.TaskItem;
import app.click.TaskItemHolder;
import app.core.DialogController;
import app.core.PlayerControlBridge;
import app.download.KeyValueFlag;
import app.download2.DownloadDbHelper;
import app.util.FileUtils;
import app.handlers.GeneralAdapter;
import app.main.handlers.AcyPlayerCallback;
import app.main.handlers.MainListener;
import app.menu.MenuItemEntry;
import app.player.ControlEventListener;
import app.player.ControlOverlay;
import app.player.GestureControlView;
import app.player.GestureEventListener;
import app.player.PlaybackSpeed;
import app.player.PlayerCallback;
import app.player.PlayerControls;
import app.player.PlayerControlsListener;
import app.player.PlayerEventListener;
import app.player.PlayerListener;
import app.player.VideoPlayer;
import app.prompt.ExitPrompt;
import tabs.TabHolder;
import app.toolbar.ExpandedViewPresenter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import eddy.base.common.BaseActivity;

import eddy.base.media.CLAudioPlayer;

import video.download.tube.player.browse.blion.layer.BrowserManager;
import video.download.tube.player.browse.blion.primary.AcyLivePlayer;
import video.download.tube.player.browse.blion.primary.AcyMain;
import video.download.tube.player.browse.blion.primary.AcyPlayer;

// Shared click listener; its kind selects which type of target handles the click.
public final class ActionClickListener implements View.OnClickListener {
    /**
     * The kind fixes which type target is cast to; a target of any other type throws
     * ClassCastException on click.
     */
    public final int kind;
    public final Object target;

    public ActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        // menuItem starts null, so case 6 ends as a no-op when the toolbar has no presenter.
        MenuItemEntry menuItem = null;
        switch (kind) {
            case 0: {
                // Row click in a ListDialog built with a GeneralAdapter listener. A dialog without
                // a listener ignores the click.
                ItemViewHolder holder = (ItemViewHolder) this.target;
                ListDialog dialog = holder.dialog;
                GeneralAdapter adapter = (GeneralAdapter) dialog.listener;
                if (adapter != null) {
                    KeyValueFlag item = holder.item;
                    // adapter.kind 2 means the ClickHandler's target is a DownloadItemHolder, and
                    // every other kind expects a TaskItemHolder. Apart from that holder type, both
                    // branches do the same work.
                    switch (adapter.kind) {
                        case 2: {
                            ClickHandler handler = (ClickHandler) adapter.secondary;
                            TaskItem task = (TaskItem) adapter.primary;
                            dialog.h();
                            // Single selection: every entry in the task's list is cleared, then
                            // the clicked one is set. For example, with B enabled among A, B and
                            // C, clicking C leaves only C enabled.
                            for (int i = 0; i < task.item.items.size(); i++) {
                                ((KeyValueFlag) task.item.items.get(i)).enabled = false;
                            }
                            // The clicked entry's key then becomes the holder's size text.
                            item.enabled = true;
                            ((DownloadItemHolder) handler.target).sizeView.setText(item.key);
                            break;
                        }
                        default: {
                            ClickHandler handler = (ClickHandler) adapter.secondary;
                            TaskItem task = (TaskItem) adapter.primary;
                            dialog.h();
                            for (int i = 0; i < task.item.items.size(); i++) {
                                ((KeyValueFlag) task.item.items.get(i)).enabled = false;
                            }
                            item.enabled = true;
                            ((TaskItemHolder) handler.target).sizeView.setText(item.key);
                            break;
                        }
                    }
                }
                return;
            }
            // One-argument MessageDialog2. Its confirmButton (the btn_negative view) only calls
            // h(), while its closeButton (the btn_positive view) starts the download flow.
            case 1: {
                MessageDialog2 messageDialog = (MessageDialog2) this.target;
                if (view == messageDialog.confirmButton) {
                    messageDialog.h();
                } else if (view == messageDialog.closeButton) {
                    // DownloadItem here is the imported app.browse.holder.DownloadItem, not
                    // app.ui.DownloadItem, because a single-type import shadows a class of the
                    // same package. A dialog without a callback ignores the close button.
                    DownloadItem request = (DownloadItem) messageDialog.callback;
                    if (request != null) {
                        BrowserCallbackImpl browserCallback = request.callback;
                        messageDialog.h();
                        // When g() is true and f on the manager's context returns 2, a second
                        // dialog is shown instead and nothing is inserted here. That dialog
                        // carries the mobile_data_warning text and a TabHolder of kind 6 that
                        // wraps the request.
                        if (com.bumptech.glide.c_2.g()) {
                            BrowserManager manager = browserCallback.manager;
                            if (com.bumptech.glide.c_2.f(manager.context) == 2) {
                                MessageDialog2 dialog = new MessageDialog2((Activity) manager.context, new TabHolder(6, request));
                                dialog.setMessage(manager.context.getString(R.string.mobile_data_warning));
                                dialog.t();
                                return;
                            }
                        }
                        // The downloads page must exist before the row is written, to start it
                        // on the add command.
                        AcyMain.showDownloadListFragment((AcyMain) browserCallback.manager.context);
                        int category = FileUtils.categoryOf("unknow");
                        DownloadDbHelper db = DownloadDbHelper.getInstance();
                        String url = request.url;
                        String title = request.title;
                        String fileName = request.fileName;
                        String mimeType = request.mimeType;
                        long length = request.length;
                        // The key is derived from the same values that go into the row: 106,
                        // category, url, fileName and length.
                        int downloadId = db.insertDownload(106, 2001, category, url, title, fileName, mimeType, length, FileUtils.buildKey(106, category, url, fileName, length), 1, null);
                        // A result of -1 means no row was inserted. In that case no command is
                        // sent, so nothing is queued for download.
                        if (downloadId != -1) {
                            Bundle b = new Bundle();
                            // The new row id travels under the key "id" with the
                            // cmd_bus_add_download command.
                            b.putInt("id", downloadId);
                            CommandBus.sendCommand(browserCallback.manager.context, "cmd_bus_add_download", b);
                        }
                    }
                }
                return;
            }
            case 2: {
                ExitPrompt prompt = (ExitPrompt) this.target;
                // prompt.activity is used without a null check, so it must be set before this
                // click.
                prompt.state = 2;
                prompt.activity.finish();
                return;
            }
            case 3: {
                com.google.android.material.datepicker.j_2 picker = (com.google.android.material.datepicker.j_2) this.target;
                int mode = picker.e;
                // Calls h with the other of the two values 1 and 2. Any other value of e leaves
                // the picker untouched.
                if (mode == 2) {
                    picker.h(1);
                } else if (mode == 1) {
                    picker.h(2);
                }
                return;
            }
            case 4: {
                DialogController controller = (DialogController) this.target;
                // obtainMessage sets what to 1 and obj to the controller's dialog. sendToTarget
                // only queues the message, so the handler processes it later on its own looper,
                // not inside this click.
                controller.handler.obtainMessage(1, controller.dialog).sendToTarget();
                return;
            }
            case 5:
                ((CloseAction) this.target).close();
                return;
            case 6: {
                // M may be null, and so may its expandedItem. In either case the click does
                // nothing.
                ExpandedViewPresenter presenter = ((Toolbar) this.target).M;
                if (presenter != null) {
                    menuItem = presenter.expandedItem;
                }
                if (menuItem != null) {
                    menuItem.collapseActionView();
                }
                return;
            }
            case 7: {
                PlayerControls controls = (PlayerControls) this.target;
                // Both buttons reach the audio player through listener cast to f_2, whose b must
                // be a CLAudioPlayer.
                PlayerControlsListener listener = controls.listener;
                if (listener != null) {
                    if (view == controls.controlsView) {
                        // player.PlayerListener is a separate type from the imported
                        // app.player.PlayerListener.
                        player.PlayerListener playerListener = ((CLAudioPlayer) ((com.bumptech.glide.f_2) listener).b).listener;
                        if (playerListener != null) {
                            AcyMain acyMain = ((MainListener) playerListener).activity;
                            CLAudioPlayer audioPlayer = acyMain.audioPlayer;
                            audioPlayer.mediaTitle = null;
                            // Removing before sending leaves a single freshly queued message 5,
                            // however often the button is tapped.
                            audioPlayer.handler.removeMessages(5);
                            audioPlayer.handler.sendEmptyMessage(5);
                            acyMain.audioPlayer.setVisibility(View.GONE);
                        }
                    } else if (view == controls.playPauseButton) {
                        CLAudioPlayer player = (CLAudioPlayer) ((com.bumptech.glide.f_2) listener).b;
                        // State 1 queues message 1, but only when a mediaUri is set. With a media
                        // player, state 3 queues 2 and state 4 queues 3. Any other state, or state
                        // 3 or 4 without a media player, does nothing.
                        int state = player.playState;
                        if (state == 1) {
                            if (player.mediaUri != null) {
                                player.handler.removeMessages(1);
                                player.handler.sendEmptyMessage(1);
                            }
                        } else if (player.mediaPlayer != null) {
                            if (state == 3) {
                                player.handler.removeMessages(2);
                                player.handler.sendEmptyMessage(2);
                            } else if (state == 4) {
                                player.handler.removeMessages(3);
                                player.handler.sendEmptyMessage(3);
                            }
                        }
                    }
                }
                return;
            }
            case 8: {
                ControlOverlay overlay = (ControlOverlay) this.target;
                // A click on the overlay itself toggles the panels. The bottom panel follows the
                // top panel, except for a stream only, which has none.
                if (view == overlay) {
                    // Only GONE counts as hidden, so an INVISIBLE top panel is treated as shown
                    // and is set to GONE.
                    if (overlay.topPanel.getVisibility() == View.GONE) {
                        overlay.topPanel.setVisibility(View.VISIBLE);
                        if (!overlay.streamOnly) {
                            overlay.bottomPanel.setVisibility(View.VISIBLE);
                        }
                    } else {
                        overlay.topPanel.setVisibility(View.GONE);
                        if (!overlay.streamOnly) {
                            overlay.bottomPanel.setVisibility(View.GONE);
                        }
                    }
                } else {
                    ControlEventListener eventListener = overlay.eventListener;
                    if (eventListener != null) {
                        // The three buttons need a LiveControlBridge whose player's listener is an
                        // AcyPlayerCallback for an AcyLivePlayer.
                        if (view == overlay.backButton) {
                            PlayerListener playerListener = ((LiveControlBridge) eventListener).player.listener;
                            if (playerListener != null) {
                                ((AcyLivePlayer) ((AcyPlayerCallback) playerListener).activity).finish();
                            }
                        } else if (view == overlay.playPauseButton) {
                            PlayerListener playerListener = ((LiveControlBridge) eventListener).player.listener;
                            if (playerListener != null) {
                                AcyPlayerCallback callback = (AcyPlayerCallback) playerListener;
                                // Flips downloadTask.paused. updatePlayIcon receives the new
                                // running state: true when resuming, false when pausing.
                                if (!((AcyLivePlayer) callback.activity).downloadTask.paused) {
                                    ((AcyLivePlayer) callback.activity).downloadTask.paused = true;
                                    ((AcyLivePlayer) callback.activity).playerView.updatePlayIcon(false);
                                } else {
                                    ((AcyLivePlayer) callback.activity).downloadTask.paused = false;
                                    ((AcyLivePlayer) callback.activity).playerView.updatePlayIcon(true);
                                }
                            }
                        } else if (view == overlay.settingsButton) {
                            PlayerListener playerListener = ((LiveControlBridge) eventListener).player.listener;
                            if (playerListener != null) {
                                AcyLivePlayer livePlayer = (AcyLivePlayer) ((AcyPlayerCallback) playerListener).activity;
                                // The recording is stopped before the activity finishes.
                                livePlayer.downloadTask.stop();
                                livePlayer.finish();
                            }
                        }
                    }
                }
                return;
            }
            default: {
                // Every kind outside 0 to 8 lands here, so the target must be a
                // GestureControlView.
                GestureControlView gestureView = (GestureControlView) this.target;
                GestureEventListener gestureListener = gestureView.eventListener;
                if (gestureListener != null) {
                    if (view == gestureView.backView) {
                        PlayerCallback callback = ((PlayerControlBridge) gestureListener).player.listener;
                        if (callback != null) {
                            ((AcyPlayer) ((AcyPlayerCallback) callback).activity).finish();
                        }
                    } else if (view == gestureView.playButton) {
                        VideoPlayer player = ((PlayerControlBridge) gestureListener).player;
                        // Uses the same state rules as the audio player in kind 7, but state 1 is
                        // gated on player.uri.
                        int state = player.playState;
                        if (state == 1) {
                            if (player.uri != null) {
                                player.handler.removeMessages(1);
                                player.handler.sendEmptyMessage(1);
                            }
                        } else if (player.mediaPlayer != null) {
                            if (state == 3) {
                                player.handler.removeMessages(2);
                                player.handler.sendEmptyMessage(2);
                            } else if (state == 4) {
                                player.handler.removeMessages(3);
                                player.handler.sendEmptyMessage(3);
                            }
                        }
                    } else if (view == gestureView.rightIcon) {
                        PlayerCallback callback = ((PlayerControlBridge) gestureListener).player.listener;
                        if (callback != null) {
                            AcyPlayerCallback playerCallback = (AcyPlayerCallback) callback;
                            // handled is set before the orientation request, so it is already true
                            // when the resulting configuration change arrives.
                            playerCallback.handled = true;
                            BaseActivity activity = (AcyPlayer) playerCallback.activity;
                            // 2 is Configuration.ORIENTATION_LANDSCAPE. Landscape therefore
                            // requests 12 (user portrait), and any other orientation requests 11
                            // (user landscape).
                            if (activity.self.getResources().getConfiguration().orientation == 2) {
                                activity.self.setRequestedOrientation(12);
                            } else {
                                activity.self.setRequestedOrientation(11);
                            }
                        }
                    } else if (view == gestureView.muteButton) {
                        VideoPlayer player = ((PlayerControlBridge) gestureListener).player;
                        if (player.mediaPlayer != null) {
                            // The mute toggle keys on a volume of exactly 0. Unmuting restores a
                            // fixed level (30 on the controller, 0.6 on both media player
                            // channels) rather than the earlier volume. Any nonzero volume, such
                            // as 30 or 45, mutes to 0.
                            if (player.volume == 0.0f) {
                                player.controller.setMute(false);
                                player.volume = 30.0f;
                                player.controller.setVolume((int) 30.0f);
                                player.mediaPlayer.setVolume(0.6f, 0.6f);
                            } else {
                                player.controller.setMute(true);
                                player.volume = 0.0f;
                                player.controller.setVolume(0);
                                player.mediaPlayer.setVolume(0.0f, 0.0f);
                            }
                        }
                    } else if (view == gestureView.speedLabel) {
                        // removeCallbacksAndMessages(null) drops every pending callback and
                        // message on the view's handler before the panel is shown.
                        gestureView.handler.removeCallbacksAndMessages(null);
                        gestureView.speedPanel.setVisibility(View.VISIBLE);
                    } else if (view == gestureView.speedPanelMask) {
                        gestureView.hideSpeedPanel();
                    } else if (view == gestureView.speed05View) {
                        // Each speed entry sets its PlaybackSpeed through the bridge and then
                        // hides the panel. The mask click only hides it.
                        PlaybackSpeed speed = PlaybackSpeed.S05X;
                        ((PlayerControlBridge) gestureListener).setSpeed(speed);
                        gestureView.hideSpeedPanel();
                    } else if (view == gestureView.speed075View) {
                        PlaybackSpeed speed = PlaybackSpeed.S075X;
                        ((PlayerControlBridge) gestureListener).setSpeed(speed);
                        gestureView.hideSpeedPanel();
                    } else if (view == gestureView.speed1View) {
                        PlaybackSpeed speed = PlaybackSpeed.S1X;
                        ((PlayerControlBridge) gestureListener).setSpeed(speed);
                        gestureView.hideSpeedPanel();
                    } else if (view == gestureView.speed125View) {
                        PlaybackSpeed speed = PlaybackSpeed.S125X;
                        ((PlayerControlBridge) gestureListener).setSpeed(speed);
                        gestureView.hideSpeedPanel();
                    } else if (view == gestureView.speed175View) {
                        PlaybackSpeed speed = PlaybackSpeed.S175X;
                        ((PlayerControlBridge) gestureListener).setSpeed(speed);
                        gestureView.hideSpeedPanel();
                    } else if (view == gestureView.speed2View) {
                        PlaybackSpeed speed = PlaybackSpeed.S2X;
                        ((PlayerControlBridge) gestureListener).setSpeed(speed);
                        gestureView.hideSpeedPanel();
                    }
                }
                return;
            }
        }
    }
}
