/*
 * Drives a self-rescheduling refresh loop on the main handler with two modes chosen by
 * MyMusic.assetsEnabled. When the flag is false, it rotates the status texts on a clock-based
 * schedule, updates the progress bar from sampling, MIDI playback or a finished save, and redraws
 * the shared CanvasPainter bitmap before pushing it into the image view. When the flag is true, it
 * reports asset pack download progress in the progress bar and a snackbar, and once the packs are
 * ready it resolves their paths and loads the music. Most state lives in static fields of
 * UiHelper, PlayerController, MidiSong, MyRender and CanvasPainter, which this task both reads and
 * writes.
 */
package app.listeners;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import brabelio.midimuse.ChannelMapping;
import brabelio.midimuse.MidiSong;
import brabelio.midimuse.MyApp;
import brabelio.midimuse.MyMusic;
import brabelio.midimuse.MyRender;
import brabelio.midimuse.R;
import brabelio.midimuse.SettingsFragment;

import com.google.android.play.core.assetpacks.AssetPackLocation;
import app.ui.CanvasPainter;
import app.ui.UiHelper;

import com.google.android.material.snackbar.Snackbar;

import java.util.List;

// Periodic UI refresh: shows asset preparation progress while assets are set up,
// otherwise updates the status texts, the progress bar and the plot canvas.
public class RefreshTask implements Runnable {
	/**
	 * Used both as the Activity for system services and toasts and as the holder of the panel
	 * controller, renderer, views and snackbar.
	 */
	public final MyApp app;
	/**
	 * When true, the asset branch skips the pack checks and loads music with no pack paths.
	 */
	public final boolean testing;
	/**
	 * Receives CanvasPainter.bitmap after each refresh that completes a drawing.
	 */
	public final ImageView imageView;
	
	public RefreshTask(MyApp myApp, boolean test, ImageView imgView) {
		app = myApp;
		testing = test;
		imageView = imgView;
	}
	
