/*
 * Click handler that scrolls a list to its last item.
 */
package app.listeners;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public final class ScrollToBottomListener implements View.OnClickListener
{
    public final ListView listView;
    public final ArrayAdapter adapter;

    public ScrollToBottomListener(ListView listView, ArrayAdapter adapter)
    {
        this.listView = listView;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view)
    {
        // The count is read at click time, so rows added since setup are included; with an empty
        // adapter the position passed is -1.
        listView.setSelection(adapter.getCount() - 1);
    }
}
