/*
 * Offers one static lookup from a string key to an int, and that lookup never returns a value.
 */
package androidx.drawerlayout.widget;

/**
 * The lookup that the code's hidden numbers go through. Those numbers are not decoded here: every
 * call throws UnsupportedOperationException.
 */
public class _u6dfu6e4u6e2u6e2u6e1 {

   public static int _ۢۥۦۥ_3(String key) {
      throw new UnsupportedOperationException("hidden numbers are not decoded");
   }
}
