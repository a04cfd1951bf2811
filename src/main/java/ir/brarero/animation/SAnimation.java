/*
 * Exposes one-shot view animations to BA code. Each public method creates a new animation object
 * from the easyandroidanimations library on the given view, applies its arguments through chained
 * setters and starts it with animate(). Nothing is stored between calls, so the class holds no
 * state and returns no handle for stopping a running animation. The public constants are plain
 * values that callers can pass as the direction, duration, pivot, matrix and orientation
 * arguments.
 */
package ir.brarero.animation;

import android.view.View;

import anywheresoftware.b4a.BA;

import com.easyandroidanimations.library.BlinkAnimation;
import com.easyandroidanimations.library.BounceAnimation;
import com.easyandroidanimations.library.ExplodeAnimation;
import com.easyandroidanimations.library.FadeInAnimation;
import com.easyandroidanimations.library.FadeOutAnimation;
import com.easyandroidanimations.library.FlipHorizontalAnimation;
import com.easyandroidanimations.library.FlipVerticalAnimation;
import com.easyandroidanimations.library.FoldAnimation;
import com.easyandroidanimations.library.FoldLayout;
import com.easyandroidanimations.library.PuffInAnimation;
import com.easyandroidanimations.library.PuffOutAnimation;
import com.easyandroidanimations.library.RotationAnimation;
import com.easyandroidanimations.library.ScaleInAnimation;
import com.easyandroidanimations.library.ScaleOutAnimation;
import com.easyandroidanimations.library.ShakeAnimation;
import com.easyandroidanimations.library.SlideInAnimation;
import com.easyandroidanimations.library.SlideInUnderneathAnimation;
import com.easyandroidanimations.library.SlideOutAnimation;
import com.easyandroidanimations.library.SlideOutUnderneathAnimation;
import com.easyandroidanimations.library.TransferAnimation;
import com.easyandroidanimations.library.UnfoldAnimation;

@BA.Author("Example Author")
@BA.ShortName("SAnimation")
@BA.Version(1.00f)
public class SAnimation {

	/**
	 * Direction codes 1 to 4. The slide methods forward their direction argument unchanged to
	 * setDirection.
	 */
	public static final int DIRECTION_LEFT = 1;
	public static final int DIRECTION_RIGHT = 2;
	public static final int DIRECTION_UP = 3;
	public static final int DIRECTION_DOWN = 4;
	/**
	 * Ready-made values for the duration arguments. Every method forwards duration unchanged to
	 * setDuration.
	 */
	public static final int DURATION_SHORT = 100;
	public static final int DURATION_DEFAULT = 300;
	public static final int DURATION_LONG = 500;
	/**
	 * The three pivot families reuse 0, 1 and 2, so a bare int does not say which family it came
	 * from. Each value is forwarded unchanged to whichever setPivot receives it.
	 */
	public static final int ROTATION_PIVOT_CENTER = 0;
	public static final int ROTATION_PIVOT_TOP_LEFT = 1;
	public static final int ROTATION_PIVOT_TOP_RIGHT = 2;
	public static final int ROTATION_PIVOT_BOTTOM_LEFT = 3;
	public static final int ROTATION_PIVOT_BOTTOM_RIGHT = 4;
	public static final int HORIZONTAL_PIVOT_CENTER = 0;
	public static final int HORIZONTAL_PIVOT_LEFT = 1;
	public static final int HORIZONTAL_PIVOT_RIGHT = 2;
	public static final int VETRICAL_PIVOT_CENTER = 0;
	public static final int VETRICAL_PIVOT_TOP = 1;
	public static final int VETRICAL_PIVOT_BOTTOM = 2;
	/**
	 * Explode matrix codes. Each value is the two digits in its name, so MATRIX_2X3 is 23, and
	 * Explode passes it unchanged to setExplodeMatrix.
	 */
	public static final int MATRIX_1X2 = 12;
	public static final int MATRIX_1X3 = 13;
	public static final int MATRIX_2X1 = 21;
	public static final int MATRIX_2X2 = 22;
	public static final int MATRIX_2X3 = 23;
	public static final int MATRIX_3X1 = 31;
	public static final int MATRIX_3X2 = 32;
	public static final int MATRIX_3X3 = 33;
	/**
	 * Re-exposes the two FoldLayout.Orientation values, so callers of Fold and UnFold can pass an
	 * orientation without referring to FoldLayout themselves.
	 */
	public static FoldLayout.Orientation ORIENTATION_HORIZONTAL = FoldLayout.Orientation.HORIZONTAL;
	public static FoldLayout.Orientation ORIENTATION_VERTICAL = FoldLayout.Orientation.VERTICAL;


    /**
     * The bounce distance is fixed at 50 whatever the arguments, and counts sets the number of
     * bounces. Here duration comes last, unlike in the other methods.
     */
    public void Bounce(View target, int direction, int counts, int duration){
        new BounceAnimation(target)
                .setBounceDistance(50)
                .setNumOfBounces(counts)
                .setDuration(duration)
                .animate();

    }

