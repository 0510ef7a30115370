/*
 * Shows the signed-in user's recording cards, fetched from a server endpoint, in a pull-to-refresh
 * list. onResume, pull-down and settling the scroll at the list's end all lead to loadRecordings.
 * The canLoad flag lets only one request go out until a callback sets it back. A successful
 * response replaces the whole card list, then switches between the list and an empty-state message
 * whose clickable span opens the card editor and a ThemeCard popup. Tapping a row opens the share
 * screen for that card.
 */
package com.welvidor.natives.zcommon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvidor.natives.ivp.R;
import com.welvidor.natives.zcommon.util.ApiParams;
import com.welvidor.natives.zcommon.util.FileHelper;
import com.welvidor.natives.zcommon.util.HttpClient;
import com.welvidor.natives.zcommon.util.Logger;
import com.welvidor.natives.zcommon.entity.UserThemeBean;
import com.welvidor.natives.zcommon.entity.RecordingCard;
import com.welvidor.natives.zcommon.ui.ThemeCard;
import com.welvidor.natives.ivp.common.widget.XListView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class IvpMyRecordingsActivityForUser extends TitleBarActivity implements
		OnScrollListener, XListView.IXListViewListener {

	private XListView listView;
	private RecordingAdapter adapter;

	private Context context;

	private List<RecordingCard> recordings;

	private ImageView noDataImage;
	private TextView noDataText;

	private String songPath = "";

	private File externalDir;

	private int activityId;
	private String activityDesc;
	private ArrayList<UserThemeBean> userThemes;

	private FileHelper fileHelper;
	private final String logTag = "IvpMyRecordingsActivity";
	private final int firstPage = 1;
	private final int pageSize = 20;

	private int loadMode = 0;
	private int offset = 0;
	private int loadedCount = 0;

	private boolean scrolledToEnd = false;

	private boolean canLoad = true;

	public IvpMyRecordingsActivityForUser() {
		userThemes = new ArrayList<UserThemeBean>();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.ivp_common_recording_lv);

		getTitleBar().setTitle(
				getResources().getString(
						R.string.imi_popup_overflow_my_greeting_card));

		externalDir = context.getExternalFilesDir(null);
		// The path sits under the app-specific external files directory and is only logged in this
		// class.
		songPath = externalDir.getAbsolutePath() + "/voice/dimencode.mp3";
		Logger.debug(logTag, "mSongPath: " + songPath);

		fileHelper = new FileHelper();
		listView = (XListView) findViewById(R.id.recording_lv);
		noDataImage = (ImageView) findViewById(R.id.recording_nodata_img);
		noDataText = (TextView) findViewById(R.id.recording_nodata_txt);

		recordings = new ArrayList<RecordingCard>();
		adapter = new RecordingAdapter();

		listView.setPullRefreshEnable(true);
		listView.setXListViewListener(this);
		listView.setOnScrollListener(this);
		// Hides the load-more footer, so loading at the list's end gives no footer feedback.
		listView.getFooterView().setVisibility(View.GONE);
		listView.setAdapter(adapter);

		Intent intent = getIntent();
		activityId = intent.getIntExtra("activityId", 0);
		activityDesc = intent.getStringExtra("activityDesc");
		// Every element is cast to UserThemeBean below, so the extra must hold only that type.
		Parcelable[] pas = intent.getParcelableArrayExtra("ubArray");
		// Clearing first makes the list hold only the themes from the current intent.
		if (!userThemes.isEmpty()) {
			userThemes.clear();
		}
		for (Parcelable p : pas) {
			UserThemeBean ub = (UserThemeBean) p;
			userThemes.add(ub);
		}

		listView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(context,
						IvpWXShareForUserActivity.class);
				// position is offset by one because of the list header
				intent.putExtra("listFromType", recordings.get(position - 1)
						.getFromType());
				intent.putExtra("listCardId", recordings.get(position - 1).getCardId());
				startActivity(intent);
			}
		});
	}

	/**
	 * Implements OnClickListener as well as ClickableSpan so that createSpan, which takes an
	 * OnClickListener, can accept it as a span object.
	 */
	class ShareClickSpan extends ClickableSpan implements OnClickListener {

		/** 业务逻辑事件 */
		private final OnClickListener listener;

		public ShareClickSpan(OnClickListener listener) {
			this.listener = listener;
		}

		@Override
		public void onClick(View widget) {
			// The editor activity starts before the wrapped listener runs, so the ThemeCard popup
			// is shown after the editor launch is requested.
			Intent intent = new Intent(context, IvpCardEditActivity.class);
			intent.putExtra("editType", 0);
			// The themes are copied into a typed array because putExtra takes a Parcelable array,
			// not a List.
			UserThemeBean[] ubA = new UserThemeBean[userThemes.size()];
			for (int i = 0; i < ubA.length; i++) {
				ubA[i] = userThemes.get(i);
			}
			intent.putExtra("ubArray", ubA);
			// Uses ThemeCard's class loader so the UserThemeBean objects can be resolved when the
			// receiver unparcels the extras.
			intent.setExtrasClassLoader(ThemeCard.class.getClassLoader());
			context.startActivity(intent);
			this.listener.onClick(widget);
		}
	}

	/**
	 * start and end are character indices into text, with end exclusive: 10 and 14 cover
	 * characters 10 to 13. Indices past the text length make setSpan throw.
	 */
	private SpannableString createClickSpan(String text, final int start,
			final int end) {
		View.OnClickListener listener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new ThemeCard(// context
						context,
						// width
						context.getResources().getDimensionPixelOffset(
								R.dimen.transcribe_pop_width_user),
						// height
						context.getResources().getDimensionPixelOffset(
								R.dimen.transcribe_pop_height_user),
						// activityId
						activityId,
						// activityDesc
						activityDesc,
						// userThemes
						userThemes).show();
			}
		};
		ShareClickSpan span = new ShareClickSpan(listener);
		return createSpan(text, start, end, span);
	}

	private SpannableString createSpan(String text, int start, int end,
			OnClickListener listener) {
		SpannableString ssb = new SpannableString(text);
		// With EXCLUSIVE_EXCLUSIVE, text inserted at either edge of the range does not join the
		// span.
		ssb.setSpan(listener, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return ssb;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Pull-load is turned on only around this call, so each resume asks for a load, unless a
		// request is still in flight and canLoad is false.
		listView.setPullLoadEnable(true);
		onLoadMore();
		listView.setPullLoadEnable(false);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Sets the flag when the last item is visible, for example items 15 to 19 of 20 (15 + 5 ==
		// 20). An empty list never sets it.
		if (firstVisibleItem + visibleItemCount == totalItemCount) {
			if (totalItemCount > 0) {
				scrolledToEnd = true;
			}
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Loads only when the scroll settles to idle at the last row. The flag is cleared first,
		// so reaching the end gives one load.
		if (view.getLastVisiblePosition() == view.getCount() - 1) {
			if (scrolledToEnd) {
				if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
					scrolledToEnd = false;
					onLoadMore();
				}
			}
		}
	}

	private void loadRecordings() {
		// The request body holds only the user's id parameters.
		JSONObject params = ApiParams.buildUserParams("" + AppConfig.getInstance(context).userId);

		HttpClient httpClient = HttpClient.getInstance(this);
		httpClient.post(ApiParams.getUrl(2134), params.toString(),
				new HttpClient.HttpCallback() {
					@Override
					public int onNetworkError() {
						// Sets canLoad back and stops the indicators, so a network error does not
						// block later loads.
						finishLoading();
						return super.onNetworkError();
					}

					@Override
					public void onSuccess(JSONObject response) {
						try {
							// The code is compared as a string. Any other value skips the update
							// but still reaches finishLoading.
							String code = response.getString("code");
							if (code.equals("200")) {
								// canLoad goes back to true here and in finishLoading, which a
								// timeout, network error, failure or any other code also reaches.
								canLoad = true;
								JSONObject data = response
										.getJSONObject("data");
								JSONArray array = data.getJSONArray("list");
								RecordingCard recording;
								JSONObject iterm;
								if (recordings != null
										&& recordings.size() > 0) {
									// Each success clears the list before parsing, so the response
									// replaces the cards rather than adding to them.
									recordings.clear();
								}
								for (int i = 0; i < array.length(); i++) {
									// A missing key throws here. The catch below then skips
									// notifyDataSetChanged and finishLoading, although canLoad is
									// already true.
									iterm = array.getJSONObject(i);
									recording = new RecordingCard();
									recording.setTemplateId(iterm.getString("templateId"));
									recording.setSubjectName(iterm.getString("subjectName"));
									recording.setToUser(iterm.getString("toUser"));
									recording.setNickname(iterm.getString("nickname"));
									recording.setSubjectId(iterm.getString("subjectId"));
									recording.setAvatar(iterm.getString("avatar"));
									recording.setFromType(iterm.getString("fromType"));
									recording.setAddTime(iterm.getString("addTime"));
									recording.setCardId(iterm.getString("cardId"));
									recordings.add(recording);
								}

								// With no cards, the list is hidden and the message is shown with
								// a tappable range over characters 10 to 13 of the string.
								if (recordings.size() == 0) {
									listView.setVisibility(View.GONE);
									noDataImage.setVisibility(View.VISIBLE);
									noDataText.setVisibility(View.VISIBLE);
									noDataText
											.setText(createClickSpan(
													context.getResources()
															.getString(
																	R.string.ivp_common_song_no_card),
													10, 14));
									// LinkMovementMethod is needed for the ClickableSpan in the
									// TextView to receive taps.
									noDataText.setMovementMethod(LinkMovementMethod
											.getInstance());
								} else {
									listView.setVisibility(View.VISIBLE);
									noDataImage.setVisibility(View.GONE);
									noDataText.setVisibility(View.GONE);
								}

								// The adapter reads recordings directly, so it must be told after
								// the list changes.
								adapter.notifyDataSetChanged();
							}
							finishLoading();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					@Override
					public int onTimeout() {
						finishLoading();
						return super.onTimeout();
					}

					@Override
					public void onFailure(JSONObject errorResponse) {
						// On failure the loading state is reset and the user also sees a request
						// error.
						super.onFailure(errorResponse);
						finishLoading();
						showRequestError();
					}
				});
	}

	private void stopListLoading() {
		listView.stopRefresh();
		listView.stopLoadMore();
	}

	@Override
	public void onRefresh() {
		if (canLoad) {
			// canLoad is cleared after the request is sent. Only finishLoading or a 200 response
			// set it back.
			loadMode = 1;
			offset = 0;
			loadedCount = 0;
			loadRecordings();
			// Stops the refresh header at once instead of waiting for the response.
			stopListLoading();
			canLoad = false;
		}
	}

	@Override
	public void onLoadMore() {
		if (canLoad) {
			loadMode = 2;
			// The offset grows by the count loaded since the last call. For example, offset 20 and
			// loadedCount 20 give 40, and the count then returns to zero.
			offset = offset + loadedCount;
			loadedCount = 0;
			loadRecordings();
			canLoad = false;
		}
	}

	/**
	 * Every callback path except a parse exception comes here. It reopens the gate, stops both
	 * indicators and stamps the refresh header with the current time.
	 */
	protected void finishLoading() {
		canLoad = true;
		listView.stopRefresh();
		listView.stopLoadMore();
		Calendar c = Calendar.getInstance();
		// "HH" is a 24-hour clock, so 14:05 shows as "14:05".
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
		Date d = c.getTime();
		listView.setRefreshTime(sdf.format(d));
	}

	/**
	 * Backed directly by the activity's recordings list. getCount reads the live size, so the list
	 * stays correct only when changes are followed by notifyDataSetChanged.
	 */
	class RecordingAdapter extends BaseAdapter {

		public RecordingAdapter() {
		}

		@Override
		public int getCount() {
			return recordings.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the position boxed as an Integer, not the RecordingCard.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// Recycled rows reuse the ViewHolder stored in the tag, so findViewById runs only when
			// a row is first inflated.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = LayoutInflater.from(context).inflate(
						R.layout.ivp_common_recording_lv_item, null);

				holder.playIcon = (ImageView) convertView
						.findViewById(R.id.recording_item_player);
				holder.shareText = (TextView) convertView
						.findViewById(R.id.recording_item_share);
				holder.titleText = (TextView) convertView
						.findViewById(R.id.recording_item_title);
				holder.timeText = (TextView) convertView
						.findViewById(R.id.recording_item_time);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			holder.titleText.setText(recordings.get(position).getTitle());
			holder.timeText.setText(recordings.get(position).getTime());
			// The play icon and share text are hidden on every row, recycled or new.
			holder.playIcon.setVisibility(View.GONE);
			holder.shareText.setVisibility(View.GONE);

			return convertView;
		}

		/**
		 * Holds a row's child views so recycling can skip repeated lookups.
		 */
		public final class ViewHolder {
			public ImageView playIcon;
			public TextView shareText;
			public TextView titleText;
			public TextView timeText;
		}

	}

}
