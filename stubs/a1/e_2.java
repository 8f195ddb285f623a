// Stand-in for a Play services Tasks internal type e_2 (a1.e_2): marker param only.
package a1;

public class e_2 {
}