    /**
     * Duration comes before the count here, the reverse of Bounce, so callers must not swap them
     * when moving between the two.
     */
    public void Blink(View target, int duration, int counts) {
        new BlinkAnimation(target)
                .setDuration(duration)
                .setNumOfBlinks(counts)
                .animate();
    }

    /**
     * Only the duration can be set; every other setting keeps the library default.
     */
    public void FadeIn(View target, int duration) {
        new FadeInAnimation(target)
                .setDuration(duration)
                .animate();
    }

    public void FadeOut(View target, int duration) {
        new FadeOutAnimation(target)
                .setDuration(duration)
                .animate();
    }

    /**
     * Arguments go to the builder in the order duration, degrees, pivot. Rotation takes pivot
     * before degrees, so the int and float positions differ between the two.
     */
    public void FlipHorizontal(View target, int duration, float degrees, int pivot) {
        new FlipHorizontalAnimation(target)
                .setDuration(duration)
                .setDegrees(degrees)
                .setPivot(pivot)
                .animate();
    }

    public void FlipVertical(View target, int duration, float degrees, int pivot) {
        new FlipVerticalAnimation(target)
                .setDuration(duration)
                .setDegrees(degrees)
                .setPivot(pivot)
                .animate();
    }

    /**
     * Matrix expects one of the MATRIX_ codes; for example, MATRIX_3X3 passes 33.
     */
    public void Explode(View target, int duration, int Matrix) {
        new ExplodeAnimation(target)
                .setDuration(duration)
                .setExplodeMatrix(Matrix)
                .animate();
    }

    /**
     * orientation is one of the ORIENTATION_ fields, and numOfFolds is forwarded as given.
     */
    public void Fold(View target, int duration, FoldLayout.Orientation orientation, int numOfFolds) {
        new FoldAnimation(target)
                .setDuration(duration)
                .setOrientation(orientation)
                .setNumOfFolds(numOfFolds)
                .animate();
    }

    /**
     * Mirrors Fold with the same argument order, but builds an UnfoldAnimation instead.
     */
    public void UnFold(View target, int duration, FoldLayout.Orientation orientation, int numOfFolds) {
        new UnfoldAnimation(target)
                .setDuration(duration)
                .setOrientation(orientation)
                .setNumOfFolds(numOfFolds)
                .animate();
    }

    public void PuffIn(View target, int duration){
        new PuffInAnimation(target)
                .setDuration(duration)
                .animate();
    }

    public void PuffOut(View target, int duration){
        new PuffOutAnimation(target)
                .setDuration(duration)
                .animate();
    }

    /**
     * The parameter order is duration, pivot, degrees, the reverse of the flip methods. pivot
     * takes a ROTATION_PIVOT_ code.
     */
    public void Rotation(View target, int duration , int pivot , float degrees){
        new RotationAnimation(target)
                .setDuration(duration)
                .setPivot(pivot)
                .setDegrees(degrees)
                .animate();
    }

    public void ScaleIn(View target, int duration){
        new ScaleInAnimation(target)
                .setDuration(duration)
                .animate();
    }

    public void ScaleOut(View target, int duration){
        new ScaleOutAnimation(target)
                .setDuration(duration)
                .animate();
    }

    /**
     * numOfShakes sets how many shakes run, and the float ShakeDistance goes to setShakeDistance.
     */
    public void Shake(View target, int duration ,int numOfShakes ,float ShakeDistance){
        new ShakeAnimation(target)
                .setDuration(duration)
                .setNumOfShakes(numOfShakes)
                .setShakeDistance(ShakeDistance)
                .animate();

    }

    /**
     * direction takes one of the DIRECTION_ codes. The four slide methods share this signature and
     * differ only in the animation class they build.
     */
    public void SlideIn(View target, int duration , int direction){
        new SlideInAnimation(target)
                .setDuration(duration)
                .setDirection(direction)
                .animate();
    }

    public void SlideInUnderneath(View target, int duration , int direction){
        new SlideInUnderneathAnimation(target)
                .setDuration(duration)
                .setDirection(direction)
                .animate();
    }

    public void SlideOut(View target, int duration , int direction){
        new SlideOutAnimation(target)
                .setDuration(duration)
                .setDirection(direction)
                .animate();
    }

    public void SlideOutUnderneath(View target, int duration , int direction){
        new SlideOutUnderneathAnimation(target)
                .setDuration(duration)
                .setDirection(direction)
                .animate();
    }

    /**
     * Only TargetView is the animated view. DestinationView is handed to setDestinationView as the
     * second view the animation uses.
     */
    public void Transfer(View TargetView, View DestinationView ,int Duration){
        new TransferAnimation(TargetView)
                .setDuration(Duration)
                .setDestinationView(DestinationView)
                .animate();
    }


}
