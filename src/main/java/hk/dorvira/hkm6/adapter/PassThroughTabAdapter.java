/*
 * Feeds a ViewPager from two parallel lists: page i is fragments[i] titled titles[i], and the
 * count is taken from fragments. destroyItem, saveState and restoreState hand straight to
 * FragmentStatePagerAdapter, so the base class removes fragments that leave the pager, keeps their
 * saved state and restores it later.
 */
package hk.dorvira.hkm6.adapter;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class PassThroughTabAdapter extends FragmentStatePagerAdapter {
	private List fragments;
	private List titles;
	
	public PassThroughTabAdapter(FragmentManager fm, List fragments, List titles) {
		super(fm);
		this.fragments = fragments;
		this.titles = titles;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		super.destroyItem(container, position, object);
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
		return super.saveState();
	}

	@Override
	public void restoreState(Parcelable arg0, ClassLoader arg1) {
		super.restoreState(arg0, arg1);
	}
}
