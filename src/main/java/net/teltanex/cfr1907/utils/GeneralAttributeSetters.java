/*
 * Data binding adapters that apply layout settings to RecyclerView, ViewPager, VerticalViewPager,
 * TextView and View; each static method runs when its app: attribute is set in a layout.
 */
package net.teltanex.cfr1907.utils;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import net.teltanex.cfr1907.R;
import net.teltanex.cfr1907.widgets.VerticalViewPager;

public class GeneralAttributeSetters {

    @BindingAdapter("app:itemDecoration")
    public static void addRecyclerViewItemDecoration(RecyclerView recyclerView, RecyclerView.ItemDecoration decoration)
    {
        recyclerView.addItemDecoration(decoration);
    }

    /**
     * Horizontal padding of grid_2 with clipToPadding off lets neighbouring pages show inside the
     * padding, and the grid_1 page margin separates them.
     */
    @BindingAdapter({"app:adapter"})
    public static void setViewPagerAdapterAndPadding(ViewPager pager, PagerAdapter adapter){
        pager.setClipToPadding(false);
        pager.setPadding(pager.getContext().getResources().getDimensionPixelSize(R.dimen.grid_2), 0, pager.getContext().getResources().getDimensionPixelSize(R.dimen.grid_2), 0);
        pager.setPageMargin(pager.getContext().getResources().getDimensionPixelSize(R.dimen.grid_1));
        pager.setAdapter(adapter);
    }

    /**
     * Shares the app:adapter name with the method above; data binding chooses between them by the
     * view's type. The negative page margin makes pages overlap vertically by grid_1, and three
     * offscreen pages are kept on each side.
     */
    @BindingAdapter({"app:adapter"})
    public static void setVerticalPagerAdapter(VerticalViewPager pager, PagerAdapter adapter){
        pager.setAdapter(adapter);
        pager.setClipToPadding(false);
        pager.setOffscreenPageLimit(3);
        pager.setPadding(0, pager.getContext().getResources().getDimensionPixelSize(R.dimen.grid_2), 0, pager.getContext().getResources().getDimensionPixelSize(R.dimen.grid_2));
        pager.setPageMargin(-pager.getContext().getResources().getDimensionPixelSize(R.dimen.grid_1));
        pager.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    @BindingAdapter({"app:postText"})
    public static void setTextViewHtmlText(TextView textView, String htmlText){
        // A null value returns early and keeps whatever text the view had.
        if(htmlText == null)
            return;

        textView.setText(Html.fromHtml(htmlText));

    }

    @BindingAdapter({"app:selected"})
    public static void setViewSelected(View view, boolean selected){

        view.setSelected(selected);
    }

}