	@Override
	public void run() {
		// Returns without reposting, so the loop stops until something posts this task again.
		if (UiHelper.currentTitle == null) return;
		
		// Stores the time since lastRewardTime; the main branch uses this value as the clock for
		// the rotating status texts.
		UiHelper.lastShowTime = SystemClock.elapsedRealtime() - UiHelper.lastRewardTime;
		
		Activity activity = app;
		ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = null;
		if (connectivityManager != null) {
			networkInfo = connectivityManager.getActiveNetworkInfo();
		}
		// With no active network the toast appears only when the clock falls in the last 49 ms of
		// each 3550 ms cycle, so it is shown now and then instead of on every refresh.
		if (networkInfo == null || !networkInfo.isConnectedOrConnecting()) {
			if (SystemClock.elapsedRealtime() % 3550 > 3500) {
				UiHelper.showToastCentered(activity, UiHelper.resources.getString(R.string.no_internet), Toast.LENGTH_LONG, 0);
			}
		}
		
		if (!MyMusic.assetsEnabled) {
			PlayerController controller = app.panelController;
			long elapsedMs = UiHelper.lastShowTime;
			// Converts the elapsed time to 100 ms steps within a 60 s cycle; dividing by 10 gives
			// a tick that advances once per second, 0 to 59.
			int progressCycle = ((int) (elapsedMs / 100L)) % 600;
			int progressTick = progressCycle / 10;
			
			// Cycles through three states, one per second: tick 0 gives 0, tick 1 gives 2, tick 2
			// gives 1, tick 3 gives 0 again. All text changes are skipped while checkBusy reports
			// busy, but the dataInfo colour still changes.
			int infoState = progressTick * 2 % 3;
			if (infoState != 0) {
				if (infoState != 1) {
					controller.dataInfo.setTextColor(controller.app.getColor(R.color.colorBlueDiamond));
				} else {
					if (!PlayerController.checkBusy(controller.app, false)) {
						String mappedInstruments = UiHelper.resources.getString(R.string.mapped_inst) + ": " + ChannelMapping.activeMappedCount();
						controller.renderer.titleText.setText(mappedInstruments);
						
						String activeChannels = String.format("Active %s: %s", "Channel(s)", MidiSong.activeChannelCount);
						controller.renderer.infoText.setTextColor(controller.app.getColor(MidiSong.activeChannelCount > 0 ? R.color.colorLime : R.color.colorRed));
						controller.renderer.infoText.setText(activeChannels);
					}
					controller.dataInfo.setTextColor(controller.app.getColor(R.color.colorMagenta));
				}
			} else {
				if (!PlayerController.checkBusy(controller.app, false)) {
					String instrumentName = MyRender.instrumentNames[MyRender.instrumentIndex];
					if (instrumentName != null) {
						controller.renderer.titleText.setText(instrumentName);
					}
					controller.renderer.infoText.setTextColor(controller.app.getColor(R.color.colorMagenta));
					String optionName = MidiSong.presetNames[SettingsFragment.programs[0]];
					if (optionName != null) {
						controller.renderer.infoText.setText(optionName);
					}
				}
				controller.dataInfo.setTextColor(controller.app.getColor(R.color.colorRed));
			}
			
			// Shift binds tighter than the mask, so this is (tick >> 1) & 3: each state lasts two
			// seconds and the four repeat every eight, e.g. tick 5 gives 2.
			int cfgState = progressTick >> 1 & 3;
			if (cfgState == 0) {
				controller.renderer.statusText.setTextColor(controller.app.getColor(R.color.colorBlueDiamond));
				controller.renderer.setSubtitle(MyApp.lastMidiName);
				if (ChannelMapping.activeMappedCount() > 0) {
					// Move the cursor to the next used program that is mapped to another instrument
					for (int i = ChannelMapping.unusedCount; i < ChannelMapping.unusedCount + MidiSong.usedPrograms.length; i++) {
						int ch = i % MidiSong.usedPrograms.length;
						if (MidiSong.usedPrograms[ch] && ch != MyMusic.getMappedInstr(ch)) {
							ChannelMapping.unusedCount = ch;
							break;
						}
					}
					// If the search found no program mapped elsewhere, unusedCount is unchanged
					// and dataInfo keeps its earlier text when that program maps to itself.
					int mappedVal = MyMusic.getMappedInstr(ChannelMapping.unusedCount);
					if (ChannelMapping.unusedCount != mappedVal) {
						String instLine = SettingsFragment.formatPresetLabel(ChannelMapping.unusedCount) + " " + ChannelMapping.mappingLabel(mappedVal);
						controller.dataInfo.setText(instLine);
					}
				}
			} else if (cfgState != 1) {
				// State 3 sets the channel subtitle only for a positive plottedChannel, and both
				// states 2 and 3 fill dataInfo with a length or delay.
				if (cfgState != 2) {
					if (cfgState == 3 && MidiSong.plottedChannel > 0) {
						String chanLine = UiHelper.resources.getString(R.string.plot_chan) + ": " + MidiSong.plottedChannel;
						controller.renderer.statusText.setTextColor(ChannelMapping.colors[MidiSong.plottedChannel]);
						controller.renderer.setSubtitle(chanLine);
					}
					if (MidiSong.startOptionFlags[0]) {
						// The duration is scaled by speed, so at speedPercent 200 a duration of
						// 60000 is shown as 30000.
						controller.dataInfo.setText(String.format("Playback Length: %s", controller.timeFormat.format(PlayerController.midiDuration * 100L / MidiSong.speedPercent)));
					} else {
						// samplingDelayUs is divided by 1000, so 25000 shows as 25 ms.
						controller.dataInfo.setText(String.format("Sampling Delay: %s ms", PlayerController.samplingDelayUs / 1000));
					}
				} else {
					controller.renderer.statusText.setTextColor(controller.app.getColor(R.color.colorMagenta));
					controller.renderer.setSubtitle(SettingsFragment.speedLabel(false));
					if (MidiSong.startOptionFlags[0]) {
						controller.dataInfo.setText(String.format("Normal Length: %s", controller.timeFormat.format(PlayerController.midiDuration)));
					} else {
						controller.dataInfo.setText(String.format("Sampling Length: %s", controller.timeFormat.format(PlayerController.sampleSize)));
					}
				}
			} else {
				// Advances the start point by one on every refresh while this state lasts, so the
				// next pass of state 0 searches from a different program and the displayed mapping
				// rotates.
				ChannelMapping.unusedCount = (ChannelMapping.unusedCount + 1) % MidiSong.usedPrograms.length;
				controller.renderer.statusText.setTextColor(controller.app.getColor(R.color.colorYellow));
				controller.renderer.setSubtitle(PlayerController.keysAdapter.getItem(MidiSong.blankSong.keySignature));
				String dataLine = ChannelMapping.activeMappedCount() > 0 ? (UiHelper.resources.getString(R.string.mapped_inst) + ": " + ChannelMapping.mappedCount) : MidiSong.presetNames[SettingsFragment.programs[1]];
				controller.dataInfo.setText(dataLine);
			}
			
			if (PlayerController.sampling) {
				int pos = MyRender.currentPosition();
				// Position as a share of sampleSize, clamped to 0 through 100; position 2500 of
				// 10000 gives 25.
				int percent = pos * 100 / PlayerController.sampleSize;
				if (percent < 0) percent = 0;
				if (percent > 100) percent = 100;
				app.render.setProgress(percent, pos);
			} else if (PlayerController.isMidiActive()) {
				int percent = MyMusic.midiPlayedPercent();
				// Below 100 percent the bar shows the played time; at 100 it shows the full MIDI
				// duration.
				app.render.setProgress(percent, percent < 100 ? MyMusic.midiPlayedTime() : PlayerController.midiDuration);
				// The player has reached the end of the song or of the render.
				if (PlayerController.midiFinished) {
					// The flags are cleared before stopping playback so that the end is handled on
					// only one refresh.
					PlayerController.midiFinished = false;
					PlayerController.midiPlaying = false;
					app.render.stopPlayback();
				}
			} else if (PlayerController.stopping && PlayerController.saveFinished) {
				app.render.setProgress(100, -1);
				// The MIDI file is written, which ends the save.
				app.render.stopPlayback();
			}
			
			// The mixer slider is hidden once it has been visible for more than 5 seconds after
			// mixerStartTime.
			if ((app.render.slider.getVisibility() == View.VISIBLE) && (SystemClock.elapsedRealtime() - MyApp.mixerStartTime > 5000L)) {
				app.render.hideSlider();
			}
			
			// The counter is post-decremented and only while the message is visible; starting from
			// 3 it compares 3, 2, 1, 0, -1 and hides the message on the fifth refresh.
			if ((app.messageView.getVisibility() == View.VISIBLE) && (CanvasPainter.messageTicksLeft-- < 0)) {
				app.messageView.setVisibility(View.INVISIBLE);
				app.messageView.setText("");
			}
			
			if (MidiSong.gameStage) {
				MyRender render = app.render;
				// drawn stays false until a drawing completes, so an aborted pass leaves the image
				// view unchanged.
				MyRender.drawn = false;
				
				if (!MidiSong.updating) {
					Canvas canvas = CanvasPainter.canvas;
					if (canvas != null) {
						canvas.drawColor(0xFFF8F8FF);
						float rightX = (float) (MyRender.originX + MyRender.viewWidth);
						// The difference is just viewWidth, so this is the view width in ticks;
						// its whole part gives the tick at the right edge and its fraction is kept
						// for the sub-beat part.
						float drawOffset = (rightX - (float) MyRender.originX) / (float) MyRender.pixelsPerUnit;
						int drawInt = (int) drawOffset;
						int tick = MyRender.baseTick + drawInt;
						MidiSong song = MidiSong.currentSong;
						double beatDuration = song.beatLengthAt(tick);
						int measure = song.barAt(tick);
						int beat = 0;
						// The beat comes from the first active tempo mark, in the map's iteration
						// order, starting at or before the tick, counted in its denominator.
						if (song.tempoMarks != null) {
							for (MidiSong.TempoMark mark : song.tempoMarks.values()) {
								int markStart = mark.getStartTick();
								if (markStart <= tick && mark.isActive()) {
									beat = (tick - markStart) % mark.getDenominator();
									break;
								}
							}
						}
						
						// Measure and beat are shown 1-based; with measure 3, beat 0, a beat of
						// 480 and a fraction of 0.5 the text is 00004:01:240.
						MyRender.displayParts[0] = measure + 1;
						MyRender.displayParts[1] = beat + 1;
						MyRender.displayParts[2] = (int) (beatDuration * (drawOffset - (float) drawInt));
						String position = String.format(UiHelper.LOCALE_US, "%05d:%02d:%03d", MyRender.displayParts[0], MyRender.displayParts[1], MyRender.displayParts[2]);
						MyRender.currentTick = song.timeToTickValue(tick) + MyRender.displayParts[2];
						String line1 = position + ", " + MidiEvent.tempoName(song.tempoAt(MyRender.currentTick));
						// Time is divided by the speed, so at speedPercent 50 a frame time of 1000
						// is shown as 2000.
						String line1Right = "\u23f0 " + MidiEvent.formatTime(song.frameAt(MyRender.currentTick) * 100L / MidiSong.speedPercent);
						// Share of the song offset reached, rounded, 0 when offset is not positive
						// and capped at 100 in the text below.
						int percent = song.offset > 0 ? Math.round(((float) MyRender.currentTick * 100.0F) / (float) song.offset) : 0;
						String line2 = (PlayerController.sampleRunning ? " \u23f3" : " \u231b") + Math.min(percent, 100) + "% ";
						// max starts at 0, so negative byte values never count; a peak of 64 is
						// shown as 50 percent and 0 picks the muted icon.
						byte max = 0;
						for (byte channelVelocity : MyRender.velocities) {
							if (max < channelVelocity) max = channelVelocity;
						}
						String line2Right = line2 + (max == 0 ? "\ud83d\udd07 " : "\ud83d\udd09") + (max * 100 / 127) + "%";
						// This packed value is kept when no active tempo mark starts at or before
						// the tick.
						int scale = 262148;
						if (song.tempoMarks != null) {
							for (MidiSong.TempoMark mark : song.tempoMarks.values()) {
								if (mark.getStartTick() <= tick && mark.isActive()) {
									scale = mark.packedScale;
									break;
								}
							}
						}
						MyRender.currentTimeSignature = scale;
						String timeSignatureText = render.timeSignatureLabel(scale);
						// Default used when no mark of kind 89 applies; the label below splits it
						// as value mod 15 minus 7 and value divided by 15, so 7 gives 0 and 0.
						int keySignature = 7;
						if (song.tempoMarks != null) {
							for (MidiSong.TempoMark mark : song.tempoMarks.values()) {
								if (mark.getStartTick() <= tick && mark.getKind() == 89) {
									keySignature = mark.keySignature;
									break;
								}
							}
						}
						MyRender.currentKeySignature = keySignature;
						String line3 = timeSignatureText + ", " + MidiEvent.keySignatureName((byte) (MyRender.currentKeySignature % 15 - 7), MyRender.currentKeySignature / 15);
						// Shows the current velocity only when no sample is running and trackMode
						// is not 0; otherwise it shows the current speed.
						String line3Right = line3 + ", Vel " + (!PlayerController.sampleRunning && MidiSong.trackMode != 0 ? MyRender.currentVelocity : SettingsFragment.currentSpeed());
						CanvasPainter.paint.setTextSize(MyRender.textSize);
						CanvasPainter.setColor(Color.RED);
						CanvasPainter.drawText(UiHelper.padding, MyRender.textY, -1, 0, line1);
						CanvasPainter.setColor(Color.MAGENTA);
						CanvasPainter.drawText(CanvasPainter.offset.x, MyRender.textY, 1, 0, line1Right);
						CanvasPainter.drawText(CanvasPainter.offset.x, MyRender.textY, -1, 0, line2Right);
						CanvasPainter.setColor(Color.BLUE);
						// Alternate between the file name and the velocity line every few seconds
						boolean showFile = (SystemClock.elapsedRealtime() & 4096L) > 0L;
						String line2Text = song.title;
						if (showFile && line2Text != null) {
							// Each table entry whose first element, preceded by a dot, ends the
							// upper-cased title removes the last extension from the title.
							for (String[] suffix : MyApp.mimeTypeTable) {
								String extFilter = "." + suffix[0];
								if (line2Text.toUpperCase().endsWith(extFilter)) {
									line2Text = line2Text.substring(0, line2Text.lastIndexOf('.'));
								}
							}
							// Appends the speed-scaled length of the whole song, taken at
							// song.offset.
							line2Text = line2Text + " " + MidiEvent.formatTime(song.frameAt(song.offset) * 100L / MidiSong.speedPercent);
							float xLeft = CanvasPainter.origin.x - UiHelper.padding;
							float rowY = MyRender.textY;
							float alignX = CanvasPainter.origin.x / 4.0F;
							TextPaint paint = new TextPaint(CanvasPainter.paint);
							// The name is cut to a quarter of origin.x, then drawn right-aligned
							// at origin.x minus the padding; subtracting the bounds' centre from
							// the row height centres the text vertically on that row.
							String ellipsized = TextUtils.ellipsize(line2Text, paint, alignX, TextUtils.TruncateAt.END).toString();
							paint.setTextAlign(Paint.Align.RIGHT);
							paint.getTextBounds(ellipsized, 0, ellipsized.length(), CanvasPainter.textBounds);
							float adjustY = rowY - CanvasPainter.textBounds.centerY();
							paint.setColor(CanvasPainter.color);
							paint.setStyle(Paint.Style.FILL);
							CanvasPainter.canvas.drawText(ellipsized, xLeft, adjustY, paint);
						} else {
							CanvasPainter.drawText(CanvasPainter.origin.x - UiHelper.padding, MyRender.textY, 1, 0, line3Right);
						}
						List<MidiSong.Track> tracks = song.tracks;
						// The first layout always runs; the second replaces trackBottom only when
						// trackMode is not 1 or a sample is running.
						int bottom = render.layoutTracks(true, MyRender.trackLayoutStart, tracks);
						// trackBottom is set from the first layout before the second runs, in case
						// the second layout reads it.
						MyRender.trackBottom = bottom;
						if (MidiSong.trackMode != 1 || PlayerController.sampleRunning)
							bottom = render.layoutTracks(false, MyRender.trackLayoutStartAlt, tracks);
						MyRender.trackBottom = bottom;
						if (MidiSong.editCursor) {
							// The cursor band reaches 1.25 times textY on each side of the right
							// edge and spans the tracks vertically; bit 9 of the clock switches
							// its colour every 512 ms.
							int margin = Math.round((float) MyRender.textY * 1.25F);
							int rightEdge = MyRender.originX + MyRender.viewWidth;
							CanvasPainter.clipRects[21] = new Rect(rightEdge - margin, MyRender.trackTop, rightEdge + margin, MyRender.trackBottom);
							boolean intense = (SystemClock.elapsedRealtime() & 512L) > 0L;
							Rect rect = CanvasPainter.clipRects[21];
							int bgColor = intense ? 0x2F000000 : 0x28FF0000;
							CanvasPainter.paint.setColor(bgColor);
							CanvasPainter.paint.setStrokeWidth(1.0F);
							CanvasPainter.paint.setStyle(Paint.Style.FILL);
							CanvasPainter.canvas.drawRect((float) rect.left, (float) rect.top, (float) rect.right, (float) rect.bottom, CanvasPainter.paint);
						}
						if (MidiSong.trackMode == 1) {
							int[] labelIds = MidiSong.bassMode ? MyRender.altLabelIds : MyRender.labelIds;
							for (int row = 0; row < labelIds.length; row++) {
								TextView label = render.app.findViewById(labelIds[row]);
								if (label != null) {
									// Each label row counts up from baseNote, 7 lower in bass
									// mode; flagF shows the plain number instead of a note name.
									int labelValue = MyRender.baseNote - (MidiSong.bassMode ? 7 : 0) + row;
									String labelText = MidiSong.flagF ? String.valueOf(labelValue) : MidiEvent.noteName(MidiSong.currentSong.keySignature, labelValue);
									label.setText(labelText);
								}
							}
						}
						MyRender.drawn = true;
					}
				}
			} else {
				MyRender render = app.render;
				// Plotting runs only with a canvas, a height of at least topMargin, and either
				// checkBusy true or the settings dialog open.
				MyRender.drawn = false;
				
				if (CanvasPainter.canvas != null && render.height >= MyRender.topMargin
						&& (PlayerController.checkBusy(render.app, false) || SettingsFragment.dialogShown)) {
					if (CanvasPainter.canvas != null) {
						CanvasPainter.canvas.drawColor(Color.BLACK);
					}
					
					CanvasPainter.canvas.save();
					// Clipping keeps the lines out of the top margin and the matching bottom band;
					// save and restore keep the clip from affecting later drawing.
					CanvasPainter.canvas.clipRect(0, MyRender.topMargin, CanvasPainter.origin.x, render.height - MyRender.topMargin);
					// Ticks are scaled so that 4096 of them span the plot
					float scale = (MyRender.flipped ? CanvasPainter.origin.x : render.height) / 4096.0F;
					// Lane 0 is plotted while sampling, lanes 1 to 16 for tracks with a program
					// while MIDI is active and plotChannel is on, lane 17 in view mode, and lane
					// 18 while the dialog is shown.
					for (int laneIndex = 0; laneIndex <= 18; laneIndex++) {
						boolean left = laneIndex == 0;
						boolean right = laneIndex == 17;
						boolean viewMode = PlayerController.sampling && MyRender.plotSampler;
						boolean dialog = laneIndex == 18;
						int cursor;
						if (laneIndex > 0 && laneIndex < 17) {
							MidiSong.Track track = MidiSong.currentSong.trackAt(laneIndex);
							if (!PlayerController.isMidiActive() || !MyRender.plotChannel || !track.hasProgram()) {
								continue;
							}
							cursor = MyRender.trackTick;
						} else {
							if (left && !PlayerController.sampling || right && !viewMode || dialog && !SettingsFragment.dialogShown) {
								continue;
							}
							// Outside sampling, the cursor for lanes 0, 17 and 18 follows the live
							// position; while sampling it keeps the last stored value.
							if (!PlayerController.sampling) {
								MyRender.cursorTick = MyRender.currentPosition();
							}
							cursor = MyRender.cursorTick;
						}
						boolean selected = laneIndex == MidiSong.plottedChannel;
						boolean hasVisibleStroke = left || selected || right || dialog;
						// Highlight priority: the dialog lane for 3 seconds after a launch, then
						// lane 17 in view mode, otherwise the lane selected by plottedChannel.
						boolean dialogRecent = SettingsFragment.dialogShown && SystemClock.elapsedRealtime() - SettingsFragment.lastLaunch < 3000L;
						boolean highlighted = right;
						if (dialogRecent) {
							highlighted = dialog;
						} else if (!viewMode) {
							highlighted = selected;
						}
						
						// The colour's alpha is masked to full, 0xAF or 0x3F, with widths 6, 3 and
						// 1 dp; a track lane gets the middle level only when it is the plotted
						// channel.
						int lineColor = ChannelMapping.colors[laneIndex] & (highlighted ? 0xFFFFFFFF : hasVisibleStroke ? 0xAFFFFFFF : 0x3FFFFFFF);
						CanvasPainter.setStrokeWidthDp(highlighted ? 6 : hasVisibleStroke ? 3 : 1);
						int[] values = MyRender.noteData[laneIndex];
						int[] ticks = MyRender.noteTimes[laneIndex];
						int count = MyRender.noteCounts[laneIndex];
						// Walks from the newest point backwards, drawing each segment between
						// point i and i-1, so the arrays must hold count + 1 entries.
						for (int i = count; i > 0; i--) {
							// Distance from the cursor back to the point; the loop stops at the
							// first point farther than the view height.
							int x1 = Math.round((cursor - ticks[i]) * scale);
							if (x1 > render.height) break;
							int x2 = Math.round((cursor - ticks[i - 1]) * scale);
							// The upper bits of each value give the note coordinate; the whole
							// value is passed to the marker.
							int noteX = values[i] >> 8;
							int noteX2 = values[i - 1] >> 8;
							CanvasPainter.setColor(lineColor);
							if (MyRender.flipped) {
								CanvasPainter.drawLineInt(x1, noteX, x2, noteX2);
							} else {
								CanvasPainter.drawLineInt(noteX, x1, noteX2, x2);
							}
							// Markers go on the highlighted lane only: the newest point once, then
							// the older end of every segment.
							if (highlighted) {
								if (i == count) MyRender.drawMarker(values[i], noteX, x1);
								MyRender.drawMarker(values[i - 1], noteX2, x2);
							}
						}
					}
					CanvasPainter.canvas.restore();
					MyRender.drawn = true;
				}
			}
			
			if (MyRender.drawn) {
				// The image view gets the bitmap only after a full drawing, in either branch.
				imageView.setImageBitmap(CanvasPainter.bitmap);
			}
			// The main view refreshes every 100 ms; the asset branch below reposts every 20 ms.
			UiHelper.mainHandler.postDelayed(this, 100L);
		} else {
			// This path loads with no pack paths and does not check whether packs are ready.
			if (testing) {
				Log.e("brabelio_log", "Asset folders have been uploaded for testing purpose");
				app.midiMusic.load(app.panelController, null);
				app.updateTitle();
			} else if (UiHelper.arePacksReady()) {
				app.render.setProgress(100, -1);
				if (app.snackbar != null) {
					app.snackbar.dismiss();
					app.snackbar = null;
				}
				// packPaths matches packNames by index; a missing or unlocated pack leaves a null
				// entry, and no pack names leaves the whole array null.
				String[] packPaths = null;
				if (MidiSong.packNames.length > 0) {
					packPaths = new String[MidiSong.packNames.length];
					for (int i = 0; i < MidiSong.packNames.length; i++) {
						if (!UiHelper.isPackMissing(MidiSong.packNames[i])) {
							AssetPackLocation entry = UiHelper.assetPackManager.getPackLocation(MidiSong.packNames[i]);
							if (entry != null) {
								packPaths[i] = entry.getPath() + "/";
							}
						}
					}
					// The manager, requested packs and status message are cleared only when there
					// were pack names to resolve.
					UiHelper.assetPackManager = null;
					UiHelper.requestedPacks = null;
					UiHelper.packStatusMessage = null;
				}
				app.midiMusic.load(app.panelController, packPaths);
				app.updateTitle();
			} else {
				int percent = 0;
				// Sum of packBytesDownloaded as a share of totalBytesToDownload, capped at 100; 3000 of 12000 gives
				// 25. The positive check avoids dividing by zero.
				if (UiHelper.totalBytesToDownload > 0L && UiHelper.packBytesDownloaded != null) {
					long sum = 0L;
					for (long l : UiHelper.packBytesDownloaded) {
						sum += l;
					}
					percent = (int) (sum * 100L / UiHelper.totalBytesToDownload);
					if (percent > 100) percent = 100;
				}
				app.render.setProgress(percent, -1);
				String s = UiHelper.packStatusMessage;
				if (s != null) {
					// The first status message creates an indefinite red snackbar with centred,
					// multi-line text and keeps it in app.snackbar; later messages reuse it.
					if (app.snackbar == null) {
						MyRender render = app.render;
						Snackbar snackbar = Snackbar.make(render.statusText.getRootView(), s, Snackbar.LENGTH_INDEFINITE);
						snackbar.setAction(R.string.button_wait, new ClickHandler(render));
						View snackbarView = snackbar.getView();
						snackbarView.setBackgroundColor(Color.RED);
						TextView snackbarText = snackbarView.findViewById(R.id.snackbar_text);
						if (snackbarText != null) {
							snackbarText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
							snackbarText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);
							snackbarText.setMaxLines(10);
						}
						snackbar.show();
						app.snackbar = snackbar;
					} else {
						// Updates the text of the kept snackbar and shows it again.
						TextView snackbarText = app.snackbar.getView().findViewById(R.id.snackbar_text);
						if (snackbarText != null) {
							snackbarText.setText(s);
						}
						app.snackbar.show();
					}
				}
			}
			// Reposted in every asset case, including after a load; whether the next run takes
			// this branch again depends on MyMusic.assetsEnabled.
			UiHelper.mainHandler.postDelayed(this, 20L);
		}
	}
}
