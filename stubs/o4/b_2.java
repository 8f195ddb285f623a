// Stand-in for a User Messaging Platform internal type b_2 (o4.b_2): consent listener.
package o4;

public class b_2 {
    public void a(Object p0) { }
}
