/*
 * Declares one public integer constant, _all, fixed at zero.
 */
package top.renvaza.duanju;

public class BR {
  public static final int _all = 0;
}
