package com.dorvinia.subfm.Sub.template13.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorvinia.subfm.views.TopAwareView;

/**
 * Base of the template-13 tabs: keeps the arguments in mArguments from onCreate on and takes its
 * view from onCreateContentView.
 */
public abstract class Tem13BaseFragment extends Fragment implements TopAwareView {

	protected Bundle mArguments;
	private View contentView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mArguments = getArguments();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return contentView = onCreateContentView(inflater, container);
	}

	public abstract View onCreateContentView(LayoutInflater inflater, ViewGroup container);

	/**
	 * True while the content can't scroll further up.
	 */
	@Override
	public boolean isAtTop() {
		return contentView == null || !contentView.canScrollVertically(-1);
	}

}
