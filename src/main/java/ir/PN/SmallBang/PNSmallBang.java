/*
 * Wraps a bang animation object for the B4A runtime. Initialize builds it from the current
 * activity, the setters forward settings to it, and StartAnimation stores a tag and runs it on a
 * view. The nested event class raises start and end events carrying that tag.
 */
package ir.PN.SmallBang;

import android.view.View;

import anywheresoftware.b4a.BA;

@BA.Author(value = "Sample Author")
@BA.ShortName(value = "PNSmallBang")
@BA.Version(value = 1.0f)
public class PNSmallBang {
	public static final String ABOUT = "Sample Author";

	/**
	 * These fields are static, so every instance shares the last BA, event name and tag that were
	 * set.
	 */
	@BA.Hide
	static BA context;

	@BA.Hide
	static String eventName;

	@BA.Hide
	static Object tag;

	private SmallBang mSmallBang;

	/**
	 * To access view you should initialize first.
	 * after initialize, you can change base properties.
	 * @param ba - pass BA object.
	 * @param eventName - event sub
	 */
	public void Initialize(BA ba, String eventName) {
		this.context = ba;
		// Lowercased and trimmed, so " Bang " gives events named bang_onanimationstart and
		// bang_onanimationend.
		this.eventName = eventName.toLowerCase().trim();
		mSmallBang = ir.PN.SmallBang.SmallBang.Initialize(ba.sharedProcessBA.activityBA.get().activity);
	}

	public void SetDuration(long duration){
		mSmallBang.setDuration(duration);
	}

	public void SetRadiusRange(float radiusRange){
		mSmallBang.setRadiusRange(radiusRange);
	}

	public void SetDotNumber(int dotNumber){
		mSmallBang.setDotNumber(dotNumber);
	}

	public void SetColors(int[] colors){
		mSmallBang.setColors(colors);
	}

	public void StartAnimation(View view, Object Tag){
		PNSmallBang.tag = Tag;
		mSmallBang.bang(view);

	}

	@BA.Hide
	public static class event {
		public static void start() {
			// The event is raised only if that sub exists, and it passes the tag from
			// StartAnimation.
			if (context.subExists(eventName + "_onanimationstart")) {
				context.raiseEvent(null, eventName + "_onanimationstart", tag);
			}
		}
		public static void end() {
			if (context.subExists(eventName + "_onanimationend")) {
				context.raiseEvent(null, eventName + "_onanimationend", tag);
			}
		}
	}

}
