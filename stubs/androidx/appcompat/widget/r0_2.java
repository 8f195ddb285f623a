// Stand-in for the shortened name under which androidx.appcompat's PopupMenu is reached: its nested
// `b_2` is the PopupMenu's item-click listener.
package androidx.appcompat.widget;

public class r0_2 {
    public interface b_2 extends PopupMenu.OnMenuItemClickListener {
    }
}
