/*
 * Wraps an Android RelativeLayout as a B4A view that can be created in code or placed by the
 * designer. _initialize, reached through Initialize, creates the RelativeLayout on ba.context and
 * must run before the members that call getObject(). Child views are added with default params,
 * with a given size, or with pixel margins, and are read back by index or by count.
 * setCenterInParent changes the layout params a child already holds. DesignerCreateView puts this
 * layout in the place of the designer's base panel.
 */
package wir.hitex.recycler;

import android.widget.RelativeLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.CustomViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

	@BA.ShortName("RelativeLayout")
	@BA.ActivityObject
	public class HiRelativeLayout extends ViewWrapper<RelativeLayout>
			implements Common.DesignerCustomView {
		@BA.Hide
		public BA ba;

		/**
		 * Copies of the RelativeLayout.LayoutParams size constants, so callers can pass them as
		 * Width or Height to AddView2 or AddView3.
		 */
		public int MATCH_PARENT = RelativeLayout.LayoutParams.MATCH_PARENT, WRAP_CONTENT = RelativeLayout.LayoutParams.WRAP_CONTENT;
		PanelWrapper Panel = new PanelWrapper();
		private String EventName;

		@Override
		public void Initialize(BA ba, String eventName) {
			_initialize(ba, null, eventName);
		}

		/**
		 * lw and props are not read here, so designer properties do not reach the layout.
		 */
		public void DesignerCreateView(PanelWrapper base, LabelWrapper lw, Map props) {
			// Swap the designer's base panel for this layout
			CustomViewWrapper.replaceBaseWithView2(base, getObject());
		}


		public void AddView(ConcreteViewWrapper view) {
			this.getObject().addView(view.getObject());
		}

		public void AddView2(ConcreteViewWrapper view, int Width, int Height) {
			this.getObject().addView(view.getObject(), Width, Height);
		}


		/**
		 * Position values arrive in pixels; a RelativeLayout places the view by its left and top
		 * margins.
		 */
		public void AddView3(ConcreteViewWrapper view,
							 @BA.Pixel int Left, @BA.Pixel int Top, @BA.Pixel int Width, @BA.Pixel int Height) {

			// Example: Left 10, Top 20, Width 100, Height 50 gives a 100 by 50 child whose corner
			// sits 10 px right of and 20 px below the layout's top-left corner, because no
			// alignment rules are added.
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(Width, Height);
			params.leftMargin = Left;
			params.topMargin = Top;

			this.getObject().addView(view.getObject(), params);
		}


		public void setCenterInParent(ConcreteViewWrapper view) {
			// The cast needs params from a RelativeLayout parent, as the AddView methods here
			// give; other params types throw ClassCastException.
			RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) view.getObject().getLayoutParams();
			// -1 is RelativeLayout.TRUE, which turns the rule on.
			lp.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
			view.getObject().setLayoutParams(lp);
		}

		public ConcreteViewWrapper GetView(int Index) {

			ConcreteViewWrapper ConcreteView = new ConcreteViewWrapper();
			// getChildAt returns null for an index outside 0 to getNumberOfViews()-1, and the
			// wrapper then holds null.
			ConcreteView.setObject(this.getObject().getChildAt(Index));
			return ConcreteView;

		}

		public int getNumberOfViews() {
			return this.getObject().getChildCount();
		}

		public void setGravity(int gravity) {
			this.getObject().setGravity(gravity);
		}

		@BA.Hide
		public void _initialize(BA ba, Object Module, String EventName) {
			this.ba = ba;
			this.EventName = EventName.toLowerCase(BA.cul);


			// Calling _initialize again replaces the view and drops any children added before.
			this.setObject(new RelativeLayout(ba.context));
			Panel.Initialize(ba, "q123");
		}
	}
