/*
 * A single Runnable covers three jobs, picked by kind. Kind 0 plays the current song on whatever
 * thread runs it. On each pass it takes the event with the lowest tick among tracks whose dirty
 * flag is set, sleeps for the frame gap scaled by speedPercent, and sends that event through the
 * renderer. It stops once sampleRunning is cleared or those tracks run out of events, then
 * releases notes and posts a kind-1 task to the UI thread. Kind 1 stops MIDI play, resets the play
 * icon and the player flags, and calls PauseSensor(true). Kind 2 loads the selected file through
 * the controller and starts MIDI play through a ChannelMapping.
 */
package app.listeners;

import android.os.SystemClock;
import android.util.Log;
import android.view.MenuItem;

import brabelio.midimuse.ChannelMapping;
import brabelio.midimuse.MidiSong;
import brabelio.midimuse.MyMusic;
import brabelio.midimuse.MyRender;
import brabelio.midimuse.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public final class PlaybackTask
    implements Runnable
{
    /**
     * Selects the branch of run: 0 plays, 1 finishes on the UI thread, and any other value runs
     * the load-and-play path.
     */
    public final int kind;
    /**
     * The targets and payloads are cast by the branch that kind chooses, so they must match the
     * constructor that built the task.
     */
    public final Object target;
    public final Object payload;

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                final MyRender render = (MyRender) target;
                final MenuItem menuItem = (MenuItem) payload;
                Objects.requireNonNull(render);
                ChannelMapping.logThread("playMidiTracks");
                MyRender.playPosition = 0;
                MyRender.playOffset = 0;
                final List<MidiSong.Track> tracks = MidiSong.currentSong.tracks;
                // statusBytes carries each track's state from one sendEvent call into the next.
                // positionIndices holds each track's next unplayed event.
                final int[] statusBytes = new int[17];
                final int[] positionIndices = new int[17];
                long epochMillis = SystemClock.elapsedRealtime();
                // Clears noteStates before playing, so note flags left over from an earlier run
                // don't carry into this one.
                Arrays.fill(MyRender.noteStates, (byte) 0);
                int timeDelta = 0;

                // sampleRunning is volatile and checked once per event, so a stop set from another
                // thread takes effect after the current sleep and send.
                while (PlayerController.sampleRunning) {
                    int minTime = Integer.MAX_VALUE;
                    int bestIndex = -1;

                    // pick the enabled track whose next event comes first
                    for (int trackIndex = 0; trackIndex < 17; trackIndex++) {
                        // Every pass reads indices 0 to 16, so the song must hold at least 17
                        // tracks.
                        final MidiSong.Track track = tracks.get(trackIndex);

                        if (track.dirty) {
                            final ArrayList<MidiEvent> trackEvents = track.events;
                            int iEventIndex = positionIndices[trackIndex];

                            if (iEventIndex < trackEvents.size()) {
                                int eventTime = trackEvents.get(iEventIndex).getTick();

                                // The comparison is strict, so when two tracks share a tick the
                                // lower track index goes first. For example, track 2 wins over
                                // track 5 at the same tick.
                                if (minTime > eventTime) {
                                    minTime = eventTime;
                                    bestIndex = trackIndex;
                                }
                            }
                        }
                    }

                    // No dirty track has events left, so the song has run out and the loop ends.
                    if (bestIndex < 0)
                        break;

                    // timeDelta is the previous event's frame, so the wait is relative. With
                    // speedPercent 50, a 30-frame gap sleeps 30*100/50 = 60 ms.
                    int waitFrames = MidiSong.currentSong.frameAt(minTime) - timeDelta;

                    if (waitFrames > 0) {
                        // Widened to long before multiplying, so a large frame gap can't overflow
                        // int.
                        long scaledWait = waitFrames * 100L;

                        try {
                            // With speedPercent 100 the sleep equals the frame count in
                            // milliseconds. A speedPercent of 0 would throw ArithmeticException
                            // here.
                            Thread.sleep(scaledWait / MidiSong.speedPercent);
                        }
                        catch (final InterruptedException e) {
                            // Interruption leaves run by throwing, so the releaseAll call and the
                            // UI callback below are not reached.
                            throw new RuntimeException("Interrupted during sleep.");
                        }
                    }

                    render.advanceTo(minTime);
                    final ArrayList<MidiEvent> events = tracks.get(bestIndex).events;
                    MidiEvent iEvent = events.get(positionIndices[bestIndex]);

                    // Events of type 12287 are not sent from the track. The same type is built and
                    // sent below once the track ends.
                    if (!iEvent.isType(12287))
                        statusBytes[bestIndex] = render.sendEvent(statusBytes[bestIndex], iEvent, false);

                    // The first test always holds here, because the picked index was in range. The
                    // increment moves past the sent event, and the second test catches the last
                    // one: with 3 events, sending index 2 makes it 3, which is at least 3.
                    if (positionIndices[bestIndex] < events.size() &&
                            ++positionIndices[bestIndex] >= events.size()) {
                        // track finished: send a closing event at its last time
                        MidiEvent endEvent = new MidiEvent((long) iEvent.getTick() << 32, 12287);
                        statusBytes[bestIndex] = render.sendEvent(statusBytes[bestIndex], endEvent, false);
                    }

                    // Stored as the base for the next wait, so each sleep covers only the gap
                    // since the event just sent.
                    timeDelta = MidiSong.currentSong.frameAt(minTime);
                }

                // Ends the notes still sounding, so none stays on after stopping.
                MyRender.releaseAll();
                Log.e("midimuse_log", "playMidiTracks: iTotalTime = " +
                    MidiEvent.formatTime(Math.round(SystemClock.elapsedRealtime() - epochMillis)));
                // View work such as changing the menu icon must happen on the main thread, so the
                // cleanup is posted as a kind-1 task.
                render.app.runOnUiThread(new PlaybackTask(render, menuItem, 1));
                break;
            }

            case 1: {
                final MyRender render = (MyRender) target;
                final MenuItem menuItem = (MenuItem) payload;
                Objects.requireNonNull(render);
                MyMusic.stopMidiPlay();
                menuItem.setIcon(R.drawable.ic_action_play);
                // Clearing playThread and sampleRunning lets isSampleActive and checkBusy report
                // that playback is over.
                render.playThread = null;
                PlayerController.sampleRunning = false;
                // The keys are shown only when trackMode is 1.
                render.app.showKeys(MidiSong.trackMode == 1);
                MyRender.PauseSensor(true);
                break;
            }

            // Reached with kind 2 from the controller constructor. midiPlaying takes the result of
            // playMidi.
            default: {
                final ChannelMapping mapping = (ChannelMapping) payload;
                ((PlayerController) target).playSelectedFile();
                // playingLabel is set in the PlayerController constructor, which must therefore
                // have run first.
                PlayerController.midiPlaying = mapping.playMidi(PlayerController.playingLabel, -1);
            }
        }
    }

    /**
     * Constructor for kinds 0 and 1. Both need the renderer and the menu item whose icon is reset
     * when playback ends.
     */
    public PlaybackTask(final MyRender render, final MenuItem item, final int idx) {
        kind = idx;
        target = render;
        payload = item;
    }

    public PlaybackTask(final PlayerController controller, final ChannelMapping midiMapping)
    { kind = 2; target = controller; payload = midiMapping; }
}
