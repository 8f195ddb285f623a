/*
 * List adapter that colours each row's text by the MIDI event named in it, building on the
 * standard row view from ArrayAdapter.
 */
package app.listeners;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import brabelio.midimuse.R;

import java.util.List;

public class EventColorAdapter extends ArrayAdapter<String> {
    public EventColorAdapter(Context context, int textViewResourceId, List objects) {
        super(context, textViewResourceId, objects);
    }

    @Override
    public View getView (int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        // The row layout must contain a TextView with id list_text, or tv is null and getText
        // throws.
        TextView tv = (TextView) view.findViewById(R.id.list_text);
        // The checks run top to bottom and the first match wins, so text naming both Note On and
        // Tempo Change is blue and text matching nothing is black. The colour is set on every
        // call, so a recycled convertView never keeps a previous row's colour.
        String str = tv.getText().toString();
        // Colour each line by the kind of MIDI event it shows.
        tv.setTextColor((str.contains("Program Change") || str.contains("Key Signature")) ?
                Color.MAGENTA
        :  (str.contains("Note On") || str.contains("Time Signature")) ?
                Color.BLUE
        :  (str.contains("Note Off") || str.contains("End of Track")) ?
                Color.RED
        :  (str.contains("Tempo Change") || str.contains("SMPTE")) ?
                0xff800080 : (str.contains("Controller Change") || str.contains("Channel Aftertouch")) ?
                0xffc24641
        : Color.BLACK
        );
        return view;
    }
}
