/*
 * Turns touches on the player into seeking, brightness and volume changes, and shows or hides the
 * controls on a tap. onTouchEvent keeps the down point; once movement passes touchSlop it picks
 * gesture mode 3 (seek), 1 (brightness) or 2 (volume). Further moves update an on-screen
 * indicator, and release clears it and, for a seek, sends message 4 with the target to the
 * player's handler. play, pause, stop and showBuffering set the play icon and buffering view; a
 * 4000 ms hideRunnable on handler is kept pending only while playing with controls shown. The
 * event listener is cast to PlayerControlBridge to reach the VideoPlayer, so it must be of that
 * type.
 */
package app.player;

import video.download.tube.player.browse.blion.R;

import android.content.ContentResolver;
import android.content.Context;
import android.os.Handler;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.core.PlayerControlBridge;
import eddy.base.common.BaseActivity;
import eddy.base.media.VideoIndicator;
import eddy.base.media.VideoProgress;

public final class GestureControlView extends FrameLayout {
	public long position;
	public long duration;
	public View controlsTop;
	public View gestureIndicator;
	public ImageView playButton;
	public ImageView muteButton;
	public View rightPanel;
	public View gestureIcon;
	public VideoIndicator gestureProgress;
	public boolean seekDisabled;
	public boolean swipeStarted;
	public int gestureMode;
	public float startBrightness;
	public int startVolume;
	public boolean controlsVisible;
	public boolean paused;
	public Handler handler;
	public androidx.activity.SwitchRunnable hideRunnable;
	public TextView durationView;
	public TextView currentTimeView;
	public VideoProgress progressBar;
	public float downX;
	public GestureEventListener eventListener;
	public float downY;
	public BaseActivity activity;
	public View bufferingView;
	public View bottomPanel;
	public TextView seekPreview;
	public int volume;
	public int maxVolume;
	public int touchSlop;
	public PlaybackSpeed speed;
	public TextView speedLabel;
	public TextView videoTitle;
	public View speedPanel;
	public View speedPanelMask;
	public View backView;
	public ImageView rightIcon;
	public boolean gestureEnabled;
	public TextView speed1View;
	public TextView speed125View;
	public TextView speed175View;
	public TextView speed2View;
	public TextView speed075View;
	public TextView speed05View;
	public long seekTarget;

	public GestureControlView(Context context) {
		super(context);
	}

	public static String formatTime(int millis) {
		StringBuffer buffer = new StringBuffer();
		// Example: 3723000 ms gives hours 1, minutes 2, seconds 3, written as "1:02:03"; under an
		// hour the hour field is left out, so 65000 ms gives "01:05".
		int hours = millis / (60 * 60 * 1000);
		int minutes;
		int seconds;
		if (hours > 0) {
			buffer.append(hours);
			buffer.append(':');
		}
		minutes = (millis % (60 * 60 * 1000)) / (60 * 1000);
		if (minutes < 10) {
			buffer.append(0);
			buffer.append(minutes);
			buffer.append(':');
		} else {
			buffer.append(minutes);
			buffer.append(':');
		}
		seconds = ((millis % (60 * 1000)) / 1000);
		if (seconds < 10) {
			buffer.append(0);
		}
		buffer.append(seconds);
		return buffer.toString();
	}

	/**
	 * Auto-hide is scheduled only while playing. The speed panel is hidden right away either way.
	 */
	public final void hideSpeedPanel() {
		if (!paused) {
			handler.postDelayed(hideRunnable, 4000);
		}
		speedPanel.setVisibility(GONE);
	}

	public final void showBuffering() {
		bufferingView.setVisibility(VISIBLE);
		playButton.setVisibility(GONE);
	}

