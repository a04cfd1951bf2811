/*
 * Adapts a RecyclerView to BA event subs. The host code builds, fills and describes each row
 * through events named by the lowercased EventName plus a fixed suffix, each raised with the
 * layout view's object as sender. onCreateViewHolder wraps a new RelativeLayout, and
 * onBindViewHolder fills it and wires clicks. The view type, item id and fast-scroll titles each
 * come from their own event. The item count is held here and changes only through setUpdateCount.
 */
package layout.b4a.view;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.StateListDrawable;

import com.futuremind.recyclerviewfastscroll.SectionTitleProvider;
import com.lb.recyclerview_fast_scroller.RecyclerViewFastScroller;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import wir.hitex.recycler.HiRelativeLayout;
import wir.hitex.recycler.Hitex_LayoutView;

@BA.ActivityObject
public class RecyclerRelativeAdapter extends RecyclerView.Adapter<RecyclerRelativeAdapter.ViewHolder> implements SectionTitleProvider, RecyclerViewFastScroller.BubbleTextGetter, FastScrollRecyclerView.SectionedAdapter
{
	private Hitex_LayoutView LV;
	private int Count;
	private final BA ba;
	private final Drawable ItemPressedBackground;
	private final String EventName;
	private final boolean HasViewType;
	private final boolean HasItemId;
	private final boolean Clickable;
	private final boolean hasClickEvent;
	private final boolean hasLongClickEvent;
	/**
	 * Whether the click subs exist is checked once here, and every bind reuses that cached answer.
	 * setHasStableIds runs in the constructor, before any observer can be registered, which
	 * RecyclerView requires.
	 */
	public RecyclerRelativeAdapter(Hitex_LayoutView LayoutView,BA ba,String EventName,int Count,Drawable ItemPressedBackground, boolean Clickable , boolean HasItemId , boolean HasViewType) {
		this.Count =Count;
		this.ba = ba;
		this.ItemPressedBackground =ItemPressedBackground;
		this.EventName = EventName.toLowerCase(BA.cul);
		this.Clickable =Clickable;
		this.LV = LayoutView;
		this.HasViewType = HasViewType;
		this.HasItemId =HasItemId;
		setHasStableIds(HasItemId);
		hasClickEvent =ba.subExists(this.EventName + "_itemclick");
		hasLongClickEvent = ba.subExists(this.EventName + "_itemlongclick");
	}
	/**
	 * Only changes what getItemCount returns. Nothing here notifies the RecyclerView, so it sees
	 * the new count only after a notify call.
	 */
	public void setUpdateCount(int count){
		Count= count;
	}
	@NonNull
	@Override
	public RecyclerRelativeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// The host's _oncreateviewholder sub receives the wrapper and viewType so it can add its
		// child views. The holder keeps the same wrapper for later binds.
		HiRelativeLayout r = new HiRelativeLayout();
		RelativeLayout nativeRelativeLayout = new RelativeLayout(parent.getContext());
		r.setObject(nativeRelativeLayout);
		ba.raiseEvent(LV.getObject(),EventName + "_oncreateviewholder",r,viewType);
		return new RecyclerRelativeAdapter.ViewHolder(r);
	}
	@Override
	public void onBindViewHolder(@NonNull final RecyclerRelativeAdapter.ViewHolder holder, int position) {
		this.LV.setViewHolder(holder);
		ba.raiseEvent(LV.getObject(),EventName + "_onbindviewholder",holder.relativeLayout,position);
		// This runs after the bind event, so the pressed-state drawable replaces any background
		// the bind sub gave the row. A new drawable is made on every bind.
		if(Clickable && ItemPressedBackground != null){
			StateListDrawable stateListDrawable = new StateListDrawable();
			stateListDrawable.Initialize();
			stateListDrawable.AddState(android.R.attr.state_pressed,ItemPressedBackground);
			holder.relativeLayout.setBackground(stateListDrawable.getObject());
		}
		if(Clickable){
			if (hasClickEvent) {
				holder.relativeLayout.getObject().setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The position is read at click time rather than captured at bind, so it
						// reflects moves made since binding. It is -1 (NO_POSITION) if the item
						// has been removed.
						ba.raiseEvent(LV.getObject(),EventName + "_itemclick",holder.relativeLayout,holder.getAdapterPosition());
					}
				});
			}
			if (hasLongClickEvent) {
				holder.relativeLayout.getObject().setOnLongClickListener(new View.OnLongClickListener() {
					@Override
					public boolean onLongClick(View v) {
						ba.raiseEvent(LV.getObject(),EventName + "_itemlongclick",holder.relativeLayout,holder.getAdapterPosition());
						// Returning true consumes the long press, so the click listener does not
						// also fire.
						return true;
					}
				});
			}
		}else {
			holder.relativeLayout.getObject().setClickable(false);
		}
	}
	@Override
	public int getItemViewType(int position) {
		if(HasViewType){
			Object result =  ba.raiseEvent(LV.getObject(),EventName + "_getitemviewtype",position);
			// A null result falls back to the default type 0. A result that is not an Integer
			// makes the cast throw ClassCastException.
			if(result != null){
				return (int) result;
			}
		}
		return super.getItemViewType(position);
	}
	@Override
	public int getItemCount() {
		return Count;
	}
	public static class ViewHolder extends RecyclerView.ViewHolder {
		HiRelativeLayout relativeLayout;
		public ViewHolder(HiRelativeLayout r) {
			super(r.getObject());
			relativeLayout = r;
		}
	}

	@Override
	public long getItemId(int position) {
		if(HasItemId){
			// The sub must return a Long, because the cast unboxes through Long. With HasItemId
			// false, every item reports 0.
			return (long)(ba.raiseEvent2(LV.getObject(),true,EventName + "_getitemid",false,position));
		}
		return 0;
	}
	@Override
	public String getSectionTitle(int position) {
		// The same event serves all three fast-scroll interfaces. Only getSectionName checks first
		// that the sub exists.
		return (String) ba.raiseEvent2(LV.getObject(),true,EventName + "_getfastscrollsectiontitle",false,position);
	}

	@Override
	public String getTextToShowInBubble(int pos) {
		return (String) ba.raiseEvent2(LV.getObject(),true,EventName + "_getfastscrollsectiontitle",false,pos);
	}

	@NonNull
	@Override
	public String getSectionName(int position) {
		if(ba.subExists(EventName + "_getfastscrollsectiontitle")) {
			return (String) ba.raiseEvent2(LV.getObject(), true, EventName + "_getfastscrollsectiontitle", false, position);
		}else {
			// Returns an empty title when no sub exists, which keeps the @NonNull contract.
			return "";
		}
	}


}
