// Stand-in for AndroidDeveloperLB's LollipopContactsRecyclerViewFastScroller; only the nested
// BubbleTextGetter interface that layout.b4a.view.RecyclerRelativeAdapter implements.
package com.lb.recyclerview_fast_scroller;

public class RecyclerViewFastScroller {
	public interface BubbleTextGetter {
		String getTextToShowInBubble(int pos);
	}
}
