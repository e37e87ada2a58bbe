/*
 * Estimates how far a ScrollView, ListView or RecyclerView has scrolled from its top, or how far
 * it still has to go to its bottom. Null, empty or adapter-less lists and views of any other type
 * give 0. List estimates assume every item is as tall as the visible item at the edge being
 * measured.
 */
package com.banking.certification.question.slidengup;

import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 滚动帮助类
 * 
 */
public class ScrollableViewHelper
{
	/**
	 * 当View中不带任何内容时，返回为0
	 * @param view 可滚动的View
	 * @param bScrollToTop true表示计算距顶部的滚动距离，false表示计算距底部的滚动距离
	 * @return 滚动距离
	 */
	public int getScrollableViewScrollPosition(View view, boolean bScrollToTop)
	{
		// Stays 0 on every early return and for any view type not handled below.
		int iScrollRange = 0;
		if (null == view)
		{
			return iScrollRange;
		}
		if (view instanceof ScrollView)
		{
			ScrollView mScrollView = (ScrollView)view;
			if (bScrollToTop)
			{
				// 已滚动过的距离
				iScrollRange = view.getScrollY();
			}
			else
			{
				// 内容底部与可见区域底部之间的距离
				iScrollRange = mScrollView.getChildAt(0).getBottom() - (mScrollView.getHeight() + mScrollView.getScrollY());
			}
		}
		else if (view instanceof ListView)
		{
			ListView lv = (ListView)view;
			if (0 >= lv.getChildCount())
			{
				return iScrollRange;
			}
			else
			{
				if (null == lv.getAdapter())
					return iScrollRange;

				if (bScrollToTop)
				{
					// 按第一个可见项的高度估算已滚动过的距离
					View firstVisibleChild = lv.getChildAt(0);
					// Example: first visible position 5, item height 100 and child top -30 give
					// 5*100+30=530 pixels scrolled.
					iScrollRange = lv.getFirstVisiblePosition() * firstVisibleChild.getHeight() - firstVisibleChild.getTop();
				}
				else
				{
					// Example: 20 items, last visible position 14, item height 100, child bottom
					// 1050 and list bottom 1000 give 5*100+50=550 pixels left.
					View lastVisibleChild = lv.getChildAt(lv.getChildCount() - 1);
					// （列表总长度 - 最后一个可见项的位置 - 1）* 子项高度 + 最后一项底部坐标 - ListView底部坐标
					iScrollRange = (lv.getAdapter().getCount() - lv.getLastVisiblePosition() - 1) * lastVisibleChild.getHeight() + lastVisibleChild.getBottom() - lv.getBottom();
				}
			}
		}
		else if (view instanceof RecyclerView)
		{
			RecyclerView rv = (RecyclerView)view;
			if (0 < rv.getChildCount())
			{
				RecyclerView.LayoutManager layoutManager = rv.getLayoutManager();
				if (null == rv.getAdapter())
				{
					return iScrollRange;
				}
				if (bScrollToTop)
				{
					// 按第一个可见项的高度估算已滚动过的距离
					View firstVisibleChild = rv.getChildAt(0);
					// Decorated sizes include ItemDecoration insets, so item spacing counts toward
					// the estimate.
					iScrollRange = rv.getChildLayoutPosition(firstVisibleChild) * layoutManager.getDecoratedMeasuredHeight(firstVisibleChild) - layoutManager.getDecoratedTop(firstVisibleChild);
				}
				else
				{
					View child = rv.getChildAt(rv.getChildCount() - 1);
					// As for a ListView: the items after the last visible child, times its height.
					iScrollRange = (rv.getAdapter().getItemCount() - rv.getChildLayoutPosition(child) - 1)* layoutManager.getDecoratedMeasuredHeight(child) + layoutManager.getDecoratedBottom(child) - rv.getBottom();
				}
			}
		}

		return iScrollRange;
	}
}
