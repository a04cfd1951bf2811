package wir.hitex.recycler;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.PanelWrapper;

import layout.b4a.view.RecyclerRelativeAdapter;

/**
 * A RecyclerView (list, grid, horizontal, right-to-left, with an optional header and footer panel)
 * whose rows the host fills in through events named EventName plus a suffix: _GetItemCount,
 * _OnCreateViewHolder(panel, viewType), _OnBindViewHolder(panel, position), _ItemClick(panel,
 * position) and _OnScrollListener(firstVisibleItem, visibleItemCount).
 * The rows are bound by RecyclerRelativeAdapter. With a header the header panel is position 0, so
 * the bind event gets the item's own index while the click event gets the RecyclerView position.
 */
@BA.ShortName("Hitex_LayoutView")
@BA.ActivityObject
public class Hitex_LayoutView {
	/**
	 * The header and footer view types sit at the bottom of the int range, so the host's view
	 * types must avoid these two values.
	 */
	private static final int TYPE_HEADER = Integer.MIN_VALUE;
	private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;

	private BA ba;
	private String EventName;
	private RecyclerView recyclerView;
	private LinearLayoutManager layoutManager;
	private int spanCount = 1;
	private boolean horizontal;
	private PanelWrapper headerPanel, footerPanel;
	private RecyclerRelativeAdapter adapter;
	private HeaderFooterAdapter outerAdapter;
	private RecyclerRelativeAdapter.ViewHolder viewHolder;

	/** Starts the description of the list; finish it with Build. */
	public Builder Initializer(BA ba, String EventName) {
		this.ba = ba;
		this.EventName = EventName.toLowerCase(BA.cul);
		// Only horizontal is reset here. grid, rtl and the sizes belong to each new Builder.
		horizontal = false;
		return new Builder();
	}

	public class Builder {
		private boolean grid, rtl;
		/**
		 * -1 means no header or footer. A size of 0 still adds a panel, with zero size.
		 */
		private int span = 1, headerSize = -1, footerSize = -1;

		public Builder ListView() {
			grid = false;
			return this;
		}

		public Builder GridView(int SpanCount) {
			grid = true;
			// A span below 1 becomes 1.
			span = Math.max(1, SpanCount);
			return this;
		}

		public Builder Horizontal() {
			horizontal = true;
			return this;
		}

		public Builder RTL() {
			rtl = true;
			return this;
		}

		/** A header panel of this height (width for a horizontal list) before the first item. */
		public Builder Header(int Size) {
			headerSize = Size;
			return this;
		}

		/** A footer panel of this height (width for a horizontal list) after the last item. */
		public Builder Footer(int Size) {
			footerSize = Size;
			return this;
		}