	public final void stop() {
		// Returns to the idle look: controls shown, speed back to 1X, progress and times zeroed,
		// paused. Every pending post on handler is cleared so no hide fires later.
		bufferingView.setVisibility(GONE);
		controlsTop.setVisibility(VISIBLE);
		rightPanel.setVisibility(VISIBLE);
		playButton.setVisibility(VISIBLE);
		playButton.setImageResource(R.mipmap.ic_play);
		speedPanel.setVisibility(GONE);
		setSpeed(PlaybackSpeed.S1X);
		progressBar.setMajor(0f);
		progressBar.setMinor(0f);
		currentTimeView.setText("00:00");
		durationView.setText("00:00");
		paused = true;
		controlsVisible = true;
		handler.removeCallbacksAndMessages(null);
	}

	public final void pause() {
		paused = true;
		bufferingView.setVisibility(GONE);
		playButton.setImageResource(R.mipmap.ic_play);
		if (controlsVisible) {
			playButton.setVisibility(VISIBLE);
		}
		// While paused the controls stay up, so the pending auto-hide is cancelled.
		handler.removeCallbacks(hideRunnable);
	}

	public final void play() {
		final Runnable toHide = hideRunnable;
		final Handler control = handler;
		paused = false;
		bufferingView.setVisibility(GONE);
		playButton.setImageResource(R.mipmap.ic_pause);
		if (controlsVisible) {
			playButton.setVisibility(VISIBLE);
			// The old hide is removed before posting so only one timer is pending and it counts
			// 4000 ms from now.
			control.removeCallbacks(toHide);
			control.postDelayed(toHide, 4000);
		}
	}

