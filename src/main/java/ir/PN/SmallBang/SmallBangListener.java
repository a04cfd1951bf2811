/*
 * Callback pair for the start and end of an animation.
 */
package ir.PN.SmallBang;

public interface SmallBangListener {

  void onAnimationStart();

  void onAnimationEnd();
}
