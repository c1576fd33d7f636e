/*
 * Header view for a radio. setRadioId looks the radio up in shared storage, shows its count in a
 * formatted title and starts an asynchronous fetch of its cover URL into the cover image. The
 * fetch reports back through a CoverLoadListener, whose completion calls setFillCoverImage. That
 * method scales the bitmap to 160 by 160, darkens it, blurs it and sets it as the container
 * background. Tapping the action text opens the radio info through RadioInfoClickListener, which
 * needs this view's context to be a SubTem13RadioInfoActivity.
 */
package com.dorvinia.subfm.Sub.template13.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvinia.image.loader.core.ImageFetcher;
import com.dorvinia.subfm.AppComponents;
import com.dorvinia.subfm.R;
import com.dorvinia.subfm.framework.util.LogUtil;
import com.dorvinia.subfm.model.RadioInfo;
import com.dorvinia.subfm.util.BlurImage;
import com.dorvinia.subfm.util.StringUtils;

public final class RadioCoverView extends RelativeLayout {

//--------------------------------------------------------------------------------------------
// FIELDS --------------------------------------------------------------------------------------
//--------------------------------------------------------------------------------------------	

	private long radioId;
	
	private View coverContainer;
	private TextView titleText;
	private TextView actionText;
	private ImageView coverImage;
	
	/**
	 * Holds the blurred bitmap currently used as the background. It is kept so it can be recycled
	 * once a newer one replaces it.
	 */
	private Bitmap blurredCover;
	
//--------------------------------------------------------------------------------------------
// CONSTRUCTERS --------------------------------------------------------------------------------
//--------------------------------------------------------------------------------------------	
	
	public RadioCoverView(Context context) {
		super(context, null);
		
		inflate(context, R.layout.sub_tem13_radio_cover, this);
		
		coverContainer = findViewById(R.id.cover_container);
		coverImage = (ImageView) findViewById(R.id.cover_image);
		titleText = (TextView) findViewById(R.id.cover_title);
		actionText = (TextView) findViewById(R.id.cover_action);
		
		actionText.setOnClickListener(new RadioInfoClickListener(this));
	}
	
	/**
	 * A null bitmap is replaced by a default drawable. Any Throwable, including an out-of-memory
	 * error, is logged and leaves the previous background in place.
	 */
	final void setFillCoverImage(Bitmap bitmap) {
		try {
			if (bitmap == null) {
				bitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.bg_play_notification_default_large_icon)).getBitmap();
			}

			if (bitmap != null) {
			  // The source is scaled into a fixed 160 by 160 ARGB bitmap whatever its shape, so
			  // covers that are not square come out stretched.
			  Bitmap fillBitmap = Bitmap.createBitmap(160, 160, Bitmap.Config.ARGB_8888);
			  Rect drawRect = new Rect(0, 0, fillBitmap.getWidth(), fillBitmap.getHeight());
			  Rect originRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
	            Canvas canvas = new Canvas(fillBitmap);
	            canvas.drawBitmap(bitmap, originRect, drawRect, new Paint());
	            // Black at alpha 76 over the image dims it by about 30 percent (76 / 255 ≈ 0.30)
	            // before the blur.
	            canvas.drawARGB(76, 0, 0, 0);
				// The old bitmap is recycled only after the new drawable has been set, so the
				// container is never left showing a recycled bitmap. If the blur returns null, the
				// old background stays and is not recycled.
				Bitmap tempBitmap = blurredCover;
				blurredCover = new BlurImage(fillBitmap).blur(30);
				// The intermediate 160 by 160 bitmap is released once the blur has been computed.
				if(fillBitmap != null && !fillBitmap.isRecycled())
					fillBitmap.recycle();
				if (blurredCover != null) {
					coverContainer.setBackgroundDrawable(new BitmapDrawable(blurredCover));
					if (tempBitmap != null && !tempBitmap.isRecycled())
						tempBitmap.recycle();
				}
			}
		} catch (Throwable e) {
			LogUtil.error(e);
		}
	}
	
//--------------------------------------------------------------------------------------------
// OTHERS --------------------------------------------------------------------------------------
//--------------------------------------------------------------------------------------------

	public final void setRadioId(long radioId) {
		this.radioId = radioId;
		
		RadioInfo radioInfo = AppComponents.getStorage().radioStorage.getRadio(this.radioId);
		if(radioInfo != null) {
			// The count is inserted with String.format, so the string resource must contain a
			// matching format specifier.
			titleText.setText(String.format(getResources().getString(R.string.sub_tem13_lottery_number), radioInfo.count));
			
			String coverUrl = null;
			if(radioInfo.images != null && radioInfo.images.cover != null) {
				coverUrl = radioInfo.images.cover.url;
			}
			
			// No fetch starts when the radio has no cover URL, and the container background is
			// then left as it was.
			if(!StringUtils.isEmpty(coverUrl)) {
				ImageFetcher.getInstance().display(coverUrl, coverImage, new CoverLoadListener(this));
			}
		}
	}
	
}