	@Override
	public final void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Pending posts on handler are dropped so the hide runnable does not touch views after
		// detaching.
		handler.removeCallbacksAndMessages(null);
	}

	// Horizontal swipe seeks; vertical swipe sets brightness on the left half and volume on the right half.
	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		final int action = event.getAction();
		switch (action) {
			case MotionEvent.ACTION_DOWN: {
				// The down point is the origin for the slop test; it is moved to the swipe start
				// point later so gesture deltas count from there.
				downX = event.getX();
				downY = event.getY();
				break;
			}
			case MotionEvent.ACTION_MOVE: {
				if (seekDisabled || !gestureEnabled) {
					break;
				}
				if (!swipeStarted) {
					float deltaX = event.getX() - downX;
					float deltaY = event.getY() - downY;
					// Example: with touchSlop 24, a move of 10 across and 30 down starts a
					// vertical swipe. If both axes pass, the horizontal branch wins.
					if (Math.abs(deltaX) >= touchSlop || Math.abs(deltaY) >= touchSlop) {
						swipeStarted = true;
						if (Math.abs(deltaX) >= touchSlop) {
							if (eventListener != null && bufferingView.getVisibility() == GONE) {
								// The player's controller gets the media player's position and
								// duration, or zero without a player. The seek starts only when
								// this view's own position and duration are both above zero.
								final VideoPlayer player = ((PlayerControlBridge) eventListener).player;
								if (player.mediaPlayer != null) {
									player.controller.position = player.mediaPlayer.getCurrentPosition();
									player.controller.duration = player.mediaPlayer.getDuration();
								} else {
									player.controller.position = 0;
									player.controller.duration = 0;
								}
								if (position > 0 && duration > 0) {
									gestureMode = 3;
									seekPreview.setVisibility(VISIBLE);
									seekPreview.setText(formatTime((int)position)+" / "+ formatTime((int)duration));
									playButton.setVisibility(GONE);
									break;
								}
							}
							// When a seek cannot start, further moves are ignored until the touch
							// ends and the flag is reset.
							seekDisabled = true;
						} else {
							playButton.setVisibility(GONE);
							if (downX < getWidth()/2f) {
								gestureMode = 1;
								gestureIndicator.setVisibility(VISIBLE);
								gestureIcon.setBackgroundResource(R.mipmap.ic_brightness);
								try {
									final float brightness = activity.getWindow().getAttributes().screenBrightness;
									// A window brightness of -1 follows the system setting. It is
									// mapped to -2, and the system value from 0 to 255 is read
									// instead: 128 gives 128 / 255 = 0.502.
									startBrightness = brightness == -1 ? -2 : brightness;
								} catch (Exception e) {
									startBrightness = -2;
								}
								if (startBrightness == -2) {
									final ContentResolver contentResolver = activity.getContentResolver();
									int brightness;
									try {
										brightness = Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS);
									} catch (Exception e) {
										brightness = 0;
									}
									startBrightness = brightness / 255f;
								}
								gestureProgress.setProgress(startBrightness);
							} else {
								gestureMode = 2;
								gestureIndicator.setVisibility(VISIBLE);
								gestureIcon.setBackgroundResource(R.mipmap.ic_volume_on);
								startVolume = volume;
								// The indicator starts at the last volume given through setVolume,
								// as a share of maxVolume.
								final float volumeProgress = (float) startVolume / maxVolume;
								gestureProgress.setProgress(volumeProgress);
							}
						}
						// Deltas for the rest of the swipe are measured from the point where it
						// was recognized.
						downX = event.getX();
						downY = event.getY();
					} else {
						break;
					}
				} else {
					switch (gestureMode) {
						case 1: {
							float deltaY = event.getY() - downY;
							if (deltaY < 0 || deltaY > 0) {
								// Each touchSlop of upward travel adds 0.05. Example: touchSlop 24
								// and 120 px up give startBrightness + 0.25, clamped to 0..1, and
								// written to the window.
								float progress = startBrightness + (-deltaY / touchSlop) * 0.05f;
								if (progress < 0) {
									progress = 0;
								} else if (progress > 1) {
									progress = 1;
								}
								gestureProgress.setProgress(progress);
								if (progress < 0 || progress > 1) {
									break;
								}
								try {
									WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
									layoutParams.screenBrightness = progress;
									activity.getWindow().setAttributes(layoutParams);
									break;
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
							break;
						}
						case 2: {
							final float deltaY = event.getY() - downY;
							if (deltaY < 0 || deltaY > 0) {
								// One volume step per touchSlop of upward travel, truncated.
								// Example: 50 px up with touchSlop 24 adds 2, clamped to
								// 0..maxVolume.
								int newVolume = startVolume + (int) (-deltaY / touchSlop);
								if (newVolume < 0) {
									newVolume = 0;
								} else if (newVolume > maxVolume) {
									newVolume = maxVolume;
								}
								final float progress = (float) newVolume / maxVolume;
								gestureProgress.setProgress(progress);
								if (eventListener != null) {
									final VideoPlayer player = ((PlayerControlBridge) eventListener).player;
									if (player.mediaPlayer != null) {
										player.volume = newVolume;
										player.controller.setVolume(newVolume);
										float vol = player.volume / 50f;
										player.mediaPlayer.setVolume(vol, vol);
										// Reaching zero shows the muted icon on the controller;
										// any other value clears it.
										if (player.volume == 0) {
											player.controller.setMute(true);
											break;
										}
										player.controller.setMute(false);
										break;
									}
								}
							}
							break;
						}
						case 3: {
							float deltaX = event.getX() - downX;
							if (deltaX < 0 || deltaX > 0) {
								// Each touchSlop / 12 pixels is one second. Example: touchSlop 24
								// gives 2 px per second, so 100 px right from 60000 ms targets
								// 110000 ms, clamped to 0..duration.
								long newTime = (long) (deltaX / (touchSlop/12f) * 1000) + position;
								seekTarget = newTime;
								if (newTime < 0) {
									seekTarget = 0;
								} else if (newTime > duration) {
									seekTarget = duration;
								}
								seekPreview.setText(formatTime((int)seekTarget)+" / "+ formatTime((int)duration));
							}
							break;
						}
					}
				}
				break;
			}
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL: {
				int state;
				// Only a tap without a swipe toggles the controls; a cancel never does.
				if (action == MotionEvent.ACTION_UP && !swipeStarted) {
					final Runnable toHide = hideRunnable;
					final Handler control = handler;
					// Hiding cancels the auto-hide. Showing keeps the play button off while
					// buffering and restarts auto-hide only when playing and not buffering.
					if (controlsVisible) {
						controlsVisible = false;
						controlsTop.setVisibility(GONE);
						rightPanel.setVisibility(GONE);
						playButton.setVisibility(GONE);
						control.removeCallbacks(toHide);
					} else {
						controlsVisible = true;
						controlsTop.setVisibility(VISIBLE);
						rightPanel.setVisibility(VISIBLE);
						playButton.setVisibility(VISIBLE);
						if (bufferingView.getVisibility() == VISIBLE) {
							playButton.setVisibility(GONE);
						}
						control.removeCallbacks(toHide);
						if (!paused && bufferingView.getVisibility() != View.VISIBLE) {
							control.postDelayed(toHide, 4000);
						}
					}
				}
				// End of a brightness or volume swipe: the indicator goes and the play button
				// returns if the controls are up.
				if ((state = gestureMode) == 1 || state == 2) {
					gestureIndicator.setVisibility(GONE);
					if (controlsVisible) {
						playButton.setVisibility(VISIBLE);
					}
				} else if (state == 3) {
					seekPreview.setVisibility(GONE);
					if (eventListener != null) {
						final long target = seekTarget;
						final VideoPlayer player = ((PlayerControlBridge) eventListener).player;
						if (player.mediaPlayer != null) {
							player.controller.showBuffering();
							// Any queued seek message is removed first, so only the latest target,
							// passed as an int argument, is handled.
							player.handler.removeMessages(4);
							player.handler.obtainMessage(4, (int) target).sendToTarget();
						}
					}

				}
				// The gesture state is reset so the next touch starts a new slop test.
				gestureMode = 0;
				seekDisabled = false;
				swipeStarted = false;
				return true;
			}
			default:
				return true;
		}
		return true;
	}

	public void setDuration(long duration) {
		durationView.setText(formatTime((int)duration));
	}

	public void setEventListener(GestureEventListener eventListener) {
		this.eventListener = eventListener;
	}

	public void setMute(boolean muted) {
		if (muted) {
			muteButton.setImageResource(R.mipmap.ic_volume_off);
		} else {
			muteButton.setImageResource(R.mipmap.ic_volume_on);
		}
	}

	public void setSpeed(PlaybackSpeed speed) {
		final int defaultColor = 0xFFCFCFCF;
		final int selectedColor = 0xFF0B84FE;
		// Repeating the current speed does nothing. Otherwise every option is greyed and only the
		// chosen one is highlighted, with its label. A still-null speed always differs.
		if (this.speed != speed) {
			this.speed = speed;
			speed075View.setTextColor(defaultColor);
			speed05View.setTextColor(defaultColor);
			speed1View.setTextColor(defaultColor);
			speed125View.setTextColor(defaultColor);
			speed175View.setTextColor(defaultColor);
			speed2View.setTextColor(defaultColor);
			if (speed == PlaybackSpeed.S1X) {
				speedLabel.setText("1X");
				speed1View.setTextColor(selectedColor);
			} else if (speed == PlaybackSpeed.S125X) {
				speedLabel.setText("1.25X");
				speed125View.setTextColor(selectedColor);
			} else if (speed == PlaybackSpeed.S175X) {
				speedLabel.setText("1.75X");
				speed175View.setTextColor(selectedColor);
			} else if (speed == PlaybackSpeed.S2X) {
				speedLabel.setText("2X");
				speed2View.setTextColor(selectedColor);
			} else if (speed == PlaybackSpeed.S075X) {
				speedLabel.setText("0.75X");
				speed075View.setTextColor(selectedColor);
			} else if (speed == PlaybackSpeed.S05X) {
				speedLabel.setText("0.5X");
				speed05View.setTextColor(selectedColor);
			}
		}
	}

	public void setTime(long time) {
		currentTimeView.setText(formatTime((int)time));
	}

	public void setVideoTitle(String title) {
		videoTitle.setText(title);
	}

	public void setVolume(int volume) {
		// Only stored; it is read when the next volume swipe starts.
		this.volume = volume;
	}
}
