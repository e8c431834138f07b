/*
 * Builds a non-cancelable rating dialog from an inflated RateLayoutView, sized from the screen
 * width. create must run before the listener and animation methods, because they use the view it
 * inflates.
 */
package rate;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sollelor.R;

public class RateDialog extends Dialog {
    private static final boolean CAN_CANCEL_OUTSIDE = false;
	public static class Builder {
		RateDialog mDialog;
		private RateLayoutView mContent;


		public RateDialog create(Context mContext, String message) {
			LayoutInflater inflater = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			mDialog = new RateDialog(mContext, R.style.market_item_detail_dialog);
			mDialog.setCanceledOnTouchOutside(CAN_CANCEL_OUTSIDE);
			mContent = (RateLayoutView) inflater.inflate(
					R.layout.market_ratelayout, null);

			TextView dialog_rate = mContent.findViewById(R.id.dialog_rate_text);

			// A null or empty message leaves the layout's default text in place.
			if (message != null && !message.equals("")) {
				dialog_rate.setText(message);
			}
			
			// For a 1080-pixel-wide screen: width 1080 × 8/9 = 960, height 960 × 63/80 = 756.
			int width = (int) (ScreenUtils.getScreenWidth(mContext) * DIALOG_IMAGE_PERCENT);
			int height = (int) (width * DIALOG_WIDTH_HEIGHT_PERCENT);
			mDialog.setContentView(mContent, new ViewGroup.LayoutParams(width, height));
			
			return mDialog;
		}

		public void setLaterOnClickListener(View.OnClickListener listener) {
			// mContent is null until create has run, so this call fails if it comes first.
			mContent.setLaterOnClickListener(listener);
		}
		public void setRateOnClickListener(View.OnClickListener listener){
			mContent.setRateOnClickListener(listener);
		}

		public void starAnim() {
			Handler handler = new Handler();
			// Starts the animation after 1000 ms, giving the dialog time to appear first.
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					mContent.starAnim();
				}
			}, 1000L);
			
		}
	}

	public RateDialog(Context context, int defStyleRes) {
		super(context, defStyleRes);
	}

	protected RateDialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	public RateDialog(Context context) {
		super(context);
	}

	private static final float DIALOG_IMAGE_PERCENT = 8.0f / 9.0f;
	private static final float DIALOG_WIDTH_HEIGHT_PERCENT = 63.0f / 80.0f;
	private static final int DIALOG_ANIM_DELAY_TIME = 400;
}
