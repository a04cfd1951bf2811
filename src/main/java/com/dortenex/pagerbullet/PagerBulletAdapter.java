/*
 * Keeps an ordered list of page Views and serves them to a ViewPager. Callers add, insert or
 * remove views, and each change calls notifyDataSetChanged; the pager then uses getCount,
 * instantiateItem and destroyItem to attach and detach those same View objects. Each page object
 * handed to the pager is the View itself, which isViewFromObject compares by identity. Because
 * getItemPosition always answers POSITION_NONE, every data change makes the pager drop and rebuild
 * its attached pages. Initialize must run before any page call, since it initializes the list.
 */
package com.dortenex.pagerbullet;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

@BA.Author("Example Author")
@BA.ShortName("PagerBulletAdapter")
@BA.ActivityObject
public class PagerBulletAdapter extends PagerAdapter {

    private BA ba;
    @BA.Hide
    public int POSITION_NONE = PagerAdapter.POSITION_NONE;
    @BA.Hide
    public int POSITION_UNCHANGED = PagerAdapter.POSITION_UNCHANGED;

    private Context context;
    /**
     * Page views in display order, where the list index equals the pager position, so InsertAt and
     * RemoveAt shift every later page by one.
     */
    private List pages = new List();

    /*
     * Call when you need to create a Pager Adapter
     */
    public void Initialize(BA ba) {
        this.ba = ba;
        pages.Initialize();
        this.context = ba.context;

    }

    @Override
    public int getCount() {
        return pages.getSize();
    }


    /*
    * Call when you need add a page to Pager Adapter
    */
    public void AddPage(View view) {
        pages.Add(view);
        // Tells registered observers, including a ViewPager this adapter is set on, to query the
        // count and positions again.
        notifyDataSetChanged();
    }

    /*
    * Call when you need add a page to specific position in Pager Adapter
    */
    public void AddPageAt(View view,int position) {
        pages.InsertAt(position, view);
        notifyDataSetChanged();
    }

    /*
    * Call when you need delete a page from specific position in Pager Adapter
    */
    public void DeletePage(int position) {
        pages.RemoveAt(position);
        notifyDataSetChanged();
    }


    /*
    * Call when you need get a page from specific position in Pager Adapter to change view properties
    */
    public Object GetPageObject(int position) {
        return pages.Get(position);
    }


    @Override
    @BA.Hide
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == ((View) arg1);
    }


    @Override
    @BA.Hide
    public Object instantiateItem(ViewGroup container, int position) {

        // The stored View is attached directly, so it must not already have a parent, because
        // Android's addView rejects a child that is still attached elsewhere.
        View view = (View) pages.Get(position);

        // Copies the container's declared width and height, which can be the MATCH_PARENT or
        // WRAP_CONTENT constants rather than pixel sizes.
        ViewPager.LayoutParams params = new ViewPager.LayoutParams();
        params.width = container.getLayoutParams().width;
        params.height = container.getLayoutParams().height;

        ((ViewPager) container).addView(view, 0, params);
        view.setLayoutParams(params);

        return view;
    }

    @Override
    @BA.Hide
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }


    @Override
    @BA.Hide
    public void finishUpdate(View container) {
    }


    @Override
    @BA.Hide
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }


    @Override
    @BA.Hide
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    @BA.Hide
    public Parcelable saveState() {
        // No adapter state is saved, and restoreState ignores whatever it is given, so pages come
        // only from the list.
        return null;
    }


    @Override
    @BA.Hide
    public int getItemPosition(Object object) {
        // Example: with pages A, B and C, deleting position 0 moves B to 0. Returning
        // POSITION_NONE makes the pager destroy and re-instantiate its pages instead of keeping B
        // at its old index.
        return POSITION_NONE;
    }

    @Override
    @BA.Hide
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
    }


    @Override
    @BA.Hide
    public CharSequence getPageTitle(int position) {
        return super.getPageTitle(position);
    }

    @Override
    @BA.Hide
    public float getPageWidth(int position) {
        return super.getPageWidth(position);
    }

    @Override
    @BA.Hide
    public void registerDataSetObserver(DataSetObserver observer) {
        super.registerDataSetObserver(observer);
    }

    @Override
    @BA.Hide
    public void unregisterDataSetObserver(DataSetObserver observer) {
        super.unregisterDataSetObserver(observer);
    }

    @Override
    @BA.Hide
    public void startUpdate(ViewGroup container) {
        super.startUpdate(container);
    }


}