		/** Creates the RecyclerView (see getObject); the items appear after Show. */
		public void Build() {
			Context context = ba.context;
			recyclerView = new RecyclerView(context);
			int orientation = horizontal ? RecyclerView.HORIZONTAL : RecyclerView.VERTICAL;
			spanCount = grid ? span : 1;
			if (grid) {
				GridLayoutManager glm = new GridLayoutManager(context, span, orientation, false);
				glm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
					@Override
					public int getSpanSize(int position) {
						// The header and footer fill a whole grid row. Before Show there is no
						// outer adapter, and every position spans 1.
						return outerAdapter != null && outerAdapter.isHeaderOrFooter(position) ? spanCount : 1;
					}
				});
				layoutManager = glm;
			} else {
				layoutManager = new LinearLayoutManager(context, orientation, false);
			}
			recyclerView.setLayoutManager(layoutManager);
			if (rtl)
				recyclerView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
			// A header or footer size must be 0 or more to add a panel.
			headerPanel = headerSize >= 0 ? newPanel(headerSize) : null;
			footerPanel = footerSize >= 0 ? newPanel(footerSize) : null;
			recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
				@Override
				public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
					// The first visible position counts the header. The child count covers the
					// views attached now, which can include the header or footer.
					ba.raiseEvent(recyclerView, EventName + "_onscrolllistener",
							layoutManager.findFirstVisibleItemPosition(), layoutManager.getChildCount());
				}
			});
		}

		private PanelWrapper newPanel(int size) {
			PanelWrapper p = new PanelWrapper();
			p.setObject(new BALayout(ba.context));
			p.getObject().setLayoutParams(horizontal
					? new RecyclerView.LayoutParams(size, ViewGroup.LayoutParams.MATCH_PARENT)
					: new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
			return p;
		}
	}

	/** Asks the host for the item count and attaches the adapter. */
	public void Show() {
		// Show must come after Build. Calling it again asks for the item count again and replaces
		// both adapters.
		adapter = new RecyclerRelativeAdapter(this, ba, EventName, itemCount(), null, true, false,
				ba.subExists(EventName + "_getitemviewtype"));
		outerAdapter = new HeaderFooterAdapter();
		recyclerView.setAdapter(outerAdapter);
	}

	/** Asks the host for the item count again and redraws every row. */
	public void notifyDataSetChanged() {
		// Before Show there is nothing to refresh.
		if (adapter == null)
			return;
		adapter.setUpdateCount(itemCount());
		outerAdapter.notifyDataSetChanged();
	}

	private int itemCount() {
		Object r = ba.raiseEvent(recyclerView, EventName + "_getitemcount");
		// A host that returns nothing gives an empty list.
		return r == null ? 0 : (int) BA.ObjectToNumber(r);
	}

	public void ScrollToPosition(int Position) {
		// Positions here are RecyclerView positions: with a header, item 0 is at position 1.
		recyclerView.scrollToPosition(Position);
	}

	public void SmoothScrollToPosition(int Position) {
		recyclerView.smoothScrollToPosition(Position);
	}

	/** Gravity.CENTER snaps the nearest item to the centre; any other value snaps page by page. */
	public void StartSnapMode(int Gravity) {
		// A second call throws, because the RecyclerView already has the fling listener of the
		// first snap helper.
		if (Gravity == android.view.Gravity.CENTER)
			new LinearSnapHelper().attachToRecyclerView(recyclerView);
		else
			new PagerSnapHelper().attachToRecyclerView(recyclerView);
	}

	/** The first or last visible position; with Completely only fully visible rows count. */
	public int GetVisibleItemPosition(boolean First, boolean Completely) {
		if (First)
			return Completely ? layoutManager.findFirstCompletelyVisibleItemPosition() : layoutManager.findFirstVisibleItemPosition();
		return Completely ? layoutManager.findLastCompletelyVisibleItemPosition() : layoutManager.findLastVisibleItemPosition();
	}

	/** How far the list has been scrolled, in pixels along its direction. */
	public int getComputeScrollOffset() {
		return horizontal ? recyclerView.computeHorizontalScrollOffset() : recyclerView.computeVerticalScrollOffset();
	}

	public PanelWrapper getHeaderPanel() {
		return headerPanel;
	}

	public PanelWrapper getFooterPanel() {
		return footerPanel;
	}

	public RecyclerView getObject() {
		return recyclerView;
	}

	/** Set by the adapter to the holder that is being bound. */
	public void setViewHolder(RecyclerRelativeAdapter.ViewHolder holder) {
		viewHolder = holder;
	}

	/**
	 * Puts the header and footer panels around RecyclerRelativeAdapter's rows. Rows are created here,
	 * sized before _OnCreateViewHolder runs so the host can read the row's width.
	 */
	private class HeaderFooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
		int headerCount() {
			return headerPanel != null ? 1 : 0;
		}

		boolean isHeaderOrFooter(int position) {
			int t = getItemViewType(position);
			return t == TYPE_HEADER || t == TYPE_FOOTER;
		}

		@Override
		public int getItemCount() {
			// adapter is set in Show before this adapter is attached, so it is never null here.
			return headerCount() + adapter.getItemCount() + (footerPanel != null ? 1 : 0);
		}

		@Override
		public int getItemViewType(int position) {
			if (headerPanel != null && position == 0)
				return TYPE_HEADER;
			// Example: a header, 5 items and a footer give 7 positions. The footer is at 6, and
			// positions 1 to 5 reach the host as items 0 to 4.
			if (footerPanel != null && position == getItemCount() - 1)
				return TYPE_FOOTER;
			return adapter.getItemViewType(position - headerCount());
		}

		@NonNull
		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
			if (viewType == TYPE_HEADER || viewType == TYPE_FOOTER) {
				RecyclerView.ViewHolder h = new RecyclerView.ViewHolder((viewType == TYPE_HEADER ? headerPanel : footerPanel).getObject()) {
				};
				// Each panel is a single view with one parent, so its holder must never be reused
				// at another position.
				h.setIsRecyclable(false);
				return h;
			}
			HiRelativeLayout r = new HiRelativeLayout();
			Row row = new Row(parent.getContext());
			// Across the scrolling direction a row gets its share of the list; along it, its content.
			int cross = crossSize() > 0 ? crossSize() / spanCount : ViewGroup.LayoutParams.MATCH_PARENT;
			int wrap = ViewGroup.LayoutParams.WRAP_CONTENT;
			// Example: a 1080 px wide vertical grid with no padding and a span of 3 gives rows 360
			// px wide. Before the list has a size, rows are MATCH_PARENT.
			row.setLayoutParams(horizontal ? new RecyclerView.LayoutParams(wrap, cross) : new RecyclerView.LayoutParams(cross, wrap));
			r.setObject(row);
			// The host builds the row's child views here, once for each view holder.
			ba.raiseEvent(recyclerView, EventName + "_oncreateviewholder", r, viewType);
			return new RecyclerRelativeAdapter.ViewHolder(r);
		}

		/** The RecyclerView's inner size across the scrolling direction. */
		private int crossSize() {
			RecyclerView rv = recyclerView;
			// The size is taken from the layout manager, then the view, then its layout params.
			// Negative params such as MATCH_PARENT count as 0.
			int s = horizontal ? layoutManager.getHeight() : layoutManager.getWidth();
			if (s <= 0)
				s = horizontal ? rv.getHeight() : rv.getWidth();
			if (s <= 0 && rv.getLayoutParams() != null)
				s = Math.max(0, horizontal ? rv.getLayoutParams().height : rv.getLayoutParams().width);
			return Math.max(0, s - (horizontal ? rv.getPaddingTop() + rv.getPaddingBottom() : rv.getPaddingLeft() + rv.getPaddingRight()));
		}

		@Override
		public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
			// Header and footer holders are not RecyclerRelativeAdapter holders, so they are never
			// bound.
			if (holder instanceof RecyclerRelativeAdapter.ViewHolder)
				adapter.onBindViewHolder((RecyclerRelativeAdapter.ViewHolder) holder, position - headerCount());
		}
	}

	/**
	 * A row: a RelativeLayout that places children added with BALayout.LayoutParams at their left/top
	 * with their width/height, as a B4A panel does (-1 is the row's size).
	 */
	static class Row extends RelativeLayout {
		Row(Context context) {
			super(context);
		}

		@Override
		protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
			// Children keep their BALayout params instead of having them turned into
			// RelativeLayout params.
			return p instanceof BALayout.LayoutParams || super.checkLayoutParams(p);
		}

		private static int left(View c) {
			ViewGroup.LayoutParams lp = c.getLayoutParams();
			if (lp instanceof BALayout.LayoutParams)
				return ((BALayout.LayoutParams) lp).left;
			return lp instanceof MarginLayoutParams ? ((MarginLayoutParams) lp).leftMargin : 0;
		}

		private static int top(View c) {
			ViewGroup.LayoutParams lp = c.getLayoutParams();
			if (lp instanceof BALayout.LayoutParams)
				return ((BALayout.LayoutParams) lp).top;
			return lp instanceof MarginLayoutParams ? ((MarginLayoutParams) lp).topMargin : 0;
		}

		private static int childSpec(int size, int parentSize) {
			if (size >= 0)
				return MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
			// MATCH_PARENT takes the row's size only when the row is measured exactly. Otherwise
			// it is measured like WRAP_CONTENT, unbounded.
			if (size == ViewGroup.LayoutParams.MATCH_PARENT && parentSize >= 0)
				return MeasureSpec.makeMeasureSpec(parentSize, MeasureSpec.EXACTLY);
			return MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		}

		@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			// -1 means the row's size is not fixed.
			int w = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY ? MeasureSpec.getSize(widthMeasureSpec) : -1;
			int h = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY ? MeasureSpec.getSize(heightMeasureSpec) : -1;
			int right = 0, bottom = 0;
			for (int i = 0; i < getChildCount(); i++) {
				View c = getChildAt(i);
				if (c.getVisibility() == GONE)
					continue;
				ViewGroup.LayoutParams lp = c.getLayoutParams();
				c.measure(childSpec(lp.width, w), childSpec(lp.height, h));
				right = Math.max(right, left(c) + c.getMeasuredWidth());
				bottom = Math.max(bottom, top(c) + c.getMeasuredHeight());
			}
			// A row without a fixed size wraps its children. Example: a child at left 10 that is
			// 100 wide makes the row 110 wide, within any AT_MOST limit.
			setMeasuredDimension(w >= 0 ? w : resolveSize(right, widthMeasureSpec), h >= 0 ? h : resolveSize(bottom, heightMeasureSpec));
		}

		@Override
		protected void onLayout(boolean changed, int l, int t, int r, int b) {
			for (int i = 0; i < getChildCount(); i++) {
				View c = getChildAt(i);
				if (c.getVisibility() == GONE)
					continue;
				int x = left(c), y = top(c);
				// Children are placed only by left and top; RelativeLayout rules and RTL mirroring
				// are not applied.
				c.layout(x, y, x + c.getMeasuredWidth(), y + c.getMeasuredHeight());
			}
		}
	}
}
