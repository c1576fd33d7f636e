/*
 * Header bar holding a navigation tab group and an icon. The constructor inflates the layout,
 * gives the tab group a title colour and titles from a string array, and wires tab selection to a
 * HeaderNavListener and icon taps to a HeaderIconClickListener, both built with this view.
 * setTabPosition moves the selected tab. setChangeIndexListener stores a listener in a
 * package-visible field.
 */
package com.dorvinia.subfm.Sub.template13.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dorvinia.subfm.R;
import com.dorvinia.subfm.Sub.views.NAVGroupLayout;
import com.dorvinia.subfm.Sub.views.NavItemListener;

@SuppressLint("ResourceAsColor")
public class SubNavHeaderView extends RelativeLayout {
	
	private NAVGroupLayout navGroup;
	private ImageView headerIcon;
	ChangeIndexListener changeIndexListener;
	
	private NavItemListener navListener = new HeaderNavListener(this);
	
	public SubNavHeaderView(Context context) {
		this(context, null);
	}

	public SubNavHeaderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		inflate(context, R.layout.sub_tem12_header, this);
		
		navGroup = (NAVGroupLayout) findViewById(R.id.nav_group);
		headerIcon = (ImageView) findViewById(R.id.header_icon);
		
		// The colour resource id itself is passed here. The class-level
		// SuppressLint("ResourceAsColor") keeps lint from flagging this call.
		navGroup.setTitleColor(R.color.sub_tabbg_color_a);
		navGroup.setTitles(getResources().getStringArray(R.array.sub_tem_nav_titles_3), navListener);
		
		headerIcon.setOnClickListener(new HeaderIconClickListener(this));
	}
	
	public final void setTabPosition(int position) {
		if(navGroup != null) {
			navGroup.setPosition(position);
		}
	}
	
	public void setChangeIndexListener(ChangeIndexListener listener) {
		this.changeIndexListener = listener;
	}
	
}
