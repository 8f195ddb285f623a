/*
 * Handles a pick in the file list dialog. It stores the chosen index in
 * PlayerController.selectedFileIndex. If nothing is playing, it plays that file and closes the
 * dialog. If MIDI is playing, it retitles the dialog, stops playback and leaves the dialog open
 * while a PlaybackTask is scheduled 500 ms later.
 */
package app.listeners;

import android.content.DialogInterface;
import android.os.Handler;

import brabelio.midimuse.ChannelMapping;
import brabelio.midimuse.MyMusic;

public final class MidiStopOnSelectListener implements DialogInterface.OnClickListener {

    public final PlayerController owner;
    public final ChannelMapping midiHost;

    public MidiStopOnSelectListener(final PlayerController owner, final ChannelMapping midiHost) {
        this.owner = owner;
        this.midiHost = midiHost;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int index) {

        // The index is stored before branching so that both getSelectionLabel and the delayed
        // PlaybackTask read the new pick.
        PlayerController.selectedFileIndex = index;
        if (MyMusic.isMidiPlaying()) {
            PlayerController.dialog.setTitle(owner.getSelectionLabel());
            MyMusic.stopMidiPlay();

            // start playback after a short delay once the current playback stopped
            final int exodusTime = 500;

            // A no-argument Handler binds to the looper of the calling thread, which is the
            // dialog's UI thread, so PlaybackTask runs there too.
            final Handler suspend = new Handler();
            suspend.postDelayed(new PlaybackTask(owner, midiHost), exodusTime);
        } else {
            owner.playSelectedFile();
            dialogInterface.dismiss();
        }
    }
}
