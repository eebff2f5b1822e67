/*
 * Collects a star rating and up to 250 characters of comment in a titleless dialog that closes
 * when the user touches outside it. The text watcher and the rating slide listener both update the
 * shared mText and mRating and then call onEnteredDataChanged, which enables submit once there is
 * a rating or a trimmed comment of at least three characters. A click on submit clears focus, then
 * posts the send and the dismiss. submitFeedback gathers app, device and user details into a map,
 * emails comments rated below four, and shows a confirmation dialog.
 */
package com.dalmenia.betdroid_lib.ui.fragment;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.AppHelper;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.ui.ActivityHelper;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.ui.dialog.AbstractDialogFragment;
import com.dalmenia.betdroid_lib.ui.view.FavouriteIconView;
import com.dalmenia.betdroid_lib.ui.view.RatingContainer;
import com.dalmenia.betdroid_lib.util.EmailFeedbackSender;
import com.dalmenia.betdroid_lib.util.StringHelper;
import com.dalmenia.betdroid_lib.util.UiHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class FeedbackDialogFragment extends AbstractDialogFragment {
	private Button mSubmitButton;
	private EditText mEditField;
	/**
	 * Holds the trimmed comment text, kept up to date by the text watcher.
	 */
	private String mText = "";
	/**
	 * 0 means no star has been chosen; otherwise it holds the 1-based index of the touched star.
	 */
	private int mRating = 0;

	public FeedbackDialogFragment() {
		super();
	}

	@Override
	public Dialog onCreateDialog( Bundle savedInstanceState ) {
		final Dialog dialog = super.onCreateDialog( savedInstanceState );

		// Done in onCreateDialog, before DialogFragment sets the content, because requestFeature
		// throws once content has been added.
		dialog.getWindow().requestFeature( Window.FEATURE_NO_TITLE );
		dialog.setCanceledOnTouchOutside( true );

		return dialog;
	}

	@Override
	public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
		View v = inflater.inflate( R.layout.frag_dialog_feedback, container, false );

		// The submit button is set up first because the edit and rating listeners call
		// onEnteredDataChanged, which uses mSubmitButton.
		setupSubmitButton( v.findViewById( R.id.dialog_button_ok ) );
		setupEditField( v.findViewById( R.id.feedback_dialog_edit_text ) );
		setupRatingView( v.findViewById( R.id.feedback_dialog_rating_stars_container ) );

		return v;
	}

	private void setupEditField( EditText editField ) {
		mEditField = editField;
		// Caps the input at 250 characters, so longer pasted text is cut off.
		mEditField.setFilters( new InputFilter[] { new InputFilter.LengthFilter( 250 ) } );
		mEditField.setOnFocusChangeListener( new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange( View v, boolean hasFocus ) {
				if( hasFocus ) {
					getDialog().getWindow().setSoftInputMode( WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE );
				} else {
					UiHelper.hideVirtualKeyboard( mEditField, 0 );
				}
			}
		} );

		mEditField.addTextChangedListener( new TextWatcher() {
			@Override
			public void beforeTextChanged( CharSequence s, int start, int count, int after ) {
			}

			@Override
			public void onTextChanged( CharSequence s, int start, int before, int count ) {
				// The text is trimmed, so "  ab " counts as 2 characters and stays below the
				// threshold of 3.
				mText = s.toString().trim();
				onEnteredDataChanged();
			}

			@Override
			public void afterTextChanged( Editable s ) {
			}
		} );

		mEditField.setOnEditorActionListener( new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction( TextView v, int actionId, KeyEvent event ) {
				// Any editor action only drops focus, which hides the keyboard through the focus
				// listener. Returning true consumes the action.
				mEditField.clearFocus();
				return true;
			}
		} );
	}

	private void setupRatingView( RatingContainer container ) {
		final int childrenCount = container.getChildCount();
		container.setSlideListener( new RatingContainer.SlideListener() {
			@Override
			public void onChildTouch( int num ) {
				// For example, touching child index 2 gives rating 3 and checks icons 0, 1 and 2.
				int rating = num + 1;	// +1 for 0-offset
				// Touching the star that is already selected changes nothing.
				if( mRating != rating ) {
					mRating = rating;
					onEnteredDataChanged();

					for( int i = 0; i < childrenCount; i++ ) {
						( ( FavouriteIconView ) container.getChildAt( i ) ).setChecked( i <= num );
					}

					// Drops focus so the keyboard hides while the user rates.
					if( mEditField.hasFocus() ) {
						mEditField.clearFocus();
					}
				}
			}
		} );
	}

	private void setupSubmitButton( Button submitButton ) {
		mSubmitButton = submitButton;
		mSubmitButton.setEnabled( false );

		mSubmitButton.setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick( View v ) {
				if( mEditField.hasFocus() ) {
					mEditField.clearFocus();
				}
				// Posting defers the send and dismiss until after this click has been handled, so
				// the focus change just made takes effect first.
				mSubmitButton.post( new Runnable() {
					@Override
					public void run() {
						submitFeedback( ( HomeActivity ) getActivity(), mText, mRating );
						dismiss();
					}
				} );
			}
		} );
	}

	private void onEnteredDataChanged() {
		// For example, rating 0 with "ok" leaves the button disabled, while "okay" or any star
		// enables it.
		mSubmitButton.setEnabled( ( mRating > 0 ) || ( mText.length() >= 3 ) );
	}

	private static void submitFeedback( HomeActivity activity, String comment, int rating ) {
		// Repeats the button's rule as a guard, returning when there is neither a rating nor a
		// comment of three or more characters.
		if( ( comment.length() < 3 ) && ( rating < 1 ) ) {
			return;
		}
		BetdroidApplication app = ( BetdroidApplication ) activity.getApplication();
		String version = ActivityHelper.agentString( app );
		String instId = Prefs.getAppInstanceId( app );
		String manufacturer = Build.MANUFACTURER;
		String model = Build.MODEL;
		String androidVersion = Build.VERSION.RELEASE;
		int androidAPILevel = Build.VERSION.SDK_INT;
		String buildFP = Build.FINGERPRINT;
		String country = app.getCountryID();
		Date currentTime = Calendar.getInstance().getTime();
		String timestamp = AppHelper.formatTime( currentTime );
		String lastusedUsername = Prefs.getLastUsername( app );

		String feedbackEmail = AppConfig.instance().getFeedbackConfig().getFeedbackEmail();
		ArrayList<String> feedbackCCEmails = AppConfig.instance().getFeedbackConfig().getFeedbackCCEmails();


		Map<String, String> data = new HashMap<String, String>();
		data.put( "time", timestamp );
		// Null values are stored as "-", and the API level is turned into a string.
		data.put( "version", ( version == null ) ? "-" : version );
		data.put( "device", ( model == null ) ? "-" : model );
		data.put( "manufacturer", ( manufacturer == null ) ? "-" : manufacturer );
		data.put( "instance", ( instId == null ) ? "-" : instId );
		data.put( "androidversion", ( androidVersion == null ) ? "-" : androidVersion );
		data.put( "apilevel", ( androidAPILevel + "" ) );
		data.put( "operatingsystem", buildFP );
		data.put( "rating", String.valueOf( rating ) );
		data.put( "region", ( country == null ) ? "-" : country );
		data.put( "feedback", comment );
		data.put( "lastusedusername", ( lastusedUsername == null ) ? "-" : lastusedUsername );

		sendFeedbackToDataBase( data );

		boolean isSendEmail = false;
		// Email is sent only for a non-empty comment rated 0 to 3. A comment rated 4 or 5 goes
		// only into the data map.
		if( !StringHelper.isEmptyString( comment ) && ( rating < 4 ) ) {
			isSendEmail = true;
		}
		if( isSendEmail ) {
			// Keeps these fields in the order they are inserted.
			LinkedHashMap<String, String> queryMap = new LinkedHashMap<String, String>();
			queryMap.put( "Rating", String.valueOf( rating ) );
			queryMap.put( "Label", app.getString( R.string.label_url ) );
			queryMap.put( "LastUsedUsername", lastusedUsername );
			queryMap.put( "Version", version );
			queryMap.put( "Time", timestamp );
			queryMap.put( "Region", ( country == null ) ? "-" : country );
			queryMap.put( "IPAddress", ( ( app.getIpAddressFromPos() != null ) ? (app.getIpAddressFromPos() ) : "-" ) );
			queryMap.put( "Device", model );
			queryMap.put( "Manufacturer", manufacturer );
			queryMap.put( "OSVersion", androidVersion );
			queryMap.put( "OperatingSystem", buildFP );
			new EmailFeedbackSender().send( comment, queryMap, feedbackEmail, feedbackCCEmails);
		}

		// The confirmation appears whether or not an email was sent.
		UiHelper.showInfoDialogWithOkButton( activity, app.getString( R.string.feedback_submitted ) );
	}

	// Currently does nothing with the collected data.
	private static void sendFeedbackToDataBase( Map<String, String> data ) {
	}
}
