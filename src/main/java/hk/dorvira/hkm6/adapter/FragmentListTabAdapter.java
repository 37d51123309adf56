/*
 * Feeds a ViewPager from two parallel lists: page i shows fragments[i] with the title titles[i].
 * The page count is the size of fragments, so titles must be at least as long. destroyItem,
 * saveState and restoreState do nothing, so pages are never removed through the base class and no
 * pager state is saved or restored.
 */
package hk.dorvira.hkm6.adapter;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class FragmentListTabAdapter extends FragmentStatePagerAdapter {
	private List fragments;
	private List titles;

	public FragmentListTabAdapter(FragmentManager fm, List fragments, List titles) {
		super(fm);
		this.fragments = fragments;
		this.titles = titles;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public Fragment getItem(int position) {
		return (Fragment) fragments.get(position);
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return (CharSequence) titles.get(position);
	}

	@Override
	public Parcelable saveState() {
		return null;
	}

	@Override
	public void restoreState(Parcelable arg0, ClassLoader arg1) {
	}
}
