/*
 * A single grid cell showing a cover drawable and a title. bind stores the title and position that
 * RadioItemClickListener reads when the cell is tapped, and setCover resolves a drawable resource
 * from its name. TabGridBuilder creates these cells and calls bind and then setCover for each
 * item.
 */
package com.dorvinia.subfm.Sub.template13.views;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvinia.subfm.AppConfig;
import com.dorvinia.subfm.R;
import com.dorvinia.subfm.util.StringUtils;

public final class RadioItemView extends RelativeLayout {
	
//--------------------------------------------------------------------------------------------
// FIELDS --------------------------------------------------------------------------------------
//--------------------------------------------------------------------------------------------

	Context context;
	
	private ImageView coverImage;
	private TextView titleText;
	
	/**
	 * Package-visible so RadioItemClickListener can read them. They are set only through bind.
	 */
	String radioTitle;
	int radioIndex;
	
//--------------------------------------------------------------------------------------------
// CONSTRUCTERS --------------------------------------------------------------------------------
//--------------------------------------------------------------------------------------------

	public RadioItemView(Context context) {
		super(context, null);
		
		this.context = context;
		
		inflate(context, R.layout.sub_tem13_radio_item, this);
		
		titleText = (TextView) findViewById(R.id.item_title);
		coverImage = (ImageView) findViewById(R.id.item_cover);
		
		setOnClickListener(new RadioItemClickListener(this));
	}
	
	public final void bind(String radioTitle, int radioIndex) {
		// The title and index are stored only when the title view was found in the inflated
		// layout.
		if(titleText != null) {
			this.radioTitle = radioTitle;
			titleText.setText(radioTitle);
			
			this.radioIndex = radioIndex;
		}
	}
	
	public final void setCover(String coverName) {
		if(coverImage != null && !StringUtils.isEmpty(coverName)) {
			// Looks up a drawable resource by name in the AppConfig.PACKAGE_NAME package.
			// getIdentifier returns 0 when no resource has that name. A null or empty name skips
			// the lookup and leaves the current image.
			int coverId = getResources().getIdentifier(coverName, "drawable", AppConfig.PACKAGE_NAME);
			coverImage.setImageResource(coverId);
		}
	}
	
}
